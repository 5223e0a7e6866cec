/*
 * Shows one circulation record fetched from the server in the top list and, while the flow is not
 * finished, lets the user build a reply in a bottom editor made of voice, photo and text entries
 * stored in a local daily record. Control starts in onCreate with getServerDatas; the
 * CirculationViewModel observer fills the top list and then updateCurrentPageStatus, which creates
 * an empty local record through initEmptyRecordData and pushes it into
 * recordViewModel.recordLiveData. Finished voice recordings and photos arrive as local broadcasts,
 * are written to the database by addAudioData2Db or addPhotoData2Db and are inserted into
 * itemAdapter by onNewAudioOrPhotosCreated. updateEditTxt runs after every such change so that at
 * most one blank text input sits at the end of the list, and getCurrentSort gives each new row a
 * sort that keeps it ahead of that input. On back, checkRecordData asks whether to continue the
 * circulation when the reply has any content.
 */
package com.callador.cs.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alex.voice.SPlayer
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.callador.cs.adapter.CreateCirculationTxtItem
import com.callador.cs.adapter.CreatePhotoItem
import com.callador.cs.adapter.CreateVoiceItem
import com.callador.cs.adapter.PreviewCirculationPhotoItem
import com.callador.cs.adapter.PreviewCirculationTxtItem
import com.callador.cs.adapter.PreviewCirculationUserItem
import com.callador.cs.adapter.PreviewCirculationVoiceItem
import com.callador.cs.beans.TakePhotoHolder
import com.callador.cs.databinding.ActivityRecordCirculationBinding
import com.callador.cs.databinding.CreateVoiceItemBinding
import com.callador.cs.db.getHtAudioUseCaseDao
import com.callador.cs.db.getHtDailyRecordDao
import com.callador.cs.db.getHtDailyRecordDetailDao
import com.callador.cs.db.getHtPhotoAlbumDao
import com.callador.cs.db.getHtPhotoUseCaseDao
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtPhotoUseCase
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.dialog.BottomSecondCirculationPopup
import com.callador.cs.dialog.CommonCenterPop
import com.callador.cs.dialog.CommonConfirmCancelDialog
import com.callador.cs.dialog.CreateVoiceDialog
import com.callador.cs.dialog.LoadingPopup
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.createEmptyDailyRecord
import com.callador.cs.ktext.getAudioCount
import com.callador.cs.ktext.getImageCount
import com.callador.cs.ktext.getTextCount
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.AudioControl
import com.callador.cs.utils.CsPermission
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.RecordManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TagManager
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.nameToPhotoPath
import com.callador.cs.utils.pathToName
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.UIChenShouCirculationKeyBoardView
import com.callador.cs.view.keyboard.KeyboardStatusWatcher
import com.callador.cs.view.roundimage.CircleImageView
import com.callador.cs.viewmodel.CircleRecordViewModel
import com.callador.cs.viewmodel.CirculationViewModel
import com.callador.csnet.bean.response.CirculationRecordItemBean
import com.callador.csnet.bean.response.FlowLookUserBean
import com.callador.csnet.bean.response.FlowRecordDetails
import com.lxj.xpopup.XPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.callador.cs.R
import me.codego.adapter.SingleAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StoreyManager
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 流转详情页
 * recordId 日志id
 */
class RecordCirculationActivity : BaseKtActivity<ActivityRecordCirculationBinding>() {

    /**
     * Holds the local daily record whose details mirror the bottom list; updateAdapterData,
     * addEmptyEditTextItem, the two add*2Db methods and uploadDailyRecord read it, and it is null
     * until initEmptyRecordData sets it.
     */
    private val recordViewModel by lazy {
        ViewModelProvider(this).get(CircleRecordViewModel::class.java)
    }

    /**
     * Id of the local daily record set by initEmptyRecordData; while it is null, checkRecordData
     * finishes at once and the database lookups fall back to an empty id.
     */
    var recordId: String? = null
    /**
     * Last detail received from the server; it is handed to BottomSecondCirculationPopup when a
     * further circulation is started.
     */
    var currentCirculationRecordItemBean: CirculationRecordItemBean? = null
    /**
     * Items of the bottom editor; their order is the display order, and getPerRecordList turns
     * each index into the stored sort.
     */
    val itemAdapter = ItemAdapter<IItem<*>>()
    /**
     * Assigned only in setCurrentAdapterData, which runs when the first server detail arrives, so
     * notify calls on it are valid only after that point.
     */
    private lateinit var recordAdapter: FastAdapter<IItem<*>>
    /**
     * Keyboard watcher created in initKeyBoard; the old one is dismissed before a new one is made
     * and again in onDestroy.
     */
    private var keyPop: KeyboardStatusWatcher? = null
    /**
     * Becomes true after the user taps the voice or photo button; from then on updateEditTxt also
     * moves focus and the cursor to the last text input.
     */
    private var hasManualControl = false

    /**
     * Circulation id from the "cid" extra, or an empty string when the extra is missing; lazy so
     * it is read only once the intent is available.
     */
    private val recordCirculationId: String by lazy {
        intent.extras?.getString("cid", "") ?: ""
    }
    /**
     * Flow id taken from the server detail; while it is null, openHasReadListPage does nothing.
     */
    private var currentFlowId: String? = null
    private var currentFlowDeptId: String? = null
    /**
     * Latest list of users who have read the flow, as delivered by recordLookListData.
     */
    private var currentFlowList: List<FlowLookUserBean>? = null
    /**
     * Set once a non-null detail has arrived; the network_update broadcast refetches only while it
     * is still false.
     */
    private var hasLoadServerData = false
    /**
     * True once the flow has status 3; it hides the editor, lets back close the page directly and
     * skips AudioControl.restoreLastAudio in onStop and onDestroy.
     */
    var isFinish = false
    private var topAdapter: SingleAdapter<FlowRecordDetails>? = null
    /**
     * Image list built from every flow record and given to each PreviewCirculationPhotoItem; it is
     * reassigned before topAdapter.append, so rows bound afterwards see the new list.
     */
    private var allImgList: List<String> = arrayListOf()
    /**
     * View model for the network calls: record detail, read list and marking the flow as looked
     * at.
     */
    private val recordCirculationViewModel by lazy {
        ViewModelProvider(this).get(CirculationViewModel::class.java)
    }


    /**
     * initTopAdapter must run before initObservers so topAdapter exists when the detail observer
     * fires; the first fetch shows both a toast and the loading view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordCirculationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTopAdapter()
        initObservers()
        getServerDatas(true, true)
        initClickEvent()
    }

    /**
     * Starts a detail request only when the network is available; the result comes back through
     * the recordCirculationDetailData observer, which hides the loading view again, and without
     * network the no-network view is shown instead.
     */
    private fun getServerDatas(showToast: Boolean, showLoadingView: Boolean = false) {
        if (NetWorkUtil.isNetworkAvailable(this)) {
            binding.noNetworkView.visibility = View.GONE
            if (showLoadingView) {
                binding.loadingView.visibility = View.VISIBLE
            }
            // The call returns at once; the data is delivered asynchronously to the observer set
            // up in initObservers.
            recordCirculationViewModel.getDailyRecordDetail(recordCirculationId)
        } else {
            if (showToast) {
                ToastUtils.showShort("网络连接不可用")
            }
            binding.noNetworkView.visibility = View.VISIBLE
            binding.loadingView.visibility = View.GONE
        }
    }


