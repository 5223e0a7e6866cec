/*
 * Stores and loads form records for the current user: HtFormRecord rows go through the Room DAO,
 * and older forms and template settings are Parcelable values in one MMKV store. Most suspend
 * methods wrap suspendCoroutine around a coroutine launched on the caller's scope, usually on
 * Dispatchers.IO, and resume it once with the DAO result, so the caller's scope must still be
 * active or the call never returns. Record queries are limited to AppExt.currentUid and, when
 * SPManagerUtils.getDeptId() is non-empty, to that department id. Legacy lookups fall back to MMKV
 * keys, either the bare form id or FORM_RECORD_PREFIX plus the id.
 */
package com.callador.cs.utils

import androidx.sqlite.db.SimpleSQLiteQuery
import com.callador.cs.beans.FormForWeb
import com.callador.cs.beans.FormForWebOld
import com.callador.cs.beans.FormPreferenceConfig
import com.callador.cs.db.getCsDb
import com.callador.cs.db.getHtFormRecordDao
import com.callador.cs.db.getHtPhotoAlbumDao
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.ktext.AppExt

import com.callador.cs.ktext.formRecord2Web
import com.callador.cs.ktext.toFormForWeb
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.callador.cs.service.FormUploadCallback
import com.callador.cs.service.UploadHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FormManager {
    private const val FORM_MANAGER_NAME = "cs_form_manager"
    private const val FORM_RECORD_PREFIX =
        "cs_form_record_prefix" //表单引用信息key cs_form_record_prefix+formRecordId

    private const val TEMPLATE_ID_PREFIX = "cs_template_id_" //表单配置信息key cs_template_id+templateId

    /**
     * One MMKV instance holds legacy form entries under both key layouts and template configs
     * under TEMPLATE_ID_PREFIX, so allForms has to filter template keys out of allKeys().
     */
    private val mmkv: MMKV = MMKV.mmkvWithID(FORM_MANAGER_NAME)

    /**
     * Suspends until the IO work resumes it. A first save inserts the record when it is not stored
     * yet; saveHtCoroutine then updates it with its tag, wbs and photo uses, and the caller gets
     * tempFormId back.
     */
    suspend fun saveHt(
        coroutineScope: CoroutineScope,
        form: HtFormRecord,
        tempFormId: String,
        isFirstAdd:Boolean,
        storeyInfoBean: StoreyInfoBean?,
    ): String = suspendCoroutine {
        coroutineScope.launch(Dispatchers.IO) {
            // The existence check keeps a repeated first save from inserting the same id twice;
            // when isFirstAdd is false nothing is inserted here.
            if (isFirstAdd && getHtFormRecordDao().getHtFormRecordById(form.id) == null) {
                getHtFormRecordDao().add(form)
            }
            // The continuation resumes with whatever saveHtCoroutine returns, after the insert
            // above has finished on the same IO coroutine.
            it.resume(saveHtCoroutine(tempFormId, form, storeyInfoBean, coroutineScope))
        }
    }

    /**
     * 定向上传本地表单 formId (type 1: 单条), 等到上传结果; 结果也以 "update_form" 广播给页面。
     * 返回没有上传成功的表单, 空表示已上传 (找不到表单时也为空)
     */
    suspend fun uploadLocalFormList(formId: String, type: Int): List<HtFormRecord> {
        // A missing record returns before any upload starts, so an unknown formId and a successful
        // upload both give an empty list.
        val form = getHtFormRecordDao().getHtFormRecordById(formId) ?: return emptyList()
        // coroutineScope makes the upload job a child of this call, so cancelling the caller also
        // cancels the upload.
        return coroutineScope {
            suspendCoroutine { continuation ->
                launch {
                    UploadHelper.uploadFormHoleData(this@coroutineScope, form) { success ->
                        FormUploadCallback(formId)(success)
                        // The continuation must resume exactly once, so the upload callback is
                        // expected to fire once per upload; a failure returns a one-item list
                        // holding the form.
                        continuation.resume(if (success) emptyList() else listOf(form))
                    }
                }
            }
        }
    }

    suspend fun updateFormTagUse(
        coroutineScope: CoroutineScope,
        form: HtFormRecord,
        tempFormId: String,
        selectDeptId: String,
    ): Boolean = suspendCoroutine {
        coroutineScope.launch() {
            // The qualified name calls the package-level updateFormTagUse with tempFormId,
            // selectDeptId and form, not this member; no dispatcher is given, so it runs on the
            // scope's own context.
            it.resume(com.callador.cs.utils.updateFormTagUse(tempFormId, selectDeptId, form))
        }
    }

    suspend fun updateFormPhotoUse(
        coroutineScope: CoroutineScope,
        form: HtFormRecord,
    ): Boolean = suspendCoroutine {
        var i = 0;
        coroutineScope.launch(Dispatchers.IO) {
            // A null photoIds gives an empty list, which skips the loop and resumes with true;
            // "a,b" updates the use count of ids a and b in that order.
            val photoIds = form.photoIds?.split(",") ?: emptyList()
            for (photoId in photoIds) {
                i++
                getHtPhotoAlbumDao().updatePhotoUseCount(photoId)
            }
            // i counts the loop passes, so the result is true once every id in the list has been
            // processed.
            if (i == photoIds.size) {
                it.resume(true)
            } else {
                it.resume(false)
            }
        }
    }

    suspend fun getHtForm(
        coroutineScope: CoroutineScope,
        formId: String,
    ): HtFormRecord? = suspendCoroutine {
        // Resumes with null when no row has this id.
        coroutineScope.launch(Dispatchers.IO) {
            val result = getHtFormRecordDao().getHtFormRecordById(formId)
            it.resume(result)
        }
    }

    /**
     * The prefixed key is read first; when it holds nothing, the bare formId key is tried,
     * matching the two layouts that remove clears.
     */
    fun getForm(formId: String) = mmkv.decodeParcelable(
        FORM_RECORD_PREFIX + formId,
        FormForWeb::class.java,
    ) ?: mmkv.decodeParcelable(formId, FormForWeb::class.java)

    suspend fun getForm(coroutineScope: CoroutineScope, formId: String): FormForWeb? =
        suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                // Only the database is read here, so a form that exists only in MMKV gives null
                // from this overload.
                val result =
                    getHtForm(coroutineScope, formId)?.formRecord2Web()
                it.resume(result)
            }
        }

    suspend fun remove(coroutineScope: CoroutineScope, formId: String) {
        // The work is launched without being joined, so remove returns before the deletion is done
        // and callers cannot rely on it having finished.
        coroutineScope.launch(Dispatchers.IO) {
            //兼容老版本 数据库没有 对应 就 去老的map中去取 取到删除即可
            val result =
                getHtForm(coroutineScope, formId)
            // No row means the form can only be a legacy MMKV entry, so both key layouts are
            // removed.
            if (result == null) {
                mmkv.removeValueForKey(formId)
                mmkv.removeValueForKey(FORM_RECORD_PREFIX + formId)
            } else {
                // 数据库中的表单 逻辑删除
                result.delFlag = true
                result.lastUpdateTime = System.currentTimeMillis()
                getHtFormRecordDao().update(result)
            }
        }
    }

    /**
     * 按照片查询包含该照片的表单，以 HtPhotoAlbum 的 id 匹配
     */
    suspend fun allHtFormsByPhoto(
        coroutineScope: CoroutineScope,
        picPath: String,
    ): MutableList<HtFormRecord> = suspendCoroutine {
        coroutineScope.launch(Dispatchers.IO) {
            // The lookup uses only the file name, so "/x/y/c.jpg" and "/z/c.jpg" find the same
            // album entry.
            val photoModel =
                getHtPhotoAlbumDao().getPhotoAlbumByFileName(File(picPath).name)

            // An unknown photo resumes with an empty list without querying any forms.
            if (photoModel == null) {
                it.resume(ArrayList<HtFormRecord>())
            } else {

                val appDeptId = SPManagerUtils.getDeptId()
                val currentUid = AppExt.currentUid
                LogUtil.d("切换用户-> 当前用户:${currentUid} 当前组织机构:${appDeptId}")

                // With a department id set, only that department's forms are searched; otherwise
                // all of the user's forms are.
                val result =
                    if (!appDeptId.isNullOrEmpty()) {
                        getHtFormRecordDao().getAllByUserDeptId(currentUid,appDeptId)
                    } else {
                        getHtFormRecordDao().getAllByUser(currentUid)
                    }
                // photoIds is split on commas and matched item by item, so id "p1" matches "p0,p1"
                // but not "p10".
                val photoResult = result.filter { record ->
                    record.photoIds?.split(",")?.contains(photoModel.id) ?: false
                }.toMutableList()
                it.resume(photoResult)

            }
        }
    }

    suspend fun allFormsNew(coroutineScope: CoroutineScope): CopyOnWriteArrayList<FormForWeb> =
        suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                // Unlike the other queries, no department filter is used here.
                val result = getHtFormRecordDao().getAllByUser(AppExt.currentUid)
                // Only a null result falls back to the legacy MMKV forms; an empty list is
                // converted as it is and gives an empty result.
                if (result == null) {
                    //需要去老的数据 菜单去查询
                    it.resume(CopyOnWriteArrayList(allForms()))
                } else {
                    val resultWeb = arrayListOf<FormForWeb>()
                    result.forEach { formRecord ->
                        resultWeb.add(formRecord.formRecord2Web())
                    }
                    it.resume(CopyOnWriteArrayList(resultWeb))
                }
            }
        }

    fun allForms(): List<FormForWeb> {
        // Every key except template configs is decoded as FormForWebOld; keys that do not decode
        // drop out at filterNotNull.
        return mmkv.allKeys()
            ?.filter { !it.startsWith(TEMPLATE_ID_PREFIX) }
            ?.map { mmkv.decodeParcelable(it, FormForWebOld::class.java)?.toFormForWeb() }
            ?.filterNotNull()
            ?.filter {
                (it.createAt >= (it.id.toLongOrNull() ?: 0L))
            }
            ?.toMutableList() ?: mutableListOf()

    }

    /**
     * Template 5 is read from key "cs_template_id_5"; null when nothing was stored.
     */
    fun getTemplateConfig(templateId: Int): FormPreferenceConfig? {
        return mmkv.decodeParcelable(
            TEMPLATE_ID_PREFIX + templateId,
            FormPreferenceConfig::class.java,
        )

    }

    suspend fun updateFormWbsRelationPhoto(
        coroutineScope: CoroutineScope,
        form: HtFormRecord,
        tempFormId: String,
        storeyInfoBean: StoreyInfoBean?,
    ): Boolean = suspendCoroutine {
        coroutineScope.launch() {
            // Delegates to the package-level function with only the form and storeyInfoBean.
            it.resume(com.callador.cs.utils.updateFormWbsRelationPhoto(form, storeyInfoBean))
        }
    }

    suspend fun getAllList(
        coroutineScope: CoroutineScope,
        isSortByCreateTime: Boolean,
        offset: Int,
        size: Int,
        tagIdList: ArrayList<String>?,
        wbsIdList: ArrayList<String>? = null,
    ): CopyOnWriteArrayList<HtFormRecord> = suspendCoroutine {
        // The DAO query runs inside a coroutine launched on coroutineScope with no dispatcher, and
        // the result is handed back through the continuation.
        getCsDb().runInTransaction {
            coroutineScope.launch {

                LogUtil.d("runInTransaction start")
                val appDeptId = SPManagerUtils.getDeptId()
                val currentUid = AppExt.currentUid
                LogUtil.d("切换用户-> 当前用户:${currentUid} 当前组织机构:${appDeptId}")

                // Twelve queries are chosen from three things: whether a department id is set,
                // which filter applies and the sort flag; offset and size page every one of them.
                val formRecord =
                    if (appDeptId.isNullOrEmpty()) {
                        LogUtil.d("切换用户-> 当前用户:${currentUid} 当前组织机构:${appDeptId}2")
                        // A non-empty tagIdList takes priority, and wbsIdList is then not used;
                        // wbs filtering applies only when no tags are given.
                        if (tagIdList.isNullOrEmpty()) {
                            LogUtil.d("切换用户-> 当前用户:${currentUid} 当前组织机构:${appDeptId}3")
                            if (wbsIdList.isNullOrEmpty()) {
                                LogUtil.d("切换用户-> 当前用户:${currentUid} 当前组织机构:${appDeptId}4")
                                // true picks the query named by create time; false picks the
                                // ByUserDateNew variant of the same filter.
                                if (isSortByCreateTime) {
                                    getHtFormRecordDao().getAllByUserAppDeptIdIsNull(
                                        currentUid,
                                        offset,
                                        size
                                    )
                                } else {
                                    getHtFormRecordDao().getAllByUserByUserDateNewAppDeptIdIsNull(
                                        currentUid,
                                        offset,
                                        size
                                    )
                                }
                            } else {
                                if (isSortByCreateTime) {
                                    getHtFormRecordDao().getAllByUserAppDeptIdIsNullWbs(
                                        currentUid,
                                        wbsIdList,
                                        offset,
                                        size
                                    )
                                } else {
                                    getHtFormRecordDao().getAllByUserByUserDateNewAppDeptIdIsNullWbs(
                                        currentUid,
                                        wbsIdList,
                                        offset,
                                        size
                                    )
                                }
                            }
                        } else {
                            if (isSortByCreateTime) {
                                getHtFormRecordDao().getAllByUserAppDeptIdIsNullTag(
                                    currentUid,
                                    tagIdList,
                                    offset,
                                    size
                                )
                            } else {
                                getHtFormRecordDao().getAllByUserByUserDateNewAppDeptIdIsNullTag(
                                    currentUid,
                                    tagIdList,
                                    offset,
                                    size
                                )
                            }
                        }
                    } else {
                        // The same tag, wbs and unfiltered choice as above, with appDeptId also
                        // passed to each query.
                        if (tagIdList.isNullOrEmpty()) {
                            if (wbsIdList.isNullOrEmpty()) {
                                if (isSortByCreateTime) {
                                    getHtFormRecordDao().getAllByUserAppDeptId(
                                        currentUid,
                                        appDeptId,
                                        offset,
                                        size
                                    )
                                } else {
                                    getHtFormRecordDao().getAllByUserByUserDateNewAppDeptId(
                                        currentUid,
                                        appDeptId,
                                        offset,
                                        size
                                    )
                                }
                            } else {

                                if (isSortByCreateTime) {
                                    getHtFormRecordDao().getAllByUserAppDeptIdWbs(
                                        currentUid,
                                        appDeptId,
                                        wbsIdList,
                                        offset,
                                        size
                                    )
                                } else {
                                    getHtFormRecordDao().getAllByUserByUserDateNewAppDeptIdWbs(
                                        currentUid,
                                        appDeptId,
                                        wbsIdList,
                                        offset,
                                        size
                                    )
                                }
                            }
                        } else {
                            if (isSortByCreateTime) {
                                getHtFormRecordDao().getAllByUserAppDeptIdTag(
                                    currentUid,
                                    appDeptId,
                                    tagIdList,
                                    offset,
                                    size
                                )
                            } else {
                                getHtFormRecordDao().getAllByUserByUserDateNewAppDeptIdTag(
                                    currentUid,
                                    appDeptId,
                                    tagIdList,
                                    offset,
                                    size
                                )
                            }
                        }
                    }
                // The list is copied into a CopyOnWriteArrayList before it is handed back.
                it.resume(CopyOnWriteArrayList(formRecord))
            }
        }


    }

    suspend fun getAllCount(
        tagIdList: ArrayList<String>?,
        wbsIdList: ArrayList<String>? = null,

        ): Int {

        val appDeptId = SPManagerUtils.getDeptId()
        val currentUid = AppExt.currentUid
        LogUtil.d("切换用户-> 当前用户:${currentUid} 当前组织机构:${appDeptId}")
        // The count is built as raw SQL with placeholders, and bindArgs must follow the order the
        // placeholders are added: user id, tags, wbs ids, then department.
        val sql = StringBuilder()
        val bindArgs = mutableListOf<Any?>()
        // Counts only rows not marked deleted that were created by the current user.
        sql.append("SELECT count(*) FROM ht_form_record dr where dr.del_flag = 0 AND "+" dr.create_by=? ")
        bindArgs.add(currentUid)
        if (!tagIdList.isNullOrEmpty()){
                // One placeholder is added per tag: [t1, t2] gives "tag_id in (?,?)", and both ids
                // are appended to bindArgs after the user id.
                sql.append( " and exists (select 1 from ht_tag_use_case tu " +
                        " where dr.id = tu.use_place_id  AND tu.del_flag = 0  AND tu.use_place_type = 2  AND tag_id in "+
                        "(" + tagIdList.joinToString(",") { "?" }+") )")
                bindArgs.addAll(tagIdList)
        }
        // Unlike getAllList, the wbs filter is applied together with the tag filter when both
        // lists are non-empty, so a record must match one tag and one storey.
        if (!wbsIdList.isNullOrEmpty()){
                 sql.append( " and exists (select 1 from ht_storey_use_case su " +
                        " where dr.id = su.use_place_id  AND su.del_flag = 0  AND su.use_place_type = 2  AND storey_id in "+
                        "(" + wbsIdList.joinToString(",") { "?" }+") )")
                 bindArgs.addAll(wbsIdList)
        }
        // Without a department id, only records whose app_dept_id is NULL or an empty string are
        // counted.
        if (appDeptId.isNullOrEmpty()){
            sql.append("and (dr.app_dept_id IS NULL OR dr.app_dept_id ='') ")
        }else{
            // 组织机构 id 作为绑定参数传入
            sql.append(" and dr.app_dept_id=? ")
            bindArgs.add(appDeptId)
        }
        // SimpleSQLiteQuery binds the collected args in order, and the DAO runs the raw count
        // query.
        val dataCount =
            getHtFormRecordDao().runtimeQueryFormCount(SimpleSQLiteQuery(sql.toString(), bindArgs.toTypedArray()))
        return dataCount
    }

}
