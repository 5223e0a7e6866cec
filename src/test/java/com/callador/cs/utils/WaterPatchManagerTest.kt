package com.callador.cs.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.blankj.utilcode.util.Utils
import com.callador.cs.db.csDb
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.getPartByType
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Editing one item of the camera watermark from the watermark settings.
 */
@RunWith(RobolectricTestRunner::class)
class WaterPatchManagerTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Utils.init(app)
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
    }

    @Test
    fun cameraWatermarkItemEditIsSavedAndAnnounced() = runBlocking {
        val camera = PhotoWaterMarkManager.getCameraWaterMarkOnly(this)
        // the camera watermark is made once, with the default items and their labels
        assertEquals(camera.htWatermarkInfo.id, PhotoWaterMarkManager.getCameraWaterMarkOnly(this).htWatermarkInfo.id)
        val part = camera.getPartByType("work_content")!!
        assertEquals("施工内容", part.labelName)

        val announced = mutableListOf<DBWatermarkInfo?>()
        LocalBroadcastUtil.registerLocalBroadCast(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                announced.add(intent.getParcelableExtra("waterMark"))
            }
        }, IntentFilter("change_camera_water_info"))
        part.content = "二层钢筋绑扎"
        assertEquals(true, WaterPatchManager.updateSingleWaterDetails(this, part, true, null, null))
        ShadowLooper.idleMainLooper()

        val saved = htWatermarkDetailDao.getWatermarkDetails(camera.htWatermarkInfo.id, listOf("original_data"))
            .first { it.partType == "work_content" }
        assertEquals("二层钢筋绑扎", saved.content)
        assertEquals("二层钢筋绑扎", announced.single()?.getPartByType("work_content")?.content)
    }
}
