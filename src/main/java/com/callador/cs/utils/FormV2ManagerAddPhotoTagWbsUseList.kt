/*
 * Records which tag and WBS entries are attached to each photo of a form, together with the
 * photo's own use by the form. For each photo id, a photo-use row is inserted first. Only if that
 * insert returns a positive result are tag-use rows and one storey-use row added for the photo.
 * Every row shares the same nowTime, current uid, tenant and dept. The caller's counter goes up
 * once per photo whether or not anything was inserted, and the continuation is resumed with true
 * when the counter equals the list size.
 */
package com.callador.cs.utils

import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtPhotoUseCase
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.ktext.AppExt
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * 表单V2 相册 标签 wbs addPhotoTagWbsUseList
 * @param photoIdList List<String> 相册id列表
 * @param form HtFormRecord 表单
 * @param nowTime Long 当前时间戳
 * @param tagList List<HtTagInfo>? 标签列表
 * @param storeyInfoBean StoreyInfoBean? wbs
 * @param successCount Ref.IntRef 已处理的相册数
 * @param continuation Continuation<Boolean>
 */
suspend fun addPhotoTagWbsUseList(
    photoIdList: List<String>,
    form: HtFormRecord,
    nowTime: Long,
    tagList: List<HtTagInfo>?,
    storeyInfoBean: StoreyInfoBean?,
    successCount: Ref.IntRef,
    continuation: Continuation<Boolean>
) {
    // The value returned by map is discarded, so map only serves as a loop; photos are handled one
    // after another in list order.
    photoIdList.map { photoId ->
        //插入相册使用记录
        HtPhotoUseCase(
            id = UuidExt.getUUID(),
            usePlaceId = form.id,
            usePlaceType = "2",
            photoId = photoId,
            createTime = nowTime,
            lastUpdateTime = nowTime,
            createBy = AppExt.currentUid,
            appTenantId = SPManagerUtils.getTenantId(),
            appDeptId = SPManagerUtils.getDeptId()
        ).let {
            // If the insert result is zero or less, tags and WBS are skipped for this photo, but
            // the photo still counts toward completion below.
            if (htPhotoUseCaseDao.add(it) > 0) {
                //插入标签使用记录
                if (!tagList.isNullOrEmpty()) {
                    tagList.map { info ->
                        val serverid = htTagInfoDao.getVoById(info.id)?.serverId
                        // The tag row points at the photo through usePlaceId, while
                        // relationUsePlaceId keeps the link to the form.
                        HtTagUseCase(
                            id = UuidExt.getUUID(),
                            relationUsePlaceId = form.id,
                            usePlaceType = "3",
                            usePlaceId = photoId,
                            tagId = info.id,
                            createTime = nowTime,
                            lastUpdateTime = nowTime,
                            createBy = AppExt.currentUid,
                            appTenantId = SPManagerUtils.getTenantId(),
                            appDeptId = SPManagerUtils.getDeptId(),
                            serverTagId = serverid
                        ).let { tag ->
                            htTagUseCaseDao.add(tag)
                        }
                        LogUtil.d("新版表单V2 新增标签使用记录:${info.content}")
                    }
                }

                //插入WBS
                if (storeyInfoBean != null) {
                    // All photos in the list get the same storey, so n photos produce n storey
                    // rows.
                    HtStoreyUseCase(
                        id = UuidExt.getUUID(),
                        relationUsePlaceId = form.id,
                        usePlaceType = "3",
                        usePlaceId = photoId,
                        storeyId = storeyInfoBean.htStoreyInfo.id,
                        serverStoreyId = storeyInfoBean.htStoreyInfo.serverId,
                        createTime = nowTime,
                        lastUpdateTime = nowTime,
                        createBy = AppExt.currentUid,
                        appTenantId = SPManagerUtils.getTenantId(),
                        appDeptId = SPManagerUtils.getDeptId()
                    ).run {
                        htStoreyUseCaseDao.add(this)
                    }
                    LogUtil.d("新版表单V2 新增wbs使用记录:${storeyInfoBean.htStoreyInfo.content}")
                }
            }
        }
        //判断是否循环结束
        successCount.element++
        if (successCount.element == photoIdList.size) {//所有相册都处理完了
            LogUtil.d("新版表单V2 相册 标签 wbs addPhotoTagWbsUseList 返回成功")
            // For example, with three photos and a counter starting at 0, this runs once, after
            // the third photo. It never resumes with false. With an empty list it is never
            // reached.
            continuation.resume(true)
        }
    }
}
