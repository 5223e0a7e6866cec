/*
 * Loads the storeys for a document type and uses only the first one. It fills that storey in,
 * builds a text description, and sends its server id and that text to the page as JSON. It then
 * keeps the bean on the activity. On an empty result it clears the kept bean and reports code 400.
 */
package com.callador.cs.ui

import android.text.SpannableStringBuilder

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.beans.WbsNameIdBean
import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.SPManagerUtils
import com.telderia.sdbridgekotlin.Callback

import kotlinx.coroutines.CoroutineScope

import unnamed.StoreyManager

/**
 * 页面协议 加载单位工程数据
 */
suspend fun loadWbsRegister(scope: CoroutineScope, docType: String? , activity: H5Activity, callback: Callback){
    val storeyList = StoreyManager.getPlaceAllStoreyUseList(scope , docType ,"2", SPManagerUtils.getDeptId() ?: "") as List<HtStoreyInfo>?
    if (storeyList.isNullOrEmpty()){
        // The bean is cleared before the error goes out, so an earlier selection does not stay on
        // the activity.
        activity.currentStoreyInfoBean = null
        callback.call(
            activity.backToJsMap(
                code = 400,
                errorMsg ="内容为空"
            )
        )
        return
    }

    val htStoreyInfo = storeyList[0]
    val storeyInfoBean = StoreyInfoBean(htStoreyInfo)
    StoreyManager.getWholeStoreyInfo(storeyInfoBean , SPManagerUtils.getDeptId() ?: "")
    val infoSpannable = SpannableStringBuilder()
    // Operate type 3 joins the parts with "-". Any other type uses a space plus the extra
    // arguments true and 8.
    if (activity.formOperateType == 3){
        AppExt.getWbsInfoWholeContent(storeyInfoBean, infoSpannable, "-")
    }else{
        AppExt.getWbsInfoWholeContent(storeyInfoBean, infoSpannable, " ", true, 8)
    }
    // A null server id is sent as an empty string.
    val callJsonStr = GsonUtils.toJson(WbsNameIdBean(htStoreyInfo.serverId?.toString() ?: "", infoSpannable.toString()))
    callback.call(
        activity.backToJsMap(data = callJsonStr)
    )
    // The bean is stored only after the JS callback has been called.
    activity.currentStoreyInfoBean = storeyInfoBean
}
