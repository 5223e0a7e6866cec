package com.callador.cs.interfaces

import com.callador.cs.db.relationbean.DBWatermarkInfo

interface WatermarkSettingListener {
    /**
     * Delivers the watermark settings together with the path of the file they belong to.
     */
    fun onChanged(waterMarkInfo: DBWatermarkInfo, filePath: String)
}
