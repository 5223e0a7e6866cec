package com.callador.cs.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 图片 Span：图片与文字竖直居中，左右各留 marginLeft / marginRight 像素
 */
class CenterSpaceImageSpan(
    drawable: Drawable,
    private val marginLeft: Int,
    private val marginRight: Int
) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return marginLeft + drawable.bounds.right + marginRight
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        // 图片中心对齐到文字的中线
        val fm = paint.fontMetricsInt
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.bottom / 2
        canvas.translate(x + marginLeft, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
