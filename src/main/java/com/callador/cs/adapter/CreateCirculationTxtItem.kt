/*
 * A FastAdapter item for editing the text content of a DailyRecordDetail. bindView fills the
 * EditText and then attaches one shared watcher, and unbindView detaches it. On each change the
 * watcher copies the text into the detail. If the text is empty, it also sends a local delete
 * broadcast. It then saves the detail on an IO coroutine and, only if that update changed a row,
 * stamps the parent daily record's last-update time.
 */
package com.callador.cs.adapter

import android.content.Intent
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.internal.TextWatcherAdapter
import com.callador.cs.databinding.CreateCirculationTxtItemBinding
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CreateCirculationTxtItem(var item: DailyRecordDetail) :
    AbstractBindingItem<CreateCirculationTxtItemBinding>() {
        var editText: EditText?=null
        override val type: Int
        get() {
            // A non-numeric type string such as "abc" falls back to 2, while "5" yields view type
            // 5.
            val viewType = item.htDailyRecordDetail.type.toIntOrNull()
            return viewType ?: 2
        }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): CreateCirculationTxtItemBinding {
        return CreateCirculationTxtItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: CreateCirculationTxtItemBinding, payloads: List<Any>) {
        // The most recently bound EditText is exposed through the public editText property.
        editText = binding.etTxt
        editText?.apply {
            hint="回复："
        }
        // The text is set before the watcher is attached, so loading stored content does not
        // trigger a save. Null content shows as empty.
        binding.etTxt.setText(item.htDailyRecordDetail.content?:"")
        binding.etTxt.addTextChangedListener(textWatcher)
    }

    /**
     * 文本变化时保存内容；内容清空时发送删除广播
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            item.htDailyRecordDetail.content = s.toString()

           // The empty case only adds the broadcast. The save below still runs and stores the
           // empty content.
           if(s.toString().isNullOrEmpty()) {
               val intent = Intent("update_circulation_delete_txt").apply {
                   putExtra("detail",item.htDailyRecordDetail)
                   putExtra("recordDetailId",item.htDailyRecordDetail.id)
                   putExtra("recordId",item.htDailyRecordDetail.dailyRecordId)
               }
               LocalBroadcastUtil.sendLocalBroadcast(intent)
           }
            // The text is read on the calling thread before the switch to IO.
            val text = s.toString()
            MainScope().launch(Dispatchers.IO){
                item.htDailyRecordDetail.content = text
                item.htDailyRecordDetail.lastUpdateTime = System.currentTimeMillis()
                val UpdateCont = htDailyRecordDetailDao.update(item.htDailyRecordDetail)
                // A result of zero or less ends the coroutine before the parent record's time is
                // touched.
                if (UpdateCont > 0) {
                    LogUtil.d("输入的字符串文本 自动更新成功:${item.htDailyRecordDetail.id} $text")
                } else {
                    LogUtil.d("输入的字符串文本 自动保存失败:${item.htDailyRecordDetail.id} $text")
                    return@launch
                }

                //关联更新 日常记录共享信息
                val recordId = item.htDailyRecordDetail.dailyRecordId
                //获取共享对象
                val record = htDailyRecordDao.getHtDailyRecordById(recordId)
                // If no parent record is found, the coroutine ends quietly.
                if(record == null) return@launch
                //修改并更新共享对象
                val id = record.id
                val currentTimeMillis = System.currentTimeMillis()
                val update = htDailyRecordDao.updateLastTime(id,currentTimeMillis)
                if (update> 0) {
                    LogUtil.d("文本变化 更新日常记录的修改时间 成功")
                } else {
                    LogUtil.d("文本变化 更新日常记录的修改时间 失败")
                }
            }

        }
    }

    fun insetSymbol(s:String){

    }


    override fun attachToWindow(holder: BindingViewHolder<CreateCirculationTxtItemBinding>) {
        super.attachToWindow(holder)
    }
    override fun unbindView(binding: CreateCirculationTxtItemBinding) {
        super.unbindView(binding)
        // Without this removal, a recycled view would keep this item's watcher and write its edits
        // into the wrong detail.
        binding.etTxt.removeTextChangedListener(textWatcher)
    }
}
