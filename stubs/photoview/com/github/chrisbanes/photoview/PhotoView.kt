/*
 * Stand-in for PhotoView (chrisbanes/PhotoView is not served): an ImageView that fits its picture, zooms
 * it with a pinch (minimumScale to maximumScale), a double tap or setScale, and drags it while zoomed; the matrix
 * listener is told the displayed rectangle after each change.
 */
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {
    var minimumScale = 1f
    var maximumScale = 3f
    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val values = FloatArray(9)
    private var listener: OnMatrixChangedListener? = null

    /** The zoom on top of the fitted picture. */
    val scale: Float
        get() {
            zoomMatrix.getValues(values)
            return values[Matrix.MSCALE_X]
        }

    val displayRect: RectF?
        get() {
            val d = drawable ?: return null
            return RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()).also { drawMatrix.mapRect(it) }
        }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val target = (scale * detector.scaleFactor).coerceIn(minimumScale, maximumScale)
            zoomTo(target, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            if (scale <= minimumScale) return false
            zoomMatrix.postTranslate(-dx, -dy)
            apply()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoomTo(if (scale > minimumScale) minimumScale else minOf(2f, maximumScale), e.x, e.y)
            return true
        }
    })

    // false while ImageView's constructor runs (it may set the drawable before these fields exist)
    private var ready = false

    init {
        super.setScaleType(ScaleType.MATRIX)
        ready = true
    }

    fun setOnMatrixChangeListener(listener: OnMatrixChangedListener?) {
        this.listener = listener
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) fit()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        parent?.requestDisallowInterceptTouchEvent(scale > minimumScale || event.pointerCount > 1)
        return true
    }

    /** Zooms to scale about the view's centre; the change is not animated here. */
    fun setScale(scale: Float, animate: Boolean) {
        zoomTo(scale.coerceIn(minimumScale, maximumScale), width / 2f, height / 2f)
    }

    private fun zoomTo(target: Float, focusX: Float, focusY: Float) {
        val factor = target / scale
        zoomMatrix.postScale(factor, factor, focusX, focusY)
        if (target <= minimumScale) zoomMatrix.reset()
        apply()
    }

    /** Fits the picture in the view, centred, at minimum zoom. */
    private fun fit() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER
        )
        zoomMatrix.reset()
        apply()
    }

    private fun apply() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(zoomMatrix)
        imageMatrix = drawMatrix
        displayRect?.let { listener?.onMatrixChanged(it) }
    }
}
