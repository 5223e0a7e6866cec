package com.braveren.easy.back

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View

/**
 * 侧滑返回时贴在屏幕边缘的指示：半透明的半圆加返回箭头，宽度随进度变大，
 * 进度达到 0.5（松手即返回）时箭头变为不透明。绘制在视图的垂直中心。
 */
class SlideBackView(context: Context) : View(context) {
    var mProgress = 0f
        private set

    private val maxWidth = 32 * resources.displayMetrics.density
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }
    private val arrow = Path()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(maxWidth.toInt(), getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    fun setProgress(progress: Float) {
        mProgress = progress
        invalidate()
    }

    /**
     * 松手后收起
     */
    fun release() {
        setProgress(0f)
    }

    override fun onDraw(canvas: Canvas) {
        if (mProgress <= 0f) return
        val cy = height / 2f
        val w = maxWidth * mProgress
        bgPaint.alpha = (160 * mProgress).toInt()
        canvas.drawOval(-w, cy - maxWidth * 1.5f, w, cy + maxWidth * 1.5f, bgPaint)
        val size = maxWidth / 5
        arrow.reset()
        arrow.moveTo(w / 2 + size / 2, cy - size)
        arrow.lineTo(w / 2 - size / 2, cy)
        arrow.lineTo(w / 2 + size / 2, cy + size)
        arrowPaint.alpha = if (mProgress >= 0.5f) 255 else 128
        canvas.drawPath(arrow, arrowPaint)
    }
}
