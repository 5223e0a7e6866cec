package com.callador.cs.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.R
import com.callador.cs.adapter.CreatePhotoItem
import com.callador.cs.adapter.CreateTxtItem
import com.callador.cs.adapter.CreateVoiceItem
import com.callador.cs.databinding.ActivityCreateRecordBinding
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.dialog.CommonCenterPop
import com.callador.cs.dialog.CreateVoiceDialog
import com.callador.cs.dialog.FormSelectPopup
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.BuryingPointUtils
import com.callador.cs.utils.CovertFormUtils
import com.callador.cs.utils.CsPermission
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.RecordManager
import com.lxj.xpopup.XPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateRecordActivity : BaseKtActivity<ActivityCreateRecordBinding>() {

    private lateinit var recordAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>
    internal  var currentStoreyInfoBean: StoreyInfoBean ?  =  null

    /**
     * 将记录转为表单
     */
    fun transToForm() {
        // 先保存编辑内容，再转换成表单
        lifecycleScope.launch {
            launch(Dispatchers.Main){
                saveRecordLocally(this@CreateRecordActivity)
            }
            LogUtil.d("创建日常记录  save2Local  469")
            // If the record, its database row or its details are missing, the coroutine ends and
            // no popup is shown.
            val currentRecord = recordViewModel.recordLiveData.value ?: return@launch
            val recordId = currentRecord.record.id
            // 从数据库查询该记录
            val htDailyRecord = htDailyRecordDao.getHtDailyRecordById(recordId)?: return@launch
            val fetchResult = RecordManager.getSimpleDailyRecord(this,htDailyRecord)?: return@launch
            // 过滤空文本
            val recordDetails = RecordManager.filterEmptyTxt(fetchResult)

            val dailyRecordDetailsJson = GsonUtils.toJson(recordDetails)

            // The details are serialized and parsed back as a DailyRecord. Conversion therefore
            // works on separate objects, and fetchResult itself is only used for its createTime.
            val simpleDailyRecords = GsonUtils.fromJson(dailyRecordDetailsJson, DailyRecord::class.java).recordDetails

            val covertFormData = CovertFormUtils.convert2Form(simpleDailyRecords)
            FormSelectPopup(this@CreateRecordActivity,covertFormData.first,covertFormData.second,fetchResult.record.createTime).showPopupWindow()

            BuryingPointUtils.trackEvent("日常记录_详情_生成表单", "android_daily_records_detail_generate_form")
        }

    }

    /**
     * 分享记录
     */
    fun sendPart() {
        val latestRecord = recordViewModel.recordLiveData.value
        latestRecord?.let {
            lifecycleScope.launch {
                sendRecordParts(it, this@CreateRecordActivity)
            }
        }
    }

    /**
     * 部分分享
     */
    internal  fun partlyShare(dailyRecord: DailyRecord) {
        val context = this@CreateRecordActivity
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtils.showLong("网络连接不可用")
            return
        }
        val simpleDailyRecords = dailyRecord.recordDetails
        // The passed record is changed in place. Its storey info is set to the current selection,
        // or cleared when there is none.
        currentStoreyInfoBean?.let {
            dailyRecord.htStoreyInfo = it.htStoreyInfo
        }?:run {
            dailyRecord.htStoreyInfo = null
        }
        if (simpleDailyRecords.isEmpty()) {
            ToastUtils.showLong("分享内容不能为空")
            return
        } else {
            // 过滤出类型为“0”（语音记录）的简单日常记录
            val audioCount = simpleDailyRecords.count { it.htDailyRecordDetail.type.equals("0") && !(it.htDailyRecordDetail.audioId.isNullOrEmpty())}
            // 过滤出类型为“1”（照片记录）的简单日常记录
            val photoCount = simpleDailyRecords
                .filter { it.htDailyRecordDetail.type.equals("1")   }
                .mapNotNull { it.photoAlbumList }.flatten().size // 获取所有照片数量

            // Limits are 10 voice clips and 30 photos. For example, 11 clips and 5 photos opens
            // the dialog naming "10条语音". When both limits are exceeded, only the voice limit is
            // named.
            if (audioCount <= 10 && photoCount <= 30) {
                shareViewModel.shareSingle(dailyRecord,false, dailyRecord)
            } else {
                // 需要弹窗处理超出范围的情况
                val dialog = CommonCenterPop(context,
                    "超出发送范围",
                    String.format(getString(R.string.over_max_share_num), if (audioCount > 10) "10条语音" else "30张图片"),
                    secondText = "取消",
                    secondColor = "#FF148DFF",
                    cancel = "去选择"
                )
                dialog.setOnConfirmCancelListener(object : CommonCenterPop.OnConfirmCancelListener{
                    override fun onConfirm() {
                        val bundle = Bundle()
                        // The whole record is handed on so the next screen can pick a subset that
                        // fits the limits.
                        bundle.putParcelable("params_will_share_record", dailyRecord)
                        val intent = Intent(context, PartlyShareRecordActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                })
                XPopup.Builder(context).enableDrag(false).moveUpToKeyboard(true).asCustom(dialog).show()
            }
        }
    }
    /**
     * 创建音频
     */
    private fun createAudio() {
        CsPermission.checkAudioPermissionAndRun(this, {
            val dialog = CreateVoiceDialog.newInstance("", "")
            dialog.setPageType(1)
            dialog.show(supportFragmentManager, null)
        })
    }

    /**
     * 照片，录音，更新滚动
     */
    private fun onNewAudioOrPhotosCreated(lifecycleScopeIO: CoroutineScope,perRecord: DailyRecordDetail) {
        lifecycleScopeIO.launch(Dispatchers.Main){
            updateEditTxt()// 对当前的文件进行更新同时处理插入位置
            val stats = itemAdapter.itemList.items
            if (stats.isNotEmpty()) {
                showTips()
                // The list is expected to always end with a text item. If the last item is a voice
                // or photo item, this cast throws ClassCastException.
                val lastItem = stats.last() as CreateTxtItem
                val isEmpty = lastItem.item.htDailyRecordDetail.content.isNullOrBlank()
                when (perRecord.htDailyRecordDetail.type) {
                    "0" -> {// 语音
                        if (isEmpty) {
                            // When the trailing text box is blank, the new item goes just before
                            // it so the blank box stays last. Otherwise it is appended after the
                            // filled text.
                            itemAdapter.add(stats.lastIndex, CreateVoiceItem((perRecord)))
                        } else {
                            itemAdapter.add(CreateVoiceItem((perRecord)))
                        }
                    }
                    "1" -> {// 图片
                        val photoList = perRecord.photoAlbumList
                        if (stats.size == 1) {
                            if (isEmpty) {
                                itemAdapter.add(stats.lastIndex, CreatePhotoItem(perRecord, 0))
                            } else {
                                itemAdapter.add(CreatePhotoItem(perRecord, 0))
                            }
                        } else {
                            // This branch runs only when the list has at least two items, so
                            // lastIndex - 1 is never negative.
                            when (val secondLastItem = itemAdapter.itemList.items[stats.lastIndex - 1]) {
                                is CreatePhotoItem -> {
                                    if (isEmpty) {
                                        //插入到倒数第二项（图片）
                                        secondLastItem.perRecord.photoAlbumList.addAll(photoList)
                                        this@launch.launch(Dispatchers.IO) {
                                            updatePhotoAlbumsInBackground(secondLastItem.perRecord,secondLastItem,perRecord)
                                        }
                                        recordAdapter.notifyAdapterItemChanged(stats.lastIndex - 1)
                                    } else {
                                        itemAdapter.add(CreatePhotoItem(perRecord, 0))
                                    }
                                }
                                else -> {
                                    if (isEmpty) {
                                        itemAdapter.add(stats.lastIndex, CreatePhotoItem(perRecord, 0))
                                    } else {
                                        itemAdapter.add(CreatePhotoItem(perRecord, 0))
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            updateEditTxt()
            if (itemAdapter.itemList.size > 0) {
                // Scrolls to the last item so the trailing text box stays in view after an insert.
                // Skipped when the list is empty.
                binding.rvContent.smoothScrollToPosition(itemAdapter.itemList.size - 1)
            }
        }
    }
    companion object
}
