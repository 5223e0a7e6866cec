package com.callador.cs.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 两端对齐的标签：一行放得下的文字把字均匀铺满整个宽度（如 "天  气" 与 "施工部位" 同宽对齐），
 * 放不下或只有一个字时按普通 TextView 绘制。
 */
class AlignTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        val content = text?.toString() ?: ""
        val available = (width - paddingLeft - paddingRight).toFloat()
        val textPaint = paint
        val textWidth = textPaint.measureText(content)
        if (content.length < 2 || content.contains('\n') || textWidth > available) {
            super.onDraw(canvas)
            return
        }
        textPaint.color = currentTextColor
        textPaint.drawableState = drawableState
        val gap = (available - textWidth) / (content.length - 1)
        val fm = textPaint.fontMetrics
        // 文字竖直居中
        val baseline = paddingTop + (height - paddingTop - paddingBottom) / 2f - (fm.ascent + fm.descent) / 2f
        var x = paddingLeft.toFloat()
        for (ch in content) {
            val s = ch.toString()
            canvas.drawText(s, x, baseline, textPaint)
            x += textPaint.measureText(s) + gap
        }
    }
}
