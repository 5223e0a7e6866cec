package com.callador.cs.view

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 指示器的标题：选中时颜色为 [selectedColor]、原大小；未选中时为 [normalColor]、缩小到 minScale。
 * 翻页过程中颜色和大小按滑动比例过渡。
 */
class ScaleTransitionPagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {

    var normalColor = 0
    var selectedColor = 0
    private var minScale = 0.75f

    init {
        gravity = Gravity.CENTER
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setSingleLine()
    }

    fun setMinScale(minScale: Float) {
        this.minScale = minScale
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
        setScale(1f)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
        setScale(minScale)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ColorUtils.blendARGB(selectedColor, normalColor, leavePercent))
        setScale(1f + (minScale - 1f) * leavePercent)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ColorUtils.blendARGB(normalColor, selectedColor, enterPercent))
        setScale(minScale + (1f - minScale) * enterPercent)
    }

    private fun setScale(scale: Float) {
        scaleX = scale
        scaleY = scale
    }
}
