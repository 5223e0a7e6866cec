/*
 * Shares an image to WeChat through JShare and reports the outcome to the web page's bridge
 * callback. The URL is mapped to an image path by CsUrls.getCustomerWeixinPic before the share
 * starts. The listener maps completion to a default success map, and error or cancel to code 400
 * with a message. Any exception raised while building or starting the share also yields code 400.
 */
package com.callador.cs.ui

import android.util.Log
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.wechat.Wechat
import com.callador.cs.beans.CsUrls
import com.telderia.sdbridgekotlin.Callback

suspend fun shareLocalWebImage(url: String, callback: Callback?, activity: H5Activity) {
    try {
        val customerWeixinPic = CsUrls.getCustomerWeixinPic(url)

        val shareParams = ShareParams()
        // 2: image share
        shareParams.shareType = 2
        shareParams.imagePath = customerWeixinPic

        JShareInterface.share(Wechat.Name, shareParams, object : PlatActionListener {
            override fun onComplete(
                platform: Platform?,
                action: Int,
                data: HashMap<String, Any>?
            ) {
                Log.d("TAG", "onComplete")
                callback?.call(activity.backToJsMap())
            }

            override fun onError(
                platform: Platform,
                action: Int,
                errorCode: Int,
                throwable: Throwable
            ) {
                Log.e("TAG", "" + throwable.message)
                callback?.call(
                    activity.backToJsMap(
                        code = 400, msg = throwable.message
                    )
                )
            }

            override fun onCancel(platform: Platform, action: Int) {
                Log.d("TAG", "onCancel")
                callback?.call(activity.backToJsMap(code = 400, msg = "分享被取消"))
            }
        })
    } catch (e: Exception) {
        e.printStackTrace()
        // Uses a fixed message when the exception carries none, so the web side always receives
        // some text.
        callback?.call(activity.backToJsMap(code = 400, msg = e.message ?: "分享失败"))
    }
}
