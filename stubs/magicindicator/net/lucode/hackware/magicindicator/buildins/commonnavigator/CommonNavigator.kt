/*
 * Stand-in for MagicIndicator's CommonNavigator (hackware1993/MagicIndicator is not served): a row of the
 * adapter's title views (sharing the width in adjust mode, else scrolling sideways) with its indicator,
 * drawn over the titles when isIndicatorOnTop. It marks the selected title and moves the indicator with the
 * pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(ctx: Context?) : FrameLayout(ctx!!), IPagerNavigator {
    var isAdjustMode = false
    var isSkimOver = false
    var isSmoothScroll = true
    var isIndicatorOnTop = false
    var isEnablePivotScroll = false
    var leftPadding = 0
    var rightPadding = 0
    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field?.onChanged = null
            field = value
            value?.onChanged = { if (titleContainer.parent != null) build() }
            if (titleContainer.parent != null) build()
        }

    val titleContainer = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    private var selected = 0

    override fun onAttachToMagicIndicator() = build()

    override fun onDetachFromMagicIndicator() {}

    private fun build() {
        removeAllViews()
        (titleContainer.parent as? FrameLayout)?.removeView(titleContainer)
        titleContainer.removeAllViews()
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0)
        val adapter = adapter ?: return
        val count = adapter.getCount()
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i) as View
            val lp = if (isAdjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            titleContainer.addView(title, lp)
        }
        val frame = FrameLayout(context)
        indicator = adapter.getIndicator(context)
        val indicatorView = indicator as? View
        if (indicatorView != null && !isIndicatorOnTop) frame.addView(indicatorView, matchParent())
        frame.addView(titleContainer, matchParent())
        if (indicatorView != null && isIndicatorOnTop) frame.addView(indicatorView, matchParent())
        if (isAdjustMode) {
            addView(frame, matchParent())
        } else {
            val scroll = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
            scroll.addView(frame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            addView(scroll, matchParent())
        }
        selected = selected.coerceIn(0, maxOf(count - 1, 0))
        for (i in 0 until count) markTitle(i)
    }

    private fun matchParent() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    private fun markTitle(i: Int) {
        val title = titleContainer.getChildAt(i) as? IPagerTitleView ?: return
        if (i == selected) title.onSelected(i, titleContainer.childCount) else title.onDeselected(i, titleContainer.childCount)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val bounds = (0 until titleContainer.childCount).map {
            val v = titleContainer.getChildAt(it)
            Rect(v.left, v.top, v.right, v.bottom)
        }
        indicator?.onPositionDataProvide(bounds)
        indicator?.onPageScrolled(selected, 0f, 0)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val count = titleContainer.childCount
        if (positionOffset > 0f && position + 1 < count) {
            (titleContainer.getChildAt(position) as? IPagerTitleView)?.onLeave(position, count, positionOffset, true)
            (titleContainer.getChildAt(position + 1) as? IPagerTitleView)?.onEnter(position + 1, count, positionOffset, true)
        }
    }

    override fun onPageSelected(position: Int) {
        val old = selected
        selected = position
        markTitle(old)
        markTitle(position)
        indicator?.onPageScrolled(position, 0f, 0)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
