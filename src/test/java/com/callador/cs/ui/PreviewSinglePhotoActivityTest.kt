package com.callador.cs.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.db.csDb
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.ktext.createPhotosDailyRecord
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.PhotoWaterMarkManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Deleting a photo from a record's photo preview takes it out of the record.
 * (Pending until PhotoAlbum.recordDetailId is in the build.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChenShouApplication::class)
class PreviewSinglePhotoActivityTest {

    @Test
    fun deletedPhotoLeavesItsRecord() {
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
        val photo = File(CsFileStorePath.getPhotoDirPath(), "inrecord.jpg").apply { parentFile?.mkdirs() }
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
            .compress(Bitmap.CompressFormat.JPEG, 90, photo.outputStream())
        val record = runBlocking {
            PhotoWaterMarkManager.saveCameraPhotoAndWatermark(this, photo, PhotoWaterMarkManager.getCameraWaterMarkOnly(this), 0)
            createPhotosDailyRecord(listOf(photo.path), 0)
        }
        val detail = record.recordDetails.first { it.photoAlbumList.isNotEmpty() }
        val albums = ArrayList(detail.photoAlbumList.onEach { it.recordDetailId = detail.htDailyRecordDetail.id })
        val photoId = albums.single().htPhotoAlbum.id
        // the lookup only finds uses not deleted
        fun used() = runBlocking { htPhotoUseCaseDao.getPhotoByPidPlaceType(photoId, record.record.id, "1") }
        val deleted = mutableListOf<String?>()
        LocalBroadcastUtil.registerLocalBroadCast(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                deleted += intent.getStringExtra("path")
            }
        }, IntentFilter("delete_photo"))

        val activity = Robolectric.buildActivity(
            PreviewSinglePhotoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PreviewSinglePhotoActivity::class.java)
                .putParcelableArrayListExtra("key_detail_photo_list", albums)
                .putExtra("key_first_showed_photo_path", photo.path)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("预览1/1", activity.binding.tvTitle.text.toString())
        assertNotNull(used())

        activity.binding.tvDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<TextView>(R.id.tvConfirm).performClick()

        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && (deleted.isEmpty() || used() != null)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(photo.path), deleted)
        assertEquals(null, used())
        assertTrue(activity.isFinishing)
    }
}
