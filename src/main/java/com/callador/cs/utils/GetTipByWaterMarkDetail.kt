/*
 * Finds the stored address that a watermark detail points to and converts it to a Tip, retyping
 * tips whose district holds the custom marker.
 */
package com.callador.cs.utils

import com.amap.api.services.help.Tip
import com.callador.cs.db.htAddressDao
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.ktext.toTip

/**
 * 根据水印的数据获取对应的Tip。
 * 必须在协程里面调用。
 */
suspend fun getTipByWaterMark(htWatermarkDetail: HtWatermarkDetail?):Tip?{

    // A null detail or a null or empty addressId returns null before any query.
    if(htWatermarkDetail == null || htWatermarkDetail.addressId.isNullOrEmpty()) return null

    val tip = htWatermarkDetail.addressId?.let {
        htAddressDao.getHtAddress(it)?.toTip()
    }?.also {tip ->
        if(tip.district != null && tip.district == "key_tip_district_custom_code"){
            tip.typeCode = "key_tip_type_custom_code"
        }
    }

    return tip
}
