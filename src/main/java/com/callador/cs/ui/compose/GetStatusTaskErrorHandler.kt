/*
 * Calls vm.stopRecover() for any throwable; the error itself is ignored.
 */
package com.callador.cs.ui.compose

internal class GetStatusTaskErrorHandler(private val vm: RecoverScreenVM) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        vm.stopRecover();
    }

}
