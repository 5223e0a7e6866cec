package com.callador.cs.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.callador.cs.ChenShouApplication
import com.callador.cs.ui.H5Activity
import com.callador.cs.ui.MainActivity
import com.callador.cs.ui.MfrMessageActivity
import com.callador.cs.ui.RecordCirculationActivity
import com.umeng.message.PushAgent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push: a delivered message shows a notification whose tap opens the screen its type names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChenShouApplication::class)
class PushMessageTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun message(type: String, id: String = "77") =
        """{"display_type":"notification","body":{"title":"流转","text":"请填写"},"extra":{"type":"$type","id":"$id","usePlaceId":"55"}}"""

    /** [type] → the screen class and, for H5Activity, the operate type and circulation id it gets. */
    private val screens = mapOf(
        "1" to Triple(RecordCirculationActivity::class.java.name, -1, null),
        "2" to Triple(H5Activity::class.java.name, 3, "77"),
        "3" to Triple(H5Activity::class.java.name, 5, "77"),
        "4" to Triple(H5Activity::class.java.name, 7, "55"),
        "9" to Triple(MainActivity::class.java.name, -1, null),
    )

    private fun assertOpens(type: String, opened: Intent) {
        val (screen, operateType, circulationId) = screens.getValue(type)
        assertEquals(screen, opened.component!!.className)
        assertEquals(operateType, opened.getIntExtra("KEY_form_operate_type", -1))
        assertEquals(circulationId, opened.getStringExtra("key_record_form_circulation_id"))
        if (type == "1") assertEquals("77", opened.getStringExtra("cid"))
    }

    @Test
    fun aDeliveredPushOfEachTypeOpensItsScreen() {
        // what MainActivity runs once the privacy policy is accepted
        ChenShouApplication.instance.updateSdkInit()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        screens.keys.forEach { type ->
            manager.cancelAll()
            if (type == "1") {
                // the Meizu channel's receiver hands its message on like any push
                app.sendBroadcast(Intent("com.meizu.flyme.push.intent.MESSAGE").setPackage(app.packageName).putExtra("body", message(type)))
                shadowOf(android.os.Looper.getMainLooper()).idle()
            } else {
                PushAgent.getInstance(app).deliverMessage(message(type))
            }
            val delivered = shadowOf(app).nextStartedService
            assertEquals(MyCustomMessageService::class.java.name, delivered.component!!.className)
            Robolectric.buildService(MyCustomMessageService::class.java, delivered).create().startCommand(0, 1)

            val shown = notifications.allNotifications.last()
            assertEquals("流转", shadowOf(shown).contentTitle)
            shown.contentIntent.send()
            assertOpens(type, shadowOf(app).nextStartedActivity)
        }
    }

    @Test
    fun aVendorNotificationTapOpensItsScreenThroughMfrMessageActivity() {
        val tap = Intent(app, MfrMessageActivity::class.java).putExtra("body", message("4"))
        val activity = Robolectric.buildActivity(MfrMessageActivity::class.java, tap).setup().get()
        assertOpens("4", shadowOf(activity).nextStartedActivity)
        assertEquals(true, activity.isFinishing)
    }
}
