package com.callador.cs.ui.screens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callador.cs.R
import com.callador.cs.reposity.CirculationRepository
import com.callador.cs.reposity.CsResult
import com.callador.cs.ui.CirculationListActivity
import com.callador.cs.ui.HasReadUserListActivity
import com.callador.cs.ui.MainActivity
import com.callador.cs.ui.MessageListActivity
import com.callador.cs.ui.RecordCirculationActivity
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.bean.request.UnReadMessageBean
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
import org.robolectric.Shadows.shadowOf

/**
 * 李工 circulates two records to 王工: the unread badge, the message centre, the circulated record, the read list and
 * the Mine → 记录 list, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class CirculationScreensTest {

    private lateinit var server: StubServer
    private val flowIds = mutableListOf<String>()

    @Before
    fun setUp() {
        server = StubSession.start("13800000002")
        for (title in listOf("钢筋验收", "混凝土浇筑")) runBlocking {
            val sent = CirculationRepository().addDailyRecordCirculation(CirculationDailyRecord(
                flowDailyRecordDetailList = listOf(FlowDailyRecordDetail(type = "1", content = "$title 已完成")),
                params = RecordParams(receiveUserId = "3", title = title, deptId = "101"), terminalCreateTime = 1_700_000_000_000,
            ))
            flowIds.add((sent as CsResult.Success).data!!.flow!!.id!!)
        }
    }

    @After
    fun tearDown() = StubSession.stop(server)

    private fun <T : Activity> open(cls: Class<T>, intent: Intent) = Robolectric.buildActivity(cls, intent).setup().get()

    private fun RecyclerView.rowsShown(n: Int) = adapter != null && adapter!!.itemCount >= n && childCount >= n

    @Test
    fun badgeSumsTheUnreadAndAMessageOpensTheRecordAndMarksItRead() {
        StubSession.login(server, "13800000003")
        SPManagerUtils.isPrivacyPolicyShowed = true
        val main = open(MainActivity::class.java, Intent())
        val badge = main.findViewById<TextView>(R.id.tvNoticeNum)
        StubSession.idleUntil { badge.text.toString() == "2" }

        main.findViewById<android.view.View>(R.id.iv_notice).performClick()
        val messages = open(MessageListActivity::class.java, shadowOf(main).nextStartedActivity)
        // the knowledge-base row heads the list, the newest message follows
        StubSession.idleUntil { messages.binding.recyclerView.rowsShown(3) }
        messages.binding.recyclerView.getChildAt(1).performClick()

        val record = open(RecordCirculationActivity::class.java, shadowOf(messages).nextStartedActivity)
        StubSession.idleUntil { record.binding.tvTitle.text.toString() == "混凝土浇筑" }
        StubSession.idleUntil { unread() == 1 }
    }

    @Test
    fun senderSeesTheRecordInMyListAndWhoHasReadIt() {
        StubSession.login(server, "13800000003")
        runBlocking { CirculationRepository().commitCirculationLook(flowIds[0].toLong()) }
        StubSession.login(server, "13800000002")

        val list = open(CirculationListActivity::class.java, Intent().putExtras(Bundle().apply { putInt("page_type", 0) }))
        StubSession.idleUntil { list.binding.recyclerView.rowsShown(2) }
        list.binding.recyclerView.getChildAt(1).performClick()

        val record = open(RecordCirculationActivity::class.java, shadowOf(list).nextStartedActivity)
        // the sender's own look may land before or after the list is fetched
        StubSession.idleUntil { record.binding.tvReadCount.text.endsWith("人已读") }
        assertEquals("钢筋验收", record.binding.tvTitle.text.toString())
        record.binding.tvReadCount.performClick()

        val readers = open(HasReadUserListActivity::class.java, shadowOf(record).nextStartedActivity)
        StubSession.idleUntil { readers.binding.recyclerView.rowsShown(1) }
        assertEquals("王工", readers.binding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
    }

    private fun unread() = runBlocking {
        (CirculationRepository().getMyUnreadCountV2(UnReadMessageBean()) as CsResult.Success).data!!.total
    }
}
