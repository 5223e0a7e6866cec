package com.callador.cs.ktext

import com.amap.api.services.core.LatLonPoint
import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.beans.WaterMarkInfo
import com.callador.cs.beans.WatermarkPart
import com.callador.cs.db.entity.HtAddressInfo
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.db.entity.HtWeatherInfo
import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.utils.GCJ02_WGS84Utils
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.WatermarkManage
import kotlinx.coroutines.CoroutineScope

/** 水印项的默认名称 */
fun HtWatermarkDetail.getDefaultLabel(): String = WatermarkPart(partType).getDefaultLabel()

/** 水印项显示的名称: 没有自定义名称时用默认名称 */
fun HtWatermarkDetail.getDisplayLabel(): String = labelName?.ifBlank { null } ?: getDefaultLabel()

fun DBWatermarkInfo.getPartByType(partType: String): HtWatermarkDetail? =
    htWatermarkDetailList.firstOrNull { it.partType == partType }

fun DBWatermarkInfo.removeHtWatermarkDetail(part: HtWatermarkDetail) {
    htWatermarkDetailList.removeAll { it.id == part.id }
}

fun DBWatermarkInfo.updateHtWatermarkDetail(part: HtWatermarkDetail) {
    val index = htWatermarkDetailList.indexOfFirst { it.id == part.id }
    if (index >= 0) htWatermarkDetailList[index] = part else htWatermarkDetailList.add(part)
}

fun HtWeatherInfo.getWeatherDescription(): String? = WaterMarkInfo.getWeatherDescription(this)

fun HtWeatherInfo.toWeatherDescription(): String = getWeatherDescription() ?: ""

/** 经纬度(高德坐标)转成水印显示的 GPS 描述 */
fun LatLonPoint.latLng2GpsDescription(): String {
    val wgs84 = GCJ02_WGS84Utils.gcj02_To_Wgs84(latitude, longitude)
    return "${wgs84.longitude}°N, ${wgs84.latitude}°E"
}

/** 新建默认水印(显示在左下角) */
fun createDefaultHtWaterMarkInfo(isCamera: Boolean): HtWatermarkInfo {
    val time = System.currentTimeMillis()
    return HtWatermarkInfo(
        id = UuidExt.getUUID(time), watermarkSwitch = true, watermarkLocation = 0, isCamera = isCamera,
        createTime = time, lastUpdateTime = time, createBy = AppExt.currentUid,
        appTenantId = SPManagerUtils.getTenantId(), appDeptId = SPManagerUtils.getDeptId()
    )
}

/** 默认的水印项 */
fun getDefaultWaterDetails(watermarkId: String): MutableList<HtWatermarkDetail> {
    val time = System.currentTimeMillis()
    return WatermarkManage.generateDefaultWatermarkParts(time).map {
        HtWatermarkDetail(
            id = UuidExt.getUUID(time), watermarkId = watermarkId, partType = it.partType,
            switchStatus = it.switchStatus, labelName = it.label.ifEmpty { null }, content = it.content,
            createTime = time, lastUpdateTime = time, createBy = AppExt.currentUid,
            appTenantId = SPManagerUtils.getTenantId(), appDeptId = SPManagerUtils.getDeptId()
        )
    }.toMutableList()
}

/** 水印原始数据: 拍照时的水印项列表(json)存为一条 original_data */
fun getBackupWaterDetail(watermarkId: String, details: List<HtWatermarkDetail>): HtWatermarkDetail {
    val time = System.currentTimeMillis()
    return HtWatermarkDetail(
        id = UuidExt.getUUID(time), watermarkId = watermarkId, partType = "original_data",
        content = GsonUtils.toJson(details), createTime = time, lastUpdateTime = time, createBy = AppExt.currentUid,
        appTenantId = SPManagerUtils.getTenantId(), appDeptId = SPManagerUtils.getDeptId()
    )
}

/** 水印地点项关联的地址 */
suspend fun getWaterMarkAddress(watermarkInfo: DBWatermarkInfo, coroutineScope: CoroutineScope): HtAddressInfo? =
    watermarkInfo.getPartByType("address")?.addressId?.let { htAddressDao.getHtAddress(it) }

/** 照片是否显示水印 */
suspend fun getPhotoHasWaterMark(coroutineScope: CoroutineScope, photo: HtPhotoAlbum): Boolean =
    photo.watermarkId?.let { htWatermarkInfoDao.getWatermarkInfo(it) }?.watermarkSwitch == true
