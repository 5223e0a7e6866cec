/*
 * Renders one watermark detail row as a label, a separator and a value, like the newer item, but
 * with one text size shared by every instance through the companion object. bindView sizes and
 * colors the three views, measures one sample character, and sets the label to five and the value
 * to valueTextCont character widths. updateTextWidth can later resize the value column using that
 * stored measurement.
 */
package com.callador.cs.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.callador.cs.databinding.RecordWatermarkItemOldBinding
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.ktext.getDisplayLabel
import com.heytap.mcssdk.utils.LogUtil
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class WatermarkContentOldItem(
    var item: HtWatermarkDetail,
    var isDept: Boolean = false,
    var valueTextCont: Int = 10,
    ) : AbstractBindingItem<RecordWatermarkItemOldBinding>() {

    private var oneTextWidth = 0

    private var tvItemValues: TextView? = null

    companion object {
        /**
         * Shared sp size read by every bindView; changing it affects only rows bound afterwards,
         * not views that are already bound.
         */
        var txtSize = 10f

        fun setTempTxtSize(size: Float) {

            txtSize = size
        }

    }

    override val type: Int
        get() = 0

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): RecordWatermarkItemOldBinding {

        val newrootbiding = RecordWatermarkItemOldBinding.inflate(inflater, parent, false)
        return newrootbiding
    }

    override fun bindView(binding: RecordWatermarkItemOldBinding, payloads: List<Any>) {

        binding.tvItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSize)
        binding.tvItemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSize)
        binding.tvMaohao.setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSize)
        oneTextWidth = binding.tvItemName.paint.measureText("正").toInt()
        LogUtil.d("当个文字的宽度:" + oneTextWidth)

        binding.tvItemName.setTextColor(if (isDept) Color.WHITE else Color.BLACK)
        binding.tvItemValue.setTextColor(if (isDept) Color.WHITE else Color.BLACK)
        binding.tvMaohao.setTextColor(if (isDept) Color.WHITE else Color.BLACK)

        binding.tvItemName.text = item.getDisplayLabel()
        binding.tvItemValue.text = item.content
        binding.tvItemName.width = oneTextWidth * 5
        binding.tvItemValue.width = oneTextWidth * valueTextCont

        // Stored after binding so updateTextWidth can reach the value view; before the first bind
        // it is null and width updates are ignored.
        tvItemValues = binding.tvItemValue

    }

    // 按字数更新内容的宽度
    fun updateTextWidth(textWidth: Int) {

        // Uses the character width measured at the last bind, so a text size change made since
        // then is not reflected; e.g. 26 px and 8 characters give 208 px.
        tvItemValues?.width = oneTextWidth * textWidth
    }


}
