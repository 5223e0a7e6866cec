package com.callador.cs.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.callador.cs.R
import com.callador.cs.adapter.CreatePhotoItem
import com.callador.cs.adapter.CreateTxtItem
import com.callador.cs.adapter.CreateVoiceItem
import com.callador.cs.databinding.ActivityCreateRecordBinding
import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.entity.HtAddressInfo
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.dialog.ShareLoadingPop
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ktext.toHtAddressInfo
import com.callador.cs.service.UploadExecutors
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.JpushShare
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.RecordManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class CreateRecordActivity : BaseKtActivity<ActivityCreateRecordBinding>() {
    private var fromRecord: DailyRecord? = null

    private var SEND_WORD = 0
    private var hasGetAddressLiveData = false

    private var popTimer: Timer? = null
    private var popup: ShareLoadingPop? = null
    private var currentStoreyInfoBean: StoreyInfoBean? = null

    lateinit var recordId: String

    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        intent?.let {
            when (it.getAction()) {
                "update_daily_record_edittext_change" -> {
                    //文本内容变化
                    val childId = it.getStringExtra("childId")
                    if (childId != null) {
                        val selectStart = it.getIntExtra("selectStart", 0)
                        val selectEnd = it.getIntExtra("selectEnd", 0)
                        // Only the selection start is kept as the cursor index. The end is only
                        // logged.
                        recordViewModel.currentCursorDetailId = childId
                        recordViewModel.currentCursorChildIndex = selectStart
                        LogUtil.d("输入框升级 当前文本变化 " + "当前有光标的文本内容id:" + childId + " 开始索引:" + selectStart + " 结束索引:" + selectEnd)
                    }
                }

                "update_daily_record_edittext_cursor" -> {
                    //文本输入框光标变化
                    val childId = it.getStringExtra("childId")
                    if (childId != null) {
                        val hasFocus = it.getBooleanExtra("hasFocus", false)
                        if (hasFocus) {
                            //有光标时 判断是否为同一个文本 不是的话就替换当前的光标
                            if (childId != recordViewModel.currentCursorDetailId) {
                                LogUtil.d("输入框升级 当前有光标 替换光标的详情id")
                                recordViewModel.currentCursorDetailId = childId
                                // When focus moves to another text item, the index resets to 0
                                // until a text change broadcast reports the real position.
                                recordViewModel.currentCursorChildIndex = 0
                            }
                        } else {
                            //无光标时清空数据
                            if (childId == recordViewModel.currentCursorDetailId) {
                                LogUtil.d("输入框升级 当前无光标 清空之前已存详情id")
                                // An empty id with index -1 means no text field holds the cursor.
                                recordViewModel.currentCursorDetailId = ""
                                recordViewModel.currentCursorChildIndex = -1
                            }
                        }
                        LogUtil.d(
                            "输入框升级 当前文本光标变化  " + "当前是否有光标:" + hasFocus + " 当前有光标的数据id:" + recordViewModel.currentCursorDetailId + " 当前光标索引:" + recordViewModel.currentCursorChildIndex
                        )
                    }
                }

                "close_soft_keyboard_record" -> {
                    //关闭键盘
                    LogUtil.d("校验检查键盘 关闭 1804")
                    KeyboardUtils.hideSoftInput(this@CreateRecordActivity)
                    // Closing the keyboard clears the cursor with the same empty id and -1 index.
                    recordViewModel.currentCursorDetailId = ""
                    recordViewModel.currentCursorChildIndex = -1
                }

                "once_location" -> {
                    //获取当前定位用于与当前日常记录页绑定
                    val data = SPManagerUtils.getCurrentLocation()
                    data?.let { info ->
                        val currentAddress = info.toHtAddressInfo()
                        if (!hasGetAddressLiveData) {
                            lifecycleScope.launch {
                                // lifecycleScope starts on the main thread and runs up to the
                                // first suspension at once, so the flag is set before this handler
                                // returns. Only the first location from "once_location" or
                                // "get_current_location_ok" gets bound to the record.
                                hasGetAddressLiveData = true
                                currentAddress.let { it1 ->
                                    val dbAddress =
                                        htAddressDao.getHtAddress(currentAddress.id)
                                    if (dbAddress != null) {
                                        //有地址id的db存储 注意这里使用 dbAddress的经度
                                        LogUtil.d("校验 地址id有db数据 继续检查天气数据")
                                        updateCurrentAddressRelation(
                                            this, dbAddress
                                        )
                                        //获取当前的天气简报
                                        checkInnerWeather(
                                            dbAddress.longitude,
                                            currentAddress.latitude
                                        )
                                    } else {
                                        LogUtil.d("校验 当前地址为空 需要重新入库处理")
                                        // No stored row has this id, so the address is saved under
                                        // a fresh UUID rather than the incoming id. Department and
                                        // tenant come from the current preferences.
                                        currentAddress.id = UuidExt.getUUID()
                                        currentAddress.appDeptId = SPManagerUtils.getDeptId()
                                        currentAddress.appTenantId = SPManagerUtils.getTenantId()
                                        val id = htAddressDao.add(
                                            currentAddress
                                        )
                                        // A result of zero or below counts as a failed insert. In
                                        // that case the address is not bound and no weather check
                                        // runs.
                                        if (id > 0) {
                                            LogUtil.d("校验 当前地址为空 补充地址信息成功 $it1")
                                            updateCurrentAddressRelation(
                                                this, currentAddress
                                            )

                                            //继续获取当前的天气简报
                                            LogUtil.d("校验 继续检查天气数据:${currentAddress.city} ${currentAddress.areaCode}")
                                            checkInnerWeather(
                                                currentAddress.longitude,
                                                currentAddress.latitude
                                            )
                                        } else {
                                            LogUtil.d("校验 当前地址为空 补充地址信息失败!! ${currentAddress.id}")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                "get_current_location_ok" -> {
                    //根据通知中附带的地址信息进行db查询，并更新界面上的信息
                    it.getParcelableExtra<HtAddressInfo>("address")?.let { address ->
                        if (!hasGetAddressLiveData) {
                            lifecycleScope.launch {
                                hasGetAddressLiveData = true
                                address.let { it1 ->
                                    val dbAddress = htAddressDao.getHtAddress(address.id)
                                    if (dbAddress != null) {
                                        //有地址id的db存储
                                        LogUtil.d("校验 地址id有db数据 继续检查天气数据")
                                        updateCurrentAddressRelation(
                                            this,
                                            dbAddress
                                        )
                                        //获取当前的天气简报
                                        checkInnerWeather(
                                            dbAddress.longitude,
                                            address.latitude
                                        )
                                    } else {
                                        LogUtil.d("校验 当前地址为空 需要重新入库处理")
                                        address.id = UuidExt.getUUID()
                                        address.appDeptId = SPManagerUtils.getDeptId()
                                        address.appTenantId = SPManagerUtils.getTenantId()
                                        val id = htAddressDao.add(
                                            address
                                        )
                                        if (id > 0) {
                                            LogUtil.d("校验 当前地址为空 补充地址信息成功 $address")
                                            updateCurrentAddressRelation(
                                                this, address
                                            )

                                            //继续获取当前的天气简报
                                            LogUtil.d("校验 继续检查天气数据:${address.city} ${address.areaCode}")
                                            checkInnerWeather(
                                                address.longitude,
                                                address.latitude
                                            )
                                        } else {
                                            LogUtil.d("校验 当前地址为空 补充地址信息失败!! ${address.id}")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                "voice_dialog_complete" -> {
                    it.getIntExtra("type",0).let { voiceType->
                        if(voiceType==1) {
                            // A missing path returns from the whole handler, not just this branch.
                            val path =  it.getStringExtra("path") ?: return
                            val duration =  it.getIntExtra("duration",0)
                            val file = File(path)
                            // The audio is inserted only if isValidateFile accepts the file.
                            if (file.isValidateFile()) {
                                recordViewModel.insertAudio(file,duration) { coroutineScope, perRecord ->
                                    onNewAudioOrPhotosCreated(coroutineScope, perRecord)
                                }

                            }
                        }
                    }
                }

                "take_photo_from_record" -> {
                    LogUtil.d("========TAKE_PHOTO_FROM_RECORD")
                    val photoList = it.getStringArrayListExtra("imageList") ?: return
                    val checkIsInsertLast = recordViewModel.checkIsInsertLast()
                    // Photos go through insertPhoto unless both flags of the pair are true. Only
                    // then are they appended straight to the database on the IO dispatcher.
                    if (!checkIsInsertLast.second || !checkIsInsertLast.first) {
                        recordViewModel.insertPhoto(
                            photoList,
                            { coroutineScope, perRecord ->
                                onNewAudioOrPhotosCreated(
                                    coroutineScope,
                                    perRecord
                                )
                            },
                            { }
                        )

                    } else {
                        lifecycleScope.launch(Dispatchers.IO) {
                            addPhotoData2Db(photoList.toMutableList())
                        }
                    }
                }

                "WORD_DOWNLOAD_STATUS" -> {
                    LogUtils.i(" word 下载完成收到通知 ")
                    resetValue()
                    // The timer is cancelled before progress is set to 100, so a pending step
                    // cannot write a lower value over it.
                    popTimer?.let { it.cancel() }
                    popTimer = null
                    popup?.setProgressDetail(100)
                    // This blocks the main thread until the word download tasks finish, so the
                    // file is only shared after they end.
                    runBlocking {
                        awaitWordDownloadTasks()
                    }
                    JpushShare.shareFile2Wechat(
                        this@CreateRecordActivity,
                        File(it.getStringExtra("filePath")!!)
                    )
                    popup?.dismiss()
                }

                "UPLOAD_RECORD_DATA_INDEX" -> {
                    //上传进度
                    val currentPopup = popup ?: return
                    val currIndex = it.getIntExtra("currIndex", -1)
                    // An index of 0 means a new upload run, so the popup restarts at 0 with a
                    // maximum of 100.
                    if (currIndex == 0) {
                        currentPopup.setProgressDetail(0)
                        currentPopup.setProgressMax(100)
                    }
                    LogUtil.d("上传成功 ---currIndex:$currIndex")
                    val popauto = it.getBooleanExtra("popauto", false)
                    //判断是否全部结束 0-70完成了图片和音频 之后以定时方式模拟进度 word完成后显示为100
                    if (popauto) {
                        LogUtil.d("上传成功 ---图片和语音都已上传 模拟进度条更新")
                        if (popTimer == null) {
                            popTimer = Timer()
                        }
                        var task: TimerTask =
                            object : TimerTask() {
                                override fun run() {
                                    val nowProgress = (popup?.getProgressDetail() ?: 0)
                                    if (nowProgress >= 90) {
                                        cancel()
                                        LogUtil.d("上传成功 ---cancel 模拟进度条 等待 word下载广播显示")
                                        return
                                    }
                                    popup?.setProgressDetail(nowProgress + 5)
                                }
                            }

                        // The first step comes after 1 s, then one every 3 s. Starting from 70 the
                        // progress goes 75, 80, 85, 90, and the next run cancels the task.
                        popTimer?.schedule(task, 1000, 3000)
                    } else {
                        //上传次数计算
                        lifecycleScope.launch(Dispatchers.IO) {
                            send_word_voice_photo_count =
                                itemAdapter.itemList.items.size
                            LogUtil.d("上传成功 ---itemAdapter.itemList.size = " + itemAdapter.itemList.items.size)
                            upload_index++
                            if (send_word_voice_photo_count == 0) {
                                send_word_voice_photo_count = 100 //按照100算
                            }
                            val percent: Double =
                                upload_index.toDouble() / send_word_voice_photo_count
                            // The DecimalFormat uses Locale.US so the decimal separator is always
                            // "." and toFloat() can parse it. A locale that writes "0,38" would
                            // make toFloat() throw. Example: 3 of 8 items gives 0.375, which
                            // formats as "0.38" and yields progress 70 * 0.38 = 26.6, shown as 26.
                            val percentF = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US)).format(percent)
                            val percentStrF = percentF.toFloat()
                            val progress = 70 * percentStrF
                            LogUtil.d("上传成功 ---currIndex:$currIndex-- upload_index:$upload_index--percentF:$percentF---progress:$progress")
                            LogUtil.d("上传成功 ---send_word_voice_photo_count:$send_word_voice_photo_count")
                            withContext(Dispatchers.Main) {
                                currentPopup.setProgressDetail(progress.toInt())
                            }
                        }
                    }
                }

                "update_daily_record_upload_status" -> {
                    val dailyRecordId = it.getStringExtra("dailyRecordId") ?: return
                    // Status broadcasts for other records are ignored.
                    if (dailyRecordId != recordId) return
                    val status = it.getStringExtra("status") ?: return
                    recordViewModel.setUploadStatus(status)
                    LogUtil.i("upload success- ---")
                    // The word file is fetched only when SEND_WORD is 1 and the upload status is
                    // "2".
                    if (SEND_WORD == 1 && status == "2") {
                        UploadExecutors.getInstance()?.downloadWord(recordId)
                    }
                }

                "update_record_all_data_by_image2" -> {
                    LogUtil.d("更新编辑照片 从数据库查询最新数据填充:$recordId")
                    lifecycleScope.launch {
                        // If the record is not in the database, the list is left unchanged.
                        val record = htDailyRecordDao.getHtDailyRecordById(recordId) ?: return@launch
                        RecordManager.getSimpleDailyRecord(this, record)?.let { dailyRecord ->
                            val list = dailyRecord.recordDetails.map { detail ->
                                when (detail.htDailyRecordDetail.type) {
                                    "0" -> CreateVoiceItem(detail)
                                    "1" -> CreatePhotoItem(detail, 0)
                                    else -> CreateTxtItem(detail)
                                }
                            }
                            LogUtil.d("广播更新日常记录页 设置新的数据:$list")
                            itemAdapter.setNewList(list)
                            updateEditTxt()
                        }
                    }
                }

                "update_daily_record_text_by_wrap" -> {
                    val did = it.getStringExtra("did")
                    if (did != null) {
                        val newIndex = it.getIntExtra("newIndex", 0)
                        val updateCursor = it.getBooleanExtra("updateCursor", true)
                        LogUtil.d("文本校对修正 广播传递的did:" + did + " 当前日常记录的id:" + fromRecord?.record?.id)
                        LogUtil.d("文本校对修正 当前日常记录列表 页面需要整体更新")
                        // updateEditTxt runs in a coroutine here, so the wrap broadcast handler
                        // returns before the list is rebuilt.
                        lifecycleScope.launch {
                            updateEditTxt(updateCursor, newIndex)
                        }
                    }
                }

                "update_record_delete_voice" -> {
                    val id = it.getStringExtra("recordId")?: return

                    if (id == recordId) {
                        val removeId = it.getLongExtra("identifier",-1)
                        // -1 is the default, meaning the broadcast carried no identifier.
                        if(removeId==-1L) return
                        itemAdapter.getAdapterPosition(removeId).let { position->
                            itemAdapter.remove(position)
                        }
                        updateEditTxt()
                    }
                }

                "update_record_delete_photo" -> {
                    val path = it.getStringExtra("path")
                    val info = it.getParcelableExtra<HtDailyRecordDetail>("detail")
                    lifecycleScope.launch(Dispatchers.IO) {
                        deleteRecordPhoto(info, path, this@CreateRecordActivity)
                    }
                    // The tips are shown at once, without waiting for the photo deletion running
                    // on the IO dispatcher.
                    showTips()
                }

                "update_record_delete_txt" -> {
                    //删除文本的广播
                    val id = it.getStringExtra("recordId")
                    if (id != null) {
                        LogUtil.d("收到通知 需要更新日常记录页内容:$id")
                        if (recordId == id) {
                            LogUtil.d("收到通知 是同一个日常记录的数据 需要更新")
                            updateEditTxt()
                        }
                    }
                }

                "RECORD_NO_PIC_ACTION" -> {
                    val id = it.getStringExtra("recordId")
                    if (id != null) {
                        val currentId = recordViewModel.recordLiveData.value?.record?.id
                        // The broadcast is matched against the record held in the view model, not
                        // against recordId.
                        if (id == currentId) {
                            val position = it.getIntExtra("position", -1)
                            // The default of -1 means no position was sent, so nothing is removed.
                            if (position > -1) {
                                itemAdapter.remove(position)
                            }
                        }
                    }
                }

                "update_record_tag" -> {
                    // Tag changes made locally pass true; a server tag download passes false.
                    updateTagStatus(true)
                }

                "update_server_tag_levels" -> {
                    //下载标签更新视图
                    updateTagStatus(false)
                }

                "update_local_wbs_db" -> {
                    // A re-sort runs only when a storey is selected.
                    if (currentStoreyInfoBean != null) {
                        LogUtil.d("wbs 更新当前排序处理")
                        updateStoreyStatus(true)
                    }
                }

                "update_record_storey" -> {
                    val cleanWbsData = it.getBooleanExtra("isCleanData", false)
                    if (cleanWbsData) {
                        //如果在删除需要再页面重新加载一下
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.tvWbs.text = getString(R.string.wbs_default)
                            currentStoreyInfoBean = null
                        }
                    } else {
                        updateStoreyStatus(true)
                    }
                }
            }
        }
    }

    companion object
}
