/*
 * Stand-in for MagicIndicator's LinePagerIndicator (hackware1993/MagicIndicator is not served): a line of
 * lineHeight px under the selected title (MODE_NORMAL: as wide as the title), sliding with the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    companion object {
        const val MODE_NORMAL = 0
    }

    var mode = MODE_NORMAL
    var lineHeight = 3 * context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var bounds: List<Rect> = emptyList()
    private val line = RectF()

    fun setColors(vararg colors: Int) {
        paint.color = colors.firstOrNull() ?: paint.color
        invalidate()
    }

    override fun onPositionDataProvide(titleBounds: List<Rect>) {
        bounds = titleBounds
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (bounds.isEmpty()) return
        val current = bounds[position.coerceIn(0, bounds.size - 1)]
        val next = bounds[(position + 1).coerceIn(0, bounds.size - 1)]
        line.left = current.left + (next.left - current.left) * positionOffset
        line.right = current.right + (next.right - current.right) * positionOffset
        line.bottom = height.toFloat()
        line.top = line.bottom - lineHeight
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(line, paint)
    }
}
