package com.callador.cs.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.callador.cs.ChenShouApplication
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.utils.LocalBroadcastUtil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Photos taken from a record's editor: the camera preview hands them back to the record when confirmed.
 * "继续拍照" goes back to the camera with the photos and the page that opened it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChenShouApplication::class)
class PreviewCameraPhotosActivityTest {

    @Test
    fun confirmedPhotosGoBackToTheRecord() {
        val photos = (1..2).map { i ->
            File(CsFileStorePath.getPhotoDirPath(), "taken$i.jpg").apply {
                parentFile?.mkdirs()
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, outputStream())
            }.path
        }
        val received = mutableListOf<List<*>>()
        LocalBroadcastUtil.registerLocalBroadCast(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent.getSerializableExtra("imageList") as List<*>
            }
        }, IntentFilter("take_photo_from_record"))

        val controller = Robolectric.buildActivity(
            PreviewCameraPhotosActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PreviewCameraPhotosActivity::class.java)
                .putStringArrayListExtra("key_capture_images_result", ArrayList(photos))
                .putExtra("activity_come_from", 1)
        ).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("预览1/2", controller.get().binding.mdToolbar.title.toString())

        controller.get().binding.btnOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(photos, received.single())
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun backReopensTheCameraForTheSameCaller() {
        val controller = Robolectric.buildActivity(
            PreviewCameraPhotosActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PreviewCameraPhotosActivity::class.java)
                .putStringArrayListExtra("key_capture_images_result", arrayListOf<String>())
                .putExtra("activity_come_from", 2)
        ).setup()
        controller.get().binding.tvPreviewBack.performClick()
        val camera = shadowOf(controller.get()).nextStartedActivity
        assertEquals(CameraKtActivity::class.java.name, camera.component!!.className)
        assertEquals(2, camera.getIntExtra("activity_come_from", 0))
    }
}
