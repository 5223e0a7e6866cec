/*
 * Returns a lambda reloading the UI from watermarkInfo when invoked.
 */
package com.callador.cs.dialog

fun WaterDetailSettingPopup.initLoadCurrent(): () -> Unit = {
    loadBaseUiData(watermarkInfo)
}
