/*
 * Relays soft keyboard visibility changes as a local "soft_keyboard_change" broadcast whose
 * "isShow" extra carries the new state.
 */
package com.callador.cs.ui

import android.content.Intent

import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil

object SoftKeyboardChangeListener : (Boolean) -> Unit {
    override fun invoke(isShow: Boolean) {
        LogUtil.d("监听到输入法变化:$isShow")
        val intent = Intent("soft_keyboard_change")
        intent.putExtra("isShow", isShow)
        LocalBroadcastUtil.sendLocalBroadcast(intent)
    }
}
