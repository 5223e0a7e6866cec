/*
 * Receives WeChat callbacks through the JiGuang share handler base class. onCreate and onNewIntent
 * log and then delegate to super. onReq and onResp only log the request and the response's error
 * string.
 */
package com.callador.csbrr.wxapi

import android.content.Intent
import android.os.Bundle
import cn.jiguang.share.wechat.WeChatHandleActivity
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : WeChatHandleActivity(), IWXAPIEventHandler {
    private val TAG = "WXEntryActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.d("企业版 微信分享 onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        LogUtils.d("企业版 微信分享 onNewIntent")
        super.onNewIntent(intent)
    }

    override fun onReq(baseReq: BaseReq?) {
        LogUtils.d("企业版 微信分享 onReq $baseReq")
        LogUtils.dTag(TAG, baseReq)
    }

    override fun onResp(baseResp: BaseResp?) {
        LogUtils.d("企业版 微信分享 onResp $baseResp")
        // errStr is read through a safe call, so a null response logs null rather than throwing.
        LogUtils.dTag(TAG, baseResp?.errStr)
    }

}