    private fun initClickEvent() {
        binding.ivBack.setOnEffectiveClickListener {
            // Same rule as onBackPressed: while the flow is open, checkRecordData decides whether
            // to close or to ask first.
            if (!isFinish) {
                // Runs on IO because checkRecordData queries the database before it can decide.
                lifecycleScope.launch(Dispatchers.IO) {
                    checkRecordData()
                }
            } else {
                finish()
            }
        }

        binding.tvReadCount.setOnEffectiveClickListener {
            openHasReadListPage()
        }
        binding.headPie.setOnEffectiveClickListener {
            openHasReadListPage()
        }

        // The retry passes only showToast, so the loading view stays hidden during this fetch.
        binding.noNetworkView.setActionData {
            getServerDatas(true)
        }
    }

    /**
     * Decides how leaving works: with no record id, no stored row or no loaded record the page
     * just finishes; otherwise the counts of images, audio and text are summed, and any total
     * above zero (for example 0 images, 0 audio and 1 text gives 1) shows the exit prompt instead.
     */
    private suspend fun checkRecordData() {
        // The field is copied into a local so the null check can smart-cast it, which a mutable
        // property does not allow.
        val recordId = this@RecordCirculationActivity.recordId
        if (recordId.isNullOrEmpty()) {
            finish()
            return
        }
        val ht = getHtDailyRecordDao().getHtDailyRecordById(recordId)
        if (ht == null) {
            finish()
            return
        }
        val record = RecordManager.getSimpleDailyRecord(this@RecordCirculationActivity, ht)
        if (null == record) {
            finish()
        } else {
            val imageCount = record.getImageCount()
            val audioCount = record.getAudioCount()
            val textCount = record.getTextCount()
            LogUtil.d("返回按钮 :$imageCount :$audioCount :$textCount")
            if (imageCount + audioCount + textCount > 0) {
                // The prompt is a popup, so it is shown from the main thread rather than from the
                // IO coroutine that ran the queries.
                launch(Dispatchers.Main) {
                    showExitPop(record)
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Passes the current flow id as the "flowId" extra to HasReadUserListActivity; both the count
     * text and the avatar group open it.
     */
    private fun openHasReadListPage() {
        val flowId = currentFlowId
        if (null != flowId) {
            val context = this
            val bundle = Bundle()
            bundle.putString("flowId", flowId)
            val value = Intent(context, HasReadUserListActivity::class.java)
            value.putExtras(bundle)
            context.startActivity(value)
        }
    }

    /**
     * Builds a new FastAdapter over the same itemAdapter each time server detail arrives, so the
     * editor's items survive a refresh while the RecyclerView gets a fresh adapter and layout
     * manager.
     */
    private fun setCurrentAdapterData() {
        binding.keyBoardView.visibility = View.VISIBLE
        binding.bottomRecyclerView.visibility = View.VISIBLE
        binding.bottomRecyclerView.layoutManager = LinearLayoutManager(this)
        val bottomAdapter = FastAdapter.with(itemAdapter)
        // Only voice items get a click hook; it is how the delete icon on a recording is wired.
        bottomAdapter.addEventHook(object : ClickEventHook<CreateVoiceItem>() {
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<CreateVoiceItem>,
                item: CreateVoiceItem,
            ) {
                // Clicks on other views of the voice item are ignored here.
                if (v.id == R.id.iv_delete) {
                    showDeleteRecordPop(position, fastAdapter, item)
                }
            }

            // Attaches the hook only to the delete icon of holders bound with
            // CreateVoiceItemBinding; for any other holder null is returned, so no click listener
            // is added.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                if (viewHolder is BindingViewHolder<*> && viewHolder.binding is CreateVoiceItemBinding) {
                    val pb = viewHolder.binding as CreateVoiceItemBinding
                    return listOf(pb.ivDelete)
                }
                return null
            }
        })

        recordAdapter = bottomAdapter
        binding.bottomRecyclerView.adapter = recordAdapter
    }

    /**
     * Rebuilds the list from the in-memory record: type "0" becomes a voice item, "1" a photo item
     * and any other type a text item; updateEditTxt then runs even with no details, so a fresh
     * empty record ends up with one blank text input.
     */
    fun updateAdapterData() {
        recordViewModel.recordLiveData.value?.recordDetails?.let { datas ->
            val list = datas.map {
                when (it.htDailyRecordDetail.type) {
                    "0" -> {
                        CreateVoiceItem(it)
                    }
                    "1" -> {
                        CreatePhotoItem(it, 1)
                    }
                    else -> {
                        CreateCirculationTxtItem(it)
                    }
                }
            }
            LogUtil.d("创建日常记录页 设置新的数据:$list")
            itemAdapter.setNewList(list, false)
        }
        updateEditTxt()
    }

    /**
     * Confirms and removes one voice entry; the position is the one seen at click time.
     */
    fun showDeleteRecordPop(
        position: Int, fastAdapter: FastAdapter<CreateVoiceItem>, item: CreateVoiceItem,
    ) {
        val dialog = CommonConfirmCancelDialog(
            this@RecordCirculationActivity,
            "删除语音",
            "删除后不可恢复，是否确认删除？",
            "取消",
            "删除"
        )
        dialog.setOnConfirmCancelListener(object : CommonConfirmCancelDialog.OnConfirmCancelListener {
            override fun onConfirm() {
                // The database delete runs on IO while the row leaves the adapter at once, without
                // waiting for it.
                lifecycleScope.launch(Dispatchers.IO) {
                    getHtDailyRecordDetailDao().delete(item.item.htDailyRecordDetail)
                }
                itemAdapter.remove(position)
                // Removing a voice row can leave two text inputs next to each other at the end,
                // which updateEditTxt then merges.
                updateEditTxt()
            }
        })
        dialog.showPopupWindow()
    }

    /**
     *  合并末尾相邻的文字输入框 并保证最后一条是文字输入框
     */
    private fun updateEditTxt() {
        // Only the last two items are examined, so one call performs at most one merge. Two
        // trailing blank inputs lose the last one; a blank last input after text is dropped; a
        // non-blank last input absorbs a non-blank previous one, so "ab" followed by "cd" becomes
        // one row "abcd" and the earlier row is deleted.
        val count = itemAdapter.adapterItemCount
        if (count > 0) {
            val currentItem = itemAdapter.getAdapterItem(count - 1)
            if (count > 1) {
                val lastOneItem = itemAdapter.getAdapterItem(count - 2)
                if (lastOneItem is CreateCirculationTxtItem && currentItem is CreateCirculationTxtItem) {
                    val isLastOneText =
                        lastOneItem.item.htDailyRecordDetail.content.isNullOrBlank()
                    val isCurrentText =
                        currentItem.item.htDailyRecordDetail.content.isNullOrBlank()
                    //如果上一条和当前 都是空字符
                    if (isLastOneText && isCurrentText) {
                        // Both branches delete the row on IO and remove it from the adapter
                        // straight away, leaving the previous item last.
                        lifecycleScope.launch(Dispatchers.IO) {
                            getHtDailyRecordDetailDao().delete(currentItem.item.htDailyRecordDetail)
                        }
                        itemAdapter.remove(count - 1)
                    } else if (isCurrentText) {//当前是空字符
                        lifecycleScope.launch(Dispatchers.IO) {
                            getHtDailyRecordDetailDao().delete(currentItem.item.htDailyRecordDetail)
                        }
                        itemAdapter.remove(count - 1)
                    } else {
                        // A blank previous input adds nothing, so the last item keeps its own text
                        // and only the earlier row is removed.
                        if (!isLastOneText) {
                            currentItem.item.htDailyRecordDetail.content =
                                lastOneItem.item.htDailyRecordDetail.content + currentItem.item.htDailyRecordDetail.content
                        }
                        val merged = currentItem.item.htDailyRecordDetail
                        // The earlier row is deleted first and the merged text is stored only when
                        // it actually changed.
                        lifecycleScope.launch(Dispatchers.IO) {
                            getHtDailyRecordDetailDao().delete(lastOneItem.item.htDailyRecordDetail)
                            if (!isLastOneText) {
                                getHtDailyRecordDetailDao().update(merged)
                            }
                        }
                        // After this removal the surviving item already sits at count - 2; setting
                        // it again at that index rebinds it so the merged text is shown.
                        itemAdapter.remove(count - 2)
                        if (!isLastOneText) {
                            itemAdapter.set(count - 2, currentItem)
                        }
                    }
                }
            }
        } else {
            addEmptyEditTextItem()
        }
        // addEmptyEditTextItem adds to the adapter later, on Main: an empty list got its input
        // above and is not given a second one here.
        val itemTemp = itemAdapter.itemList.items.lastOrNull()
        if (count > 0 && itemTemp !is CreateCirculationTxtItem) {
            addEmptyEditTextItem()
        }

        // Focus moves only after a manual voice or photo action, not on the first fill of the
        // list.
        if (hasManualControl) {
            updateCursor()
        }
    }

    /**
     * The 300 ms delay lets a text input added asynchronously be bound first; then its EditText
     * gets focus, the soft keyboard and a cursor after its last character.
     */
    private fun updateCursor() {
        val activity = this
        binding.clRoot.postDelayed({
            if (activity.itemAdapter.itemList.items.lastOrNull() is CreateCirculationTxtItem) {
                val lastItem =
                    activity.itemAdapter.itemList.items.last() as CreateCirculationTxtItem
                lastItem.editText?.apply {
                    requestFocus()
                    KeyboardUtils.showSoftInput(this)
                    text?.let {
                        setSelection(it.toString().length)
                    }
                }
            }
        }, 300)
    }

    /**
     * 语音 照片增加之后 增加一条输入文字的
     */
    fun addEmptyEditTextItem() {
        // Builds a detail row of type "2" with empty content, the blank text input, whose sort
        // comes from getCurrentSort; it is stored first, then added to the in-memory record and
        // finally, on the main thread, to the adapter.
        lifecycleScope.launch(Dispatchers.IO) {
            val value = recordViewModel.recordLiveData.value
            // With no local record yet there is nothing to attach the input to, so nothing is
            // added.
            if (value == null) {
                return@launch
            }
            val time = System.currentTimeMillis()
            val ref = HtDailyRecordDetail(
                UuidExt.getUUID(),
                null,
                value.record.id,
                getCurrentSort(this),
                "2",
                "",
                null,
                null,
                AppExt.currentUid,
                time,
                time,
                false,
                null,
                null,
                SPManagerUtils.getTenantId(),
                SPManagerUtils.getDeptId(),
            )
            val result = getHtDailyRecordDetailDao().add(ref)
            // Only a successful insert makes the input appear; on failure the list is left
            // unchanged and the failure is only logged.
            if (result > 0) {
                value.recordDetails.add(DailyRecordDetail(ref, arrayListOf(), null))
                LogUtil.d("新增空白的输入框 成功:${ref.id}")
                launch(Dispatchers.Main) {
                    itemAdapter.add(CreateCirculationTxtItem(DailyRecordDetail(ref, arrayListOf(), null)))
                }
            } else {
                LogUtil.d("新增空白的输入框 失败:${ref.id}")
            }
        }
    }

    /**
     * Sends the upload broadcast whatever isSuccess is, then shows the matching toast, hides the
     * keyboard and dismisses the given loading popup.
     */
    fun uploadRecords(popup: LoadingPopup, isSuccess: Boolean) {
        uploadDailyRecord()
        ToastUtils.showLong(if (isSuccess) "保存成功" else "保存失败 稍后再试")
        KeyboardUtils.hideSoftInput(this)
        popup.dismiss()
    }

    /**
     * While the flow is open the default back handling is not run; checkRecordData either finishes
     * or shows the exit prompt.
     */
    override fun onBackPressed() {
        if (!isFinish) {
            lifecycleScope.launch(Dispatchers.IO) {
                checkRecordData()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Confirm hides the keyboard and opens the further-circulation popup; cancel closes the page,
     * leaving the local record in the database.
     */
    private fun showExitPop(dailyRecord: DailyRecord) {
        val context = this

        val cb =
            CommonCenterPop(
                context,
                title = "提示",
                content = "回复信息已修改\n是否继续流转",
                cancelText = "取消",
                cancelTextColor = "#FF148DFF",
                confirmText = "确认"
            )
        cb.setOnConfirmCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
            override fun onConfirm() {
                KeyboardUtils.hideSoftInput(this@RecordCirculationActivity)
                showSecondCirculation()
            }
        })
        // The cancel callback reuses the confirm interface, so its onConfirm is what runs when the
        // user cancels.
        cb.setOnCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
            override fun onConfirm() {
                finish()
            }
        })

        // moveUpToKeyboard keeps the prompt above the soft keyboard, and dragging is turned off.
        val builder =
            XPopup.Builder(context)
                .enableDrag(false)
                .moveUpToKeyboard(true)
        builder.asCustom(cb).show()
    }

