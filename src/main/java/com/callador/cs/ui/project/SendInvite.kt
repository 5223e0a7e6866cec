package com.callador.cs.ui.project

import android.app.Activity
import android.content.Intent
import com.callador.cs.annotation.ThirdPlatformDef
import com.callador.cs.utils.JpushShare
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.bean.response.CompanyDetailBean

/**
 * 发送邀请：微信好友收到邀请链接卡片，二维码打开 QrCodeInviteActivity（同一链接的二维码）
 */
internal fun sendInvite(
    @ThirdPlatformDef platformName: String,
    activity: Activity,
    url: String,
    companyDetail: CompanyDetailBean?
) {
    when (platformName) {
        ThirdPlatformDef.Wechat -> {
            val realName = SPManagerUtils.getUserInfo()?.realName
            JpushShare.share2WechatWeb(url, "${realName}邀请您加入", companyDetail?.label)
        }
        ThirdPlatformDef.QrCode -> {
            activity.startActivity(Intent(activity, QrCodeInviteActivity::class.java).apply {
                putExtra("url", url)
                putExtra("company", companyDetail)
            })
        }
    }
}
