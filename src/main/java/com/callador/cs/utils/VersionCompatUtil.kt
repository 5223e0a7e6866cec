package com.callador.cs.utils

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.beans.WaterMarkInfo
import com.callador.cs.beans.WaterMarkInfo2
import com.tencent.mmkv.MMKV

/**
 * 旧版本数据兼容
 */
object VersionCompatUtil {

    /**
     * 旧版水印配置(json)转成新版(WaterMarkInfo2)保存, 转换后删除旧数据
     */
    fun compatWatermarkForOldVersion() {
        val mmkv = MMKV.defaultMMKV()
        val json = mmkv.decodeString(SPManagerUtils.KEY_WATERMARK_INFO, null)
        if (json.isNullOrBlank()) return
        try {
            val old = GsonUtils.fromJson(json, WaterMarkInfo::class.java)
            if (old != null && mmkv.decodeParcelable(SPManagerUtils.KEY_WATERMARK_INFO_VERSION_2, WaterMarkInfo2::class.java) == null) {
                mmkv.encode(SPManagerUtils.KEY_WATERMARK_INFO_VERSION_2, WatermarkCompat.convertWatermark(old))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mmkv.removeValueForKey(SPManagerUtils.KEY_WATERMARK_INFO)
    }
}