    /**
     * Opens the recording dialog only after the audio permission check; page type 3 is what the
     * voice_dialog_complete handler later accepts.
     */
    private fun createAudio() {
        CsPermission.checkAudioPermissionAndRun(this, {
            val recordDialog = CreateVoiceDialog.newInstance("", "")
            recordDialog.setPageType(3)
            recordDialog.show(supportFragmentManager, null)
        })
    }

    /**
     * 更新到db
     */
    private suspend fun addAudioData2Db(
        coroutineScope: CoroutineScope,
        file: File,
        duration: Int,
    ) {
        // Work happens in a new IO job, so this returns as soon as the job starts. The record's
        // update time is refreshed in memory and in the database; if no stored record is found,
        // nothing is saved. Then an audio use-case row with the file name, size and duration is
        // added, followed by a type "0" detail row that points to it, and only a successful detail
        // insert reaches the list.
        coroutineScope.launch(Dispatchers.IO) {
            val time = System.currentTimeMillis()
            var dailyRecordId = ""
            recordViewModel.recordLiveData.value?.apply {
                record.lastUpdateTime = time
                dailyRecordId = this.record.id
            }
            // With no in-memory record, the id stays empty and this lookup decides that the
            // recording is dropped.
            val dailyRecordDb =
                getHtDailyRecordDao().getHtDailyRecordById(dailyRecordId)
            if (null == dailyRecordDb) {
                LogUtil.d("当前日常记录数据不合规!! $dailyRecordId")
                return@launch
            }
            dailyRecordDb.lastUpdateTime = time
            if (getHtDailyRecordDao().update(dailyRecordDb) > 0) {
                LogUtil.d("更新日常记录的 更新时间!")
            }

            val audioRef = HtAudioUseCase(
                UuidExt.getUUID(),
                null,
                time,
                time,
                AppExt.currentUid,
                file.name,
                file.length(),
                duration,
                false,
                null,
                null,
                null,
                SPManagerUtils.getTenantId(),
                SPManagerUtils.getDeptId(),
            )
            getHtAudioUseCaseDao().add(audioRef)
            LogUtil.d("保存语音日常记录 使用记录  成功 ${audioRef.id}")


            val perRecordRef = HtDailyRecordDetail(
                UuidExt.getUUID(),
                null,
                dailyRecordId,
                getCurrentSort(this),
                "0",
                null,
                null,
                audioRef.id,
                AppExt.currentUid,
                time,
                time,
                false,
                null,
                null,
                SPManagerUtils.getTenantId(),
                SPManagerUtils.getDeptId(),
            )
            val perRecordResult = getHtDailyRecordDetailDao().add(perRecordRef)
            if (perRecordResult > 0) {
                LogUtil.d("保存语音日常记录成功 ${perRecordRef.id}")
                // The new job uses the caller's scope; onNewAudioOrPhotosCreated switches to the
                // main thread itself before touching the adapter.
                coroutineScope.launch {
                    onNewAudioOrPhotosCreated(this, DailyRecordDetail(perRecordRef, arrayListOf(), null))
                }
            } else {
                LogUtil.d("保存语音日常记录失败 ${perRecordRef.id}")
            }
        }
    }

