package com.callador.cs.ui.screens

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.callador.cs.R
import com.callador.cs.adapter.CreateCirculationTxtItem
import com.callador.cs.adapter.CreateVoiceItem
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.reposity.CirculationRepository
import com.callador.cs.reposity.CsResult
import com.callador.cs.ui.RecordCirculationActivity
import com.callador.csnet.bean.server.CirculationDailyRecord
import com.callador.csnet.bean.server.FlowDailyRecordDetail
import com.callador.csnet.bean.server.RecordParams
import com.callador.stubserver.StubServer
import com.callador.stubserver.StubSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * 李工 circulates a record to 王工: 王工 replies in RecordCirculationActivity and sends it on through
 * BottomSecondCirculationPopup (to the colleague tapped there), and 李工, the author, finishes the flow there.
 */
// a phone's height: on Robolectric's default 470dp screen the reply list gets no room above the keyboard panel
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CirculationReplyTest {

    private lateinit var server: StubServer
    private lateinit var flowId: String
    private var page: ActivityController<RecordCirculationActivity>? = null

    @Before
    fun setUp() {
        server = StubSession.start("13800000002")
        val sent = runBlocking {
            CirculationRepository().addDailyRecordCirculation(CirculationDailyRecord(
                flowDailyRecordDetailList = listOf(FlowDailyRecordDetail(type = "1", content = "钢筋验收 已完成")),
                params = RecordParams(receiveUserId = "3", title = "钢筋验收", deptId = "101"), terminalCreateTime = 1_700_000_000_000,
            ))
        }
        flowId = (sent as CsResult.Success).data!!.flow!!.id!!
    }

    @After
    fun tearDown() {
        page?.let { runCatching { it.pause().stop().destroy() } }
        StubSession.stop(server)
    }

    /** Opens the record as a message row does (cid = the flow id) and waits for its reply input. */
    private fun openRecord(): RecordCirculationActivity {
        val app = RuntimeEnvironment.getApplication() as Application
        page = Robolectric.buildActivity(RecordCirculationActivity::class.java,
            Intent(app, RecordCirculationActivity::class.java).putExtra("cid", flowId)).setup()
        val record = page!!.get()
        StubSession.idleUntil { record.binding.tvTitle.text.toString() == "钢筋验收" && reply(record) != null }
        return record
    }

    private fun reply(record: RecordCirculationActivity) =
        record.binding.bottomRecyclerView.find { it is EditText && it.id == R.id.etTxt } as EditText?

    private fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    private fun View.find(pred: (View) -> Boolean): View? = if (pred(this)) this else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(pred) } }

    private fun flow() = runBlocking { (CirculationRepository().getRecordDetail(flowId) as CsResult.Success).data!!.flow!! }

    @Test
    fun aTextReplyIsSentToTheTappedColleague() {
        StubSession.login(server, "13800000003")
        val record = openRecord()
        val edit = reply(record)!!
        edit.setText("已整改")
        val detail = record.itemAdapter.itemList.items.filterIsInstance<CreateCirculationTxtItem>().first { it.editText === edit }.item.htDailyRecordDetail
        StubSession.idleUntil { runBlocking { htDailyRecordDetailDao.getDetailWithParent(detail.id, detail.dailyRecordId)?.content } == "已整改" }
        // one reply input on the page
        assertEquals(1, record.itemAdapter.itemList.items.count { it is CreateCirculationTxtItem })
        record.binding.keyBoardView.findViewById<View>(R.id.tvSend).performClick()
        // the one who sent it to me (李工) is preselected; 王工 taps 张工's row instead
        StubSession.idleUntil { popup().find { it is TextView && it.text == "张工" } != null }
        (popup().find { it is TextView && it.text == "张工" }!!.parent as View).performClick()
        popup().findViewById<View>(R.id.tvSend).performClick()
        StubSession.idleUntil { flow().flowRecordList!!.size == 2 }
        val sent = flow().flowRecordList!!.last()
        assertEquals("1", sent.receiveUserId)
        assertEquals("已整改", sent.flowRecordDetailList!!.first { it.type == "2" }.content)
    }

    @Test
    fun textTypedEitherSideOfADeletedVoiceStaysInOneReply() {
        StubSession.login(server, "13800000003")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, "android.permission.READ_MEDIA_AUDIO")
        val record = openRecord()
        reply(record)!!.setText("已整改")
        record.binding.keyBoardView.findViewById<View>(R.id.tvMic).performClick()
        StubSession.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        // the recorder stand-in writes nothing: give the recording some bytes
        File(CsFileStorePath.getAudioDirPath()).listFiles()!!.maxByOrNull { it.name }!!.writeBytes(ByteArray(64))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val items = record.itemAdapter.itemList.items
        StubSession.idleUntil { items.any { it is CreateVoiceItem } && (items.last() as? CreateCirculationTxtItem)?.editText != null }
        (items.last() as CreateCirculationTxtItem).editText!!.setText("请复查")
        // the voice between the two texts is deleted
        val voice = record.binding.bottomRecyclerView.findViewHolderForAdapterPosition(items.indexOfFirst { it is CreateVoiceItem })!!
        voice.itemView.findViewById<View>(R.id.iv_delete).performClick()
        StubSession.idleUntil { popup().findViewById<View>(R.id.tvConfirm) != null }
        popup().findViewById<View>(R.id.tvConfirm).performClick()
        StubSession.idleUntil { items.none { it is CreateVoiceItem } }
        assertEquals(listOf("已整改请复查"), items.filterIsInstance<CreateCirculationTxtItem>().map { it.item.htDailyRecordDetail.content })
    }

    @Test
    fun theAuthorFinishesTheFlowAndTheReplyInputCloses() {
        val record = openRecord()
        record.binding.keyBoardView.findViewById<View>(R.id.tvSend).performClick()
        StubSession.idleUntil { popup().findViewById<View>(R.id.llFinish)?.visibility == View.VISIBLE }
        popup().findViewById<View>(R.id.llFinish).performClick()
        StubSession.idleUntil { record.window.decorView.find { it.id == R.id.tvConfirm && (it as TextView).text == "结束" } != null }
        record.window.decorView.find { it.id == R.id.tvConfirm && (it as TextView).text == "结束" }!!.performClick()
        StubSession.idleUntil { record.binding.keyBoardView.visibility == View.GONE }
        assertEquals(3, flow().status)
        assertEquals(true, record.isFinish)
    }
}
