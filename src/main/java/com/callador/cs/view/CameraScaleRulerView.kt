/*
 * Draws a tick-mark ruler over a seek bar. The ruler has 4 ranges of 5 ticks each. onLayout turns
 * the padded width into a list of tick x positions. onDraw then walks that list and draws one
 * vertical line per position. The shared paint's stroke width is switched line by line, so major
 * ticks come out thicker than minor ones.
 */
package com.callador.cs.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

import com.callador.cs.R

class CameraScaleRulerView : AppCompatSeekBar {
    // 刻度总共分为4段
    private val rangeCount = 4
    /**
     * A single Paint serves every tick; onDraw resets its strokeWidth before each line, so the
     * value set in the constructors only lasts until the first draw.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 刻度线1的宽度
    private var lineW1 = 4f

    // 刻度线2的宽度
    private var lineW2 = 2f

    // 每一段有包含5条刻度线
    private val perRangeLinesNum = 5

    private var lineHGap = 4f

    private val points = ArrayList<PointF>()
    private val pointX = ArrayList<Float>()


    constructor(context: Context) : super(context) {
        // Each constructor replaces the field defaults with dimension resources before init runs,
        // so the widths and the vertical inset are in pixels for the device's density.
        lineW1 = resources.getDimension(R.dimen.dp_2)
        lineW2 = resources.getDimension(R.dimen.dp_1)
        lineHGap = resources.getDimension(R.dimen.dp_5)
        paint.strokeWidth = lineW1
        paint.color = Color.BLACK

        init(null, 0)

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        lineW1 = resources.getDimension(R.dimen.dp_2)
        lineW2 = resources.getDimension(R.dimen.dp_1)
        lineHGap = resources.getDimension(R.dimen.dp_5)
        paint.strokeWidth = lineW1
        paint.color = Color.BLACK
        init(attrs, 0)

    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        lineW1 = resources.getDimension(R.dimen.dp_2)
        lineW2 = resources.getDimension(R.dimen.dp_1)
        lineHGap = resources.getDimension(R.dimen.dp_5)
        paint.strokeWidth = lineW1
        paint.color = Color.BLACK

        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        //初始时，横轴的计算
        paint.strokeWidth // 刻度线的宽度
        val paddingLeft = paddingLeft.toFloat()
        val offset = paddingLeft // x位置偏移量
        val width = width - paddingRight - paddingLeft // 可用宽度
        // Worked example: 400 px of usable width divided by 4 * 5 = 20 intervals gives 20 px
        // between ticks, so x runs paddingLeft + 0, 20, ..., 400.
        val unitDistance = width * 1f / (rangeCount * perRangeLinesNum)
        points.clear()
        pointX.clear()
        // The range is inclusive, so it yields 21 positions; both the left and the right end get a
        // tick.
        for (i in 0..(rangeCount * perRangeLinesNum)) {
            val x = offset + i * unitDistance
            pointX.add(x)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        pointX.forEachIndexed { index, fl ->
            if (index % perRangeLinesNum == 0) {
                paint.strokeWidth = lineW1
            } else {
                paint.strokeWidth = lineW2
            }
            //do draw line
            if (index == 0) {
                // The first tick sits on the padding edge, so it is shifted right by half its
                // stroke to keep the whole line inside the usable area.
                canvas.drawLine(
                    fl + paint.strokeWidth / 2,
                    0f + lineHGap,
                    fl + paint.strokeWidth / 2,
                    height * 1f - lineHGap,
                    paint
                )
            } else if (index == (pointX.size - 1)) {
                // The last tick is shifted left by half its stroke for the same reason at the
                // right edge.
                canvas.drawLine(
                    fl - paint.strokeWidth / 2,
                    0f + lineHGap,
                    fl - paint.strokeWidth / 2,
                    height * 1f - lineHGap,
                    paint
                )
            } else {
                // Inner ticks are centred on their position; every tick spans the height minus
                // lineHGap at the top and bottom.
                canvas.drawLine(
                    fl,
                    0f + lineHGap,
                    fl,
                    height * 1f - lineHGap,
                    paint
                )
            }
        }


    }

}
