package com.callador.cs.ui

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.callador.cs.R
import com.callador.cs.adapter.CreateTxtItem
import com.callador.cs.adapter.CreateVoiceItem
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.db.csDb
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.fragments.DailyRecordsFragment
import com.callador.cs.ktext.createAudioDailyRecord
import com.callador.cs.utils.LocalBroadcastUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The record page as the list opens it: a voice record made from the list's 语音 button, a voice recorded on a new note,
 * and a record edited and saved on back.
 */
@RunWith(RobolectricTestRunner::class)
class CreateRecordActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as Application

    private val opened = mutableListOf<ActivityController<*>>()

    /** Sets the activity up, and ends it after the test: a live page would take later tests' local broadcasts. */
    private fun <T : Activity> built(c: ActivityController<T>): T = c.setup().also { opened += it }.get()

    @After
    fun closePages() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // a frame still due would lay the closed page out during the next test's start, with no application yet
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    @Before
    fun setUp() {
        Utils.init(app)
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
    }

    private fun waitFor(cond: () -> Boolean) {
        var rounds = 0
        while (!cond()) {
            check(++rounds < 500) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(intent: Intent) = built(Robolectric.buildActivity(CreateRecordActivity::class.java, intent))

    @Test
    fun aVoiceRecordedFromTheListOpensAsANewRecord() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, "android.permission.READ_MEDIA_AUDIO")
        val host = built(Robolectric.buildActivity(AppCompatActivity::class.java))
        val fragment = DailyRecordsFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.binding.ivCreateVoice.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // the recorder stand-in writes nothing: give the recording some bytes
        File(CsFileStorePath.getAudioDirPath()).listFiles()!!.maxByOrNull { it.name }!!.writeBytes(ByteArray(64))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var started: Intent? = null
        waitFor { started = shadowOf(host).nextStartedActivity; started != null }
        val page = open(started!!)
        waitFor { page.itemAdapter.adapterItems.any { it is CreateVoiceItem } }
    }

    private fun lastTextBox(page: CreateRecordActivity) =
        page.binding.rvContent.findViewHolderForAdapterPosition(page.itemAdapter.adapterItemCount - 1)?.itemView?.findViewById<EditText>(R.id.etTxt)

    @Test
    fun aVoiceThenTextOnANewNoteReopenInThatOrder() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, "android.permission.READ_MEDIA_AUDIO")
        val page = open(Intent(app, CreateRecordActivity::class.java))
        waitFor { page.itemAdapter.adapterItems.lastOrNull() is CreateTxtItem }
        page.binding.tvMic.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        File(CsFileStorePath.getAudioDirPath()).listFiles()!!.maxByOrNull { it.name }!!.writeBytes(ByteArray(64))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { page.itemAdapter.adapterItems.first() is CreateVoiceItem && page.itemAdapter.adapterItems.last() is CreateTxtItem }
        waitFor { lastTextBox(page) != null }
        lastTextBox(page)!!.setText("浇筑完成")
        page.onBackPressed()
        waitFor { runBlocking { htDailyRecordDetailDao.loadDetails(page.recordId) }.any { it.content == "浇筑完成" } }
        // opened again from the home list
        val host = built(Robolectric.buildActivity(AppCompatActivity::class.java))
        val list = DailyRecordsFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        waitFor { list.binding.rvRecords.findViewHolderForAdapterPosition(0) != null }
        list.binding.rvRecords.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val again = open(shadowOf(host).nextStartedActivity)
        waitFor { again.itemAdapter.adapterItems.any { it is CreateTxtItem && it.item.htDailyRecordDetail.content == "浇筑完成" } }
        assertTrue(again.itemAdapter.adapterItems.first() is CreateVoiceItem)
    }

    @Test
    fun aVoiceIsDeletedAndTextAddedThenSavedOnBack() {
        val audio = File(app.filesDir, "a.mp3").apply { writeBytes(ByteArray(64)) }
        val record = runBlocking { createAudioDailyRecord(this, audio, 0, 3).first }
        val page = open(Intent(app, CreateRecordActivity::class.java).putExtra(CreateRecordActivity.PARAMS_FROM_PER_RECORD, record))
        val list = page.binding.rvContent
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tvConfirm).performClick()
        waitFor { page.itemAdapter.adapterItems.none { it is CreateVoiceItem } }
        waitFor { list.findViewHolderForAdapterPosition(page.itemAdapter.adapterItemCount - 1)?.itemView?.findViewById<EditText>(R.id.etTxt) != null }
        list.findViewHolderForAdapterPosition(page.itemAdapter.adapterItemCount - 1)!!.itemView.findViewById<EditText>(R.id.etTxt).setText("三层柱钢筋验收")
        // 返回时保存 (under Robolectric's SDK 35 the system's finish after back is not played)
        page.onBackPressed()
        waitFor { shadowOf(app).latestPopupWindow?.isShowing != true }
        val kept = { csDb.openHelper.readableDatabase.query(
            "select type, content from ht_daily_record_detail where daily_record_id = ? and del_flag = 0", arrayOf(record.record.id)
        ).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() } }
        waitFor { kept().size == 1 }
        assertEquals(listOf("2" to "三层柱钢筋验收"), kept())
    }

    @Test
    fun aDeleteVoiceBroadcastForARowNoLongerListedLeavesThePageAsItIs() {
        val audio = File(app.filesDir, "a.mp3").apply { writeBytes(ByteArray(64)) }
        val record = runBlocking { createAudioDailyRecord(this, audio, 0, 3).first }
        val page = open(Intent(app, CreateRecordActivity::class.java).putExtra(CreateRecordActivity.PARAMS_FROM_PER_RECORD, record))
        waitFor { page.itemAdapter.adapterItems.any { it is CreateVoiceItem } }
        LocalBroadcastUtil.sendLocalBroadcast(Intent(CreateRecordActivity.ACTION_UPDATE_RECORD_DELETE_VOICE)
            .putExtra("recordId", page.recordId).putExtra("identifier", 987654321L))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.itemAdapter.adapterItems.any { it is CreateVoiceItem })
    }
}
