package com.callador.cs.view

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View

/**
 * 无网络提示条的点击：打开系统的网络设置页
 */
internal class NoNetworkTipClick(private val context: Context) : Function1<View, Unit> {
    override fun invoke(view: View) {
        context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
