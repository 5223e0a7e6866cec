/*
 * Processes a successful login result by saving the user id and token. A user without a phone
 * number is sent to the phone binding screen with the token. A user with a phone also has the
 * phone and tenant saved, the network client reinitialized, a success toast shown and the
 * department switch popup opened. In both cases the record and form page lists are refreshed, and
 * a broadcast updates the bottom login view.
 */
package com.callador.cs.view

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.account.BindPhoneActivity
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.CsNet
import com.callador.csnet.bean.response.LoginResult

internal class LoginResultCallback(private val context:Context) : Function1<LoginResult,Unit> {
    override fun invoke(result: LoginResult) {
        SPManagerUtils.setUid(result.userId)
        // A null token is saved as an empty string, and the same fallback is passed to the binding
        // screen.
        SPManagerUtils.setUserToken(result.access_token ?: "")
        // A null or empty phone takes the binding path, which skips saving the tenant,
        // reinitializing CsNet and the user info broadcast.
        if (result.phonenumber.isNullOrEmpty()) {
            BindPhoneActivity.open(context, result.access_token ?: "")
        } else {
            SPManagerUtils.setUserPhone(result.phonenumber)
            LogUtil.d("60 tenantId ${result.tenantId ?: ""}")
            SPManagerUtils.setTenantId(result.tenantId ?: "")
            LocalBroadcastUtil.sendLocalBroadcast(Intent("refresh_user_info"))
            // Runs only after the token, phone and tenant have been saved earlier in this branch.
            CsNet.init(
                ChenShouApplication.instance, NeedInfoForNet()
            )
            ToastUtils.showLong("登录成功")
            AppExt.showSwitchLoginDeptPop(context)
        }
        AppExt.updateRecordPageList()
        AppExt.updateFormPageList()
        AppExt.updateFormPageList()
        LocalBroadcastUtil.sendLocalBroadcast(Intent("update_bottom_login_view"))
    }

}
