package com.callador.cs.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.callador.cs.adapter.CreatePhotoItem
import com.callador.cs.adapter.CreateTxtItem
import com.callador.cs.adapter.CreateVoiceItem
import com.callador.cs.databinding.ActivityCreateRecordBinding
import com.callador.cs.db.getHtDailyRecordDetailDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.dialog.BottomStoreyListPop
import com.callador.cs.dialog.CommonCenterPop
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.ui.tag.TagNewListActivity
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CreateRecordActivity: BaseKtActivity<ActivityCreateRecordBinding>()  {
    private var mIsToCamera: Boolean = false

    //页面第一次加载
    @Volatile
    private var hasFirstLoadResume = false

    //之前是否加载了定位数据
    @Volatile
    private var hasLoadLocationData = false

    private var currentStoreyInfoBean: StoreyInfoBean? = null

    private lateinit var recordId: String

    fun getTotalAudioPhotoCount(recordId: String) {
        // This runs in a new MainScope, not lifecycleScope, so it is not cancelled when the
        // activity is destroyed.
        MainScope().launch (Dispatchers.IO){
            getTotalAudioPhotoCountTask(recordId, this@CreateRecordActivity)
        }
    }

    fun openTagFilterPage() {
        // Does nothing until the record has loaded into the view model.
        recordViewModel.recordLiveData.value?.record?.let {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            bundle.putString("useType", "1")
            bundle.putString("usePlaceId", it.id)
            val intent = Intent(this, TagNewListActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    //更新标签状态
    fun updateTagStatus(needUpdatePageList: Boolean) {
        // Captures the record at call time; a later change in the LiveData does not affect this
        // task.
        recordViewModel.recordLiveData.value?.record?.let {
            lifecycleScope.launch (Dispatchers.IO){
                updateTagStatusTask(needUpdatePageList, it, this@CreateRecordActivity)
            }
        }
    }

    // Resumes only once a sort value is known; stays suspended otherwise
    suspend fun getCurrentSort(coroutineScope: CoroutineScope): Int? = suspendCoroutine { continuation ->
        coroutineScope.launch {
            val itemCount = itemAdapter.adapterItemCount
            if (itemCount > 0) {
                val createItem = itemAdapter.getAdapterItem(itemCount - 1)
                if (createItem is CreatePhotoItem) {
                    // A trailing photo or voice item takes the next slot: last sort 4 gives 5.
                    continuation.resume(createItem.perRecord.htDailyRecordDetail.sort + 1)
                } else if (createItem is CreateVoiceItem) {
                    continuation.resume(createItem.item.htDailyRecordDetail.sort + 1)
                } else if (createItem is CreateTxtItem) {
                    //这里如果是文本内容 就需要先判断文本的内容是否为空  如果为空的话 就需要还是继续往里面插入数据  否则需要排序+1
                    val curContent = createItem.item.htDailyRecordDetail.content
                    // A blank trailing text item gives up its slot: it moves from sort 4 to 5 and
                    // 4 is returned, so the new detail goes in before it.
                    if (curContent.isNullOrBlank()) {
                        val curSort = createItem.item.htDailyRecordDetail.sort
                        // The in-memory sort changes before the DAO update, and the caller resumes
                        // only when the update reports at least one row changed.
                        createItem.item.htDailyRecordDetail.sort = curSort + 1
                        val updateSuccess = getHtDailyRecordDetailDao().update(createItem.item.htDailyRecordDetail).let { updateCount ->
                            updateCount > 0
                        }
                        if (updateSuccess) {
                            continuation.resume(curSort)
                        }
                    } else {
                        continuation.resume(createItem.item.htDailyRecordDetail.sort + 1)
                    }
                }
            }
        }
    }

    //实时上传日常记录数据
    private fun uploadDailyRecord() {
        // Upload requests are sent only for a logged-in user, by local broadcast with the record
        // id.
        if (SPManagerUtils.isLogin()){
            lifecycleScope.launch {
                recordViewModel.recordLiveData.value?.record?.let {
                    val broadcastIntent = Intent("server_upload_record_data_single")
                    broadcastIntent.putExtra("dailyRecordId",it.id)
                    LocalBroadcastUtil.sendLocalBroadcast(broadcastIntent)
                }
            }
        }
    }


    private fun showOverDialog(msg: String, dailyRecord: DailyRecord) {
        val pop = CommonCenterPop(this, "超出发送范围", msg, false, null,"取消","#FF148DFF","去选择")
        // Only confirm is handled; the other button just leaves the dialog.
        pop.setOnConfirmCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
            override fun onConfirm() {
                openPartSend(dailyRecord)
            }
        })

        XPopup.Builder(this).enableDrag(false).moveUpToKeyboard(true)
            .asCustom(pop).show()
    }

    private fun openPartSend(dailyRecord: DailyRecord) {
        val bundle = Bundle()
        // The receiving activity reads the record from this key.
        bundle.putParcelable("params_will_share_record", dailyRecord)
        val intent = Intent(this, PartlyShareRecordActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun showArchitectSymbolDialog() {
    }

    private fun updateEditTxtCursor() {
        val itemCount = itemAdapter.adapterItemCount
        LogUtil.d("光标 开始处理")
        if (itemCount > 0) {
            var index = -1
            var curHasFocus = false
            for (i in 0 until itemCount) {
                val createItem = itemAdapter.getAdapterItem(i)
                if (createItem is CreateTxtItem) {
                    if (createItem.editText?.hasFocus() == true) {
                        curHasFocus = true
                    }
                    // After the loop, index points at the last text or voice item, or stays -1
                    // when there is none.
                    index = i
                } else if (createItem is CreateVoiceItem) {
                    if (createItem.editText?.hasFocus() == true) {
                        curHasFocus = true
                    }
                    index = i
                }
            }
            // If any text or voice field already has focus, the cursor is left alone.
            if (curHasFocus) {
                LogUtil.d("光标 当前是有的:$index")
            } else {
                if (index >= 0) {
                    LogUtil.d("光标 当前需要设置的:$index")
                    val item = itemAdapter.getAdapterItem(index)
                    if (item is CreateTxtItem) {
                        item.editText?.requestFocus()
                        item.item.htDailyRecordDetail.content?.let {
                            // The cursor is moved to the end only for non-empty content; empty
                            // content just gets focus.
                            if (it.isNotEmpty()) {
                                item.editText?.setSelection(it.length)
                                LogUtil.d("光标 当前需要设置的位置1 :${it.length}")
                            }
                        }

                    } else if (item is CreateVoiceItem) {
                        item.editText?.requestFocus()
                        item.item.htDailyRecordDetail.content?.let {
                            if (it.isNotEmpty()) {
                                item.editText?.setSelection(it.length)
                                LogUtil.d("光标 当前需要设置的位置2 :${it.length}")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openStorey() {
        // Reading the lateinit recordId here throws if it has not been assigned yet.
        val curRecordId = recordId
        LogUtil.d("校验检查键盘 关闭 1984")
        // The keyboard is hidden and the cursor position cleared, with "" and -1, before the
        // storey popup opens.
        KeyboardUtils.hideSoftInput(this)
        recordViewModel.setCurrentCursorDetailId("")
        recordViewModel.setCurrentCursorChildIndex(-1)
        val stroreyDialog = BottomStoreyListPop(this, "1", curRecordId,currentStoreyInfoBean)
        stroreyDialog.showPopupWindow()
    }

    //更新楼层状态
    fun updateStoreyStatus(needUpdatePageList: Boolean) {
        recordViewModel.recordLiveData.value?.record?.let {
            lifecycleScope.launch (Dispatchers.IO){
                updateStoreyStatusTask(it, needUpdatePageList, this@CreateRecordActivity)
            }
        }
    }

    override fun onResume() {
        LogUtil.d("生命周期 创建日常记录页  onResume")
        super.onResume()
        // Cleared on every resume, so it holds only until the activity is back in front.
        mIsToCamera = false
        // The first resume directly follows creation and is skipped. Later resumes, such as
        // returning from settings, retry location only when both location permissions are granted
        // and no location data was loaded yet.
        if (!hasFirstLoadResume) {
            hasFirstLoadResume = true
        } else {
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION) && !hasLoadLocationData){
                //页面初始化好了 有权限
                LogUtil.d("新定位 之前没有加载到定位数据 重新获取定位地址信息")
                AppExt.setAlarmIntent()
            }
        }

    }

    companion object
}
