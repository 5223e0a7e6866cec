/*
 * Wraps a dismiss action as a no-argument function that runs the action when invoked.
 */
package com.callador.cs.dialog

private class ShowCirculationLoadingPopDismiss(
        private val dismissAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dismissAction.invoke()
    }
}
