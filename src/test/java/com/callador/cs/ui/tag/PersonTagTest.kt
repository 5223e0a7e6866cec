package com.callador.cs.ui.tag

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.callador.cs.R
import com.callador.cs.db.csDb
import com.callador.cs.db.htTagInfoDao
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

/**
 * Personal tags: made in 标签设置 (Mine → sitvTag), then picked for a record in the tag list page.
 */
@RunWith(RobolectricTestRunner::class)
class PersonTagTest {

    @Before
    fun clear() {
        Utils.init(RuntimeEnvironment.getApplication())
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
    }

    // The database work runs on IO and the screens update on Main: idle Main until cond holds
    private fun waitFor(cond: () -> Boolean) {
        var rounds = 0
        while (!cond()) {
            check(++rounds < 1000) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun useCount(recordId: String): Int =
        csDb.openHelper.readableDatabase.query("select count(*) from ht_tag_use_case where use_place_id = ? and del_flag = 0", arrayOf(recordId)).use {
            it.moveToFirst(); it.getInt(0)
        }

    @Test
    fun aTagMadeInSettingsIsPickedForARecord() {
        val settings = Robolectric.buildActivity(TagSettingActivity::class.java).setup().get()
        settings.binding.tvAdd.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val root = settings.window.decorView
        root.findViewById<EditText>(R.id.etContent).setText("  钢筋绑扎  ")
        root.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor { settings.binding.rvTag.adapter?.itemCount == 1 }
        assertEquals(listOf("钢筋绑扎"), runBlocking(Dispatchers.IO) { htTagInfoDao.getTypeList(listOf("3"), "0") }.map { it.content })

        // 从记录打开标签页：个人标签后跟“新建标签”，点标签即记为该记录使用的标签
        val tags = Robolectric.buildActivity(TagNewListActivity::class.java, Intent().apply {
            putExtra("type", 1)
            putExtra("usePlaceId", "r1")
            putExtra("useType", "1")
        }).setup().get()
        waitFor { tags.binding.personTagLayout.childCount == 2 }
        val tagView = tags.binding.personTagLayout.getChildAt(0) as TextView
        assertEquals("钢筋绑扎", tagView.text.toString())
        tagView.performClick()
        waitFor { useCount("r1") == 1 }
        // the list is rebuilt from the record's tag uses, the picked tag selected
        waitFor { tags.binding.personTagLayout.getChildAt(0).let { it !== tagView && it.isSelected } }
    }
}
