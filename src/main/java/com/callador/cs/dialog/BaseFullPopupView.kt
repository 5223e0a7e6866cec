package com.callador.cs.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.callador.cs.utils.LocalBroadcastUtil
import com.lxj.xpopup.core.FullScreenPopupView

/**
 * 全屏弹窗基类：创建后接收 wrapLocalBroadcastFilter 登记的应用内广播，交给 dealLocalBroadcast，销毁时注销
 */
abstract class BaseFullPopupView(ctx: Context) : FullScreenPopupView(ctx) {
    open var filter = IntentFilter()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            dealLocalBroadcast(context, intent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        wrapLocalBroadcastFilter(filter)
        LocalBroadcastUtil.registerLocalBroadCast(receiver, filter)
    }

    override fun onDestroy() {
        LocalBroadcastUtil.unregisterLocalBroadCast(receiver)
        super.onDestroy()
    }

    protected open fun wrapLocalBroadcastFilter(filter: IntentFilter) {
    }

    protected open fun dealLocalBroadcast(context: Context, intent: Intent?) {
    }
}