    /**
     * On the main thread the new entry goes just before a trailing blank text input, or at the end
     * when there is none, and updateEditTxt runs again afterwards. Photos whose previous neighbour
     * is also a photo item are merged into it when a blank input follows: the albums are appended
     * and the id lists joined, so "a,b" plus "c" becomes "a,b,c", the old row is updated and the
     * new row deleted. With an empty list nothing is inserted.
     */
    suspend fun onNewAudioOrPhotosCreated(coroutineScope: CoroutineScope, perRecord: DailyRecordDetail) {
        coroutineScope.launch(Dispatchers.Main) {
            updateEditTxt()
            itemAdapter.itemList.items.apply {
                if (isNotEmpty()) {
                    // The last item is a text input only if the updateEditTxt call above could
                    // add it in time; otherwise it counts as a non-blank input.
                    val lastItem = last() as? CreateCirculationTxtItem
                    val isCurrentText =
                        lastItem != null && lastItem.item.htDailyRecordDetail.content.isNullOrBlank()

                    // Voice entries are never merged; each recording keeps its own row.
                    val type = perRecord.htDailyRecordDetail.type
                    if (type == "0") {
                        if (isCurrentText) {
                            itemAdapter.add(lastIndex, CreateVoiceItem(perRecord))
                        } else {
                            itemAdapter.add(CreateVoiceItem(perRecord))
                        }
                    } else if (type == "1") {
                        val list = perRecord.photoAlbumList
                        // Here size is the size of the adapter list, so with a single item the
                        // photo entry is just inserted without looking for a neighbour.
                        if (size == 1) {
                            if (isCurrentText) {
                                itemAdapter.add(lastIndex, CreatePhotoItem(perRecord, 1))
                            } else {
                                itemAdapter.add(CreatePhotoItem(perRecord, 1))
                            }
                        } else {
                            // The item before the trailing one is the only merge candidate.
                            val item = itemAdapter.itemList.items[lastIndex - 1]
                            if (item is CreatePhotoItem) {
                                if (isCurrentText) {
                                    item.perRecord.photoAlbumList.addAll(list)
                                    val p = item.perRecord
                                    val addedIds = perRecord.htDailyRecordDetail.photoIds
                                    if (!addedIds.isNullOrEmpty()) {
                                        val oldIds = p.htDailyRecordDetail.photoIds
                                        p.htDailyRecordDetail.photoIds =
                                            if (oldIds.isNullOrEmpty()) addedIds else "$oldIds,$addedIds"
                                    }
                                    launch(Dispatchers.IO) {
                                        getHtDailyRecordDetailDao().update(p.htDailyRecordDetail)
                                        getHtDailyRecordDetailDao().delete(perRecord.htDailyRecordDetail)
                                    }
                                    // The merged photo item is refreshed in place; no new row is
                                    // added to the list.
                                    recordAdapter.notifyAdapterItemChanged(lastIndex - 1)
                                } else {
                                    itemAdapter.add(CreatePhotoItem(perRecord, 1))
                                }
                            } else {
                                if (isCurrentText) {
                                    itemAdapter.add(lastIndex, CreatePhotoItem(perRecord, 1))
                                } else {
                                    itemAdapter.add(CreatePhotoItem(perRecord, 1))
                                }
                            }
                        }
                    }
                }
            }
            // After an append at the end this adds a new blank text input behind the new media
            // entry.
            updateEditTxt()
        }
    }

    /**
     * After the camera permission check, the shared photo list is cleared and CameraKtActivity is
     * opened with origin 2; the chosen paths return through the take_photo_from_record_circulation
     * broadcast.
     */
    private fun takePhoto() {
        CsPermission.checkCameraPermission(this, {
            TakePhotoHolder.photoUris.clear()
            val context = this
            val bundle = Bundle()
            bundle.putInt("activity_come_from", 2)
            val value = Intent(context, CameraKtActivity::class.java)
            value.putExtras(bundle)
            context.startActivity(value)
        })
    }


    /**
     * 更新到db
     */
    suspend fun addPhotoData2Db(
        coroutineScope: CoroutineScope,
        picList: MutableList<String>,
    ) {
        // Refreshes the record's update time in the database, then looks up each path's album by
        // file name, skipping paths without a stored album. Every album found adds its id to a
        // comma-joined list, for example "x" then "y" gives "x,y", and a type "1" use-case row; a
        // stored use-case row also triggers the tag and storey attachment. One type "1" detail row
        // then carries the joined ids and is passed to onNewAudioOrPhotosCreated.
        val time = System.currentTimeMillis()
        var dailyRecordId = ""
        recordViewModel.recordLiveData.value?.apply {
            record.lastUpdateTime = time
            dailyRecordId = this.record.id
            if (getHtDailyRecordDao().update(this.record) > 0) {
                LogUtil.d("更新日常记录 详情 的时间")
            }
        }

        // Without a local record no rows are written.
        if (dailyRecordId.isEmpty()) {
            return
        }
        val picRecord = arrayListOf<PhotoAlbum>()
        val ids = StringBuilder()
        picList.forEachIndexed { index, path ->
            val htp = getHtPhotoAlbumDao()
                .getPhotoAlbumByFileName(path.pathToName())
            if (null != htp) {
                picRecord.add(
                    PhotoAlbum(
                        htp,
                    )
                )
                // A comma is added only once an id has already been appended.
                if (ids.isNotEmpty()) {
                    ids.append(",")
                }
                ids.append(htp.id)
                val useCaseRef = HtPhotoUseCase(
                    UuidExt.getUUID(),
                    null,
                    "1",
                    dailyRecordId,
                    null,
                    htp.id,
                    time,
                    time,
                    AppExt.currentUid,
                    false,
                    null,
                    null,
                    SPManagerUtils.getTenantId(),
                    SPManagerUtils.getDeptId(),
                    1
                )
                //保存多对多 标记
                if (getHtPhotoUseCaseDao().add(useCaseRef) > 0) {
                    //保存关联图片的标签信息
                    TagManager.addPhotoUseForTagAttach(
                        coroutineScope,
                        htp.id,
                        dailyRecordId,
                        "1"
                    )
                    StoreyManager.addPhotoUseForStoreyAttach(
                        coroutineScope,
                        htp.id, dailyRecordId, "1"
                    )
                }
            }
        }
        // This row is added even when none of the paths had an album, with no albums attached.
        val perRecordRef = HtDailyRecordDetail(
            UuidExt.getUUID(),
            null,
            dailyRecordId,
            getCurrentSort(this),
            "1",
            null,
            ids.toString(),
            null,
            AppExt.currentUid,
            time,
            time,
            false,
            null,
            null,
            SPManagerUtils.getTenantId(),
            SPManagerUtils.getDeptId(),
            null,
            null,
            1
        )
        getHtDailyRecordDetailDao().add(perRecordRef)
        LogUtil.d("CR 694 设置日常记录 照片列表ids:$ids")
        // The activity itself is passed as the coroutine scope, as it is for getCurrentSort.
        onNewAudioOrPhotosCreated(this, DailyRecordDetail(perRecordRef, picRecord, null))
    }

