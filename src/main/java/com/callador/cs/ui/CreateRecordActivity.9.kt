package com.callador.cs.ui

import android.content.IntentFilter
import com.callador.cs.ChenShouApplication
import com.callador.cs.adapter.CreatePhotoItem
import com.callador.cs.adapter.CreateTxtItem
import com.callador.cs.adapter.CreateVoiceItem
import com.callador.cs.databinding.ActivityCreateRecordBinding
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.AudioControl
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.RecordManager
import com.callador.cs.utils.nameToPhotoPath
import com.callador.cs.view.keyboard.KeyboardStatusWatcher
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CreateRecordActivity : BaseKtActivity<ActivityCreateRecordBinding>() {

    companion object {
        const val ACTION_TAKE_PHOTO_FROM_RECORD = "take_photo_from_record"
        const val RECORD_NO_PIC_ACTION = "RECORD_NO_PIC_ACTION"
        const val ACTION_UPDATE_RECORD_ALL_DATA_BY_IMAGE2 =
            "update_record_all_data_by_image2"
        const val UPDATE_RECORD_STOREY = "update_record_storey"
        const val UPDATE_LOCAL_WBS_DB = "update_local_wbs_db"
        const val CLOSE_SOFT_KEY_BOARD_RECORD = "close_soft_keyboard_record"
        const val UPDATE_SERVER_TAG_LEVELS = "update_server_tag_levels"
        const val UPDATE_DAILY_RECORD_TEXT_BY_WRAP = "update_daily_record_text_by_wrap"
        const val UPDATE_DAILY_RECORD_EDITTEXT_CURSOR =
            "update_daily_record_edittext_cursor"
        const val UPDATE_DAILY_RECORD_EDITTEXT_CHANGE = "update_daily_record_edittext_change"
        const val UPDATE_DAILY_RECORD_UPLOAD_STATUS = "update_daily_record_upload_status"

        const val ACTION_UPDATE_RECORD_DELETE_VOICE = "update_record_delete_voice"

        const val UPLOAD_RECORD_DATA_INDEX = "UPLOAD_RECORD_DATA_INDEX"
        const val WORD_DOWNLOAD_STATUS = "WORD_DOWNLOAD_STATUS"

        const val DAILY_RECORD_TYPE_NORMAL = "1"
    }

    internal lateinit var recordId: String
    private var mIsToCamera = false
    private var keyPop: KeyboardStatusWatcher? = null

    private var SEND_WORD = 0
    private var upload_index = 0
    private var send_word_voice_photo_count = 0

    // Collects the non-empty entries of the adapter; each one's sort is its adapter position
    private fun getPerRecordList(): List<DailyRecordDetail> {
        val tempList = ArrayList<DailyRecordDetail>()
        for ((index, perItem) in getItemAdapter().itemList.items.withIndex()) {
            if (perItem is CreateVoiceItem) {
                val voiceDetail = perItem.item
                val audioId: String? = voiceDetail.htDailyRecordDetail.audioId
                val content: String? = voiceDetail.htDailyRecordDetail.content
                // A voice entry is kept if it has either an audio id or text content; only when
                // both are blank is it left out.
                if (!audioId.isNullOrBlank() || !content.isNullOrBlank()) {
                    // Sort is the adapter position, not a running count, so skipped empty items
                    // leave gaps. For example, for items text "", voice, photo the sorts are 1 and
                    // 2.
                    voiceDetail.htDailyRecordDetail.sort = index
                    tempList.add(voiceDetail)
                    LogUtil.d(
                        ("" + index + " --> " + "当前排序语音:" + voiceDetail.htDailyRecordDetail.sort)
                    )
                }
            } else if (perItem is CreatePhotoItem) {
                val perRecordWithAlbum = perItem.perRecord
                val photoAlbumList = perRecordWithAlbum.photoAlbumList
                if (photoAlbumList.isNotEmpty()) {
                    val cacheList: MutableList<PhotoAlbum> = photoAlbumList.filter {
                        isValidateFile(File(nameToPhotoPath(it.htPhotoAlbum.fileName)))
                    }.toMutableList()
                    // The item keeps only the albums whose photo file passes isValidateFile. The
                    // emptiness check above runs before this filter, so a photo item whose files
                    // are all missing is still added, with an empty list.
                    perRecordWithAlbum.photoAlbumList = cacheList
                    perRecordWithAlbum.htDailyRecordDetail.sort = index
                    LogUtil.d(
                        ("" + index + " --> " + "当前排序照片:" + perRecordWithAlbum.htDailyRecordDetail.sort)
                    )
                    tempList.add(perRecordWithAlbum)
                }
            } else if (perItem is CreateTxtItem) {
                val dailyRecord = perItem.item
                val content: String? = dailyRecord.htDailyRecordDetail.content
                if (!content.isNullOrBlank()) {
                    dailyRecord.htDailyRecordDetail.sort = index
                    LogUtil.d(
                        ("" + index + " --> " + "当前排序文字:" + dailyRecord.htDailyRecordDetail.sort)
                    )
                    tempList.add(dailyRecord)
                }
            }
        }
        return tempList
    }

    fun showTips() {
        val mainScope = MainScope()
        mainScope.launch(Dispatchers.IO) {
            //从数据库获取数据
            val htDailyRecord = htDailyRecordDao.getHtDailyRecordById(recordId)

            // If no record exists for recordId, or no simple record is built from it, no tips are
            // sent.
            htDailyRecord?.let { daiRecord ->
                val record = RecordManager.getSimpleDailyRecord(
                    this,
                    daiRecord
                )
                record?.let {
                    val imageList = it.recordDetails.filter {
                        it.htDailyRecordDetail.type == DAILY_RECORD_TYPE_NORMAL
                    }.run {
                        // Flattens every album of the type "1" details into one list, tagging each
                        // album with the id of the detail that holds it.
                        val tempD = mutableListOf<PhotoAlbum>().apply {
                            this@run.forEach { item ->
                                item.photoAlbumList.forEach { perAlbum ->
                                    perAlbum.recordDetailId = item.htDailyRecordDetail.id
                                    this.add(perAlbum)
                                }
                            }
                        }
                        tempD
                    }
                    val audioList = it.recordDetails.filter {
                        // Audio entries are picked by type "0", separately from the photo details
                        // above.
                        it.htDailyRecordDetail.type == "0"
                    }
                    LogUtil.i("result -1--imageList=${imageList.size}")
                    LogUtil.i("result -2--audioList=${audioList.size}")
                    // The database work runs on IO; sendTipFiles is called back on the main
                    // dispatcher.
                    launch(Dispatchers.Main) {
                        sendTipFiles(imageList, this@CreateRecordActivity, audioList)
                    }
                }
            }
        }
    }

    /**
     * Suspends until the flattened album list of the type "1" details is ready, with
     * recordDetailId set on each album as in showTips.
     */
    suspend fun getAllPicList(coroutineScope: CoroutineScope): List<PhotoAlbum> =
        suspendCoroutine { continuation ->
            coroutineScope.launch {
                //从数据库获取数据
                val htDailyRecord = htDailyRecordDao.getHtDailyRecordById(recordId)
                htDailyRecord?.let { daiRecord ->
                    val record = RecordManager.getSimpleDailyRecord(
                        this,
                        daiRecord
                    )
                    record?.let {
                        val imageList = it.recordDetails.filter {
                            it.htDailyRecordDetail.type == DAILY_RECORD_TYPE_NORMAL
                        }
                        val tempD = mutableListOf<PhotoAlbum>().apply {
                            imageList.forEach { item ->
                                item.photoAlbumList.forEach { perAlbum ->
                                    perAlbum.recordDetailId = item.htDailyRecordDetail.id
                                    this.add(perAlbum)
                                }
                            }
                        }
                        continuation.resume(tempD)
                    }
                }
            }
        }

    override fun onPause() {
        LogUtil.d("生命周期 创建日常记录页  onPause")
        super.onPause()
    }

    override fun onRestart() {
        LogUtil.d("生命周期 创建日常记录页  onPause")
        super.onRestart()
    }

    override fun finish() {
        LogUtil.d("生命周期 创建日常记录页  finish")
        super.finish()
    }

    override fun onStop() {
        LogUtil.d("生命周期 创建日常记录页  onStop")
        // Stopping to open the camera skips the upload; every other stop uploads the record.
        if (!mIsToCamera) {
            LogUtil.d("[数据上传] 日常记录页onStop() 开始上传日常记录")
            uploadDailyRecord()
        }
        // Runs on every stop, camera or not.
        AudioControl.restoreLastAudio()
        super.onStop()
    }

    override fun onDestroy() {
        LogUtil.d("生命周期 创建日常记录页  onDestroy")
        // Drops the application-wide reference to this record before the adapter is cleared.
        ChenShouApplication.currentNewDailyRecord = null
        getItemAdapter().clear()
        keyPop?.dismiss()
        super.onDestroy()
    }

     override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        // Calls super first so the base activity's actions stay registered; this screen only adds
        // its own.
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("update_record_tag")
        filter.addAction("update_record_delete_txt")
        filter.addAction("update_record_delete_photo")
        filter.addAction("voice_dialog_complete")

        filter.addAction("get_current_location_ok")
        filter.addAction(ACTION_TAKE_PHOTO_FROM_RECORD)
        filter.addAction(RECORD_NO_PIC_ACTION)
        filter.addAction("once_location")
        filter.addAction(ACTION_UPDATE_RECORD_ALL_DATA_BY_IMAGE2)
        filter.addAction(UPDATE_RECORD_STOREY)
        filter.addAction(UPDATE_LOCAL_WBS_DB)
        filter.addAction(CLOSE_SOFT_KEY_BOARD_RECORD)

        filter.addAction(UPDATE_SERVER_TAG_LEVELS)

        filter.addAction(UPDATE_DAILY_RECORD_TEXT_BY_WRAP)
        filter.addAction(UPDATE_DAILY_RECORD_EDITTEXT_CURSOR)
        filter.addAction(UPDATE_DAILY_RECORD_EDITTEXT_CHANGE)
        filter.addAction(UPDATE_DAILY_RECORD_UPLOAD_STATUS)
        filter.addAction(ACTION_UPDATE_RECORD_DELETE_VOICE)
        filter.addAction(UPLOAD_RECORD_DATA_INDEX)
        filter.addAction(WORD_DOWNLOAD_STATUS)
    }

    /**
     * Sets the three counters back to zero.
     */
    fun resetValue() {
        SEND_WORD = 0
        upload_index = 0
        send_word_voice_photo_count = 0
    }

}
