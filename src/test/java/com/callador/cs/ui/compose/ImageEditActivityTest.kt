package com.callador.cs.ui.compose

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.blankj.utilcode.util.Utils
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.beans.event.ImageEditEvent
import com.callador.cs.db.csDb
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.utils.PhotoWaterMarkManager
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.callador.cs.ChenShouApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Marking up a photo from a preview page: the stroke drawn on the screen is saved into a new photo, which
 * enters the album with a copy of the original's watermark, and the page that opened the editor is told.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChenShouApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditActivityTest {

    private val edits = mutableListOf<ImageEditEvent>()

    @Subscribe
    fun onImageEdited(event: ImageEditEvent) {
        edits += event
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Utils.init(app)
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun strokeDrawnOnThePhotoIsSavedAsANewAlbumPhoto() {
        // a white 400x300 photo taken with the camera watermark
        val photo = File(CsFileStorePath.getPhotoDirPath(), "origin.jpg").apply { parentFile?.mkdirs() }
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            .compress(Bitmap.CompressFormat.JPEG, 100, photo.outputStream())
        val originWatermarkId = runBlocking {
            val camera = PhotoWaterMarkManager.getCameraWaterMarkOnly(this)
            PhotoWaterMarkManager.saveCameraPhotoAndWatermark(this, photo, camera, 0)
            htPhotoAlbumDao.getPhotoAlbumByFileName(photo.name)!!.watermarkId
        }

        val controller = Robolectric.buildActivity(
            ImageEditActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ImageEditActivity::class.java)
                .putExtra("image_edit_photo_path", photo.path)
                .putExtra("should_replace_origin_photo", false)
        ).setup()
        val decor = controller.get().window.decorView
        shadowOf(Looper.getMainLooper()).idle()

        // a horizontal stroke across the middle of the picture, then "完成" at the right of the top bar
        val midY = decor.height / 2f
        touch(decor, floatArrayOf(decor.width * 0.2f, decor.width * 0.5f, decor.width * 0.8f), midY)
        touch(decor, floatArrayOf(decor.width - 30f), 24f * decor.resources.displayMetrics.density)

        val deadline = System.currentTimeMillis() + 10_000
        while (edits.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val event = edits.single()
        assertEquals(photo.path, event.originPhotoPath)
        val edited = File(event.editedPhotoPath)
        assertNotEquals(photo.path, edited.path)
        // the new photo has the red stroke across its middle column; the original has none
        fun redRows(path: String) = BitmapFactory.decodeFile(path).let { bm ->
            (0 until bm.height).count { y -> bm.getPixel(200, y).let { Color.red(it) > 200 && Color.green(it) < 120 } }
        }
        assertTrue(redRows(edited.path) > 0)
        assertEquals(0, redRows(photo.path))
        val newPhoto = runBlocking { htPhotoAlbumDao.getPhotoAlbumByFileName(edited.name) }
        assertNotNull(newPhoto)
        assertNotNull(newPhoto!!.watermarkId)
        assertNotEquals(originWatermarkId, newPhoto.watermarkId)
        assertTrue(controller.get().isFinishing)
    }

    private fun touch(view: android.view.View, xs: FloatArray, y: Float) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, t: Long) {
            val e = MotionEvent.obtain(down, t, action, x, y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
        send(MotionEvent.ACTION_DOWN, xs.first(), down)
        xs.drop(1).forEachIndexed { i, x ->
            // small steps, so the drag passes the touch slop and every point is seen
            val from = xs[i]
            for (s in 1..5) send(MotionEvent.ACTION_MOVE, from + (x - from) * s / 5, down + 16L * (i * 5 + s))
        }
        send(MotionEvent.ACTION_UP, xs.last(), down + 16L * (xs.size * 5 + 1))
    }
}
