package com.callador.cs.dialog

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.callador.cs.R
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.utils.LocalBroadcastUtil
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CommonDialogsTest {

    private fun activity(): Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun confirmCancelDialogHandsItsValueToTheListener() {
        val calls = mutableListOf<Any?>()
        // PermissionHelper-style: onConfirm(value) and onCancel
        val dialog = CommonConfirmCancelDialog(activity(), "删除日常记录", "删除后不可恢复", "取消", "删除", "record-1")
        dialog.setOnConfirmCancelListener(object : CommonConfirmCancelDialog.OnConfirmCancelListener {
            override fun onConfirm(value: Any?) {
                calls += value
            }

            override fun onCancel() {
                calls += "cancel"
            }
        })
        dialog.showPopupWindow()
        idle()
        dialog.findViewById<TextView>(R.id.tvConfirm).performClick()
        idle()
        assertEquals(listOf<Any?>("record-1"), calls)
        assertFalse(dialog.isShowing)

        dialog.showPopupWindow()
        idle()
        dialog.findViewById<TextView>(R.id.tvCancel).performClick()
        assertEquals(listOf<Any?>("record-1", "cancel"), calls)

        // a listener that only overrides onConfirm() (CreateRecordActivity's voice delete) is called too
        var confirmed = false
        val voiceDialog = CommonConfirmCancelDialog(activity(), "删除语音", "删除后不可恢复，是否确认删除？")
        voiceDialog.setOnConfirmCancelListener(object : CommonConfirmCancelDialog.OnConfirmCancelListener {
            override fun onConfirm() {
                confirmed = true
            }
        })
        voiceDialog.showPopupWindow()
        idle()
        voiceDialog.findViewById<TextView>(R.id.tvConfirm).performClick()
        assertTrue(confirmed)
    }

    @Test
    fun centerPopCancelGoesToTheCancelListener() {
        val events = mutableListOf<String>()
        val pop = CommonCenterPop(activity(), "提示", "回复信息已修改\n是否继续流转", cancelText = "取消", confirmText = "确认")
        pop.setOnConfirmCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
            override fun onConfirm() {
                events += "confirm"
            }
        })
        // RecordCirculationActivity closes the page from here
        pop.setOnCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
            override fun onConfirm() {
                events += "cancel"
            }
        })
        XPopup.Builder(pop.context).asCustom(pop).show()
        pop.findViewById<TextView>(R.id.tvCancel).performClick()
        assertEquals(listOf("cancel"), events)
        assertFalse(pop.isShow)

        // BottomSecondCirculationPopup's lambda form: true only on confirm
        val answers = mutableListOf<Boolean>()
        val finish = CommonCenterPop(activity(), "流转结束", "结束后无法再次流转", false, null, "取消", "#F82626", "结束")
        finish.setOnConfirmCancelListener { answers += it }
        XPopup.Builder(finish.context).asCustom(finish).show()
        finish.findViewById<TextView>(R.id.tvConfirm).performClick()
        assertEquals(listOf(true), answers)
    }

    class TagPop(ctx: Context) : BaseCSPopupWindow(ctx) {
        val received = mutableListOf<String?>()

        init {
            setContentView(R.layout.pop_custom_success_top)
        }

        override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
            filter.addAction("update_circulation_tag_list")
        }

        override fun dealLocalBroadcast(context: Context, intent: Intent?) {
            received += intent?.action
        }
    }

    class ProjectPop(ctx: Context) : BaseBottomPopupView(ctx) {
        val received = mutableListOf<String?>()

        override fun getImplLayoutId() = R.layout.pop_custom_success_top

        override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
            filter.addAction("switch_water_project")
        }

        override fun dealLocalBroadcast(context: Context, intent: Intent?) {
            received += intent?.action
        }
    }

    private fun send(action: String) {
        LocalBroadcastUtil.sendLocalBroadcast(Intent(action))
        idle()
    }

    @Test
    fun popupsGetTheirBroadcastsWhileTheyAreOpen() {
        val tagPop = TagPop(activity())
        tagPop.showPopupWindow()
        idle()
        send("update_circulation_tag_list")
        send("network_update")
        tagPop.dismiss()
        idle()
        send("update_circulation_tag_list")
        assertEquals(listOf<String?>("update_circulation_tag_list"), tagPop.received)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val projectPop = ProjectPop(controller.get())
        XPopup.Builder(projectPop.context).asCustom(projectPop).show()
        send("switch_water_project")
        controller.destroy()
        send("switch_water_project")
        assertEquals(listOf<String?>("switch_water_project"), projectPop.received)
    }

    @Test
    fun alphaPopWritesBackOnlyWhatIsConfirmed() {
        val previews = mutableListOf<Float>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                previews += intent.getFloatExtra("alpha", -1f)
            }
        }
        LocalBroadcastUtil.registerLocalBroadCast(receiver, IntentFilter("update_watermark_detail_alpha"))
        val part = HtWatermarkInfo("w1", watermarkLocation = 0, createTime = 0, lastUpdateTime = 0, createBy = 1, alpha = 0.5f)
        val dismissed = mutableListOf<Float>()
        var changed: HtWatermarkInfo? = null

        // closing without 确定 leaves the part alone and hands back the old alpha
        val host = activity()
        val cancelled = WatermarkAlphaPop(host, part, { changed = it }, { dismissed += it })
        XPopup.Builder(cancelled.context).asCustom(cancelled).show()
        cancelled.findViewById<SeekBar>(R.id.sbAlpha).progress = 20
        idle()
        cancelled.findViewById<TextView>(R.id.tvCancel).performClick()
        assertEquals(listOf(0.2f), previews)
        assertEquals(0.5f, part.alpha)
        assertEquals(null, changed)

        val confirmed = WatermarkAlphaPop(host, part, { changed = it }, { dismissed += it })
        XPopup.Builder(confirmed.context).asCustom(confirmed).show()
        confirmed.findViewById<SeekBar>(R.id.sbAlpha).progress = 80
        idle()
        confirmed.findViewById<TextView>(R.id.tvSure).performClick()
        assertEquals(0.8f, part.alpha)
        assertEquals(part, changed)
        assertEquals(listOf(0.5f, 0.8f), dismissed)
        LocalBroadcastUtil.unregisterLocalBroadCast(receiver)
    }

    @Test
    fun voiceDialogHandsBackTheRecordingOrDropsIt() {
        val results = mutableListOf<Intent>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                results += intent
            }
        }
        LocalBroadcastUtil.registerLocalBroadCast(receiver, IntentFilter("voice_dialog_complete"))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val dialog = CreateVoiceDialog.newInstance("", "").apply { setPageType(3) }
        dialog.show(host.supportFragmentManager, null)
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        (dialog.dialog as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, results.size)
        val path = results[0].getStringExtra("path")!!
        assertEquals(3, results[0].getIntExtra("type", -1))
        assertTrue(File(path).exists())
        assertEquals(2, results[0].getIntExtra("duration", -1))

        // closing without 完成 drops the recording and reports nothing
        val cancelled = CreateVoiceDialog.newInstance("", "")
        cancelled.show(host.supportFragmentManager, null)
        idle()
        (cancelled.dialog as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(1, results.size)
        val audioDir = File(path).parentFile!!
        assertEquals(listOf(File(path).name), audioDir.list()!!.toList())
        LocalBroadcastUtil.unregisterLocalBroadCast(receiver)
    }
}
