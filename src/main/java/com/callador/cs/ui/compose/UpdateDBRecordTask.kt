/*
 * Runs updateRecord(), then updateRecordDetail() only after the first call returns.
 */
package com.callador.cs.ui.compose

internal suspend fun RecoverScreenVM.updateDBRecordTask() {
    updateRecord()
    updateRecordDetail()
}
