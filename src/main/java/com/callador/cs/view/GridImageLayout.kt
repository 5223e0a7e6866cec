/*
 * Lays out either a grid of image cells or a single VideoLayout, sizing the children in onMeasure
 * from the child count, the expand flag and an aspect ratio read from the first entry of mUrlArr.
 * setImages and setVideo rebuild the children. Every add or remove passes through
 * onViewAdded/onViewRemoved, which wire clicks to the item listener and switch visibility. When
 * collapsed, the number of URLs can exceed the number of children, and onDrawForeground paints
 * that surplus as "+N" over the last cell. setExpand must come before setImages, because both the
 * child cap and measuring read mExpand.
 */
package com.callador.cs.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.callador.cs.R
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.getOptimalRatioFromUrl
import com.callador.cs.utils.getRatioFromUrl
import com.callador.cs.utils.orZero
import com.callador.cs.utils.setOnEffectiveClickListener

class GridImageLayout(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet), IImage {

    /**
     * Reset at the start of every measure pass; set only for a collapsed single image whose raw
     * ratio lies outside 0.5..2.
     */
    private var mShowLongTip = false
    /**
     * The full list as last given; its size, not childCount, drives the "+N" count, and entry 0
     * supplies the ratio for a single child.
     */
    private var mUrlArr: List<String>? = null
    /**
     * Gap in pixels between grid cells and rows.
     */
    private var divide = AppExt.dp2px(3f)
    /**
     * Child cap while collapsed; URLs past it are only counted in the "+N" mask.
     */
    private val maxCount = 9
    private val mSpanCount = 3
    private val mTextPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val mTextColor = Color.WHITE
    private val mMaskColor: Int by lazy { Color.parseColor("#4D000000") }
    private val mTextSize: Float by lazy { AppExt.sp2px(30f).toFloat() }
    private val mTextRect: Rect by lazy { Rect() }
    private val mLongTipTextSize: Float by lazy { AppExt.sp2px(8f).toFloat() }
    private val mLongTipTextColor: Int by lazy { ContextCompat.getColor(context, R.color.font_color_1) }
    private val mLongTipBgColor: Int by lazy { ContextCompat.getColor(context, R.color.colorPrimary) }
    private val mLongTipRect: Rect by lazy { Rect() }
    private val mLongTip: String by lazy { "长图" }
    private val mLongPadding: Int by lazy { AppExt.dp2px(2f) }
    private var mOnVideoClickListener: ((View) -> Unit)? = null
    private var mExpand: Boolean = false
    private var mOnItemClickListener: ((Int) -> Unit)? = null
    init {
        // ViewGroups skip draw() by default, and onDrawForeground runs from draw(), so without
        // this the "+N" mask would never be painted.
        setWillNotDraw(false)
    }