    /**
     * Collects only entries with content and sets each entry's sort to its adapter index, so
     * skipped items leave gaps: a blank input, a voice item and a text "hi" give sorts 1 and 2.
     * Voice rows need an audio id or text, photo rows need at least one album, and text rows need
     * non-blank content.
     */
    private fun getPerRecordList(): ArrayList<DailyRecordDetail> {
        val ret = arrayListOf<DailyRecordDetail>()
        itemAdapter.itemList.items.forEachIndexed { index, item ->
            if (item is CreateVoiceItem) {
                val id = item.item.htDailyRecordDetail.audioId
                val content = item.item.htDailyRecordDetail.content
                if (!id.isNullOrBlank() || !content.isNullOrBlank()) {
                    item.item.htDailyRecordDetail.sort = index
                    ret.add(item.item)
                    LogUtil.d("$index --> 当前排序语音:${item.item.htDailyRecordDetail.sort}")
                }
            } else if (item is CreatePhotoItem) {
                if (item.perRecord.photoAlbumList.isNotEmpty()) {
                    //校验
                    item.perRecord.photoAlbumList = item.perRecord.photoAlbumList.filter {
                        // Albums whose files fail isValidateFile are removed from the item's list
                        // before it is returned.
                        File(it.htPhotoAlbum.fileName.nameToPhotoPath()).isValidateFile()
                    }.toMutableList()
                    item.perRecord.htDailyRecordDetail.sort = index
                    LogUtil.d("$index --> 当前排序照片:${item.perRecord.htDailyRecordDetail.sort}")
                    ret.add(item.perRecord)
                }
            } else if (item is CreateCirculationTxtItem) {
                val content = item.item.htDailyRecordDetail.content
                if (!content.isNullOrBlank()) {
                    item.item.htDailyRecordDetail.sort = index
                    LogUtil.d("$index --> 当前排序文字:${item.item.htDailyRecordDetail.sort}")
                    ret.add(item.item)
                }
            }
        }
        return ret
    }

    /**
     * 获取所有的照片  数据库模式
     */
    suspend fun getAllPicList(coroutineScope: CoroutineScope): List<PhotoAlbum> = suspendCoroutine { continuation ->
        coroutineScope.launch {
            // Loads the stored record and returns all albums of its type "1" details, each tagged
            // with the id of the detail it belongs to; when the record or its loaded form is
            // missing, the continuation is never resumed and the caller stays suspended.
            val ht = getHtDailyRecordDao().getHtDailyRecordById(recordId ?: "")
            if (null == ht) {
                return@launch
            }
            val dailyRecord = RecordManager.getSimpleDailyRecord(this, ht)

            dailyRecord?.apply {
                val list = arrayListOf<PhotoAlbum>()
                this.recordDetails.filter { it.htDailyRecordDetail.type == "1" }
                    .forEach {
                        it.photoAlbumList.forEach { t ->
                            t.recordDetailId = it.htDailyRecordDetail.id
                            list.add(t)
                        }
                    }
                continuation.resume(list)
            }
        }
    }

    /**
     * The audio state is restored only while the flow is open; the player is stopped in every case
     * after super.onStop.
     */
    override fun onStop() {
        //如果已经流转了 就不用清除了
        if (!isFinish) {
            AudioControl.restoreLastAudio()
        }
        super.onStop()
        SPlayer.instance()?.stop()
    }

    /**
     * Clears the editor list, releases the shared player and its play info, and dismisses the
     * keyboard watcher before the activity is torn down.
     */
    override fun onDestroy() {
        if (!isFinish) {
            AudioControl.restoreLastAudio()
        }
        itemAdapter.clear()
        //释放播放器
        SPlayer.instance()?.release()
        SPlayer.instance()?.setCurrentPlayInfo(null)
        keyPop?.dismiss()
        super.onDestroy()
    }

