/*
 * Converts AMap locations and search tips to and from the stored HtAddressInfo entity. Each
 * conversion into HtAddressInfo mints a fresh UUID, stamps the current user, department and
 * tenant, and uses one timestamp for both creation and update times.
 */
package com.callador.cs.ktext

import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.callador.cs.beans.CreatedRecord
import com.callador.cs.db.entity.HtAddressInfo
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt

/**
 * Province and city come straight from the fix. Two calls on one location yield two records with
 * different ids.
 */
fun AMapLocation.toHtAddressInfo(): HtAddressInfo {
    val createAt = System.currentTimeMillis()
    return HtAddressInfo(
        id = UuidExt.getUUID(),
        areaCode = adCode,
        province = province,
        city = city,
        district = district,
        name = poiName,
        address = address,
        latitude = latitude,
        longitude = longitude,
        createBy = AppExt.currentUid,
        createTime = createAt,
        lastUpdateTime = createAt,
        appDeptId = SPManagerUtils.getDeptId(),
        appTenantId = SPManagerUtils.getTenantId()
    )
}

/**
 * The tip's district fills city. When typeCode is the custom marker, district gets the custom
 * district marker instead. Coordinates stay null if the tip has no point.
 */
fun Tip.toHtAddressInfo(): HtAddressInfo {
    val modifiedAt = System.currentTimeMillis()
    return HtAddressInfo(
        id = UuidExt.getUUID(),
        areaCode = adcode,
        city = district,
        name = name,
        address = address,
        district = if (typeCode == "key_tip_type_custom_code") "key_tip_district_custom_code" else district,
        latitude = point?.latitude,
        longitude = point?.longitude,
        createBy = AppExt.currentUid,
        createTime = modifiedAt,
        lastUpdateTime = modifiedAt,
        appDeptId = SPManagerUtils.getDeptId(),
        appTenantId = SPManagerUtils.getTenantId()
    )
}

fun HtAddressInfo.toTip(): Tip {
    return Tip().also {
        // Position is set only when latitude exists. Province and city are not carried over.
        if (latitude != null) {
            it.postion = LatLonPoint(latitude!!, longitude!!)
        }
        it.address = address
        it.name = name
        it.district = district
        it.adcode = areaCode
    }
}

/**
 * Goes through HtAddressInfo, so province and city are lost and the generated id is discarded.
 */
fun AMapLocation.toTip(): Tip {
    return this.toHtAddressInfo().toTip()
}

/**
 * Null when the record holds no location.
 */
fun CreatedRecord.toHtAddressInfo(): HtAddressInfo? {
    return this.location?.toHtAddressInfo()
}
