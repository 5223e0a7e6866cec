/*
 * Adds edge-swipe-to-go-back to one activity: the constructor attaches a SlideBackView to the
 * decor view, and the activity must forward each touch to dispatchTouchEvent. A press near either
 * edge shows the indicator, moves update its progress, and release triggers onBackPressed once
 * progress reaches half.
 */
package com.braveren.easy.back

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * 侧滑关闭页面
 */
class SwipeBackHelper constructor(private val mActivity: AppCompatActivity) {
    /**
     * Read once at construction; the edge zones are fractions of this width.
     */
    private val screenWidth = mActivity.resources.displayMetrics.widthPixels
    /**
     * At most one flag is set, only while a gesture that began in an edge zone is active; up or
     * cancel clears both.
     */
    private var slideFromStartSide = false
    private var slideFromEndSide = false
    private var mTouchStartX = 0.0f
    private val slideBackView: SlideBackView = SlideBackView(mActivity)
    var swipeBackEnable = true
    init {
        // 将滑动close页面的view，add到activity中
        val decorView = mActivity.window.decorView as FrameLayout
        // The decor view must be a FrameLayout, or the cast throws.
        decorView.addView(
            slideBackView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeBackEnable) {
            return false
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mTouchStartX = ev.rawX
                // Example: width 1000 and sensorPercent 0.1 give zones below 100 and above 900;
                // touches in between are not consumed.
                if (ev.rawX < screenWidth * SwipeBackConfig.sensorPercent) {
                    show(true, ev.rawY)
                    slideFromStartSide = true
                } else if (ev.rawX > screenWidth * (1 - SwipeBackConfig.sensorPercent)) {
                    show(false, ev.rawY)
                    slideFromEndSide = true
                }

                if (slideFromStartSide || slideFromEndSide) {
                    return true
                }

            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                if (slideFromStartSide || slideFromEndSide) hide()
                slideFromStartSide = false
                slideFromEndSide = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (slideFromStartSide || slideFromEndSide) {
                    // Horizontal distance is scaled by slippageFactor, divided by moveMax and
                    // capped at 1.
                    val progress =
                        Math.abs(ev.rawX - mTouchStartX) * SwipeBackConfig.slippageFactor
                    val targetProgress = if (progress >= SwipeBackConfig.moveMax)
                        1.0f else progress / SwipeBackConfig.moveMax
                    setProgress(targetProgress)
                    return true
                }
            }
        }

        return false
    }

    private fun show(start: Boolean, y: Float) {
        slideBackView.visibility = View.VISIBLE
        // Rotating 180 degrees mirrors the indicator for the right edge.
        slideBackView.rotation = if (start) 0.0f else 180.0f
        // Centers the indicator vertically on the touch point.
        slideBackView.translationY = y - slideBackView.height / 2
        val params: FrameLayout.LayoutParams = slideBackView.layoutParams as FrameLayout.LayoutParams
        params.gravity = if (start) Gravity.START else Gravity.END
        slideBackView.layoutParams = params
    }

    private fun hide() {
        // Half progress commits the gesture; the view is hidden only if the back press finished
        // the activity.
        if (slideBackView.mProgress >= 0.5f) {
            mActivity.onBackPressed()
            if (mActivity.isFinishing) {
                slideBackView.visibility = View.GONE
            }
        }
        slideBackView.release()
    }

    private fun setProgress(progress: Float) {
        slideBackView.setProgress(progress)
    }
}
