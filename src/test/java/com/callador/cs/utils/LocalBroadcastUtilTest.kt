package com.callador.cs.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LocalBroadcastUtilTest {

    @Test
    fun registeredReceiverGetsItsActionsUntilUnregistered() {
        Utils.init(RuntimeEnvironment.getApplication())
        val received = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent.action + ":" + intent.getStringExtra("formId"))
            }
        }
        LocalBroadcastUtil.registerLocalBroadCast(receiver, IntentFilter("update_form"))
        LocalBroadcastUtil.sendLocalBroadcast(Intent("update_form").putExtra("formId", "f1"))
        LocalBroadcastUtil.sendLocalBroadcast(Intent("update_gallery_select_status"))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("update_form:f1"), received)

        LocalBroadcastUtil.unregisterLocalBroadCast(receiver)
        LocalBroadcastUtil.sendLocalBroadcast(Intent("update_form").putExtra("formId", "f2"))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("update_form:f1"), received)
    }
}
