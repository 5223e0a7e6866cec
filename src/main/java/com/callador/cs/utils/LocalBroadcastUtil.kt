package com.callador.cs.utils

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.Utils

/**
 * 应用内广播 (页面之间的通知), 用 Application 的 LocalBroadcastManager
 */
object LocalBroadcastUtil {

    private val manager: LocalBroadcastManager
        get() = LocalBroadcastManager.getInstance(Utils.getApp())

    @JvmStatic
    fun sendLocalBroadcast(intent: Intent) {
        manager.sendBroadcast(intent)
    }

    @JvmStatic
    fun registerLocalBroadCast(receiver: BroadcastReceiver, filter: IntentFilter) {
        manager.registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun unregisterLocalBroadCast(receiver: BroadcastReceiver) {
        manager.unregisterReceiver(receiver)
    }
}
