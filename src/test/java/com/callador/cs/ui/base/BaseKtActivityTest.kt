package com.callador.cs.ui.base

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.callador.cs.utils.LocalBroadcastUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Screens talk to each other through local broadcasts that BaseKtActivity registers for them.
 */
@RunWith(RobolectricTestRunner::class)
class BaseKtActivityTest {

    class NetworkScreen : BaseKtActivity<ViewBinding>() {
        val received = mutableListOf<String?>()

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            val root = FrameLayout(this)
            setBinding(ViewBinding { root })
            setContentView(getBinding().root)
        }

        override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
            super.wrapLocalBroadcastFilter(filter)
            filter.addAction("network_update")
        }

        override fun dealLocalBroadcast(context: Context, intent: Intent?) {
            received += intent?.action
        }
    }

    private fun send(action: String) {
        LocalBroadcastUtil.sendLocalBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun receivesTheActionsOfItsFilterUntilDestroyed() {
        val controller = Robolectric.buildActivity(NetworkScreen::class.java).setup()
        val screen = controller.get()
        send("network_update")
        send("login_out")
        assertEquals(listOf("network_update"), screen.received)

        controller.destroy()
        send("network_update")
        assertEquals(listOf("network_update"), screen.received)
    }
}
