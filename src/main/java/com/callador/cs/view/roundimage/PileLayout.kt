package com.callador.cs.view.roundimage

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * 叠放的头像：子 View 横向排成一排，后一个压住前一个 [pileWidth] 像素（默认 8dp），竖直居中
 */
class PileLayout(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    var pileWidth = (8 * resources.displayMetrics.density).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            width += if (width == 0) child.measuredWidth else child.measuredWidth - pileWidth
            height = maxOf(height, child.measuredHeight)
        }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft
        val centerY = paddingTop + (b - t - paddingTop - paddingBottom) / 2
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val top = centerY - child.measuredHeight / 2
            child.layout(x, top, x + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth - pileWidth
        }
    }
}
