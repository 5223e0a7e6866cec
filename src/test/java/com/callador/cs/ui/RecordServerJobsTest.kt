package com.callador.cs.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.callador.cs.R
import com.callador.cs.db.csDb
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.fragments.DailyRecordsFragment
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.createAudioDailyRecord
import com.callador.cs.reposity.CirculationRepository
import com.callador.cs.reposity.CompanyRepository
import com.callador.cs.reposity.CsListResult
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.ui.tag.TagNewListActivity
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.csnet.api.CsApiService
import com.callador.stubserver.StubServer
import com.callador.stubserver.StubSession
import com.callador.stubserver.TestServerPort
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * The record page's server jobs, as its "…" menu and WBS row open them, against the replacement server:
 * a WBS part assigned, a record circulated (and refused without login or organisation), the share limit and a
 * part shared; the company's tags from the server offered on the tag page; records from the list turned into a form
 * with a template the server offers.
 */
@RunWith(RobolectricTestRunner::class)
class RecordServerJobsTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as Application

    private val opened = mutableListOf<ActivityController<*>>()

    /** Sets the activity up, and ends it after the test: a live page would take later tests' local broadcasts. */
    private fun <T : Activity> built(c: ActivityController<T>): T = c.setup().also { opened += it }.get()

    @After
    fun closePages() = opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    @Before
    fun setUp() {
        Utils.init(app)
        System.setProperty("cs.server.url", "http://127.0.0.1:${TestServerPort.port}")
        server = StubServer(TestServerPort.port, File("stubs/server/seed.json"), File("target/stub-server-test")).start()
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
    }

    @After
    fun tearDown() = server.stop()

    /** Logs in as 李工 and, with [withDept], picks the project 101 (a WBS project), as the app does. */
    private fun login(withDept: Boolean = true) = StubSession.loginAsTheAppDoes(server, withDept)

    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** A voice record with a transcript, and [extraVoices] more voice entries. */
    private fun record(extraVoices: Int = 0): DailyRecord = runBlocking(Dispatchers.IO) {
        val audio = File(app.filesDir, "v.mp3").apply { writeBytes(ByteArray(64)) }
        val record = createAudioDailyRecord(this, audio, 0, 3).first
        val voice = record.recordDetails[0].htDailyRecordDetail.apply { content = "基坑开挖完成" }
        htDailyRecordDetailDao.update(voice)
        repeat(extraVoices) {
            val copy = voice.copy(id = UuidExt.getUUID(), sort = it + 1)
            htDailyRecordDetailDao.add(copy)
            record.recordDetails.add(DailyRecordDetail(copy))
        }
        record
    }

    private fun open(record: DailyRecord) = built(Robolectric.buildActivity(CreateRecordActivity::class.java,
        Intent(app, CreateRecordActivity::class.java).putExtra(CreateRecordActivity.PARAMS_FROM_PER_RECORD, record)))

    private fun popup(): View = shadowOf(app).latestPopupWindow.contentView

    private fun CreateRecordActivity.menu(item: Int) {
        binding.appBarWithWeather.ivMore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        popup().findViewById<View>(item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.find(pred: (View) -> Boolean): View? = if (pred(this)) this else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(pred) } }

    private fun count(sql: String, id: String) = csDb.openHelper.readableDatabase.query(sql, arrayOf(id)).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun aWbsPartIsAssignedToTheRecord() {
        login()
        val record = record()
        val page = open(record)
        assertEquals(View.VISIBLE, page.binding.clWbs.visibility)
        page.binding.clWbs.performClick()
        // the project's WBS tree comes from the server; 一号车站 → 主体结构
        var part: View? = null
        waitFor { part = popup().find { it.id == R.id.sctv && it.find { v -> v is TextView && v.text == "主体结构" } != null }; part != null }
        part!!.performClick()
        waitFor { count("select count(*) from ht_storey_use_case where use_place_id = ? and del_flag = 0", record.record.id) == 1 }
    }

    @Test
    fun aRecordIsCirculatedToAColleague() {
        login()
        val page = open(record())
        page.menu(R.id.llCirculation)
        // the organisation's members (less oneself) after the WeChat entry
        var colleague: View? = null
        waitFor { colleague = popup().find { v -> v is TextView && v.text == "王工" }?.parent as View?; colleague != null }
        colleague!!.findViewById<View>(R.id.iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        popup().findViewById<EditText>(R.id.etTitle).setText("基坑验收")
        popup().findViewById<View>(R.id.tvSend).performClick()
        waitFor {
            val mine = runBlocking { CirculationRepository().getMyDailyRecordList(1, 10) }
            (mine as? CsListResult.Success)?.dataList?.second?.any { it.flowTitle == "基坑验收" } == true
        }
    }

    @Test
    fun theTagPageOffersTheCompanysTagsFromTheServer() {
        login()
        val page = open(record())
        page.binding.appBarWithWeather.ivTag.performClick()
        val tags = built(Robolectric.buildActivity(TagNewListActivity::class.java, shadowOf(page).nextStartedActivity))
        // the server's company tags are stored, then shown: 安全 (no sub-tags) in the company flow
        waitFor { tags.binding.companyTagFlow.find { it is TextView && it.text == "安全" } != null }
        assertTrue(tags.binding.commpanyTags.isShown)
    }

    // ToastUtils shows its text in a view of its own
    private fun toast() = ShadowToast.getLatestToast()?.view?.find { it is TextView }?.let { (it as TextView).text.toString() }

    @Test
    fun circulationNeedsLoginAndOrganisation() {
        val record = record()
        open(record).menu(R.id.llCirculation)
        waitFor { toast() == "您还未登录" }
        login(withDept = false)
        open(record).menu(R.id.llCirculation)
        waitFor { toast() == "您还未选择组织" }
    }

    @Test
    fun sharingMoreThanTenVoicesSendsToChooseParts() {
        login()
        val page = open(record(extraVoices = 10))
        page.menu(R.id.llWechat)
        waitFor { page.window.decorView.find { it is TextView && it.text.contains("10条语音") } != null }
        page.window.decorView.find { it is TextView && it.text == "去选择" }!!.performClick()
        val parts = shadowOf(page).nextStartedActivity
        assertEquals(PartlyShareRecordActivity::class.java.name, parts.component?.className)
        val share = built(Robolectric.buildActivity(PartlyShareRecordActivity::class.java, parts))
        // tick one transcript and share it: the part goes to the server, the link to WeChat
        var text: View? = null
        waitFor { text = share.window.decorView.find { it is TextView && it.id == R.id.tvTxt }?.parent as View?; text != null }
        text!!.findViewById<View>(R.id.flSelect).performClick()
        share.findViewById<View>(R.id.tvShare).performClick()
        waitFor { ShadowLog.getLogsForTag("WXAPI").isNotEmpty() }
    }

    @Test
    fun recordsFromTheListAreConvertedToAForm() {
        login()
        record()
        SPManagerUtils.adCode = "110101" // the district of the last location fix: its province picks the templates
        val host = built(Robolectric.buildActivity(AppCompatActivity::class.java))
        val list = DailyRecordsFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        waitFor { list.binding.rvRecords.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.iv_more) != null }
        list.binding.rvRecords.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        host.window.decorView.find { it is TextView && it.text == "生成表单" && it.isShown }!!.performClick()
        // FormSelectPopup lists the templates the server offers; the picked one opens the H5 form filled from the record
        var template: View? = null
        waitFor { template = shadowOf(app).latestPopupWindow?.contentView?.find { it is TextView && it.text == "施工日志" }; template != null }
        (template!!.parent as View).performClick()
        val form = shadowOf(host).nextStartedActivity
        assertEquals(H5Activity::class.java.name, form.component?.className)
        assertEquals(1, form.getIntExtra("KEY_form_operate_type", 0))
        assertTrue(form.getStringExtra("key_record_form_str")!!.contains("基坑开挖完成"))
    }
}
