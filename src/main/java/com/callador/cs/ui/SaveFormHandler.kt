/*
 * Turns the page's JSON params into an HtFormRecord via FormForWeb and persists it through
 * FormManager.saveHt in the caller's coroutine scope. Both paths stamp the given upload status
 * type, the photo ID list and a fresh modification time. Both also depend on the activity's
 * tempFormId and currentStoreyInfoBean.
 */
package com.callador.cs.ui

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.callador.cs.beans.FormForWeb
import com.callador.cs.db.getHtFormRecordDao
import com.callador.cs.ktext.toHtFormRecord
import com.callador.cs.utils.BroadcastConfig
import com.callador.cs.utils.FormManager
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.telderia.sdbridgekotlin.Callback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Handles a save request from the H5 page. It creates a record when none is stored under
 * formIdRef, otherwise updates the stored one, then replies to the page and broadcasts
 * "update_form" (and, logged in, "server_upload_form_data_single").
 */
class SaveFormHandler(
    private val formIdRef: Ref.ObjectRef<String>,
    private val params: String,
    private val type: String,
    private val photoIdList: MutableList<String>,
    private val activity: H5Activity,
    private val callback: Callback
) {
    /**
     * 登录时 保存后单条上传表单 (MainActivity 收到后上传, 再传其 word)
     */
    private fun uploadForm(id: String) {
        // Sent only while logged in, and the receiver gets the saved form's ID under the "formId"
        // extra.
        if (SPManagerUtils.isLogin()) {
            LocalBroadcastUtil.sendLocalBroadcast(Intent(BroadcastConfig.SERVER_UPLOAD_FORM_DATA_SINGLE).putExtra("formId", id))
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        // An empty ID skips the database lookup. A non-empty ID with no stored record also falls
        // into the create branch.
        val htFormRecord = if (formIdRef.element.isNotEmpty()) {
            getHtFormRecordDao().getHtFormRecordById(formIdRef.element)
        } else null

        if (htFormRecord == null) { //表单都没有就创建表单
            // Fields are read one by one from the params JSON. The bean's id is left empty because
            // the record's ID is then set to tempFormId, which must be non-null or the !! throws.
            val title = JsonUtils.getString(params, "title")
            val thumbPath = JsonUtils.getString(params, "thumbPath")
            val data = JsonUtils.getString(params, "data")
            val templateId = JsonUtils.getLong(params, "templateId")

            // One timestamp serves as both creation and last-modified time, so a new form starts
            // with createAt equal to lastModifyAt.
            val currentTime = System.currentTimeMillis()
            val formForWebBean = FormForWeb(
                id = "",
                createAt = currentTime,
                templateId = templateId,
                lastModifyAt = currentTime,
                thumbPath = thumbPath,
                title = title,
                data = data,
                uploadStatusType = type,
                usedImageIdList = photoIdList
            )
            val record = formForWebBean.toHtFormRecord()
            //创建一个表单
            record.id = activity.tempFormId!!
            // Passing true marks this save as a creation, while the edit branch passes false with
            // the same tempFormId.
            val id = FormManager.saveHt(
                scope,
                record,
                activity.tempFormId!!,
                true,
                activity.currentStoreyInfoBean
            )
            // If the returned ID is empty, nothing is replied or broadcast and the page's callback
            // stays uncalled. Here the page is answered before the broadcasts go out.
            if (id.isNotEmpty()) {
                val hashMap = hashMapOf<String, Any>(
                    "id" to id, "createAt" to formForWebBean.createAt,
                    "lastModifyAt" to formForWebBean.lastModifyAt
                )
                val toJsMap = activity.backToJsMap(hashMap)
                callback.call(toJsMap)
                LogUtil.d("创建表单 回调h5:$toJsMap")
                //表单添加成功
                val intent = Intent("update_form")
                intent.putExtra("formId", id)
                LocalBroadcastUtil.sendLocalBroadcast(intent)
                uploadForm(id)
            }
        } else {
            //编辑表单
            val source = GsonUtils.fromJson<FormForWeb>(params, FormForWeb::class.java)
            // In edit mode the whole FormForWeb comes from params. The stored form, found by the
            // ID inside those params, only supplies the creation time, and if none is found the
            // params' createAt stands.
            val formRecord = FormManager.getHtForm(scope, source.id)
            if (formRecord != null) {
                source.createAt = formRecord.createTime
            }
            source.uploadStatusType = type
            source.lastModifyAt = System.currentTimeMillis()
            source.usedImageIdList = photoIdList
            val record = source.toHtFormRecord()
            val id = FormManager.saveHt(
                scope,
                record,
                activity.tempFormId!!,
                false,
                activity.currentStoreyInfoBean
            )
            // Unlike the create branch, the broadcasts go out before the page gets its reply.
            if (id.isNotEmpty()) {
                val intent = Intent("update_form")
                intent.putExtra("formId", id)
                LocalBroadcastUtil.sendLocalBroadcast(intent)
                uploadForm(id)
                //表单更新成功 返回H5 id
                val hashMap = hashMapOf<String, Any>(
                    "id" to id, "createAt" to source.createAt, "lastModifyAt" to source.lastModifyAt
                )
                val toJsMap = activity.backToJsMap(hashMap)
                callback.call(toJsMap)
            }
        }
    }
}