    /**
     * Every action added here has a branch in dealLocalBroadcast; the base class adds its own
     * actions first.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("update_circulation_delete_txt")
        filter.addAction("update_circulation_delete_photo")
        filter.addAction("voice_dialog_complete")
        filter.addAction("take_photo_from_record_circulation")
        filter.addAction("RECORD_NO_PIC_ACTION")
        filter.addAction("update_record_all_data_by_image2")
        filter.addAction("network_update")
        filter.addAction("close_soft_keyboard_circulation")
    }

    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        intent?.apply {
            when (action) {
                //网络恢复
                "network_update" -> {
                    // Network came back: the error view is hidden and the detail fetched again,
                    // but only if no detail has been loaded yet and without showing the loading
                    // view.
                    if (NetWorkUtil.isNetworkAvailable(this@RecordCirculationActivity)) {
                        binding.noNetworkView.visibility = View.GONE
                        if (!hasLoadServerData) {
                            recordCirculationViewModel.getDailyRecordDetail(recordCirculationId)
                        }
                    }
                }
                //关闭键盘
                "close_soft_keyboard_circulation" -> {
                    KeyboardUtils.hideSoftInput(this@RecordCirculationActivity)
                }
                //更新编辑照片
                "update_record_all_data_by_image2" -> {
                    LogUtil.d("更新编辑照片 从数据库查询最新数据填充:${recordId ?: ""}")
                    // Rebuilds the whole bottom list from the database with the same type mapping
                    // as updateAdapterData; recordLiveData itself is not replaced.
                    lifecycleScope.launch {
                        val ht =
                            getHtDailyRecordDao().getHtDailyRecordById(recordId ?: "")
                        if (null == ht) {
                            return@launch
                        }
                        val dailyRecord = RecordManager.getSimpleDailyRecord(
                            this,
                            ht
                        )
                        if (null == dailyRecord) {
                            return@launch
                        }

                        val list = arrayListOf<IItem<*>>()
                        dailyRecord.recordDetails.forEach {
                            val type = it.htDailyRecordDetail.type
                            when (type) {
                                "0" -> {
                                    list.add(CreateVoiceItem(it))
                                }
                                "1" -> {
                                    list.add(CreatePhotoItem(it, 1))
                                }
                                else -> {
                                    list.add(CreateCirculationTxtItem(it))
                                }
                            }
                        }
                        LogUtil.d("广播更新日常记录页 设置新的数据:$list")
                        itemAdapter.setNewList(list, false)
                        updateEditTxt()
                    }
                }
                "RECORD_NO_PIC_ACTION" -> {
                    // The item at the given position is removed only when the broadcast's record
                    // id matches the in-memory record, and a missing position (default -1) is
                    // ignored.
                    getStringExtra("recordId")?.let { reId ->
                        recordViewModel.recordLiveData.value?.record?.id?.let { currentId ->
                            if (currentId == reId) {
                                val position = getIntExtra("position", -1)
                                if (position > -1) {
                                    itemAdapter.remove(position)
                                }
                            }
                        }
                    }
                }
                "update_circulation_delete_txt" -> {
                    getStringExtra("recordId")?.let { reId ->
                        LogUtil.d("收到通知 需要更新日常记录页内容:$reId")
                        // Here the comparison is with the recordId field rather than the live
                        // data.
                        if (recordId == reId) {
                            LogUtil.d("收到通知 是同一个日常记录的数据 需要更新")
                            updateEditTxt()
                        }
                    }
                }
                "take_photo_from_record_circulation" -> {
                    // The keyboard is shown right away while the photos are saved on IO.
                    getStringArrayListExtra("imageList")?.let {
                        KeyboardUtils.showSoftInput(this@RecordCirculationActivity)
                        lifecycleScope.launch(Dispatchers.IO) {
                            addPhotoData2Db(this, it.toMutableList())
                        }
                    }
                }
                "voice_dialog_complete" -> {
                    val type = getIntExtra("type", 0)
                    // Only results from this page's recording dialog, page type 3, are handled,
                    // and only for a file that passes isValidateFile.
                    if (type == 3) {
                        getStringExtra("path")?.apply {
                            val duration: Int = getIntExtra("duration", 0)
                            val audioFile = File(this)
                            //校验文件有效性
                            if (audioFile.isValidateFile()) {
                                KeyboardUtils.showSoftInput(this@RecordCirculationActivity)
                                lifecycleScope.launch {
                                    LogUtil.d("753 当前线程:${Thread.currentThread().name}")
                                    // This returns once the IO job is launched, so the next log
                                    // line runs before the recording is stored.
                                    addAudioData2Db(this, audioFile, duration)
                                    LogUtil.d("755 当前线程:${Thread.currentThread().name}")
                                }
                            }
                        }
                    }
                }
                "update_circulation_delete_photo" -> {
                    // The edited detail row is saved first; then, on the main thread, every album
                    // whose path equals the broadcast path is removed from the photo item with the
                    // same detail id and the whole list is redrawn. With no detail, nothing is
                    // saved and no item matches.
                    val path = getStringExtra("path")
                    val detail = getParcelableExtra<HtDailyRecordDetail>("detail")
                    lifecycleScope.launch(Dispatchers.IO) {
                        if (detail != null) {
                            getHtDailyRecordDetailDao().update(detail)
                        }
                        withContext(Dispatchers.Main) {
                            itemAdapter.itemList.items.forEach { item ->
                                if (item is CreatePhotoItem && item.perRecord.htDailyRecordDetail.id == detail?.id) {
                                    item.perRecord.photoAlbumList.removeAll {
                                        it.htPhotoAlbum.fileName.nameToPhotoPath() == path
                                    }
                                }
                            }
                            recordAdapter.notifyAdapterDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * 编辑照片后 更新adapter里对应照片的数据
     */
    fun updateAdapterPhotoEdit(
        coroutineScope: CoroutineScope,
        oldPath: String,
        newPath: String,
        newPhoto: HtPhotoAlbum,
    ) {
        // For every album whose path equals oldPath, the file name becomes the new path's name and
        // the update time is refreshed; a copy still carrying the old id is written to the
        // database, then the in-memory id switches to newPhoto.id, and the detail's photoIds has
        // the old id replaced by the new one and is saved.
        itemAdapter.itemList.items.forEachIndexed { index, rc ->
            if (rc is CreatePhotoItem) {
                rc.perRecord.photoAlbumList.forEach { item ->
                    if (item.htPhotoAlbum.fileName.nameToPhotoPath() == oldPath) {
                        item.htPhotoAlbum.fileName = newPath.pathToName()
                        item.htPhotoAlbum.lastUpdateTime = System.currentTimeMillis()
                        // The copy is taken before the id changes, so the database update targets
                        // the old album row.
                        val oldAlbum = item.htPhotoAlbum.copy()
                        coroutineScope.launch(Dispatchers.IO) {
                            getHtPhotoAlbumDao().update(oldAlbum)
                        }

                        val oldId = item.htPhotoAlbum.id
                        item.htPhotoAlbum.id = newPhoto.id
                        LogUtil.d("编辑照片后 替换列表照片的id 962")
                        // Puts the same item back at its index; the list keeps its length.
                        itemAdapter.itemList.items[index] = rc

                        //当前DailyRecord里的有替换
                        rc.perRecord.htDailyRecordDetail.photoIds?.let { ip ->
                            if (ip.contains(oldId)) {
                                //旧id  替换成新的id
                                val newIds = ip.replace(oldId, newPhoto.id)
                                rc.perRecord.htDailyRecordDetail.photoIds = newIds
                                LogUtil.d("编辑照片后 替换列表照片的id 978  旧的:$oldId  新的:$newIds")
                                rc.perRecord.htDailyRecordDetail.lastUpdateTime = System.currentTimeMillis()
                                coroutineScope.launch(Dispatchers.IO) {
                                    getHtDailyRecordDetailDao().update(rc.perRecord.htDailyRecordDetail)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 生成 sort
     * 照片  语音 计算逻辑  他们的序号为 达成相同 取他们的 后一个item的序号 差值是1 这样就能做到两个相同的序号了
     */
    suspend fun getCurrentSort(coroutineScope: CoroutineScope): Int = suspendCoroutine { continuation ->
        coroutineScope.launch(Dispatchers.Main) {
            // Reads the adapter on the main thread: an empty list gives 0, and a media item or
            // non-blank text at the end gives its sort + 1. A trailing blank input yields its own
            // sort to the new row and moves up by one, so an input at 4 becomes 5 and the new row
            // gets 4; if saving that change reports no row, the continuation is never resumed.
            val count = itemAdapter.adapterItemCount
            if (count <= 0) {
                continuation.resume(0)
                return@launch
            }
            val lastTiem = itemAdapter.getAdapterItem(count - 1)
            if (lastTiem is CreatePhotoItem) {
                continuation.resume(lastTiem.perRecord.htDailyRecordDetail.sort + 1)
            } else if (lastTiem is CreateVoiceItem) {
                continuation.resume(lastTiem.item.htDailyRecordDetail.sort + 1)
            } else if (lastTiem is CreateCirculationTxtItem) {
                if (!lastTiem.item.htDailyRecordDetail.content.isNullOrBlank()) {
                    continuation.resume(lastTiem.item.htDailyRecordDetail.sort + 1)
                    return@launch
                }
                //如果是'添加文案'的控件时 它的sort+1
                val current = lastTiem.item.htDailyRecordDetail.sort
                lastTiem.item.htDailyRecordDetail.sort = current + 1
                if (withContext(Dispatchers.IO) { getHtDailyRecordDetailDao().update(lastTiem.item.htDailyRecordDetail) } > 0) {
                    continuation.resume(current)
                }
            }
        }
    }

    /**
     * Only for a logged-in user, and only when a local record exists, a local broadcast asks for
     * that record to be uploaded by id.
     */
    fun uploadDailyRecord() {
        if (SPManagerUtils.isLogin()){
            lifecycleScope.launch {
                recordViewModel.recordLiveData.value?.record?.let { r ->
                    Intent("server_upload_record_data_single").also { intent ->
                        intent.putExtra("dailyRecordId", r.id)
                        LocalBroadcastUtil.sendLocalBroadcast(intent)
                    }
                }
            }
        }
    }


    // 初始化 topAdapter
    private fun initTopAdapter() {
        // Each top row builds a new nested FastAdapter on every bind, so rebinding rebuilds the
        // previews instead of adding to them; detail types "0", "1" and "2" become voice, photo
        // and text previews, and any other type is skipped.
        topAdapter = SingleAdapter<FlowRecordDetails>(R.layout.list_item_single_recycleview) {
            it.data?.apply {
                val t = this
                it.getView<RecyclerView>(R.id.recyclerView)?.apply {
                    val adapter = ItemAdapter<IItem<*>>()
                    this.adapter = FastAdapter.with(adapter)
                    t.flowRecordDetailList?.forEach { item ->
                        when (item.type) {
                            "0" -> {
                                adapter.add(PreviewCirculationVoiceItem(item))//音频
                            }
                            "1" -> {
                                adapter.add(PreviewCirculationPhotoItem(item, allImgList))//照片
                            }
                            "2" -> {
                                adapter.add(PreviewCirculationTxtItem(item))//文字
                            }
                        }
                    }
                    //根据类型展示 item
                    val itemType = t.type
                    // Entries of type 2 without any details show nothing more; every other entry
                    // gets a user card at the end.
                    if (itemType == 2){
                        val flowList = t.flowRecordDetailList
                        if (flowList == null ||  flowList.isEmpty()) {
                            //没有记录详情时 不显示流转用户卡片
                            return@apply
                        }
                    }
                    adapter.add(PreviewCirculationUserItem(t))
                }
            }
        }
        binding.topRecyclerView.adapter = topAdapter
    }

    private fun initObservers(){
        // Each non-null detail rebuilds the header, the editor adapter and the top list, and then
        // sets the page state; a null value only hides the loading and error views.
        recordCirculationViewModel.recordCirculationDetailData.observe(this, Observer {
            binding.loadingView.visibility = View.GONE
            binding.noNetworkView.visibility = View.GONE
            if (null != it) {
                currentCirculationRecordItemBean = it
                hasLoadServerData = true
                binding.midLine.visibility = View.VISIBLE
                // The time shown is taken from terminalCreateTime if present, otherwise from
                // createTime, and is empty when neither exists.
                if (it.terminalCreateTime != null) {
                    binding.tvTime.text = AppExt.getChineseWeekTime(it.terminalCreateTime!!)
                } else {
                    binding.tvTime.text = if (it.createTime.isNullOrEmpty()) "" else AppExt.getChineseWeekTime(it.createTime!!)
                }
                if (it.weather.isNullOrEmpty()) {
                    binding.tvWeather.visibility = View.GONE
                } else {
                    binding.tvWeather.visibility = View.VISIBLE
                    binding.tvWeather.text = it.weather ?: ""
                }
                // Joins the department name and the first WBS entry as "parent name", with a space
                // in between only when both are present: "A" and "P N" give "A P N"; with neither
                // the line is hidden.
                val content = StringBuilder()
                content.append(it.flow?.deptName ?: "")
                if (!it.wbsList.isNullOrEmpty()) {
                    if (!it.flow?.deptName.isNullOrEmpty()) {
                        content.append(" ")
                    }
                    content.append(it.wbsList!![0].parentWbsName + " " + it.wbsList!![0].name)
                }
                binding.tvProjectInfo.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
                binding.tvProjectInfo.text = content

                setCurrentAdapterData()
                topAdapter?.clear()
                val flowDailyRecordDetailList = it.flowDailyRecordDetailList
                it.flow?.apply {
                    binding.tvTitle.text = title ?: ""
                    //设置图片
                    flowRecordList?.apply {
                        val list = arrayListOf<FlowRecordDetails>()
                        forEach { detail ->
                            if (detail.type == 1) {
                                detail.flowRecordDetailList = flowDailyRecordDetailList
                            }
                            list.add(detail)
                        }
                        if (list.isNotEmpty()) {
                            allImgList = AppExt.getCirculationImageList(list)
                            topAdapter?.append(list)
                        }
                    }
                    currentFlowDeptId = deptId?.toString() ?: ""
                    // With a flow id, the read list is requested and the flow is marked as looked
                    // at; the id is parsed to a Long for the second call.
                    id?.apply {
                        //查询流转已读人相关信息
                        currentFlowId = this
                        recordCirculationViewModel.getFlowLookList(this)
                        recordCirculationViewModel.commitCirculationLook(this.toLong())
                    }
                }
                updateCurrentPageStatus(it)
            }
        })

        // The avatars and read count appear only for a non-empty list and are hidden again when a
        // later list is empty.
        recordCirculationViewModel.recordLookListData.observe(this, Observer {
            currentFlowList = it
            if (!it.isNullOrEmpty()) {
                initHeads(it)
                binding.tvReadCount.visibility = View.VISIBLE
                binding.headPie.visibility = View.VISIBLE
            } else {
                binding.tvReadCount.visibility = View.GONE
                binding.headPie.visibility = View.GONE
            }
        })

        recordCirculationViewModel.circulationLookData.observe(this, Observer {
        })
    }

    /**
     * Status 3 sets isFinish, and nothing sets it back to false. An open flow shows the editor and
     * creates a new empty local record on every detail refresh, including the one after a further
     * circulation; with no flow in the detail, nothing changes.
     */
    private fun updateCurrentPageStatus(circulationRecordItemBean: CirculationRecordItemBean) {
        circulationRecordItemBean.flow?.let { flow ->
            if (flow.status == 3) {
                isFinish = true
            }
            if (isFinish) {
                binding.keyBoardView.visibility = View.GONE
                binding.bottomRecyclerView.visibility = View.GONE
            } else {
                binding.keyBoardView.visibility = View.VISIBLE
                binding.bottomRecyclerView.visibility = View.VISIBLE
                initEmptyRecordData()
            }
        }
    }

    /**
     * 初始化头像
     */
    private fun initHeads(headList: List<FlowLookUserBean>) {
        // Shows at most three avatars from the start of the list; the count text adds "+" only
        // above 99, so 120 users read "120+人已读" and 5 users "5人已读".
        var inflater = LayoutInflater.from(this)
        binding.headPie.removeAllViews()
        var count = Math.min(headList.size, 3)
        for (i in 0 until count) {
            val civ = inflater.inflate(
                R.layout.list_item_circulation_avatar,
                binding.headPie, false,
            ) as CircleImageView
            Glide.with(this)
                .load(headList[i].createByAvatar ?: "")
                .into(civ)
            binding.headPie.addView(civ)
        }
        if (headList.size > 99) {
            binding.tvReadCount.text = "${headList.size}+人已读"
        } else {
            binding.tvReadCount.text = "${headList.size}人已读"
        }
    }



    private fun initEmptyRecordData() {
        //初始化一个空的日常记录
        lifecycleScope.launch(Dispatchers.IO) {
            // The record is created on IO; all of the follow-up steps run on the main thread.
            val dailyRecord = createEmptyDailyRecord(this, 1)
            launch(Dispatchers.Main) {
                // The live data must be set before updateAdapterData, which reads its details to
                // fill the list.
                recordId = dailyRecord.record.id
                recordViewModel.recordLiveData.value = dailyRecord
                initKeyBoard()
                updateAdapterData()
            }
        }
    }

    /**
     * 显示二次流转弹窗
     */
    private fun showSecondCirculation() {
        // Loads the local record for the popup; when no stored row exists the popup still opens,
        // with no record.
        lifecycleScope.launch(Dispatchers.IO) {
            val ht = getHtDailyRecordDao().getHtDailyRecordById(recordId ?: "")
            if (null == ht) {
                launch(Dispatchers.Main) {
                    showSecondCirculationPopup(null)
                }
                return@launch
            }
            val dailyRecord = RecordManager.getSimpleDailyRecord(this, ht)
            launch(Dispatchers.Main) {
                showSecondCirculationPopup(dailyRecord)
            }
        }
    }

    /**
     * 流转/结束成功后 重新拉取流转详情刷新页面
     */
    private fun showSecondCirculationPopup(dailyRecord: DailyRecord?) {
        // Only a true result refetches the detail, without toast or loading view, which updates
        // the page and may set isFinish.
        BottomSecondCirculationPopup(this, dailyRecord, currentCirculationRecordItemBean) {
            if (it) getServerDatas(false)
        }.showPopupWindow()
    }

    fun initKeyBoard() {
        // Tapping the page background hides the soft keyboard.
        binding.clRoot.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
        }
        keyPop?.dismiss()
        // The watcher passes the keyboard height to the custom panel whenever it is above zero,
        // and hides the panel's bottom area each time the keyboard opens.
        keyPop = KeyboardStatusWatcher(this, this) { show, keyboardHeight ->
            if (keyboardHeight > 0) {
                binding.keyBoardView.updateBottomHeight(keyboardHeight)
            }
            if (show) {
                binding.keyBoardView.updateBottomVisible(false)
            }
        }
        binding.keyBoardView.setOnKeyBoardCallback(object : UIChenShouCirculationKeyBoardView.OnKeyBoardCallback {
            override fun closeKeyBoard() {
                KeyboardUtils.showSoftInput(this@RecordCirculationActivity)
            }

            override fun inputText(text: String) {
                diyInputText(text)
            }

            // Button 0 records voice, 1 takes photos and 3 starts a further circulation; other
            // values are ignored, and only the first two set hasManualControl.
            override fun clickAction(bottomBtn: Int) {
                when (bottomBtn) {
                    0 -> {
                        hasManualControl = true
                        KeyboardUtils.hideSoftInput(this@RecordCirculationActivity)
                        createAudio()
                    }
                    1 -> {
                        hasManualControl = true
                        KeyboardUtils.hideSoftInput(this@RecordCirculationActivity)
                        takePhoto()
                    }
                    3 -> {
                        KeyboardUtils.hideSoftInput(this@RecordCirculationActivity)
                        showSecondCirculation()
                    }
                }
            }


            override fun updateDIYBoard(isShowBottom: Boolean) {
                updateSoftInput(isShowBottom)
            }
        })
    }

    /**
     * 确认软键盘的状态已经改变了
     */
    @Synchronized
    private fun updateSoftInput(isShowBottom: Boolean) {
        // First makes sure some input has focus, then hides the system keyboard while the custom
        // bottom panel is showing and shows it otherwise.
        updateEditTxtCursor()
        if (isShowBottom) {
            KeyboardUtils.hideSoftInput(this)
        } else {
            KeyboardUtils.showSoftInput(this)
        }

    }

    /**
     * 自定义输入按键 输入到正确的输入框里面
     */
    private fun diyInputText(content: String) {
        // Sends text from the custom keyboard to the first voice or text input that has focus;
        // isChoice keeps later focused inputs from receiving it too.
        var isChoice = false
        val items = itemAdapter.itemList.items
        for (i in items.indices) {
            var item = items[i]
            if (item is CreateVoiceItem) {
                if (item.editText?.hasFocus() == true) {
                    LogUtil.d("当前软键盘光标 语音翻译 :${item.item.htDailyRecordDetail.content}")
                    val editText = item.editText
                    if (null != editText && !isChoice) {
                        appendTextByDiy(editText, content)
                        isChoice = true
                    }
                }
            } else if (item is CreateCirculationTxtItem) {
                if (item.editText?.hasFocus() == true) {
                    val editText = item.editText
                    if (null != editText && !isChoice) {
                        appendTextByDiy(editText, content)
                        isChoice = true
                    }
                }
            }
        }
    }

    /**
     * 给edit动态拼接文字
     */
    private fun appendTextByDiy(editText: EditText, content: String) {
        // Inserts at the selection start without removing any selected text; with "abc" and the
        // cursor after "a", inserting "X" gives "aXbc".
        val startInput = editText.selectionStart
        LogUtil.d("起始位置: $startInput 结束位置:${content.length + startInput}  实际内容:${editText.text}")
        val editable = editText.editableText
        editable.insert(startInput, content)
    }

    /**
     * 检查输入框是否有焦点 没有则把焦点和光标设置到最后一个输入框
     */
    private fun updateEditTxtCursor() {
        // Scans every voice and text input; index ends up on the last one. If none has focus, that
        // last input receives focus and a cursor placed at the length of its stored content, so
        // with text, photo and voice items the voice input gets focus.
        val count = itemAdapter.adapterItemCount
        LogUtil.d("光标 开始处理")
        if (count > 0) {
            var index = -1
            var hasFocus = false
            //光标处理
            for (i in 0 until count) {
                val item = itemAdapter.getAdapterItem(i)
                if (item is CreateCirculationTxtItem) {
                    val txtEditor = item.editText
                    if (null != txtEditor) {
                        if (txtEditor.hasFocus()) {
                            hasFocus = true
                        }
                    }
                } else if (item is CreateVoiceItem) {
                    val txtEditor = item.editText
                    if (null != txtEditor) {
                        if (txtEditor.hasFocus()) {
                            hasFocus = true
                        }
                    }
                } else {
                    // Photo items have no input, so they are skipped and never become the index.
                    continue
                }
                index = i
            }
            if (hasFocus) {
                LogUtil.d("光标 当前是有的:$index")
            } else if (index >= 0) {
                LogUtil.d("光标 当前需要设置的:$index")
                val item = itemAdapter.getAdapterItem(index)
                if (item is CreateCirculationTxtItem) {
                    val txtEditor = item.editText
                    txtEditor?.requestFocus()
                    val content = item.item.htDailyRecordDetail.content
                    if (!content.isNullOrEmpty()) {
                        //光标定位到身后
                        txtEditor?.setSelection(content.length)
                        LogUtil.d("光标 当前需要设置的位置11 :${content.length}")
                    }
                } else if (item is CreateVoiceItem) {
                    val txtEditor = item.editText
                    txtEditor?.requestFocus()
                    val content = item.item.htDailyRecordDetail.content
                    if (!content.isNullOrEmpty()) {
                        //光标定位到身后
                        txtEditor?.setSelection(content.length)
                        LogUtil.d("光标 当前需要设置的位置22 :${content.length}")
                    }
                }
            }
        }
    }


    companion object {
        const val PARAMS_FROM_PER_RECORD = "params_from_per_record"
    }

}
