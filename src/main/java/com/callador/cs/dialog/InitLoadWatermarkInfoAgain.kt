/*
 * Returns a lambda that reloads the popup UI from the captured info.
 */
package com.callador.cs.dialog

import com.callador.cs.db.relationbean.DBWatermarkInfo

fun WaterDetailSettingPopup.initLoadWatermarkInfoAgain(info: DBWatermarkInfo): () -> Unit =
    {
        loadBaseUiData(info)
    }
