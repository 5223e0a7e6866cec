/*
 * Wraps a dismiss action as a callable function that runs it.
 */
package com.callador.cs.dialog

class LoadingPopDismissWrapper(
    private val dismissAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dismissAction()
    }
}