    /**
     * The foreground is drawn after the children, so the mask covers the last cell. With 12 URLs
     * and 9 children while collapsed, this receiver is 3 and the text is "+3".
     */
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        // When collapsed and more images exist than are shown, mask the last cell with "+N"
        (mUrlArr?.size.orZero() - maxCount).takeIf { it > 0 && !mExpand }?.apply {
            mTextPaint.run {
                style = Paint.Style.FILL
                color = mMaskColor
            }
            // getHitRect gives the child's bounds in this view's coordinates, matching the canvas.
            getChildAt(childCount - 1).getHitRect(mTextRect)
            canvas.drawRect(mTextRect,mTextPaint)
            mTextPaint.run {
                color = mTextColor
                textSize = mTextSize
            }
            val text = "+$this"
            val fontMetrics = mTextPaint.fontMetrics
            // Subtracting half of top plus bottom from the centre Y puts the baseline where the
            // glyph box is vertically centred.
            canvas.drawText(
                text,
                mTextRect.centerX() - mTextPaint.measureText(text)/2f,
                mTextRect.centerY() - (fontMetrics.top + fontMetrics.bottom)/2f,
                mTextPaint
            )
        }
    }

    /**
     * Only a width measured as EXACTLY makes this compute a height; otherwise the children are not
     * measured and the incoming height size is used as is. Width always comes from the width spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpecRef = heightMeasureSpec
        var homeHeightMeasureSpecRef = heightMeasureSpec
        mShowLongTip = false
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            if (childCount > 0) {
                val containerWidth = MeasureSpec.getSize(widthMeasureSpec)
                if (childCount == 1) {
                    val firstChild = getChildAt(0)
                    // Expanded single child: full width, with height equal to width times the
                    // ratio from the first URL.
                    if (mExpand) {
                        val ratioFromUrl = if (firstChild is VideoLayout) {
                            mUrlArr?.get(0).getRatioFromUrl()
                        } else {
                            mUrlArr?.get(0).getOptimalRatioFromUrl(minRatio = 0.25f, maxRatio = 2.1474836E9f)
                        }
                        val childHeight = (containerWidth * ratioFromUrl).toInt()
                        homeHeightMeasureSpecRef = MeasureSpec.makeMeasureSpec(
                            childHeight,
                            MeasureSpec.EXACTLY
                        )
                        firstChild.measure(
                            MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY),
                            homeHeightMeasureSpecRef
                        )
                    } else {
                        // Collapsed video. With a ratio of at least 1, the height equals the
                        // container width and the width is divided by the ratio, so 300 and 2 give
                        // a 150 by 300 child. Below 1 it keeps the full width, so 300 and 0.5 give
                        // 300 by 150.
                        if (firstChild is VideoLayout) {
                            val ratioFromUrl = mUrlArr?.get(0).getRatioFromUrl()
                            if (ratioFromUrl >= 1) {
                                homeHeightMeasureSpecRef = MeasureSpec.makeMeasureSpec(
                                    containerWidth,
                                    MeasureSpec.EXACTLY
                                )
                                firstChild.measure(
                                    MeasureSpec.makeMeasureSpec(
                                        (containerWidth/ratioFromUrl).toInt(),
                                        MeasureSpec.EXACTLY
                                    ),
                                    homeHeightMeasureSpecRef
                                )
                            } else {
                                homeHeightMeasureSpecRef = MeasureSpec.makeMeasureSpec(
                                    (containerWidth * ratioFromUrl).toInt(),
                                    MeasureSpec.EXACTLY
                                )
                                firstChild.measure(
                                    MeasureSpec.makeMeasureSpec(
                                        containerWidth,
                                        MeasureSpec.EXACTLY
                                    ),
                                    homeHeightMeasureSpecRef
                                )
                            }
                        } else {
                            // A single image takes two of the three grid columns
                            val childWidth = divide + (containerWidth - 2 * divide) / 3 * 2
                            // The drawn size uses the ratio bounded by 0.6..1.5, while the
                            // long-tip flag below checks the unbounded ratio.
                            val ratioFromUrl = mUrlArr?.get(0).getOptimalRatioFromUrl(minRatio = 0.6f, maxRatio = 1.5f)
                            val ratio = mUrlArr?.get(0).getRatioFromUrl()
                            mShowLongTip = ratio !in 0.5f..2f
                            val childHeight = (childWidth * ratioFromUrl).toInt()
                            homeHeightMeasureSpecRef =
                                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
                            firstChild.measure(
                                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                                homeHeightMeasureSpecRef
                            )
                        }
                    }

                } else {
                    var span = mSpanCount
                    // Expanded with 2 or 4 children, two columns are used. Four children at width
                    // 300 give cells of (300 - 3) / 2 = 148 and a height of 2 * 148 + 3 = 299.
                    if (mExpand && (getChildCount() == 2 || getChildCount() == 4)) {
                        span = 2
                    }
                    // With width 300, divide 3 and span 3, the cell is 98. Five children give
                    // rowNum 2, so the height is 2 * 98 + 3 = 199. Each child is measured as one cell.
                    val maxWidth = (containerWidth - divide * (span - 1)) / span
                    // Rounds up, so a partly filled last row still counts.
                    val rowNum = (childCount + span - 1) / span
                    val cellSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY)
                    for (i in 0 until childCount) {
                        // Cells are square: the same exact spec is used for width and height.
                        getChildAt(i).measure(cellSpec, cellSpec)
                    }
                    homeHeightMeasureSpecRef =
                        MeasureSpec.makeMeasureSpec(
                            rowNum * maxWidth + (rowNum - 1) * divide
                            , MeasureSpec.EXACTLY
                        )
                }
            } else {
                // No children gives zero height; notifyVisibility has already hidden the view in
                // that case.
                homeHeightMeasureSpecRef = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            }
        }
        heightMeasureSpecRef = homeHeightMeasureSpecRef
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpecRef))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount != 4) {
            return
        }

    }

    /**
     * While collapsed, adding stops at maxCount children, but mUrlArr keeps every URL. Each added
     * view triggers onViewAdded.
     */
    private fun addImage(url: String) {
        if (childCount >= maxCount && !mExpand) {
            return
        }
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imageView)
    }

    /**
     * removeAllViews fires onViewRemoved for each old child. A null or empty list leaves no
     * children, so the view becomes GONE.
     */
    fun setImages(urlArr: List<String>?) {
        removeAllViews()
        mUrlArr = urlArr
        urlArr?.forEach {
            addImage(it)
        }
    }

    /**
     * The preview URL becomes mUrlArr[0], so onMeasure reads the video's ratio from it. The play
     * click reads mOnVideoClickListener when clicked, so the listener may be set later.
     */
    fun setVideo(preview: String, video: String, duration: Int) {
        removeAllViews()
        mUrlArr = listOf(preview)
        addView(VideoLayout(context).apply {
            setVideo(
                preview,
                video,
                duration
            )
            setOnPlayClickListener {
                mOnVideoClickListener?.invoke(it)
            }
        })
    }

    fun setOnVideoClickListener(listener: (View) -> Unit) {
        mOnVideoClickListener = listener
    }


    /**
     * Acts only when the first child is a VideoLayout; otherwise this does nothing.
     */
    fun play() {
        var videoLayout: VideoLayout? = null
        if (childCount > 0)
            videoLayout = getChildAt(0) as? VideoLayout
        videoLayout?.play()
    }

    /**
     * False when there is no child or the first child is not a VideoLayout.
     */
    fun isPlaying(): Boolean{
        var videoLayout: VideoLayout? = null
        if (childCount > 0)
            videoLayout = getChildAt(0) as? VideoLayout
        return videoLayout?.isPlaying() ?: false
    }


    /**
     * Like play, ignored unless the first child is a VideoLayout.
     */
    fun stop() {
        var videoLayout: VideoLayout? = null
        if (childCount > 0)
            videoLayout = getChildAt(0) as? VideoLayout
        videoLayout?.stop()
    }

    /**
     * The index is looked up at click time, so it reflects the child's current position.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        child?.setOnEffectiveClickListener {
            mOnItemClickListener?.invoke(indexOfChild(it))
        }
        notifyVisibility()
    }
    fun setOnItemClickListener(block: (Int) -> Unit) {
        mOnItemClickListener = block
    }

    /**
     * Removing the last child hides this view.
     */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        notifyVisibility()
    }

    private fun notifyVisibility() {
        visibility = if (childCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Only stores the flag; it requests no layout and does not rebuild children, so it takes
     * effect on the next setImages, measure or draw.
     */
    fun setExpand(expand: Boolean) {
        mExpand = expand
    }

    /**
     * Expanded, only a negative ratio gets MATRIX; collapsed, a ratio above 1 gets MATRIX. Every
     * other case gets CENTER_CROP.
     */
    private fun getOptimalScaleType(ratio: Float): ImageView.ScaleType {
        return if (mExpand) {
            if (ratio < 0) {
                ImageView.ScaleType.MATRIX
            } else {
                ImageView.ScaleType.CENTER_CROP
            }
        } else {
            if (ratio > 1) {
                ImageView.ScaleType.MATRIX
            } else {
                ImageView.ScaleType.CENTER_CROP
            }
        }
    }

    /**
     * Returns the simple class name of the Context this view was created with.
     */
    override fun getImageTag(): String {
        return context.javaClass.simpleName
    }

}
