package com.callador.cs.view

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.callador.cs.R
import com.callador.cs.databinding.WatermarkSizePopBinding
import com.callador.cs.view.seekbar.BubbleSeekBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The watermark size pop's two seek bars (size 0.5..1.5, width 6..20, from its layout): dragging reports the
 * value under the finger, the release reports the final value, and set values stay within the range.
 */
@RunWith(RobolectricTestRunner::class)
class BubbleSeekBarTest {

    private class Recorder : BubbleSeekBar.OnProgressChangedListener {
        val changed = mutableListOf<Pair<Float, Boolean>>()
        val released = mutableListOf<Float>()
        override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
            changed += progressFloat to fromUser
        }

        override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
            released += progressFloat
        }

        override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {}
    }

    private fun bars(): WatermarkSizePopBinding {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = WatermarkSizePopBinding.inflate(LayoutInflater.from(context))
        for (bar in listOf(binding.sizeProgress, binding.widthProgress)) {
            // the track runs from one thumb radius in to one thumb radius before the end
            val thumb = (8 * bar.resources.displayMetrics.density).toInt()
            val width = 1000 + 2 * thumb
            bar.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            bar.layout(0, 0, width, bar.measuredHeight)
        }
        return binding
    }

    private fun BubbleSeekBar.touch(action: Int, trackFraction: Float) {
        val thumb = 8 * resources.displayMetrics.density
        val event = MotionEvent.obtain(0, 0, action, thumb + 1000 * trackFraction, height / 2f, 0)
        dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun draggingTheSizeBarReportsTheValueUnderTheFingerAndTheReleasedValue() {
        val bar = bars().sizeProgress
        bar.setProgress(1.0f)
        val recorder = Recorder()
        bar.onProgressChangedListener = recorder

        bar.touch(MotionEvent.ACTION_DOWN, 0f)
        bar.touch(MotionEvent.ACTION_MOVE, 0.25f)
        bar.touch(MotionEvent.ACTION_UP, 0.8f)

        assertEquals(listOf(0.5f to true, 0.8f to true, 1.3f to true), recorder.changed)
        assertEquals(listOf(1.3f), recorder.released)
        assertEquals(1.3f, bar.progressFloat)
    }

    @Test
    fun setValuesAreKeptWithinTheRangeAndReportedOnlyWhenTheyChange() {
        val binding = bars()
        val recorder = Recorder()
        binding.widthProgress.onProgressChangedListener = recorder

        binding.widthProgress.setProgress(30f)
        binding.widthProgress.setProgress(20f)
        binding.widthProgress.setProgress(2f)

        assertEquals(listOf(20f to false, 6f to false), recorder.changed)
        assertEquals(6, binding.widthProgress.progress)
        // a drag past the end of the track stops at the maximum
        binding.widthProgress.touch(MotionEvent.ACTION_DOWN, 1.5f)
        assertEquals(20f, binding.widthProgress.progressFloat)
    }
}
