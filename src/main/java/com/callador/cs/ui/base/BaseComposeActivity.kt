package com.callador.cs.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.callador.cs.utils.LocalBroadcastUtil

/**
 * Compose 页面基类：和 BaseKtActivity 一样接收 wrapLocalBroadcastFilter 登记的应用内广播，销毁时注销
 */
abstract class BaseComposeActivity : AppCompatActivity() {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            dealLocalBroadcast(context, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter()
        wrapLocalBroadcastFilter(filter)
        LocalBroadcastUtil.registerLocalBroadCast(receiver, filter)
    }

    override fun onDestroy() {
        LocalBroadcastUtil.unregisterLocalBroadCast(receiver)
        super.onDestroy()
    }

    /**
     * 状态栏：isLight 为 true 时白底深色图标，否则黑底浅色图标
     */
    protected fun setStatusBar(isLight: Boolean) {
        window.statusBarColor = if (isLight) Color.WHITE else Color.BLACK
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
    }

    protected open fun wrapLocalBroadcastFilter(filter: IntentFilter) {
    }

    protected open fun dealLocalBroadcast(context: Context?, intent: Intent?) {
    }
}
