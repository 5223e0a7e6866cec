package com.callador.cs.ui.compose

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callador.cs.ChenShouApplication
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.db.csDb
import com.callador.cs.ktext.getPartByType
import com.callador.cs.utils.PhotoWaterMarkManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The preview of photos picked from the album shows each photo with its own watermark.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChenShouApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewSelectedImagesActivityTest {

    @Test
    fun pageShowsThePhotosOwnWatermark() {
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
        val photo = File(CsFileStorePath.getPhotoDirPath(), "picked.jpg").apply { parentFile?.mkdirs() }
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
            .compress(Bitmap.CompressFormat.JPEG, 90, photo.outputStream())
        runBlocking {
            val camera = PhotoWaterMarkManager.getCameraWaterMarkOnly(this)
            camera.htWatermarkInfo.watermarkSwitch = true
            camera.getPartByType("work_content")!!.apply { content = "二层钢筋绑扎"; switchStatus = true }
            PhotoWaterMarkManager.saveCameraPhotoAndWatermark(this, photo, camera, 0)
        }

        val activity = Robolectric.buildActivity(
            PreviewSelectedImagesActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PreviewSelectedImagesActivity::class.java)
                .putStringArrayListExtra(PreviewSelectedImagesActivity.SELECTED_PHOTO_LIST, arrayListOf(photo.path))
        ).setup().get()

        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && "二层钢筋绑扎" !in texts(activity.window.decorView)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(texts(activity.window.decorView).toString(), "二层钢筋绑扎" in texts(activity.window.decorView))
    }

    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
