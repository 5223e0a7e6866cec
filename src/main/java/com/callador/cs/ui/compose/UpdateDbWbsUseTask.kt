/*
 * Refreshes table progress and WBS use after any pending WBS task finishes.
 */
package com.callador.cs.ui.compose

private class UpdateDbWbsUseTask(
    private val vm: RecoverScreenVM
) {
    suspend operator fun invoke() {
        vm.mWbsTask?.await()
        vm.updateTableProgress()
        vm.updateWbsUse()
    }
}
