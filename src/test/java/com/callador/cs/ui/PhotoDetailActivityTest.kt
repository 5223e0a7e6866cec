package com.callador.cs.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.db.csDb
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.ktext.createPhotosDailyRecord
import com.callador.cs.ktext.getPartByType
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.WatermarkHelper
import android.graphics.BitmapFactory
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertFalse
import org.robolectric.annotation.GraphicsMode
import java.io.File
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
import org.robolectric.annotation.Config

/**
 * A gallery photo's detail page: the detail popup lists the records using the photo, and a watermark
 * part switched off in the watermark settings leaves the photo's watermark.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChenShouApplication::class)
class PhotoDetailActivityTest {

    private lateinit var photo: File

    @Before
    fun setUp() {
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
        photo = File(CsFileStorePath.getPhotoDirPath(), "detail.jpg").apply { parentFile?.mkdirs() }
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
            .compress(Bitmap.CompressFormat.JPEG, 90, photo.outputStream())
        runBlocking {
            val camera = PhotoWaterMarkManager.getCameraWaterMarkOnly(this)
            camera.htWatermarkInfo.watermarkSwitch = true
            camera.getPartByType("work_content")!!.apply { content = "二层钢筋绑扎"; switchStatus = true }
            PhotoWaterMarkManager.saveCameraPhotoAndWatermark(this, photo, camera, 0)
        }
    }

    private fun open() = Robolectric.buildActivity(
        PhotoDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity::class.java)
            .putStringArrayListExtra(PhotoDetailActivity.KEY_PHOTO_LIST, arrayListOf(photo.path))
            .putExtra(PhotoDetailActivity.KEY_FIRST_SHOWED_PIC_PATH, photo.path)
    ).setup().get()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> View.all(cls: Class<T>): List<T> = when {
        cls.isInstance(this) -> listOf(cls.cast(this)!!)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).all(cls) }
        else -> emptyList()
    }

    @Test
    fun detailListsTheRecordUsingThePhotoAndOpensIt() {
        val record = runBlocking { createPhotosDailyRecord(listOf(photo.path), 0) }
        val page = open()

        page.binding.tvDetail.performClick()
        val used = { page.window.decorView.findViewById<RecyclerView>(R.id.rv_pic_related) }
        waitFor("the record using the photo") { used()?.childCount == 1 }
        used()!!.getChildAt(0).performClick()

        val started = shadowOf(page).nextStartedActivity
        assertEquals(CreateRecordActivity::class.java.name, started.component!!.className)
        assertEquals(record.record.id, started.getParcelableExtra<DailyRecord>("params_from_per_record")!!.record.id)
    }

    /** the photo as sent or exported: its watermark burned in */
    @OptIn(DelicateCoroutinesApi::class)
    private fun burned(): Bitmap {
        val job = GlobalScope.async(Dispatchers.IO) { WatermarkHelper.generatePhotoWithWatermark(this, photo) }
        waitFor("the burned picture") { job.isCompleted }
        return runBlocking { job.await() }!!
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun partSwitchedOffLeavesThePhotosWatermark() {
        val page = open()
        val before = burned()
        assertFalse(before.sameAs(BitmapFactory.decodeFile(photo.path)))
        val decor = page.window.decorView
        waitFor("the photo's watermark") { "二层钢筋绑扎" in texts(page.binding.vpBigPhoto) }

        page.binding.tvWatermark.performClick()
        waitFor("the watermark settings") { decor.findViewById<View>(R.id.clSetContent)?.hasOnClickListeners() == true }
        decor.findViewById<View>(R.id.clSetContent).performClick()
        // the row of 施工内容 in the content settings
        lateinit var row: View
        waitFor("the content settings") {
            decor.all(TextView::class.java).firstOrNull { it.id == R.id.tvLabel && it.text == "施工内容" && it.isShown }
                ?.let { row = it.parent as View } != null
        }
        row.all(SwitchCompat::class.java).single().isChecked = false

        waitFor("the part off in the photo's watermark") { "二层钢筋绑扎" !in texts(page.binding.vpBigPhoto) }
        val watermarkId = runBlocking { htPhotoAlbumDao.getPhotoAlbumByFileName(photo.name)!!.watermarkId!! }
        val part = runBlocking { htWatermarkDetailDao.getWatermarkDetails(watermarkId, listOf("original_data")) }
            .first { it.partType == "work_content" }
        assertEquals(false, part.switchStatus)
        assertFalse(burned().sameAs(before))
    }
}
