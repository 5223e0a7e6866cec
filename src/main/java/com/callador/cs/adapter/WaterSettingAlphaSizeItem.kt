package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callador.cs.databinding.WaterSettingAlphaSizeItemBinding
import com.callador.cs.db.entity.HtWatermarkInfo
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import kotlin.math.roundToInt

/**
 * 水印设置里的 "透明度"（isAlpha）或 "尺寸" 一行，显示当前值；未设置时按水印的默认值
 * （透明度 0.7、大小 1.0、宽度 10）显示
 */
class WaterSettingAlphaSizeItem(
    val item: HtWatermarkInfo,
    val isAlpha: Boolean,
    val showBottomLine: Boolean
) : AbstractBindingItem<WaterSettingAlphaSizeItemBinding>() {

    override val type: Int
        get() = 0

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        WaterSettingAlphaSizeItemBinding.inflate(inflater, parent, false)

    override fun bindView(binding: WaterSettingAlphaSizeItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        if (isAlpha) {
            binding.tvLabel.text = "透明度"
            binding.tvContent.text = "${((item.alpha ?: 0.7f) * 100).roundToInt()}%"
        } else {
            binding.tvLabel.text = "尺寸"
            binding.tvContent.text = "大小 ${item.ratio ?: 1.0f}  宽度 ${(item.width ?: 10f).roundToInt()}"
        }
        binding.dividerA.visibility = if (showBottomLine) View.VISIBLE else View.GONE
    }
}
