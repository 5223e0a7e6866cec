package com.callador.cs.ktext

import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.entity.HtDeptProject
import com.callador.cs.db.entity.HtFormTemplate
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TimeUtil
import com.callador.cs.utils.UuidExt
import com.callador.csnet.bean.response.ServerFormTemplate
import com.callador.csnet.bean.response.UserDeptRole
import com.callador.csnet.bean.server.ServerCirculationPhoto
import com.callador.csnet.bean.server.ServerCirculationWatermarkDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

fun HtFormTemplate.toServerData(): ServerFormTemplate {
    // These arguments are positional, so their order must match the ServerFormTemplate
    // constructor.
    return ServerFormTemplate(createTime, id, name, status, imageUrl, content, usingNum, provinceIds)
}

/**
 * 服务器数据转数据库数据
 */
fun UserDeptRole.toDBData(isDefaultDept: Boolean = false): HtDeptProject{

    // Each call makes a fresh UUID, so converting the same role twice gives two rows with
    // different ids. The tenant, spId and uid come from the current session, and spId uses the
    // stored dept id rather than this.deptId.
    return HtDeptProject(
        id = UuidExt.getUUID(),
        projectName = this.projectName,
        builder = this.builder,
        constructionUnit = this.constructionUnit,
        controlUnit = this.controlUnit,
        designUnit = this.designUnit,
        surveyUnit = this.surveyUnit,
        deptId = this.deptId,
        deptName = this.deptName,
        parentDeptId = this.parentDeptId,
        parentDeptName = this.parentDeptName,
        deptType = this.deptType,
        provinceCode = this.provinceCode,
        orderNum = this.orderNum,
        parentOrderNum =  this.parentOrderNum,
        ischoose = isDefaultDept,
        tenantId = SPManagerUtils.getTenantId(),
        spId = SPManagerUtils.getDeptId(),
        uid = AppExt.getCurrentUid()
    )
}

/**
 * Only server fields are copied back. The local id, ischoose, tenantId, spId and uid are dropped.
 */
fun HtDeptProject.toServerData(): UserDeptRole{
    return UserDeptRole(
        deptId = this.deptId,
        deptName = this.deptName,
        deptType = this.deptType,
        parentDeptId = this.parentDeptId,
        parentDeptName = this.parentDeptName,
        controlUnit = this.controlUnit,
        projectName = this.projectName,
        builder = this.builder,
        constructionUnit = this.constructionUnit,
        designUnit = this.designUnit,
        surveyUnit = this.surveyUnit,
        provinceCode = this.provinceCode,
        orderNum = this.orderNum,
        parentOrderNum = this.parentOrderNum
    )
}

/**
 * 将HtPhotoAlbum转换为upload的数据
 */
suspend fun HtPhotoAlbum.toCirculationData(coroutineScope: CoroutineScope): ServerCirculationPhoto = suspendCoroutine { continuation ->
    coroutineScope.launch(context = Dispatchers.IO) {
        // Every path below must call resume exactly once, because the caller stays suspended until
        // this IO job does. A null watermarkId returns an all-default photo without any DAO reads.
        val watermarkId = this@toCirculationData.watermarkId
        if (watermarkId == null) {
            continuation.resume(ServerCirculationPhoto())
            return@launch
        }

        val serverCirculationPhoto = ServerCirculationPhoto()

        val wmInfo = htWatermarkInfoDao.getWatermarkInfo(watermarkId)

        wmInfo?.also {
            serverCirculationPhoto.watermarkLocation = wmInfo.watermarkLocation
            serverCirculationPhoto.watermarkSwitch = wmInfo.watermarkSwitch
            // A stored null falls back to alpha 0.7, ratio 1 and width 10.
            serverCirculationPhoto.alpha = wmInfo.alpha ?: 0.7f
            serverCirculationPhoto.ratio = wmInfo.ratio ?: 1f
            serverCirculationPhoto.width = wmInfo.width ?: 10.0f
        }

        val watermarkInfo = htWatermarkInfoDao.getWatermarkInfo(watermarkId)

        val wmExcludeStatus = listOf("original_data")

        val watermarkDetailList: List<HtWatermarkDetail>? =
            htWatermarkDetailDao.getWatermarkDetails(
                watermarkId,
                wmExcludeStatus
            )

        // The detail list is set only when info exists for this id and the query returned rows.
        // Otherwise it keeps its default.
        if(watermarkInfo != null && !watermarkDetailList.isNullOrEmpty()) {

            val serverDetailList = watermarkDetailList.map {
                // Each detail conversion suspends in turn, so the details are converted one after
                // another.
                it.toCirculationData(coroutineScope)
            }

            serverCirculationPhoto.htWatermarkDetailList = serverDetailList
        }

        continuation.resume(serverCirculationPhoto)
    }
}

/**
 * HtWatermarkDetail转ServerCirculationWatermarkDetail
 */
suspend fun HtWatermarkDetail.toCirculationData(coroutineScope: CoroutineScope):  ServerCirculationWatermarkDetail = suspendCoroutine { continuation ->
    coroutineScope.launch(context = Dispatchers.IO) {
        // A null logoUrl or content becomes "". Date parts go through TimeUtil.getTimeDesc, and
        // switchStatus is sent as 1 or 0.
        val serverCirculationWatermarkDetail =  ServerCirculationWatermarkDetail(
            if (partType == "logo") {
                logoUrl ?: ""
            } else if (partType == "date_desc") {
                TimeUtil.getTimeDesc(content ?: "")
            } else {
                content ?: ""
            }, labelName, this@toCirculationData.partType, if(switchStatus) 1 else 0)

        continuation.resume(serverCirculationWatermarkDetail)
    }
}
