/*
 * Answers the web page's request for a form template from the local database, falling back to a
 * network fetch when the stored entry has no content. Each outcome settled here goes back through
 * activity.templateDetailInfoCallback. The network path only calls
 * appViewModel.getFormTemplateDetail and sends no reply from this function.
 */
package com.callador.cs.ui

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.htFormTemplateDao
import com.callador.cs.db.entity.HtFormTemplate
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.toServerData
import com.callador.cs.utils.LogUtil
import kotlinx.coroutines.CoroutineScope

suspend fun loadLocalTemplateData(
    scope: CoroutineScope,
    id: String,
    activity: H5Activity,
    isFromNetFail: Boolean
) {
    val templateInfo: HtFormTemplate? = htFormTemplateDao.getFormTemplateById(id, AppExt.currentUid)
    LogUtil.d("templateInfo从本地db返回数据 $templateInfo")
    // The lookup is keyed by template id and the current user, so a row stored under another user
    // counts as missing.
    if (templateInfo == null) {
        activity.templateDetailInfoCallback?.call(
            activity.backToJsMap(
                code = 400,
                msg = "暂未获取到本地db数据"
            )
        )
        return
    }
    if (!templateInfo.content.isNullOrEmpty()) {
        val content = templateInfo.toServerData()
        val params: HashMap<String, Any> = java.util.HashMap()
        params["templateInfo"] = GsonUtils.toJson(content)//转为web字符串数据返回
        val jsMap = activity.backToJsMap(params)
        LogUtil.d("表单模板 提交给web的数据1:${GsonUtils.toJson(jsMap)}")
        activity.templateDetailInfoCallback?.call(jsMap)//返回给web
    } else {
        var isNetOk = AppExt.hasNetworkV2(scope, activity)
        // When this call follows a failed network fetch (isFromNetFail) or the network is down,
        // code 400 is returned instead of a new fetch.
        if (!isFromNetFail && isNetOk) {
            //网络正常，则继续获取网络的
            activity.appViewModel.getFormTemplateDetail(AppExt.optDoubleString(id))
            LogUtil.d("web端协议  模板信息 继续获取网络的")
        } else {
            activity.templateDetailInfoCallback?.call(
                activity.backToJsMap(
                    code = 400,
                    msg = "暂未获取到本地db数据"
                )
            )
        }
    }
}
