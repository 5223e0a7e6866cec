package com.callador.cs.ui

import android.content.Intent
import android.os.Looper
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A circulation's photo opens the server-photo preview at the tapped photo, and swiping moves the counter.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewWebPhotoActivityTest {

    @Test
    fun opensAtTheTappedPhoto() {
        Utils.init(RuntimeEnvironment.getApplication())
        val urls = arrayListOf("a.jpg", "b.jpg", "c.jpg").mapTo(arrayListOf()) { java.io.File(RuntimeEnvironment.getApplication().cacheDir, it).path }
        val activity = Robolectric.buildActivity(
            PreviewWebPhotoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PreviewWebPhotoActivity::class.java)
                .putStringArrayListExtra("key_detail_photo_list", urls)
                .putExtra("key_first_showed_photo_path", urls[1])
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("预览2/3", activity.binding.tvTitle.text.toString())

        activity.binding.vpBigPhoto.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("预览3/3", activity.binding.tvTitle.text.toString())
    }
}
