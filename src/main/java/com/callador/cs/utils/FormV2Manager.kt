/*
 * Turns helper functions from the same package into suspend calls that save a V2 form record and
 * correct its tag, WBS (storey) and photo usage records. Most wrappers open a suspendCoroutine,
 * launch in the caller's scope and resume with the helper's result. The two photo-usage wrappers
 * instead pass the continuation itself to the helper, which must resume it. updateFormDbData and
 * updateFormTemplate call the DAOs directly, with no wrapper.
 */
package com.callador.cs.utils

import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtPhotoUseCase
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htFormTemplateDao
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.ktext.AppExt
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FormV2Manager {
    /**
     * 保存临时表单为正式表单
     */

    suspend fun saveHt(
        coroutineScope: CoroutineScope,
        form: HtFormRecord,
        tempFormId: String,
        tagList: List<HtTagInfo>,
        storeyInfoBean: StoreyInfoBean
    ) = suspendCoroutine<String> {
        // Of all the wrappers here, only saveHt moves the work to Dispatchers.IO; the rest run on
        // the scope's own dispatcher. The tag list is copied with toMutableList, so the helper
        // gets its own list, not the caller's.
        coroutineScope.launch(Dispatchers.IO) {
            it.resume(com.callador.cs.utils.saveHt(tempFormId, form, coroutineScope, tagList.toMutableList(), storeyInfoBean))
        }
    }

    /**
     * Reloads the stored row by id only to take its serverId, because the incoming form's serverId
     * is overwritten with it.
     */
    suspend fun updateFormDbData(
        form: HtFormRecord,
    ) {
        // 按id获取本地记录对应的serverId
        val serverIdRecord = htFormRecordDao.getHtFormRecordById(form.id)
        val serverId = serverIdRecord?.serverId
        form.lastUpdateTime = System.currentTimeMillis()
        LogUtil.d("新版表单V2 查询到本地的serverId:$serverId")
        // A null or any real id is kept, and only -1, which the log marks as old data, becomes
        // null. For example, stored 42 gives 42, and stored -1 gives null.
        if (serverId == null || serverId != -1L) {
            form.serverId = serverId
        } else {
            form.serverId = null
            LogUtil.d("新版表单V2 表单修正  老数据-1的修改")
        }
        // The update runs after lastUpdateTime and serverId are both set, so the row is saved with
        // the current time and the corrected id.
        htFormRecordDao.update(form)
    }

    suspend fun updateFormTemplate(
        form: HtFormRecord,
    ) {
        LogUtil.d("新版表单V2 准备查询 表单模板数据:${form.templateId}")
        val templateId = form.templateId.toString()
        val currentUid = AppExt.currentUid
        // Looks the template up for the current user only and returns quietly if there is none.
        val query = htFormTemplateDao.getFormTemplateById(templateId, currentUid) ?: return
        LogUtil.d("新版表单V2 查询到 表单模板数据:$query")
        // Marks the template as just used, as the log line calls this the template's use time.
        query.lastUpdateTime = System.currentTimeMillis()
        val update = htFormTemplateDao.update(query)
        LogUtil.d("新版表单V2 更新结果:$update 表单模板 使用时间:$query")
    }

    suspend fun updateFormPhotoUse(
        coroutineScope: CoroutineScope,
        form: HtFormRecord,
        tagList: List<HtTagInfo>,
        storeyInfoBean: StoreyInfoBean
    ) = suspendCoroutine<Boolean> {
        coroutineScope.launch {
            it.resume(com.callador.cs.utils.updateFormPhotoUse(form, coroutineScope, tagList, storeyInfoBean))
        }
    }

    suspend fun deletePhotoTagWbsUseList(
        coroutineScope: CoroutineScope,
        form: HtFormRecord,
        photoUseList: List<HtPhotoUseCase>
    ) = suspendCoroutine<Boolean> {
        // The time is read once, before launch, so every record removed in this call gets the same
        // timestamp.
        val currentTimeMillis = System.currentTimeMillis()
        // IntRef is a mutable counter passed by reference, so the helper can update one shared
        // count across its steps.
        val allCount = Ref.IntRef()
        coroutineScope.launch {
            // The continuation is handed over rather than resumed here, so this call returns only
            // when the helper resumes it.
            com.callador.cs.utils.deletePhotoTagWbsUseList(photoUseList.toMutableList(), currentTimeMillis, form, allCount, it)
        }
    }

    suspend fun addPhotoTagWbsUseList(
        coroutineScope: CoroutineScope,
        form: HtFormRecord,
        photoIdList: List<String>,
        tagList: List<HtTagInfo>,
        storeyInfoBean: StoreyInfoBean
    ) = suspendCoroutine<Boolean> {
        // Works like deletePhotoTagWbsUseList: one shared timestamp and counter, and the helper
        // resumes the continuation.
        val currentTimeMillis = System.currentTimeMillis()
        val allCount = Ref.IntRef()
        coroutineScope.launch {
            com.callador.cs.utils.addPhotoTagWbsUseList(
                photoIdList,
                form,
                currentTimeMillis,
                tagList,
                storeyInfoBean,
                allCount,
                it
            )
        }
    }

    /**
     * 表单直接使用标签的表修正
     */

    suspend fun updateFormTagList(
        coroutineScope: CoroutineScope,
        form: HtFormRecord,
        tagList: List<HtTagInfo>
    ) = suspendCoroutine<Boolean> {
        coroutineScope.launch {
            it.resume(com.callador.cs.utils.updateFormTagList(form, tagList, coroutineScope))
        }
    }

    suspend fun deleteFormTagWithPhotoUseList(
        coroutineScope: CoroutineScope,
        form: HtFormRecord,
        tagUseList: List<HtTagUseCase>
    ) = suspendCoroutine<Boolean> {
        val currentTimeMillis = System.currentTimeMillis()
        coroutineScope.launch {
            it.resume(com.callador.cs.utils.deleteFormTagWithPhotoUseList(tagUseList, currentTimeMillis, form))
        }
    }

    suspend fun addFormTagWithinPhotoUseList(
        coroutineScope: CoroutineScope,
        form: HtFormRecord,
        newTagIdList: List<String>
    ) = suspendCoroutine<Boolean> {
        val currentTimeMillis = System.currentTimeMillis()
        coroutineScope.launch {
            // map is used only for its side effects, and its result is dropped. Each tag id gets
            // one new usage row with a fresh UUID.
            newTagIdList.map { tagId ->
                val voById = htTagInfoDao.getVoById(tagId)
                // serverTagId is null when no tag exists for the id.
                val serverId = voById?.serverId
                val uuid = UuidExt.getUUID()
                val objId = form.id
                // Usage place type "2" marks the owner as a form, with the form's id as
                // usePlaceId.
                val objType = "2" // 2表单
                val tagUseForm = HtTagUseCase(
                    id = uuid,
                    usePlaceId = objId,
                    tagId = tagId,
                    usePlaceType = objType,
                    createTime = currentTimeMillis,
                    lastUpdateTime = currentTimeMillis,
                    createBy = AppExt.currentUid,
                    serverTagId = serverId,
                    appTenantId = SPManagerUtils.getTenantId(),
                    appDeptId = SPManagerUtils.getDeptId(),
                )
                htTagUseCaseDao.add(tagUseForm)
                LogUtil.d("新版表单V2 新增标签使用记录 标签id:${tagId}")
            }
            // Resumes true once every insert is done. An empty id list writes nothing and still
            // returns true.
            it.resume(true)
        }
    }

    /**
     * 表单对应的关联的wbsid修正
     */
    suspend fun updateFormWbsList(
        coroutineScope: CoroutineScope,
        form: HtFormRecord,
        storeyInfoBean: StoreyInfoBean
    ) = suspendCoroutine<Boolean> {
        coroutineScope.launch {
            // The WBS links are corrected by syncFormWbsUseList, which gets the scope so it can
            // start work of its own.
            it.resume(syncFormWbsUseList(form, storeyInfoBean, coroutineScope))
        }
    }

    suspend fun deleteFormWbsWithPhotoUseList(
        coroutineScope: CoroutineScope,
        form: HtFormRecord,
        wbsUseList: List<HtStoreyUseCase>
    ) = suspendCoroutine<Boolean> {
        // One timestamp, read before launch, is shared by all WBS usage deletions in this call.
        val currentTimeMillis = System.currentTimeMillis()
        coroutineScope.launch {
            it.resume(com.callador.cs.utils.deleteFormWbsWithPhotoUseList(wbsUseList, currentTimeMillis, form))
        }
    }

    suspend fun addFormWbsWithinPhotoUseList(
        coroutineScope: CoroutineScope,
        form: HtFormRecord,
        wbsId: List<String>
    ) = suspendCoroutine<Boolean> {
        // Each new WBS usage record from this call gets the same creation time.
        val currentTimeMillis = System.currentTimeMillis()
        coroutineScope.launch {
            it.resume(addFormV2WbsUseRecords(wbsId, form, currentTimeMillis))
        }
    }

}
