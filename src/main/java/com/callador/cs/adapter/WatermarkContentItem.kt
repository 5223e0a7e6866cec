/*
 * Renders one watermark detail row as a label, a separator and a value in a FastAdapter list, with
 * the text size and value width taken from the item's properties. bindView applies the size and
 * color, measures the width of one sample character at that size, and sets the label to five such
 * widths and the value to valueTextCont widths. It keeps references to the bound TextViews so that
 * updateTextCountSize can later change the size and width on the UI thread. Those references are
 * set only once bindView has run. setTimeDesc reads the watermark's stored width on an IO
 * dispatcher and splits 20-character content over two lines on the main thread.
 */
package com.callador.cs.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.callador.cs.databinding.RecordWatermarkItemBinding
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.ktext.getDisplayLabel
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.TimeUtil
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * item is the row data, isDept switches the text from black to white, valueTextSize is in sp, and
 * valueTextCont is how many sample-character widths the value column spans.
 */
class WatermarkContentItem(

    var item: HtWatermarkDetail,
    var isDept: Boolean = false,
    var valueTextSize: Float = 10f, // sp
    var valueTextCont: Int = 10,
) : AbstractBindingItem<RecordWatermarkItemBinding>() {

    /**
     * Pixel width of one sample character at the current text size; it stays zero until bindView
     * or the posted update measures it.
     */
    private var oneTextWidth = 0
    /**
     * Points at the same view as tvItemValue1, since both are set from binding.tvItemValue; this
     * one is used to post updates and to set the value width.
     */
    private var tvItemValues: TextView? = null

    private var tvItemName1: TextView? = null
    private var tvMaohao1: TextView? = null
    private var tvItemValue1: TextView? = null

    override val type: Int
        get() = 0

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): RecordWatermarkItemBinding {

        val newrootbiding = RecordWatermarkItemBinding.inflate(inflater, parent, false)
        return newrootbiding
    }

    override fun bindView(binding: RecordWatermarkItemBinding, payloads: List<Any>) {

        tvItemValues = binding.tvItemValue
        tvItemName1 = binding.tvItemName
        tvMaohao1 = binding.tvMaohao
        tvItemValue1 = binding.tvItemValue

        binding.tvItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTextSize)
        binding.tvItemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTextSize)
        binding.tvMaohao.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTextSize)
        // Measured after the size change so the width matches the new sp size; e.g. if the
        // character measures 26 px, the label becomes 130 px and a default 10-character value
        // column becomes 260 px.
        oneTextWidth = binding.tvItemName.paint.measureText("正").toInt()
        LogUtil.d("当个文字的宽度:" + oneTextWidth)

        binding.tvItemName.setTextColor(if (isDept) Color.WHITE else Color.BLACK)
        binding.tvItemValue.setTextColor(if (isDept) Color.WHITE else Color.BLACK)
        binding.tvMaohao.setTextColor(if (isDept) Color.WHITE else Color.BLACK)

        binding.tvItemName.text = item.getDisplayLabel()
        // Only rows whose partType is date_desc pass their content through TimeUtil.getTimeDesc,
        // with null passed as an empty string; other rows show content as is, null included.
        binding.tvItemValue.text =
            if (item.partType == "date_desc") TimeUtil.getTimeDesc(item.content ?: "") else item.content
        binding.tvItemName.width = oneTextWidth * 5
        binding.tvItemValue.width = oneTextWidth * valueTextCont

    }

    // 根据水印宽度决定内容是否换行显示
    private fun setTimeDesc(tvContent: TextView) {
        val scope = MainScope()
        // The database read runs on the IO dispatcher and the TextView is updated in a nested
        // launch on Main, where views may be touched. Nothing happens when no watermark info is
        // found, and a null stored width counts as 10.
        scope.launch(Dispatchers.IO) {

            val htWatermarkInfo = htWatermarkInfoDao.getWatermarkInfo(item.watermarkId)
            launch(Dispatchers.Main) {
                if (htWatermarkInfo != null) {
                    val floatWidth = htWatermarkInfo.width ?: 10f
                    val content = item.content
                    // Width bands: below 10 the content is shown as is; from 10 up to 14,
                    // 20-character content breaks after 10 characters; from 14 up to 20 it breaks
                    // after 14; at 20 and above it is shown as is. Content of any other length, or
                    // null, is never split.
                    if (floatWidth < 10f) {

                        tvContent.text = content
                    } else if (floatWidth < 14f) {

                        if (content != null) {
                            if (content.length == 20) {
                                val firstLine = content.substring(0, 10)
                                // The second line ends at length - 1, so for a 20-character string
                                // it holds characters 10 through 18.
                                val newStr = content.substring(10, content.length - 1)

                                tvContent.text = firstLine + "\n" + newStr
                            } else {
                                tvContent.text = content

                            }
                        } else {

                            tvContent.text = content
                        }
                    } else if (floatWidth < 20f) {

                        if (content != null) {
                            if (content.length == 20) {
                                val firstLine = content.substring(0, 14)
                                val newStr = content.substring(14, content.length - 1)
                                tvContent.text = firstLine + "\n" + newStr
                            } else {

                                tvContent.text = content
                            }
                        } else {

                            tvContent.text = content
                        }
                    } else {

                        tvContent.text = content
                    }
                }
            }
        }

    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun updateTextCountSize(size: Float?, textCount: Int?) {

        // If both values are null, the method only logs and changes nothing; either value alone
        // updates just its own field.
        if (size == null && textCount == null) {

            LogUtil.d("新版水印  警告 当前设置的字号 字数不对")
        } else {

            if (size != null) {
                valueTextSize = size
            }
            if (textCount != null) {
                valueTextCont = textCount
            }
            // Posted to the value view so it runs on the UI thread. If bindView has not run yet,
            // tvItemValues is null and nothing is posted, but the stored size and count still
            // apply at the next bind.
            tvItemValues?.post {

                tvItemName1?.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTextSize)
                tvItemValue1?.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTextSize)
                tvMaohao1?.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTextSize)

                //1根据字号 来判断

                tvItemName1?.let {

                    // Re-measured at the new size before the width is set, because a larger sp
                    // size widens each character. Only the value width is recomputed here; the
                    // label keeps its earlier five-character width.
                    oneTextWidth = it.paint.measureText("正").toInt()
                    LogUtil.d("新版水印 最新的 单个文字的宽度:$oneTextWidth")
                    tvItemValues?.width = oneTextWidth * valueTextCont
                }
            }
        }
    }


    /**
     * Maps full-width characters to their half-width ASCII forms. The ideographic space U+3000
     * becomes a plain space, and U+FF01 to U+FF5E shift down by 65248, e.g. 65281 becomes 33, '!'.
     * All other characters are copied unchanged.
     */
    fun toDBC(input: String): String {
        val c = input.toCharArray()
        for (i in c.indices) {
            if (c[i].code == 12288) {
                c[i] = 32.toChar()
                continue
            }
            if (c[i].code > 65280 && c[i].code < 65375) {
                c[i] = (c[i].code - 65248).toChar()
            }
        }
        return String(c)
    }
}
