package com.callador.cs.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.TimeUtils
import com.callador.cs.db.entity.HtWeatherInfo
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.db.csDb
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.ktext.getPartByType
import com.callador.cs.utils.PhotoWaterMarkManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The watermark camera opened from the home screen: a shot is saved with its own copy of the camera
 * watermark, then 完成 makes a photo record and opens it.
 */
@RunWith(RobolectricTestRunner::class)
class CameraKtActivityTest {

    @Before
    fun setUp() {
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    @Test
    fun shotIsSavedWithWatermarkAndBecomesAPhotoRecord() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraKtActivity::class.java)
            .putExtra("activity_come_from", 0)
        val camera = Robolectric.buildActivity(CameraKtActivity::class.java, intent).setup().get()
        waitFor("the camera watermark") { camera.hasInitWater }

        camera.binding.ivTakePhoto.performClick()
        waitFor("the saved shot") { camera.captureImages.size == 1 && camera.binding.ivTakePhoto.isClickable }

        val photo = File(camera.captureImages[0])
        assertTrue(photo.exists())
        runBlocking(Dispatchers.IO) {
            val album = htPhotoAlbumDao.getPhotoAlbumByFileName(photo.name)
            assertNotNull(album)
            // the photo keeps its own copy of the watermark, not the camera's template
            val info = htWatermarkInfoDao.getWatermarkInfo(album!!.watermarkId!!)!!
            assertFalse(info.isCamera)
            assertTrue(htWatermarkDetailDao.getWatermarkDetails(info.id, listOf("original_data")).any { it.partType == "date_desc" })
        }

        camera.binding.tvFinish.performClick()
        waitFor("the record page") { camera.isFinishing }
        val started = shadowOf(camera).nextStartedActivity
        assertEquals(CreateRecordActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("isFromCamera", false))
        assertNotNull(ChenShouApplication.currentNewDailyRecord)
    }

    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun watermarkShowsTheTimePlaceAndWeatherOfTheShot() {
        SPManagerUtils.setCurrentLocation(AMapLocation("test").apply {
            city = "北京市"; poiName = "望京SOHO"; latitude = 39.99; longitude = 116.48
        })
        SPManagerUtils.currentWeather = HtWeatherInfo("w1", weather = "晴", temperature = "25℃", windDirection = "东南风", windPower = "3级", createBy = 0, createTime = 0, lastUpdateTime = 0)
        ChenShouApplication.canReGetLocation = false
        // 经纬度 switched on in the camera's watermark
        runBlocking {
            val info = PhotoWaterMarkManager.getCameraWaterMarkOnly(this)
            info.getPartByType("latlon")!!.switchStatus = true
            PhotoWaterMarkManager.updateCameraWaterMark(this, info)
        }
        val camera = Robolectric.buildActivity(CameraKtActivity::class.java).setup().get()

        val today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd")
        waitFor("the place and weather on the watermark") {
            texts(camera.binding.waterMark).let { t ->
                "望京SOHO" in t && "晴 25℃ 东南风 3级" in t && t.any { it.startsWith(today) } &&
                    t.any { Regex("39\\.98\\d*°N, 116\\.47\\d*°E").matches(it) } // WGS-84, latitude first
            }
        }
    }
}
