package com.callador.cs.ktext

import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.htWeatherDao
import com.callador.cs.db.entity.HtFormTemplate
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.db.entity.HtWeatherInfo
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TimeUtil
import com.callador.csnet.bean.response.ServerFormTemplate
import com.callador.csnet.bean.server.ServerWatermarkDetail
import com.callador.csnet.bean.server.ServerWatermarkInfo
import com.callador.csnet.bean.server.ServerWeatherInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Conversion helpers that map client database beans to server beans and back,
// including the suspending lookups that resolve local watermark, weather and
// address identifiers to their server ids.
fun ServerFormTemplate.toDBData(): HtFormTemplate {
    val tempId = id
    val tempName = name
    val tempPicUrl = imageUrl
    val tempCreateTime = createTime
    val tempStatus = status
    val tempContent = content
    val tempType = usingNum
    val tempOwnership = provinceIds
    val tempOwnDept = SPManagerUtils.getDeptId()
    val tempOwnUser = SPManagerUtils.getTenantId()
    val tempUserId = AppExt.currentUid

    // Server templates are stored as user templates, with the usage count reset to 0 and no photo
    // requirement.
    return HtFormTemplate(
        id = tempId,
        isUser = true,
        name = tempName,
        picUrl = tempPicUrl,
        bid = tempOwnership,
        createTime = tempCreateTime,
        user = tempUserId,
        type = tempType,
        usingTimes = 0,
        needPhoto = false,
        status = tempStatus,
        tenantId = tempOwnUser,
        deptId = tempOwnDept,
        content = tempContent,
    )
}

fun HtWeatherInfo.toServerData(): ServerWeatherInfo {
    // The local id travels as terminalWeatherId and serverId as id, so both sides can match the
    // same row.
    return ServerWeatherInfo(
        id = serverId,
        terminalWeatherId = id,
        weather = weather,
        temperature = temperature,
        windDirection = windDirection,
        windPower = windPower,
        maxTemperature = maxTemperature,
        minTemperature = minTemperature,
        areaCode = areaCode,
        terminalCreateTime = createTime,
        terminalUpdateTime = lastUpdateTime,
        deptId = appDeptId,
        tenantId = appTenantId,
        createBy = createBy.toString(),
    )
}

fun ServerWatermarkInfo.toClientData(): HtWatermarkInfo {
    return HtWatermarkInfo(
        terminalWatermarkId,
        serverId = id,
        watermarkSwitch = watermarkSwitch == "1",
        watermarkLocation = watermarkLocation,
        createTime = terminalCreateTime,
        deleteFlag = 0,
        createBy = createBy.toLongOrNull() ?: 0,
        lastUpdateTime = terminalUpdateTime,
        updateTime = terminalUpdateTime,
        appDeptId = deptId,
        appTenantId = tenantId,
        alpha = alpha,
        ratio = ratio,
        width = width,
    )
}

fun HtWatermarkInfo.toServerData(logoUrl: String?): ServerWatermarkInfo {
    return ServerWatermarkInfo(
        watermarkSwitch = if (watermarkSwitch) "1" else "0",
        watermarkLocation = watermarkLocation,
        logoUrl = logoUrl,
        terminalCreateTime = createTime,
        terminalUpdateTime = lastUpdateTime,
        terminalWatermarkId = id,
        deptId = appDeptId,
        tenantId = appTenantId,
        createBy = createBy.toString(),
        id = serverId,
        alpha = alpha ?: 0.7f,
        ratio = ratio ?: 1f,
        width = width ?: 10f,
    )
}

