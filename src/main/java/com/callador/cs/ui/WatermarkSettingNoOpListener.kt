/*
 * Watermark listener whose onChanged does nothing, for callers that need a
 * WatermarkSettingListener but no reaction.
 */
package com.callador.cs.ui

import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.interfaces.WatermarkSettingListener

class WatermarkSettingNoOpListener :
        WatermarkSettingListener {
    override fun onChanged(waterMarkInfo11: DBWatermarkInfo, filePath: String?) {}
}
