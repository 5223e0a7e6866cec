/*
 * Returns a lambda reloading the UI from the captured info.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.DBWatermarkInfo

fun WaterDetailSettingPopup.initLoadWatermarkInfo(info: DBWatermarkInfo): () -> Unit =
    {
        loadBaseUiData(info)
    }
