package com.callador.cs.view.roundimage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角图片：图片按 centerCrop 铺满后裁成圆角矩形，圆角半径 [radius] 像素（默认 4dp）
 */
class RoundImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    var radius = 4 * resources.displayMetrics.density
    private val clip = Path()
    private val rect = RectF()

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onDraw(canvas: Canvas) {
        clip.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
