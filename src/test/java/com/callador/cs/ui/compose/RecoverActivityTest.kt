package com.callador.cs.ui.compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.callador.cs.R
import com.callador.cs.db.csDb
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.fragments.DailyRecordsFragment
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.createEmptyDailyRecord
import com.callador.cs.service.UploadExecutors
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TimeUtil
import com.callador.cs.utils.UuidExt
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.stubserver.StubServer
import com.callador.stubserver.StubSession
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/**
 * 数据恢复 (Mine → sitvRecover, logged in): the page starts on the organisation the user is logged into,
 * and what the user keeps on the server comes back to a cleared phone.
 */
@RunWith(RobolectricTestRunner::class)
class RecoverActivityTest {

    private var server: StubServer? = null

    @After
    fun tearDown() { server?.let(StubSession::stop) }

    @Test
    fun opensOnTheLoginOrganisation() {
        SPManagerUtils.setUserToken("token-1")
        SPManagerUtils.setUserPhone("13800000002")
        SPManagerUtils.setLoginDeptInfo(CompanyDetailBean(101L, "地铁一号线项目部", adapterSort = null))
        val activity = Robolectric.buildActivity(RecoverActivity::class.java).setup().get()
        // The screen's viewModel() is the activity's RecoverScreenVM
        val vm = ViewModelProvider(activity)[RecoverScreenVM::class.java]
        var rounds = 0
        while (vm.uiState.value.deptName.isEmpty()) {
            check(++rounds < 1000) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("地铁一号线项目部", vm.uiState.value.deptName)
    }

    @Test
    fun aRangeOfOneDayIsAccepted() {
        // 开始 is the picked day's midnight, 结束 that same day: the pickers' times differ in their milliseconds
        val picked = 1_704_412_800_900L
        val start = TimeUtil.setDateHMS(Date(picked), 0, 0, 0).time
        assertFalse(TimeUtil.verifyStartEndDate(start, picked - 800))
        assertTrue(TimeUtil.verifyStartEndDate(start, picked - 86_400_000))
    }

    private fun View.find(pred: (View) -> Boolean): View? = if (pred(this)) this else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(pred) } }

    @Test
    fun aRecoveredRecordShowsItsTextInTheHomeList() {
        val server = StubSession.start(null).also { server = it }
        StubSession.loginAsTheAppDoes(server, true)
        // a note of today, uploaded as the app uploads a saved record; then the phone is cleared
        val recordId = runBlocking(Dispatchers.IO) {
            val record = createEmptyDailyRecord(this, 0)
            val now = System.currentTimeMillis()
            htDailyRecordDetailDao.add(HtDailyRecordDetail(UuidExt.getUUID(), dailyRecordId = record.record.id, sort = 0, type = "2",
                content = "二层梁板浇筑", createBy = AppExt.currentUid, createTime = now, lastUpdateTime = now))
            record.record.id
        }
        UploadExecutors.instance.addRecordTask(recordId)
        StubSession.idleUntil { runBlocking(Dispatchers.IO) { htDailyRecordDao.getHtDailyRecordById(recordId)?.serverId } != null }
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }

        // the phone's free space, checked before the download
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDirs(null)[0], 100_000, 100_000, 100_000)
        val page = Robolectric.buildActivity(RecoverActivity::class.java).setup().get()
        val vm = ViewModelProvider(page)[RecoverScreenVM::class.java]
        // 开始 and 结束: today, as the pickers open
        vm.showStartTimePopup(page)
        page.window.decorView.find { it is TextView && it.text == "确定" }!!.performClick()
        vm.showEndTimePopup(page)
        page.window.decorView.find { it is TextView && it.text == "确定" && it.isShown }!!.performClick()
        vm.startRecover()
        StubSession.idleUntil { vm.uiState.value.showStartDownloadDialog }
        vm.resumeDownloadZip()
        // the download, then unzip (after a 300 ms pause on the main looper's clock) and the tables into the db
        StubSession.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); vm.uiState.value.showFinishDialog }

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = DailyRecordsFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        StubSession.idleUntil { list.binding.rvRecords.findViewHolderForAdapterPosition(0) != null }
        assertEquals("二层梁板浇筑", list.binding.rvRecords.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.tvContent).text.toString())
    }
}
