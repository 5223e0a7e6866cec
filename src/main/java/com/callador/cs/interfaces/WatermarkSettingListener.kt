package com.callador.cs.interfaces

import com.callador.cs.db.relationbean.DBWatermarkInfo

interface WatermarkSettingListener {
    /**
     * Delivers the watermark settings together with the path of the file they belong to (null
     * when they are not a single file's); by default it goes on to onSettingChanged.
     */
    fun onChanged(waterMarkInfo: DBWatermarkInfo, filePath: String?) = onSettingChanged(waterMarkInfo)

    fun onSettingChanged(watermarkInfo: DBWatermarkInfo) {}
}
