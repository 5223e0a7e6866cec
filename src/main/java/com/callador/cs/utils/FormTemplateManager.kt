/*
 * Keeps the current user's locally stored form templates in step with a server list. Both sync
 * methods launch an IO coroutine in the caller's scope inside suspendCoroutine, so the caller
 * stays suspended until that background work resumes it with true. The V2 path first runs the
 * DAO's logic-delete update over existing rows, then updates or inserts each server item in list
 * order, using updateFormTemplateData to copy server fields onto a row. The older path splits ids
 * into server-only, shared and local-only sets. Every DAO call is scoped by AppExt.currentUid.
 */
package com.callador.cs.utils

import com.callador.cs.db.entity.HtFormTemplate
import com.callador.cs.db.htFormTemplateDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.toDBData
import com.callador.csnet.bean.response.ServerFormTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 表格模板工具类
 */
object FormTemplateManager {
    //  更新V2格式大数据到数据库-----------------------------
    /**
     * 本地已有数据时先逻辑删除。
    IF 本地没有
    新增本地（新增的）
    ELSE
    更新本地数据（删除或者更新状态），排序通过下标自动处理，无需在计算
     */
    suspend fun updateCurrentDbListV2(
        coroutineScope: CoroutineScope,
        list: List<ServerFormTemplate>
    ): Boolean {
        return suspendCoroutine {
            SPManagerUtils.getHasMigrateFormSetting()

            // The database work runs on Dispatchers.IO, and the continuation is resumed from
            // inside this launched block.
            coroutineScope.launch(Dispatchers.IO) {


                //   第一步 更新已经写进去的 逻辑删除
                val lists = htFormTemplateDao.getAllList(AppExt.currentUid)

                // Existing rows for this user go through the DAO's logic-delete update before the
                // loop, so rows the loop does not touch keep whatever that update set.
                if (lists != null && lists.isNotEmpty()) {
                    htFormTemplateDao.updateLogicDeleteSql()
                }
                // An empty server list still reaches this point after the logic-delete step,
                // unlike updateCurrentDbList, which returns before any database access.
                if (list.isEmpty()) {
                    it.resume(true)
                    return@launch
                }
                var count = 0
                // The position in the server list becomes the row's sort value, e.g. the third
                // item gets sort 2.
                for ((index, value) in list.withIndex()) {
                    val formTemplate =
                        htFormTemplateDao.getFormTemplateById(
                            value.id.toString(),
                            AppExt.currentUid
                        )
                    if (formTemplate != null) {
                        // Content is not overwritten here because needUpdateContent is false; the
                        // row is changed in memory and then written by the update below.
                        updateFormTemplateData(
                            formTemplate,
                            value,
                            false,
                            index
                        )
                        // count grows only when the DAO reports a positive row count for the
                        // write.
                        count += if (htFormTemplateDao.update(formTemplate) > 0) 1 else 0
                    } else {
                        count += if (htFormTemplateDao.add(
                                value.toDBData().apply {
                                    delFlag = false
                                    sort = index
                                }
                            ) > 0
                        ) 1 else 0
                    }

                    // This condition can only hold on the last item, after every write reported
                    // success; e.g. 3 items all written give count 3 at index 2.
                    if (count == list.size) {
                        it.resume(true)
                    }
                }
            }
        }
    }

