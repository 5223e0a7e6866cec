package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.callador.cs.R
import com.callador.cs.databinding.DailyRecordItemBinding
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.ktext.audioCount
import com.callador.cs.ktext.imageCount
import com.callador.cs.ktext.isAudio
import com.callador.cs.ktext.isText
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/**
 * 首页日常记录列表的一行; 标识为记录的创建时间(删除时按它移除)
 */
class DailyRecordItem(
    val item: DailyRecord,
    private val isSortByCreateTime: Boolean = true,
    // 整个列表的最后一条
    val isLastItem: Boolean = false,
) : AbstractBindingItem<DailyRecordItemBinding>() {

    companion object {
        // 列表是否处于多选模式, 每行据此显示选择框
        val choiceModeLiveData = MutableLiveData(false)
    }

    val isChoiceMode: Boolean
        get() = choiceModeLiveData.value == true

    private var choiceModeObserver: Observer<Boolean>? = null

    override val type: Int
        get() = R.layout.daily_record_item

    override var identifier: Long
        get() = item.record.createTime
        set(value) {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): DailyRecordItemBinding {
        return DailyRecordItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: DailyRecordItemBinding, payloads: List<Any>) {
        val time = if (isSortByCreateTime) item.record.createTime else item.record.lastUpdateTime
        binding.tvTime.text = TimeUtils.millis2String(time, "MM月dd日 HH:mm")
        val text = item.recordDetails.firstOrNull { it.isText() && !it.htDailyRecordDetail.content.isNullOrBlank() }
        binding.tvContent.text = when {
            text != null -> text.htDailyRecordDetail.content
            item.recordDetails.any { it.isAudio() } -> "[语音]"
            item.imageCount > 0 -> "[照片]"
            else -> ""
        }
        binding.tvCount.text = "语音 ${item.audioCount}  照片 ${item.imageCount}"
        binding.ivCheck.isSelected = isSelected
        // 切换多选模式时已绑定的行跟着显示或隐藏选择框
        choiceModeObserver?.let { choiceModeLiveData.removeObserver(it) }
        choiceModeObserver = Observer<Boolean> {
            binding.ivCheck.visibility = if (it == true) View.VISIBLE else View.GONE
            binding.ivMore.visibility = if (it == true) View.INVISIBLE else View.VISIBLE
        }.also { choiceModeLiveData.observeForever(it) }
    }

    override fun unbindView(binding: DailyRecordItemBinding) {
        choiceModeObserver?.let { choiceModeLiveData.removeObserver(it) }
        choiceModeObserver = null
        super.unbindView(binding)
    }
}