fun ServerWatermarkDetail.toClientData(fileName: String): HtWatermarkDetail {
    // A logo keeps the local file name only while the server content is a usable path
    var logoName: String? = fileName
    if (partType == "logo") {
        val logoContent = content ?: ""
        // More than two parts means "file" appears at least twice; for example "a/file/file.png"
        // splits into three. Such paths, or ones containing "statics", clear the name.
        if (logoContent.isEmpty() || logoContent.split("file").size > 2 || logoContent.contains("statics")) {
            logoName = ""
        }
    } else {
        // Non-logo parts store the server content and ignore fileName.
        logoName = content
    }
    var logo = ""
    if (partType == "logo") {
        logo = content ?: ""
        // An unusable server logo path falls back to the company logo
        if (logo.isEmpty() || logo.split("file").size > 2 || logo.contains("statics")) {
            logo = SPManagerUtils.getCompanyLogo()
        }
    }
    return HtWatermarkDetail(
        id = terminalWatermarkDetailId,
        serverId = id,
        watermarkId = terminalWatermarkId,
        partType = partType,
        switchStatus = switchStatus == 1,
        labelName = labelName,
        content = logoName,
        logoUrl = logo,
        weatherId = terminalWeatherId,
        addressId = terminalAddressId,
        createTime = terminalCreateTime,
        lastUpdateTime = terminalUpdateTime,
        createBy = createBy.toLongOrNull() ?: 0,
        updateTime = terminalUpdateTime,
        appDeptId = deptId,
        appTenantId = tenantId,
    )
}

suspend fun HtWatermarkDetail.toServerData(
    coroutineScope: CoroutineScope,
    needServerId: Boolean
): ServerWatermarkDetail = suspendCoroutine { continuation ->
    coroutineScope.launch(Dispatchers.IO) {
        var serverUrl: String? = null

        var content: String? = this@toServerData.content

        if (partType == "logo") {
            // A null or empty logoUrl falls back to the content field, which then carries the logo
            // path to the server.
            serverUrl = if (logoUrl == null || logoUrl == "") {
                this@toServerData.content
            } else {
                this@toServerData.logoUrl
            }
            content = serverUrl
        } else if (partType == "date_desc") {
            // date_desc content is sent through TimeUtil.getTimeDesc, and null content is passed
            // as an empty string.
            content = TimeUtil.getTimeDesc(this@toServerData.content ?: "")
        }

        var serverWatermarkDetail = ServerWatermarkDetail(
            id = if (needServerId) serverId else null,
            terminalWatermarkDetailId = this@toServerData.id,
            terminalWatermarkId = this@toServerData.watermarkId,
            partType = this@toServerData.partType,
            switchStatus = if (switchStatus == true) 1 else 0,
            labelName = this@toServerData.labelName,
            content = content,
            terminalWeatherId = this@toServerData.weatherId,
            terminalAddressId = this@toServerData.addressId,
            terminalCreateTime = this@toServerData.createTime,
            terminalUpdateTime = lastUpdateTime,
            createBy = this@toServerData.createBy.toString(),
            tenantId = this@toServerData.appTenantId,
            deptId = this@toServerData.appDeptId
        )

        // Each terminal id is swapped for the matching local row's server id. When no row exists,
        // that server field keeps whatever value the constructor gave it.
        htWatermarkInfoDao.getWatermarkInfo(serverWatermarkDetail.terminalWatermarkId)?.let {
            serverWatermarkDetail.watermarkId = it.serverId
        }

        serverWatermarkDetail.terminalWeatherId?.let { weatherId ->
            htWeatherDao.getHtWeather(weatherId)?.let {
                serverWatermarkDetail.weatherId = it.serverId
            }
        }

        serverWatermarkDetail.terminalAddressId?.let { addressId ->
            htAddressDao.getHtAddress(addressId)?.let {
                serverWatermarkDetail.addressId = it.serverId
            }
        }

        continuation.resume(serverWatermarkDetail)
    }
}

fun ServerWeatherInfo.toClientData(): HtWeatherInfo {
    return HtWeatherInfo(
        terminalWeatherId,
        serverId = id,
        weather = weather,
        temperature = temperature,
        windDirection = windDirection,
        windPower = windPower,
        maxTemperature = maxTemperature,
        minTemperature = minTemperature,
        areaCode = areaCode,
        createTime = terminalCreateTime,
        lastUpdateTime = terminalUpdateTime,
        deleteFlag = false,
        createBy = createBy.toLongOrNull() ?: 0,
        updateTime = terminalUpdateTime,
        appDeptId = deptId,
        appTenantId = tenantId,
    )
}
