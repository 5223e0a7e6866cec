package com.callador.cs.view.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.callador.cs.R
import kotlin.math.roundToInt

/**
 * 带气泡的拖动条：取值范围 app:bsb_min..app:bsb_max（默认 0..100），保留一位小数。
 * 拖动时滑块上方的气泡显示当前值，每次变化回调 [OnProgressChangedListener.onProgressChanged]，
 * 松手时回调 getProgressOnActionUp，随后 getProgressOnFinally。setProgress 也会回调（fromUser 为 false）。
 */
class BubbleSeekBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnProgressChangedListener {
        fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean)
        fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float)
        fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean)
    }

    var onProgressChangedListener: OnProgressChangedListener? = null
    val min: Float
    val max: Float
    var progressFloat: Float
        private set
    val progress: Int get() = progressFloat.roundToInt()

    private val density = resources.displayMetrics.density
    private val thumbRadius = 8 * density
    private val trackHeight = 3 * density
    private val bubbleHeight = 24 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dragging = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar)
        min = typedArray.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0f)
        max = typedArray.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100f)
        typedArray.recycle()
        progressFloat = min
        paint.textSize = 12 * density
        paint.textAlign = Paint.Align.CENTER
    }

    fun setProgress(progress: Float) {
        updateProgress(progress, false)
        onProgressChangedListener?.getProgressOnFinally(this, this.progress, progressFloat, false)
    }

    private fun updateProgress(value: Float, fromUser: Boolean) {
        val newValue = ((value.coerceIn(min, max)) * 10).roundToInt() / 10f
        if (newValue == progressFloat) return
        progressFloat = newValue
        invalidate()
        onProgressChangedListener?.onProgressChanged(this, progress, progressFloat, fromUser)
    }

    private val trackLeft get() = paddingLeft + thumbRadius
    private val trackRight get() = width - paddingRight - thumbRadius
    private val thumbX get() = trackLeft + (trackRight - trackLeft) * (progressFloat - min) / (max - min)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (bubbleHeight + thumbRadius * 3).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height - paddingBottom - thumbRadius * 1.5f
        paint.color = Color.parseColor("#1A000000")
        canvas.drawRect(trackLeft, centerY - trackHeight / 2, trackRight, centerY + trackHeight / 2, paint)
        paint.color = Color.parseColor("#148DFF")
        canvas.drawRect(trackLeft, centerY - trackHeight / 2, thumbX, centerY + trackHeight / 2, paint)
        canvas.drawCircle(thumbX, centerY, thumbRadius, paint)
        if (dragging) {
            // 气泡：滑块上方的圆角框，显示当前值
            val top = centerY - thumbRadius - bubbleHeight - 4 * density
            canvas.drawRoundRect(thumbX - bubbleHeight, top, thumbX + bubbleHeight, top + bubbleHeight, 4 * density, 4 * density, paint)
            paint.color = Color.WHITE
            canvas.drawText(progressFloat.toString(), thumbX, top + bubbleHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val value = min + (event.x - trackLeft) / (trackRight - trackLeft) * (max - min)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
                updateProgress(value, true)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> updateProgress(value, true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (event.actionMasked == MotionEvent.ACTION_UP) updateProgress(value, true)
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
                onProgressChangedListener?.getProgressOnActionUp(this, progress, progressFloat)
                onProgressChangedListener?.getProgressOnFinally(this, progress, progressFloat, true)
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
