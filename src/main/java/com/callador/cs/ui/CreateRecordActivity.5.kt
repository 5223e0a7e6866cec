package com.callador.cs.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.adapter.CreateTxtItem
import com.callador.cs.databinding.ActivityCreateRecordBinding
import com.callador.cs.db.getHtDailyRecordDetailDao
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.dialog.LoadingPopup
import com.callador.cs.dialog.ShareLoadingPop
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.setOnEffectiveClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateRecordActivity : BaseKtActivity<ActivityCreateRecordBinding>() {

    private var popup:ShareLoadingPop ?= null

    // Moves focus to the last item, or to the item at the given index, and opens the keyboard
    private fun updateCursor(isLast: Boolean, index: Int) {
        // Posting defers the lookup until queued UI work has run, so the item's EditText can be
        // found.
        binding.root.post {
            // With isLast and an empty list, item is null and nothing happens; with an index
            // outside the list, this throws.
            val item = if (isLast) itemAdapter.itemList.items.lastOrNull() else itemAdapter.itemList.items[index]
            if (item is CreateTxtItem) {
                item.editText?.let { editText ->
                    val granted = PermissionUtils.isGranted("LOCATION")
                    // On the first visit without location permission, the keyboard stays closed
                    // once. Clearing the flag means every later call opens it.
                    if (SPManagerUtils.isFirstLoadCreateRecord && !granted) {
                        SPManagerUtils.isFirstLoadCreateRecord = false
                        LogUtil.d("首次进来这个界面 没有权限 直接不弹输入法")
                    } else {
                        LogUtil.d("非首次进来这个界面 " + granted + "有权限 弹输入法")
                        editText.requestFocus()
                        LogUtil.d("校验检查键盘  打开 810行")
                        KeyboardUtils.showSoftInput(editText)
                        recordViewModel.currentCursorDetailId = item.item.htDailyRecordDetail.id
                        // This is a fallback for when editText.text is null. Otherwise the
                        // selection branch below overwrites it.
                        recordViewModel.currentCursorChildIndex = item.item.htDailyRecordDetail.content?.length ?: 0
                        LogUtil.d("输入框升级 当前手动设置了键盘显示  当前有光标的数据id:" + recordViewModel.currentCursorDetailId + " 当前光标索引:" + recordViewModel.currentCursorChildIndex)
                        editText.text?.let { text ->
                            if (isLast) {
                                editText.setSelection(text.toString().length)
                                recordViewModel.currentCursorChildIndex = text.toString().length
                            } else {
                                editText.setSelection(0)
                                recordViewModel.currentCursorChildIndex = 0
                            }
                        }
                    }
                }
            }
        }
    }

    private fun addEmptyEditTextItem() {
        lifecycleScope.launch(Dispatchers.IO) {
            val record = recordViewModel.recordLiveData.value ?: return@launch
            val time = System.currentTimeMillis()
            val detail = HtDailyRecordDetail(
                id = UuidExt.getUUID(),
                recordId = record.record.id,
                sort = getCurrentSort(this),
                type = "2",
                content = "",
                createBy = AppExt.currentUid,
                createTime = time,
                updateTime = time,
                tenantId = SPManagerUtils.tenantId,
                deptId = SPManagerUtils.deptId
            )
            // A result above zero counts as a stored row. Only then is the detail appended to the
            // in-memory record, so the list and the table stay in step.
            if (getHtDailyRecordDetailDao().add(detail) > 0) {
                record.recordDetails.add(DailyRecordDetail(detail, ArrayList(), null))
                LogUtil.d("新增空白的输入框 成功:" + detail.id)
                // The cursor id is written on the main thread, after the row exists.
                launch(Dispatchers.Main) {
                    recordViewModel.currentCursorDetailId = detail.id
                }
            } else {
                LogUtil.d("新增空白的输入框 失败:" + detail.id)
            }
        }
    }

    private fun initClickListener() {
        binding.tvMic.setOnEffectiveClickListener { createAudio() }
        binding.tvCamera.setOnEffectiveClickListener { takePhoto() }
        binding.tvArchitectSymbol.setOnEffectiveClickListener { showArchitectSymbolDialog() }
        binding.appBarWithWeather.ivBack.setOnEffectiveClickListener {  finish() }
        binding.appBarWithWeather.ivMore.setOnEffectiveClickListener {
            KeyboardUtils.hideSoftInput(this@CreateRecordActivity)
            // An empty id and -1 together mean no cursor, so the menu opens with nothing focused.
            recordViewModel.currentCursorDetailId = ""
            recordViewModel.currentCursorChildIndex = -1
            showMorePopup()
        }
        binding.btnSave.setOnEffectiveClickListener {

            saveLocalData()
        }
        binding.clWbs.setOnEffectiveClickListener { openStorey() }
    }

    private fun saveLocalData(){
        val perRecordList = getPerRecordList()
        // Nothing is saved and no popup is shown when there is no content.
        if(perRecordList.isEmpty()){
            ToastUtils.showLong("内容为空，无法保存")
            return
        }

        val recordLiveData = recordViewModel.recordLiveData.value as DailyRecord?
        recordLiveData?.record?.let {
            val popup = showLoadingStatus(0,"保存中")
            // The status is set before the save coroutine starts.
            recordViewModel.uploadStatus = "1"
            lifecycleScope.launch {
                saveRecordData(it,perRecordList,this@CreateRecordActivity,popup)
            }
        }
    }

    /**
     * This does the same as saveLocalData but shows no loading popup.
     */
    private fun saveLocalDataToSend(){
        val perRecordList = getPerRecordList()
        if(perRecordList.isEmpty()){
            ToastUtils.showLong("内容为空，无法保存")
            return
        }

        val recordLiveData = recordViewModel.recordLiveData.value as DailyRecord?
        recordLiveData?.record?.let {
            recordViewModel.uploadStatus = "1"
            lifecycleScope.launch {
                saveRecordDataToSend(it,perRecordList,this@CreateRecordActivity)
            }
        }
    }

    fun uploadRecordsToSend(isSuccess:Boolean){
        uploadDailyRecord()
        LogUtil.d("校验检查键盘 关闭 931")
        KeyboardUtils.hideSoftInput(this)
        recordViewModel.currentCursorDetailId = ""
        recordViewModel.currentCursorChildIndex = -1
    }

    fun uploadRecords(popup: LoadingPopup,isSuccess:Boolean){
        uploadDailyRecord()
        ToastUtils.showLong(if(isSuccess) "保存成功" else "保存失败 稍后再试")
        LogUtil.d("校验检查键盘 关闭 931")
        KeyboardUtils.hideSoftInput(this)
        recordViewModel.currentCursorDetailId = ""
        recordViewModel.currentCursorChildIndex = -1
        // The popup is dismissed last, after the toast and keyboard reset.
        popup.dismiss()
    }

    // Saves the current record before leaving the screen
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so back never closes the screen from here. With no loaded record,
        // the press does nothing. Unlike saveLocalData, an empty list is still passed on.
        val perRecordList = getPerRecordList()
        val recordLiveData = recordViewModel.recordLiveData.value as DailyRecord?
        recordLiveData?.record?.let {
            val popup = showLoadingStatus(0,"保存中")
            lifecycleScope.launch {
               saveRecordOnBack(it,perRecordList,popup,this@CreateRecordActivity)
            }
        }
    }

}
