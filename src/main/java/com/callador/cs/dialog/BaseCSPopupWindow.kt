package com.callador.cs.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.callador.cs.utils.LocalBroadcastUtil
import razerdp.basepopup.BasePopupWindow

/**
 * BasePopupWindow 基类：弹出期间接收 wrapLocalBroadcastFilter 登记的应用内广播，交给 dealLocalBroadcast，关闭时注销
 */
abstract class BaseCSPopupWindow(ctx: Context) : BasePopupWindow(ctx) {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            dealLocalBroadcast(context, intent)
        }
    }

    override fun onShowing() {
        super.onShowing()
        val filter = IntentFilter()
        wrapLocalBroadcastFilter(filter)
        // 同一个 receiver 只登记一次
        LocalBroadcastUtil.unregisterLocalBroadCast(receiver)
        LocalBroadcastUtil.registerLocalBroadCast(receiver, filter)
    }

    override fun onDismiss() {
        LocalBroadcastUtil.unregisterLocalBroadCast(receiver)
        super.onDismiss()
    }

    protected open fun wrapLocalBroadcastFilter(filter: IntentFilter) {
    }

    protected open fun dealLocalBroadcast(context: Context, intent: Intent?) {
    }
}
