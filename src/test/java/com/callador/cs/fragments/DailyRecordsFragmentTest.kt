package com.callador.cs.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.callador.cs.R
import com.callador.cs.adapter.DailyRecordItem
import com.callador.cs.db.csDb
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htStoreyInfoDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.dialog.WePhoneLoginBottomPop
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.createEmptyDailyRecord
import com.callador.cs.ui.CreateRecordActivity
import com.callador.cs.ui.MainActivity
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.csnet.bean.response.ServerStoreyItemBean
import com.callador.stubserver.StubSession
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.StoreyManager

/**
 * The home page's record list as the app shows it: a note typed from 笔记 is listed; text records made
 * the way the note page makes them are re-sorted, deleted and filtered by 部位 through the list's own buttons.
 */
@RunWith(RobolectricTestRunner::class)
class DailyRecordsFragmentTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Utils.init(app)
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
    }

    private fun textRecord(content: String, createTime: Long, updateTime: Long): DailyRecord = runBlocking {
        val record = createEmptyDailyRecord(this, 0)
        record.record.createTime = createTime
        record.record.lastUpdateTime = updateTime
        htDailyRecordDao.update(record.record)
        htDailyRecordDetailDao.add(
            HtDailyRecordDetail(UuidExt.getUUID(), dailyRecordId = record.record.id, sort = 0, type = "2", content = content,
                createBy = AppExt.currentUid, createTime = createTime, lastUpdateTime = updateTime)
        )
        record
    }

    private fun openList(): DailyRecordsFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return DailyRecordsFragment.newInstance().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    private fun DailyRecordsFragment.shownIds() =
        itemAdapter.adapterItems.filterIsInstance<DailyRecordItem>().map { it.item.record.id }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aNoteTypedFrom笔记IsListed() {
        val list = openList()
        list.binding.ivCreateTxt.performClick()
        val page = Robolectric.buildActivity(CreateRecordActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup()
        // the new note's text box
        val edit = { page.get().binding.rvContent.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<EditText>(R.id.etTxt) }
        waitFor { edit() != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page.get().itemAdapter.adapterItemCount) // one text box
        edit()!!.setText("二层梁板浇筑")
        page.get().onBackPressed()
        val id = page.get().recordId
        waitFor { runBlocking { htDailyRecordDetailDao.loadDetails(id) }.any { it.content == "二层梁板浇筑" } }
        page.pause().stop().destroy()
        // the list opened again (its refresh goes through the static bus, which a post an earlier test left pending can hold)
        val fragment = openList()
        waitFor { fragment.shownIds() == listOf(id) }
        assertEquals("共1条", fragment.binding.tvImageNum.text.toString())
    }

    @Test
    fun theListSortsByCreateOrModifyTimeNewestFirst() {
        val a = textRecord("a", 1_700_000_000_000, 1_700_000_400_000)
        val b = textRecord("b", 1_700_000_100_000, 1_700_000_300_000)
        val fragment = openList()
        waitFor { fragment.shownIds() == listOf(b.record.id, a.record.id) }
        fragment.updateFilterContent(false)
        waitFor { fragment.shownIds() == listOf(a.record.id, b.record.id) }
        assertEquals(fragment.getString(R.string.daily_head_modify_time), fragment.binding.tvFilter.text.toString())
    }

    @Test
    fun aRecordChosenInMultiSelectIsDeleted() {
        val keep = textRecord("keep", 1_700_000_000_000, 1_700_000_000_000)
        val gone = textRecord("gone", 1_700_000_100_000, 1_700_000_100_000)
        val fragment = openList()
        waitFor { fragment.shownIds().size == 2 }
        fragment.binding.tvMultipleChoice.performClick()
        assertTrue(DailyRecordItem.choiceModeLiveData.value == true)
        // the newest row is first; in choice mode a tap selects it
        waitFor { fragment.binding.rvRecords.findViewHolderForAdapterPosition(0) != null }
        fragment.binding.rvRecords.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        fragment.binding.tvDeleteRecord.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<TextView>(R.id.tvConfirm).performClick()
        waitFor { fragment.shownIds() == listOf(keep.record.id) }
        waitFor { runBlocking { htDailyRecordDao.getHtDailyRecordById(gone.record.id)!!.delFlag } }
    }

    @Test
    fun a部位PartChosenInTheFilterListsOnlyTheRecordsUsingIt() {
        // a project (type 2) as login organisation: the filter then offers its 部位 tab
        SPManagerUtils.setLoginDeptInfo(CompanyDetailBean(101L, "地铁一号线项目部", type = "2", adapterSort = null))
        SPManagerUtils.setDeptId("101")
        val used = textRecord("梁板浇筑", 1_700_000_000_000, 1_700_000_000_000)
        textRecord("其他", 1_700_000_100_000, 1_700_000_100_000)
        runBlocking {
            // the project's tree as the server sends it: 主体结构 → 二层梁板; the first record uses the part
            val tree = ServerStoreyItemBean(1, "主体结构", children = mutableListOf(ServerStoreyItemBean(2, "二层梁板")))
            StoreyManager.addSingleStoreyItemList(listOf(tree), 1, null, "101")
            val part = htStoreyInfoDao.getVoByServerAndDeptIdAndUid("2", "101", AppExt.currentUid.toString())!!
            StoreyManager.updateStoreyUse(this, part, used.record.id, "1", true)
        }
        val fragment = openList()
        waitFor { fragment.shownIds().size == 2 }
        fragment.binding.tvTags.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        pop.findViewById<View>(R.id.tabStoreyLittle).performClick()
        // the part, under its top level in the right-hand list
        val part = { pop.findViewById<RecyclerView>(R.id.rightRecyclerView).findViewById<TextView>(R.id.tvTag) }
        waitFor { part()?.text == "二层梁板" }
        part()!!.performClick()
        waitFor { fragment.shownIds() == listOf(used.record.id) }
    }

    @Test
    fun afterPhoneLoginTheListShowsTheRecordsOfTheAccount() {
        val server = StubSession.start(null)
        try {
            SPManagerUtils.isPrivacyPolicyShowed = true
            // a record 李工 (userId 2) made on this phone before, without organisation; a guest sees none
            val lee = textRecord("李工的记录", 1_700_000_000_000, 1_700_000_000_000)
            runBlocking {
                htDailyRecordDao.update(lee.record.apply { createBy = 2L })
                htDailyRecordDetailDao.loadAllDetails(lee.record.id).forEach { htDailyRecordDetailDao.update(it.apply { createBy = 2L }) }
            }
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val list = (main.supportFragmentManager.fragments.single() as MainFragment)
                .childFragmentManager.fragments.filterIsInstance<DailyRecordsFragment>().single()
            waitFor { list.binding.tvImageNum.text.toString() == "共0条" }
            // 首页组织栏 → 微信登录弹窗 → 手机号登录
            main.findViewById<View>(R.id.tvProjectName).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            main.findViewById<View>(R.id.tvPhoneLogin).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val pop = (main.window.decorView as ViewGroup).children.filterIsInstance<WePhoneLoginBottomPop>().last()
            pop.findViewById<EditText>(R.id.etPhone).setText("13800000002")
            pop.findViewById<View>(R.id.tvGetCode).performClick()
            waitFor { !pop.findViewById<View>(R.id.llPhone).isVisible }
            pop.findViewById<EditText>(R.id.etCode).setText(server.issuedCode("13800000002"))
            pop.findViewById<CheckBox>(R.id.checkbox).isChecked = true
            pop.findViewById<View>(R.id.tvLoginPhone).performClick()
            waitFor { AppExt.currentUid == 2L }
            waitFor { list.shownIds() == listOf(lee.record.id) }
            assertEquals("共1条", list.binding.tvImageNum.text.toString())
        } finally {
            StubSession.stop(server)
        }
    }
}
