package com.callador.cs.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.callador.cs.R
import com.callador.cs.adapter.CreatePhotoItem
import com.callador.cs.adapter.CreateTxtItem
import com.callador.cs.adapter.CreateVoiceItem
import com.callador.cs.databinding.ActivityCreateRecordBinding
import com.callador.cs.databinding.CreateVoiceItemBinding
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.entity.HtAddressInfo
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.dialog.CommonConfirmCancelDialog
import com.callador.cs.dialog.ShareLoadingPop
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.JpushShare
import com.callador.cs.utils.LogUtil
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateRecordActivity : BaseKtActivity<ActivityCreateRecordBinding>() {

    private lateinit var recordAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>
    private var shareLoadingPop: ShareLoadingPop? = null

    fun updateCurrentAddressRelation(coroutineScope: CoroutineScope, address: HtAddressInfo) {
        coroutineScope.launch(Dispatchers.IO) {
            // A missing record means nothing is written. The record is changed in memory before
            // the database update.
            val currentRecord = getRecordViewModel().recordLiveData.value
            if (currentRecord == null) {
                return@launch
            }
            currentRecord.address = address
            currentRecord.record.addressId = address.id
            currentRecord.record.lastUpdateTime = System.currentTimeMillis()
            val update = htDailyRecordDao.update(currentRecord.record)
            // update returns the number of rows changed. Zero means no row matched the record id.
            if (update > 0) {
                LogUtil.d("更新当前 日常记录的地址数据 成功:" + currentRecord.record.id + "  -->:" + address.id)
            } else {
                LogUtil.d("更新当前 日常记录的地址数据 失败!! " + currentRecord.record.id + "  -->:" + address.id)
            }
        }

    }

    fun checkShowGuideView() {
        NewbieGuide.with(this)
            .setLabel("guide2")
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(binding.appBarWithWeather.ivMore)
                    .setLayoutRes(R.layout.view_guide_simple2)
            )
            .show()
    }

    private fun setCurrentAdapterData() {
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        recordAdapter = FastAdapter.with(getItemAdapter())
        recordAdapter.addEventHook(object : ClickEventHook<CreateVoiceItem>() {

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<CreateVoiceItem>, item: CreateVoiceItem) {
                if (v.id == R.id.iv_delete) {
                    showDeleteRecordPop(position, fastAdapter, item)
                }
            }

            // Only voice item bindings expose a delete view. Returning null gives other item types
            // no click hook.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is CreateVoiceItemBinding) {
                        return listOf(binding.ivDelete)
                    }
                }
                return null
            }

        })
        binding.rvContent.adapter = recordAdapter
    }

    private fun updateAdapterData() {
        val createRecordVoiceItems = getRecordViewModel().recordLiveData.value?.recordDetails?.map {
            val dailyRecordDetail = it.htDailyRecordDetail
                // Type "0" maps to a voice item and "1" to a photo item. Any other type, including
                // null, becomes a text item.
                when (dailyRecordDetail.type) {
                    "0" -> {
                        CreateVoiceItem(it)
                    }
                    "1" -> {
                        CreatePhotoItem(it, 0)
                    }
                    else -> {
                        CreateTxtItem(it)
                    }
                }
        }
        // With no record loaded, the adapter keeps its current list, but the trailing text item is
        // still enforced below.
        if (createRecordVoiceItems != null) {
            LogUtil.d("创建日常记录页 设置新的数据:$createRecordVoiceItems")
            getItemAdapter().setNewList(createRecordVoiceItems)
        }
        updateEditTxt()
    }

    fun showDeleteRecordPop(position: Int, fastAdapter: FastAdapter<CreateVoiceItem>, item: CreateVoiceItem) {
        // The dialog only removes the item from the adapter, at the position given when the icon
        // was clicked.
        val dialog = CommonConfirmCancelDialog(this@CreateRecordActivity, "删除语音", "删除后不可恢复，是否确认删除？", "取消", "删除")
        dialog.setOnConfirmCancelListener(object : CommonConfirmCancelDialog.OnConfirmCancelListener {
            override fun onConfirm() {
                getItemAdapter().remove(position)
            }
        })
        dialog.showPopupWindow()
    }

    private fun initShareObserver() {
        getShareViewModel().shareResultLiveData.observe(this,Observer{ uiStatus->
            when (uiStatus.status) {
                "start" -> {
                    //需要显示进度框
                    shareLoadingPop = showShareLoadingPop()
                }
                "loading" -> {
                    //显示下载的进度
                    shareLoadingPop?.setProgress(uiStatus.extraParams as? Int ?: 100)
                }
                "success" -> {
                    //dismiss进度框
                    //显示分享的弹窗
                    shareLoadingPop?.dismiss()
                    val listResult = uiStatus.data
                    if (listResult != null) {
                        val ids = listResult.ids
                        if (ids != null) {
                            // On success, extraParams must hold the shared DailyRecord. Any other
                            // value makes this cast throw.
                            val mutableListOf:List<DailyRecord> = listOf(uiStatus.extraParams as DailyRecord)
                            JpushShare.shareRecord2WechatWebWithId(ids,mutableListOf,false)
                        }
                    }
                }
                "failure" -> {
                    //dismiss进度框
                    shareLoadingPop?.dismiss()
                }
                else -> {
                    shareLoadingPop?.dismiss()
                }
            }
        })
    }

    private fun showShareLoadingPop(): ShareLoadingPop {
        return DialogUtils.showShareLoadingPop(this@CreateRecordActivity).apply {
            // Every dismissal cancels the "share" job, including the dismiss on success or
            // failure.
            setOnDismissAction {
                getShareViewModel().cancelJob("share")
            }
        }
    }

    /**
     * Keeps the list ending in exactly one editable text item. Two trailing empty text items are
     * always collapsed to one. A single trailing empty item, or an empty one just before a filled
     * one, is removed only when updateCursor is true. Example: [voice, txt "", txt ""] becomes
     * [voice, txt ""].
     */
    fun updateEditTxt(updateCursor: Boolean = true, newIndex: Int = 0) {
        val childCount = getItemAdapter().adapterItemCount
        if (childCount > 0) {
            val lastItem = getItemAdapter().getAdapterItem(childCount - 1)
            if (childCount > 1) {
                val lastSecondItem = getItemAdapter().getAdapterItem(childCount - 2)
                if (lastSecondItem is CreateTxtItem && lastItem is CreateTxtItem) {
                    val lastSecondItemEmpty = lastSecondItem.item.htDailyRecordDetail.content.isNullOrBlank()
                    val lastItemEmpty = lastItem.item.htDailyRecordDetail.content.isNullOrBlank()
                    if (lastSecondItemEmpty && lastItemEmpty) {
                        //移除最后一个的编辑框
                        lifecycleScope.launch(Dispatchers.IO) {
                            htDailyRecordDetailDao.delete(lastItem.item.htDailyRecordDetail)
                        }
                        // The adapter entry is removed at once, while the database delete runs on
                        // the IO dispatcher and is not awaited.
                        getItemAdapter().remove(childCount-1)
                    } else if (lastItemEmpty) {
                        if (updateCursor) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                htDailyRecordDetailDao.delete(lastItem.item.htDailyRecordDetail)
                            }
                            //移除最后一个编辑框
                            getItemAdapter().remove(childCount-1)
                        }
                    } else if (lastSecondItemEmpty) {
                        if (updateCursor) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                htDailyRecordDetailDao.delete(lastSecondItem.item.htDailyRecordDetail)
                            }
                            getItemAdapter().remove(childCount-2)
                        }
                    }
                }
            }
        } else {
            //新增一个空白编辑框
            LogUtil.d("文本校对修正 这里新增了空白的文案 804")
            addEmptyEditTextItem()
        }
        //如果最后一个不是编辑框，这里需要添加一个空白的编辑框
        if (getItemAdapter().itemList.items.lastOrNull() !is CreateTxtItem) {
            //新增一个空白编辑框
            LogUtil.d("文本校对修正 这里新增了空白的文案 809")
            addEmptyEditTextItem()
        }
        //更新光标
        updateCursor(updateCursor, newIndex)
    }

    private fun updateCursor(isLastItem: Boolean = true, realUpdateIndex: Int = 0) {
        LogUtil.d("文校对修正  当前是否最后一位元素更新:$isLastItem 是否需要更新的光标索引位置:$realUpdateIndex")
        if (!isLastItem) {
            val items = getItemAdapter().itemList.items
            val size = items.size
            // An index past the end of the list returns early, and no delayed task is posted.
            if (size<=realUpdateIndex) {
                LogUtil.d("文校对修正 这里的内容不需要更新光标")
                return
            }
        }
        //这里控件加载需要点时间 延迟300毫秒
         binding.clRoot.postDelayed({
             //1.获取当前控件的索引
             val indexOfLastChild = if (isLastItem) {
                 // The last position is read when the runnable runs, so it reflects any adds or
                 // removes made during the 300 ms.
                 getItemAdapter().adapterItemCount - 1
             } else {
                 realUpdateIndex
             }
             LogUtil.d("文校对修正 当前adapter的size:${getItemAdapter().itemList.items.size}" )
             //2.切换到对应的控件
             val childViewHolder = binding.rvContent.findViewHolderForAdapterPosition(indexOfLastChild)
             LogUtil.d("文校对修正  更新光标:$indexOfLastChild childViewHolder:$childViewHolder")
              if (childViewHolder != null) {
                  val itemAdapter = getItemAdapter().getAdapterItem(indexOfLastChild)
                  if (itemAdapter is CreateTxtItem) {
                      // The cast assumes text items are always bound to CreateTxtItemViewHolder.
                      // Any other holder type throws ClassCastException.
                      val holder = childViewHolder as CreateTxtItemViewHolder
                      holder.updateCursorToEnd()
                  } else if (itemAdapter is CreatePhotoItem) {
                      val holder = childViewHolder as CreatePhotoItemViewHolder
                      holder.updateCursorToEnd()
                  }
              }
        }, 300)
    }
}
