/*
 * Serves the page's request for form data, with both lookups suspending in the passed scope. A
 * blank record id returns every form as a list flagged isAllForm. A given id looks up that one
 * form and returns it as JSON, or returns an error with code 400 when no form matches.
 */
package com.callador.cs.ui

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.callador.cs.beans.FormForWeb
import com.callador.cs.utils.FormManager
import com.callador.cs.utils.LogUtil
import com.telderia.sdbridgekotlin.Callback
import kotlinx.coroutines.CoroutineScope

class H5FormItemHandler(
    private val map: HashMap<String, Any>,
    private val callback: Callback,
    private val activity: H5Activity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        LogUtil.d("formItem返回数据:" + map);
        val params = map["params"];
        // The id comes from the params entry, so a missing params entry or id ends in the
        // all-forms branch.
        val recordId: String? =
            JsonUtils.getString(params?.toString(), "id")
        if (recordId.isNullOrBlank()) {
            //请求所有表单的信息
            val allForms = FormManager.allFormsNew(scope);
            callback.call(
                activity.backToJsMap(
                    hashMapOf(
                        "isAllForm" to true,
                        "list" to allForms
                    )
                )
            );
            return;
        } else {
            val form: FormForWeb? =
                FormManager.getForm(scope, recordId);
            // The JSON is built before the null check, but it is sent only when a form was found.
            val json = GsonUtils.toJson(form);
            LogUtil.d("初始化 提交给h5的数据:$json");
            if (form != null) {
                callback.call(
                    activity.backToJsMap(
                        json
                    )
                );
            } else {
                callback.call(
                    activity.backToJsMap(
                        code = 400,
                        message = "记录不存在"
                    )
                );
            }
        }
    }
}
