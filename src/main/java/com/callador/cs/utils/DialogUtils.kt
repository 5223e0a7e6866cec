/*
 * Builds the app's XPopup dialogs and runs a third-party login that ends in a server login.
 * showLogin opens a WeChat login sheet whose click calls thirdPlatformAuth; that function clears
 * any stored authorization and asks JShare for user info. On completion it reads the unionid from
 * the raw response, saves a ThirdUserInfo through SPManagerUtils, and launches a MainScope
 * coroutine that runs loginByThirdUser. Every outcome reaches the caller only through onSuccess or
 * onFailure, with SDK errors and cancels turned into Throwables. The remaining functions only
 * configure and show a time picker, a share-loading popup or a loading-status popup.
 */
package com.callador.cs.utils

import android.app.Activity
import android.content.Context
import android.view.View
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.android.api.AuthListener
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.model.AccessTokenInfo
import cn.jiguang.share.android.model.BaseResponseInfo
import cn.jiguang.share.android.model.UserInfo
import cn.jiguang.share.android.utils.Logger
import com.callador.cs.R
import com.callador.cs.beans.ThirdUserInfo
import com.callador.cs.dialog.CsTimePickerPopup
import com.callador.cs.dialog.LoadingPopup
import com.callador.cs.dialog.ShareLoadingPop
import com.callador.cs.dialog.WeChatLoginBottomPop
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.csnet.bean.response.LoginResult
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object DialogUtils {
    /**
     * Tag for the JShare Logger lines written in the auth callbacks.
     */
    private const val TAG = "DialogUtils"
    /**
     * defaultTime is in epoch milliseconds; when it is null the picker starts at the current
     * moment.
     */
    fun showTimePicker(
        context: Context,
        defaultTime: Long? = null,
        mode: TimePickerPopup.Mode = TimePickerPopup.Mode.YMDHM,
        timePickerListener: TimePickerListener? = null
    ) {
        val minCalendar = Calendar.getInstance()
        // Kotlin's index-set operator calls set(year, month, date), and months are zero-based, so
        // this means 1 January 2019 with the current time of day kept.
        minCalendar[2019, 0] = 1
        // The upper bound is the moment of the call, so no future date can be picked.
        val maxCalendar = Calendar.getInstance()
        val defaultCalendar = if (defaultTime == null) {
            maxCalendar
        } else {
            Calendar.getInstance().also {
                it.timeInMillis = defaultTime
            }
        }
        // The corner radius is the dp_12 dimension converted to pixels. The user listener is
        // wrapped so that a null listener is accepted.
        XPopup.Builder(context).borderRadius(context.resources.getDimension(R.dimen.dp_12))
            .isDarkTheme(false)
            .asCustom(
                CsTimePickerPopup(context).setMode(mode).setDefaultDate(defaultCalendar)
                    .setDateRange(minCalendar, maxCalendar)
                    .setTimePickerListener(timePickerPopupListener(timePickerListener))
            ).show()
    }
    /**
     * Pressing back always closes the popup, but a touch outside closes it only when
     * canDismissOutside is true. The popup is returned so the caller can close it later.
     */
    fun showShareLoadingPop(context: Context, canDismissOutside: Boolean = false) = ShareLoadingPop(context).let {
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(canDismissOutside)
            .asCustom(it).show()
        it
    }

    /**
     * onSuccess receives the server LoginResult; onFailure receives auth errors, cancels and login
     * failures.
     */
    fun showLogin(
        context: Context,
        onSuccess: (LoginResult) -> Unit,
        onFailure: ((Throwable) -> Unit)? = null) {
        WeChatLoginBottomPop(context,onSuccess,onFailure).let {
            // The click starts WeChat authorization with the same callbacks that were given to the
            // popup's constructor.
            it.setViewAtClick(loginViewAtClick(onSuccess, onFailure))
            XPopup.Builder(context).moveUpToKeyboard(true)
                .asCustom(it).show()
        }

    }


    /**
     * platform is a JShare platform name such as Wechat.Name. The callbacks run later, from
     * coroutines on the main thread.
     */
    fun  thirdPlatformAuth(     platform:String,
                                onSuccess: (LoginResult) -> Unit,
                                onFailure: ((Throwable) -> Unit)? = null){
        // Clearing an existing authorization first means getUserInfo starts without a stored
        // authorization for this platform.
        if(JShareInterface.isAuthorize(platform)){
            JShareInterface.removeAuthorize(platform,null)
        }
        JShareInterface.getUserInfo(platform, object : AuthListener {
            override fun onComplete(platform: Platform, action: Int, data: BaseResponseInfo) {
                Logger.dd(TAG, "onComplete:$platform,action:$action,data:$data")
                // Action 1 expects an AccessTokenInfo and action 8 a UserInfo. Any other action or
                // data type is ignored, and in that case neither callback is invoked.
                when (action) {
                    // 授权
                    1 -> {
                        data.let {
                            if(it is AccessTokenInfo){
                                val token: String? = it.token//授权token
                                val expiration: Long? = it.expiresIn//授权token有效期
                                val refreshToken: String? = it.refeshToken//刷新授权token
                                val openId: String? = it.openid//授权用户唯一标识
                                val originData: String? = it.originData//原始数据
                                // optString returns a default value instead of throwing when the
                                // raw JSON has no unionid key.
                                val unionid:String = JSONObject(originData).optString("unionid")
                                LogUtil.d("授权信息时登录1 132 :" + " unionId:" +unionid+" openid:"+
                                openId)
                                // Only openid and unionid are known at this point, so the other
                                // ThirdUserInfo fields keep their constructor defaults.
                                val info = ThirdUserInfo(openid = openId!!, unionid = unionid)
                                SPManagerUtils.setThirdUserInfo(info)
                                // The login is a suspend call, so it runs in a new MainScope
                                // coroutine, which dispatches on the main thread.
                                MainScope().launch {
                                    onCompleteAccessToken(info,onFailure, onSuccess)
                                }
                            }
                        }
                    }
                    // 获取个人信息
                    8 -> {
                        data.let {
                            if(it is UserInfo){
                                val openId: String? = it.openid//授权用户唯一标识
                                val name: String? = it.name//授权用户昵称
                                val iconUrl: String? = it.imageUrl//授权用户头像
                                val gender: Int = it.gender//授权用户性别
                                val originData: String? = it.originData//原始数据
                                val unionid:String = JSONObject(originData).optString("unionid")
                                LogUtil.d("授权信息时登录2 156 :" + originData + " unionId:" +unionid+" openid:"+
                                        openId)
                                // This branch also carries profile fields. gender is stored as its
                                // decimal string, so 1 becomes "1".
                                val userInfo = ThirdUserInfo(openid = openId!!, iconUrl = iconUrl!!, nickname = name!!, gender = gender.toString(), unionid = unionid)
                                SPManagerUtils.setThirdUserInfo(userInfo)

                                LogUtil.d( "授权信息时登录 156:$originData")
                                MainScope().launch {
                                    onCompleteUserInfo(userInfo,onFailure, onSuccess)
                                }
                            }
                        }
                    }
                }
            }
            override fun onError(
                platform: Platform,
                action: Int,
                errorCode: Int,
                error: Throwable
            ) {
                // errorCode is not used. The SDK's Throwable is passed unchanged to onFailure.
                Logger.dd(
                    TAG,
                    "onError:$platform,action:$action,error:$error"
                )
                MainScope().launch {
                    onErrorAuth(onFailure, error)
                }
            }
            override fun onCancel(platform: Platform, action: Int) {
                Logger.dd(TAG, "onCancel:$platform,action:$action")
                // For any action other than 1 or 8, msg stays null and onCancelAuth falls back to
                // "取消授权".
                var msg: String? = null
                when (action) {
                    1 -> {
                        msg = "取消授权"
                    }
                    8 -> {
                        msg = "取消获取个人信息"
                    }
                }
                MainScope().launch {
                    onCancelAuth(onFailure, msg)
                }
            }
        })
    }

    /**
     * Returns null without showing anything when the context is an Activity that is finishing or
     * destroyed. Otherwise it creates, configures, shows and returns a LoadingPopup.
     */
    fun showLoadingStatus( context: Context,status:Int,txt:String): LoadingPopup? {
        if (context is Activity) {
            if(context.isDestroyed||context.isFinishing){
                return null
            }
        }
       return LoadingPopup( context).also{
            it.setTxtDescription(txt)
            it.setLoadingStatus(status)
            it.showPopupWindow()
        }
    }

    /**
     * Forwards both events to listener and does nothing when listener is null.
     */
    private fun timePickerPopupListener(listener: TimePickerListener?) = object : TimePickerListener {
        override fun onTimeChanged(date: Date) {
            listener?.onTimeChanged(date)
        }

        override fun onTimeConfirm(date: Date, view: View?) {
            listener?.onTimeConfirm(date, view)
        }
    }

    /**
     * 微信登录按钮: 先取微信授权, 再用授权信息登录
     */
    private fun loginViewAtClick(onSuccess: (LoginResult) -> Unit, onFailure: ((Throwable) -> Unit)?) =
        WeChatLoginBottomPop.ViewAtClick { thirdPlatformAuth(Wechat.Name, onSuccess, onFailure) }

    /**
     * 用第三方账号信息登录
     */
    private suspend fun loginByThirdUser(info: ThirdUserInfo, onFailure: ((Throwable) -> Unit)?, onSuccess: (LoginResult) -> Unit) {
        // A Success with null data is reported as a failure with the message "登录失败". A Failure
        // passes its errMsg on as the Throwable message.
        when (val result = LoginRepository().loginByPhone(info)) {
            is CsResult.Success -> result.data?.let(onSuccess) ?: onFailure?.invoke(Throwable("登录失败"))
            is CsResult.Failure -> onFailure?.invoke(Throwable(result.errMsg))
        }
    }

    /**
     * The access-token and user-info results both take this same login path.
     */
    private suspend fun onCompleteAccessToken(info: ThirdUserInfo, onFailure: ((Throwable) -> Unit)?, onSuccess: (LoginResult) -> Unit) =
        loginByThirdUser(info, onFailure, onSuccess)

    private suspend fun onCompleteUserInfo(info: ThirdUserInfo, onFailure: ((Throwable) -> Unit)?, onSuccess: (LoginResult) -> Unit) =
        loginByThirdUser(info, onFailure, onSuccess)

    private fun onErrorAuth(onFailure: ((Throwable) -> Unit)?, error: Throwable) {
        onFailure?.invoke(error)
    }

    private fun onCancelAuth(onFailure: ((Throwable) -> Unit)?, msg: String?) {
        // A null message becomes "取消授权", so onFailure always receives a non-null message.
        onFailure?.invoke(Throwable(msg ?: "取消授权"))
    }
}
