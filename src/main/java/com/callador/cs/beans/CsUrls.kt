package com.callador.cs.beans

import com.blankj.utilcode.util.AppUtils
import com.callador.csnet.api.RequestUrls
import java.io.File

object CsUrls {
    //分享日志html
    val SHARE_WEB_DAILY_RECORD: String = RequestUrls.DOMAIN_WEB + "/#/share-daily-records?version=2&recordId="
    val SHARE_GALLERY_IMAGES: String = RequestUrls.DOMAIN_WEB + "/#/share-pic-list?version=2&recordId="
    /**
     * The version code is read once, at object initialization.
     */
    val VERSION_INFO :String = RequestUrls.DOMAIN_WEB + "/#/app-version-info?versionCode=" + AppUtils.getAppVersionCode()

    /**
     * This is a var, so it can be reassigned. It starts as the local rebar-det page.
     */
    var REBARDET: String= getRebardetUrl()

    val customerUrl: String
        get() = "file://${CsFileStorePath.h5PatchDir + File.separator + "dist" + File.separator + "index.html#/wechat-manual-customer-service"}"

    fun getCustomerWeixinPic(picName: String) =
        "/" + CsFileStorePath.h5PatchDir + File.separator + "dist" + File.separator + picName


    fun getFeedbackUrl(): String {
        return "file://${CsFileStorePath.h5PatchDir + File.separator + "dist" + File.separator + "index.html#/question-feedback" }"
    }

    fun getRebardetUrl(): String {
        return "file://${CsFileStorePath.h5PatchDir + File.separator + "dist" + File.separator + "index.html#/rebar-det" }"
    }

    val memo: String get() {
        return "https://beian.miit.gov.cn/#/home"
    }

    val FEEDBACK: String = getFeedbackUrl()

    /**
     * Holds the customerUrl value computed at initialization, not a live getter.
     */
    val ONE_KEY_WECHAT_CUSTOMER_SERVICE: String = customerUrl

    val privacyUrl: String get() {
        return "file:///android_asset/web/index.html#/enterprise-privacy-policy"
    }

    val protocolUrl: String get() {
        return "file:///android_asset/web/index.html#/enterprise-user-agreement"
    }
}
