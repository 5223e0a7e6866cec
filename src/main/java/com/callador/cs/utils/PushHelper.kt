/*
 * Sets up the app's push SDK and links this device to a user account through an alias. preInit is
 * called first. init then configures the SDK, installs message and click handlers through
 * pushSetting and requests a device token; in the main process it also registers the device vendor
 * channels. When registration succeeds, the token is saved through SPManagerUtils and sent as a
 * local broadcast with action "update_user_device_token" and extra "token". initAliasSetting binds
 * the user id and unBindAlias removes it, and both pick the alias type the same way from
 * EnvConfig.APP_ENV.
 */
package com.callador.cs.utils

import android.app.Notification
import android.content.Context
import android.content.Intent

import com.callador.cs.ChenShouApplication
import com.callador.cs.service.MyCustomMessageService
import com.callador.csnet.annotations.EnvConfig
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage

import org.android.agoo.honor.HonorRegister
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.mezu.MeizuRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

object PushHelper {

    const val TAG = "PushHelper"

    /**
     * 预初始化 友盟推送
     */
    fun preInit(context: Context?){
        // Receives a nullable context and passes it straight on, with the same app key and channel
        // "Umeng" that init uses later.
        UMConfigure.preInit(
            context,
            "YOUR_UMENG_APP_KEY",
            "Umeng"
        )
    }

    /**
     * 初始化 友盟推送
     */
    fun init(context: Context){
        LogUtil.d("推送补充设置 39")
        UMConfigure.init(
            context,"YOUR_UMENG_APP_KEY", "Umeng",
            1,"YOUR_UMENG_MESSAGE_SECRET"
        )
        // This is set before register runs, so notification resources are looked up in package
        // com.callador.csbrr.
        PushAgent.getInstance(context).resourcePackageName="com.callador.csbrr"
        // The handlers are installed before registration, so messages delivered after registration
        // already go through them.
        pushSetting(context)
        // The result comes back asynchronously, and the token reaches the rest of the app only
        // through what onSuccess stores and broadcasts.
        PushAgent.getInstance(context).register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                LogUtil.d("推送补充设置 友盟推送的token:$deviceToken")
                PushAgent.getInstance(context).registrationId
                PushAgent.getInstance(context).setNotificationOnForeground(true)   //允许在前台发出通知
                PushAgent.getInstance(context).setPushCheck(true)
                // Saving the token lets later code read it without this callback, and the
                // broadcast tells listeners that are already running.
                SPManagerUtils.setUmengDeviceId(deviceToken)
                //通过本地广播发送设备token
                val intent=Intent("update_user_device_token")
                intent.putExtra("token",deviceToken)
                LocalBroadcastUtil.sendLocalBroadcast(intent)
            }
            // On failure nothing is stored or broadcast, so any token saved earlier stays in
            // SPManagerUtils.
            override fun onFailure(errCode: String, errDesc: String) {
                LogUtil.d("推送补充设置 友盟推送 未获取推送的token: code:$errCode,desc:$errDesc")
            }
        })
        // Processes other than the main one skip the vendor channel registrars.
        if(UMUtils.isMainProgress(context)){
            LogUtil.d("推送补充设置 注册友盟的推送 补充数据")
            registerDevicePush(context)
        }

    }

    /**
     * 初始化 别名设置
     */
    fun initAliasSetting(){
        val csUserInfo=SPManagerUtils.getUserInfo()
        // If there is no stored user info, userId falls back to 0, so the device is bound under
        // the alias "0".
        val userId=csUserInfo?.userId?:0
        // Production uses type "uid" and every other environment uses "uidTest". For example, user
        // 42 in a test build is bound as alias "42" with type "uidTest".
        val type:String=if(EnvConfig.APP_ENV=="production") {
            "uid"
        }else{
            "uidTest"
        }
        PushAgent.getInstance(ChenShouApplication.instance).setNotificationOnForeground(true)
        PushAgent.getInstance(ChenShouApplication.instance).setAlias(
            userId.toString(),
            type
        ) { isSuccess, message ->
            LogUtil.d("友盟推送 设置别名成功:$type $isSuccess  msg:$message")
        }
    }

    /**
     * 解绑别名
     */
    fun unBindAlias(uid:String){
        // The type is chosen by the same rule as in initAliasSetting, so the alias is removed
        // under the type it was bound with.
        val type:String=if(EnvConfig.APP_ENV=="production") {
            "uid"
        }else{
            "uidTest"
        }
        PushAgent.getInstance(ChenShouApplication.instance).deleteAlias(uid,type) { isSuccess, s ->
            LogUtil.d("友盟推送 移除别名成功:$type $isSuccess  msg:$s")
        }
    }


    /**
     * 注册 各种厂商推送补充数据
     */
    private fun registerDevicePush(context: Context){
        // Each vendor registrar is called in turn. HuaWeiRegister receives applicationContext,
        // while the others receive the context as passed in.
        MiPushRegistar.register(
            context,
            "YOUR_MI_APP_ID",
            "YOUR_MI_APP_KEY"
        )
        HuaWeiRegister.register(context.applicationContext)
        MeizuRegister.register(
            context,
            "YOUR_MEIZU_APP_ID",
            "YOUR_MEIZU_APP_KEY"
        )
        OppoRegister.register(
            context,
            "YOUR_OPPO_APP_KEY",
            "YOUR_OPPO_APP_SECRET"
        )
        VivoRegister.register(context)
        HonorRegister.register(context)
    }


    /**
     * 设置 推送的各种监听和事件
     */
    private fun pushSetting(context: Context){
        val mPushAgent = PushAgent.getInstance(context)
        // 设置通知的展示数量
        mPushAgent.displayNotificationNumber = 0
        // Each override calls super first, so the SDK's default handling still runs, and then logs
        // the raw payload.
        mPushAgent.setMessageHandler(object :UmengMessageHandler(){
            /**
             * 处理通知类型的消息
             */
            override fun dealWithNotificationMessage(p0: Context, p1: UMessage) {
                super.dealWithNotificationMessage(p0, p1)
                LogUtil.d("推送 接收到的消息:${p1.raw}")
            }

            override fun getNotification(p0: Context, msg: UMessage): Notification {
                return super.getNotification(p0, msg)
            }

            /**
             * 处理自定义下发的消息
             */
            override fun dealWithCustomMessage(context: Context, msg: UMessage) {
                super.dealWithCustomMessage(context, msg)
                LogUtil.d("推送 处理透传消息:${msg.raw}")
            }

        })
        // Opening an activity, launching the app and dismissing a notification each keep the
        // default behaviour and only add a log line.
        mPushAgent.setNotificationClickHandler(object : UmengNotificationClickHandler(){
            override fun openActivity(p0: Context, msg: UMessage) {
                super.openActivity(p0, msg)
                LogUtil.d("推送 点击打开 activity:${msg.raw}")

            }

            override fun launchApp(p0: Context, msg: UMessage) {
                super.launchApp(p0, msg)
                LogUtil.d("推送 点击打开 launchApp:${msg.raw}")
            }

            override fun dismissNotification(p0: Context, msg: UMessage) {
                super.dismissNotification(p0, msg)
                LogUtil.d("推送 点击关闭通知:${msg.raw}")
            }


        })
        // Incoming messages are also routed to MyCustomMessageService as the SDK's intent service
        // class.
        mPushAgent.pushIntentServiceClass=MyCustomMessageService::class.java
    }
}
