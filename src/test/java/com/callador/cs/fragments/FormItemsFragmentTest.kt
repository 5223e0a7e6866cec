package com.callador.cs.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.callador.cs.R
import com.callador.cs.databinding.FormItemBinding
import com.callador.cs.db.csDb
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.dialog.BottomEditPop
import com.callador.cs.dialog.CommonBottomSelectDialog
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.FormManager
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The forms list (home page's second tab): saved forms are listed, renamed and deleted through a row's menu. */
@RunWith(RobolectricTestRunner::class)
class FormItemsFragmentTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Utils.init(app)
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
    }

    /** A form as the H5 page's saveForm stores it. */
    private fun savedForm(title: String, time: Long): HtFormRecord = runBlocking(Dispatchers.IO) {
        val form = HtFormRecord(id = "form_$time", templateId = 3001, content = "{}", title = title, createTime = time,
            lastUpdateTime = time, createBy = AppExt.currentUid, uploadStatusType = "not-submit")
        FormManager.saveHt(this, form, form.id, true, null)
        form
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun FormItemsFragment.titles() = itemAdapter.adapterItems.map { it.item.title }

    /** Opens the first row's menu and picks [choice]. */
    private fun FormItemsFragment.pickInMenu(choice: String) {
        waitFor { binding.rvForm.findViewHolderForAdapterPosition(0) != null }
        val row = binding.rvForm.findViewHolderForAdapterPosition(0) as BindingViewHolder<*>
        (row.binding as FormItemBinding).ivMore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = find<CommonBottomSelectDialog>(requireActivity().window.decorView)!!
        val rows = menu.findViewById<LinearLayout>(R.id.llSelect)
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == choice }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified T : View> find(view: View): T? = views(view).filterIsInstance<T>().firstOrNull()

    private fun views(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    @Test
    fun savedFormsAreListedRenamedAndDeleted() {
        val older = savedForm("施工日志", 1_700_000_000_000)
        val newer = savedForm("监理日志", 1_700_000_100_000)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FormItemsFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.titles() == listOf("监理日志", "施工日志") }
        assertEquals("共2条", fragment.binding.tvFormNum.text.toString())

        fragment.pickInMenu("重命名")
        val edit = find<BottomEditPop>(activity.window.decorView)!!
        edit.findViewById<TextView>(R.id.etContent).text = "监理日志 二层"
        edit.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor { runBlocking { htFormRecordDao.getHtFormRecordById(newer.id)!!.title } == "监理日志 二层" }
        waitFor { fragment.titles() == listOf("监理日志 二层", "施工日志") }

        fragment.pickInMenu("删除")
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<TextView>(R.id.tvConfirm).performClick()
        waitFor { fragment.titles() == listOf("施工日志") }
        waitFor { runBlocking { htFormRecordDao.getHtFormRecordById(newer.id)!!.delFlag } }
        assertEquals(older.id, fragment.itemAdapter.adapterItems.single().item.id)
    }
}