    /**
     * 找出本地存在并且新数据里面没有的,自己逻辑删除掉。
    IF 本地没有
    新增本地（新增的）
    ELSE
    更新本地数据（删除或者更新状态）

     */
    suspend fun updateCurrentDbList(
        coroutineScope: CoroutineScope,
        list: List<ServerFormTemplate>
    ): Boolean {
        return suspendCoroutine { coroutine ->
            coroutineScope.launch(Dispatchers.IO) {
                // An empty server list resumes at once, without reading or flagging any local
                // rows.
                if (list.isEmpty()) {
                    coroutine.resume(true)
                    return@launch
                }
                // The string ids keep the server order, so an index here also indexes list;
                // indexOf returns the first match, so for a duplicate id the first server entry
                // wins.
                val idsPermission = list.map { it.id.toString() }

                // 后台有本地没有的id
                val notIncludedIds = mutableListOf<String>()
                // Missing ids are collected before any writes, so the inserts at the end are
                // decided from the state before this sync.
                idsPermission.forEach { id ->
                    val isExist = htFormTemplateDao.getFormTemplateById(id, AppExt.currentUid)
                    if (isExist == null) {
                        notIncludedIds.add(id)
                    }
                }

                // 找出需要更新的
                val needToUpdateTemplates =
                    htFormTemplateDao.getIncludeFormTemplateByIds(idsPermission, AppExt.currentUid)
                needToUpdateTemplates?.let {
                    it.forEach { data ->
                        with(data) {
                            val index = idsPermission.indexOf(data.id.toString())
                            if (index > -1) {
                                val serverData = list[index]
                                // Only these five fields are refreshed; sort, content and
                                // provinceIds keep their stored values. toIntOrNull turns a
                                // non-numeric string such as "abc" into null.
                                delFlag = false
                                name = serverData.name
                                imageUrl = serverData.imageUrl
                                usingNum = serverData.usingNum?.toIntOrNull()
                                status = serverData.status?.toIntOrNull()
                                htFormTemplateDao.update(this)
                                LogUtil.d("后台返回有 本地也有的数据 直接更新:$this")
                            }
                        }
                    }
                }

                // 找出删除的
                val needToDeleteTemplates =
                    htFormTemplateDao.getNotIncludeFormTemplateByIds(
                        idsPermission,
                        AppExt.currentUid
                    )
                // Rows of this user whose ids are absent from the server list get delFlag true and
                // are written in one batch update.
                needToDeleteTemplates?.let {
                    val deleteTemplateList = arrayListOf<HtFormTemplate>()
                    it.forEach { data ->
                        with(data) {
                            delFlag = true
                            deleteTemplateList.add(this)
                        }
                    }
                    htFormTemplateDao.update(deleteTemplateList.toTypedArray())
                    LogUtil.d("后台返回没有 本地有的数据 直接逻辑删除:$deleteTemplateList")
                }

                // 找出新增的本地没有的
                notIncludedIds.forEach { id ->
                    val index = idsPermission.indexOf(id)
                    if (index > -1) {
                        val data = list[index]
                        // The new row is stored exactly as toDBData builds it; delFlag and sort
                        // are not set here, unlike in the V2 path.
                        val formTemplate = data.toDBData()
                        htFormTemplateDao.add(formTemplate)
                        LogUtil.d("后台返回有 本地没有的数据 直接新增:$formTemplate")
                    }
                }
                // Resumes with true whatever the DAO calls returned.
                coroutine.resume(true)
            }
        }
    }

    /**
     * 更新表格模板状态
     */
    suspend fun updateFormTemplateStatus(htFormTemplate: HtFormTemplate) {
        // Writes the entity as given, so callers set the changed fields first.
        htFormTemplateDao.update(htFormTemplate)
    }

    /**
     * 更新表格模板内容
     * @param needUpdateContent 是否同时更新模板内容
     */
    fun updateFormTemplateData(
        dbData: HtFormTemplate,
        serverFormTemplate: ServerFormTemplate,
        needUpdateContent: Boolean,
        index: Int?
    ) {
        // Mutates dbData in place and does not persist it; the caller must pass it to a DAO
        // update.
        with(dbData) {
            delFlag = false
            // A null index keeps the stored sort.
            index?.let {
                sort = it
            }
            // Numeric strings convert, e.g. "1" to 1; a null or unparsable string becomes null.
            status = serverFormTemplate.status?.toIntOrNull()
            name = serverFormTemplate.name
            usingNum = serverFormTemplate.usingNum?.toIntOrNull()
            name = serverFormTemplate.name
            // With needUpdateContent false the stored content is kept.
            if (needUpdateContent) {
                content = serverFormTemplate.content
            }
            provinceIds = serverFormTemplate.provinceIds
            imageUrl = serverFormTemplate.imageUrl
        }
    }
}
