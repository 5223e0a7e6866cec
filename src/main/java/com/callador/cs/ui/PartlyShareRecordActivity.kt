/*
 * Shows the entries of a daily record passed in through the intent as selectable list items, so
 * that the user can share or circulate only some of them. initData turns each record detail into a
 * voice, text or photo item in one ItemAdapter. That adapter's item list is the shared state that
 * the counters, the limit checks and getSelectedRecord all read. The share and circulation buttons
 * check login and organisation, then the selection limits, then build a trimmed DailyRecord off
 * the main thread. That record goes either to ShareViewModel, whose result LiveData drives a
 * loading popup and the WeChat share, or to BottomCirculationPopup.
 */
package com.callador.cs.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.adapter.ShareCreatedPhotoItem
import com.callador.cs.adapter.ShareCreatedTxtItem
import com.callador.cs.adapter.ShareCreatedVoiceItem
import com.callador.cs.databinding.ActivityPartlyShareRecordBinding
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.dialog.BottomCirculationPopup
import com.callador.cs.dialog.ShareLoadingPop
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.AudioControl
import com.callador.cs.utils.BuryingPointUtils
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.JpushShare
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.ShareViewModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.StoreyManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PartlyShareRecordActivity : BaseKtActivity<ActivityPartlyShareRecordBinding>() {
    private val TAG = "PartlyShareRecordActivity"
    private lateinit var recordAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>
    private val shareViewModel by viewModels<ShareViewModel>()
    private val itemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    /**
     * Read lazily from the extras under PARAMS_SHARED_RECORD. When it is absent, no items are
     * built and getSelectedRecord resumes with null, so neither button does anything.
     */
    private val willSharedRecord: DailyRecord? by lazy {
        intent?.extras?.getParcelable(PARAMS_SHARED_RECORD)
    }
    /**
     * Stays false, so every voice and text item starts unselected. Photo items never receive this
     * flag.
     */
    private var defaultSelectStatus: Boolean = false
    private var shareLoadingPop: ShareLoadingPop? = null
    /**
     * Runs the share and circulation coroutines and is cancelled in onDestroy, which also stops
     * any pending getSelectedRecord.
     */
    private val uiScope = MainScope()

    companion object {
        const val PARAMS_SHARED_RECORD = "params_will_share_record"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartlyShareRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar()
        initData()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        // The person bottom bar is hidden here. Its click handler calls shareData without the
        // login checks that tvShare applies.
        binding.clBottomPerson.visibility = View.GONE
        binding.clBottom.visibility = View.VISIBLE
    }

    override fun initData() {
        initClickListener()
        initObserver()
        binding.rvContent.apply {
            isNestedScrollingEnabled = false
            setItemViewCacheSize(5)
            layoutManager = LinearLayoutManager(this@PartlyShareRecordActivity).apply {
                initialPrefetchItemCount = 5
            }
            recordAdapter = FastAdapter.with(itemAdapter)
            adapter = recordAdapter
        }
        // Only details of types "0", "1" and "2" become items. Details of any other type are
        // dropped silently.
        willSharedRecord?.run {
            recordDetails?.forEach {
                when (it.htDailyRecordDetail.type) {
                    "0" -> {
                        // A type "0" detail with no audioId adds no voice item, but its text can
                        // still be added below.
                        if (!it.htDailyRecordDetail.audioId.isNullOrEmpty()) {
                            itemAdapter.add(
                                ShareCreatedVoiceItem(it.htDailyRecordDetail).apply {
                                    isSelected = defaultSelectStatus
                                }
                            )
                        }
                        // The spoken text of a voice entry is offered as a separate text item
                        if (!it.htDailyRecordDetail.content.isNullOrBlank()) {
                            val currentTimeMillis = System.currentTimeMillis()
                            // The copy gets a fresh UUID, takes type "2" and keeps the original
                            // sort. It falls back to another fresh UUID for dailyRecordId when the
                            // record has no id.
                            val htDailyRecordDetail = HtDailyRecordDetail(
                                id = UuidExt.getUUID(),
                                dailyRecordId = willSharedRecord?.record?.id ?: UuidExt.getUUID(),
                                sort = it.htDailyRecordDetail.sort,
                                type = "2",
                                content = it.htDailyRecordDetail.content,
                                createBy = AppExt.currentUid,
                                createTime = currentTimeMillis,
                                lastUpdateTime = currentTimeMillis
                            )
                            itemAdapter.add(ShareCreatedTxtItem(htDailyRecordDetail).apply {
                                isSelected = defaultSelectStatus
                            })
                        }
                    }

                    "2" -> {
                        if (!it.htDailyRecordDetail.content.isNullOrBlank()) {
                            itemAdapter.add(
                                ShareCreatedTxtItem(it.htDailyRecordDetail).apply {
                                    isSelected = defaultSelectStatus
                                }
                            )
                        }
                    }

                    "1" -> {
                        // Photo items start with an empty PhotoAlbum set. Their selection is read
                        // later through selectedPicPath rather than isSelected.
                        itemAdapter.add(
                            ShareCreatedPhotoItem(
                                it,
                                mutableSetOf<PhotoAlbum>()
                            )
                        )
                    }
                }
            }
        }
        // Fills the title with the counts for the initial state before the user selects anything.
        onSelectItemChanged()
    }

    private fun initObserver() {
        // The status string picks the step. "start" creates the popup, "loading" updates it, and
        // every other status dismisses it.
        shareViewModel.shareResultLiveData.observe(this) {
            when (it.status) {
                "success" -> {
                    shareLoadingPop?.dismiss()
                    JpushShare.shareRecord2WechatWebWithId(
                        it.data?.ids ?: return@observe,
                        listOf(it.extraParams as DailyRecord),
                        false
                    )
                }

                "failure" -> {
                    shareLoadingPop?.dismiss()
                }

                "start" -> {
                    shareLoadingPop = showShareLoadingPop()
                }

                "loading" -> {
                    // A missing or non-Int progress value is shown as 100.
                    shareLoadingPop?.setProgress(it.extraParams as? Int ?: 100)
                }

                else -> shareLoadingPop?.dismiss()
            }
        }
    }

    private fun showShareLoadingPop() =
        DialogUtils.showShareLoadingPop(this).apply {
            // This dismiss action cancels the "share" job in the view model, including when the
            // popup is dismissed after success or failure.
            setOnDismissAction {
                shareViewModel.cancelJob("share")
            }
        }


    private fun getSelectedAudioNum(): Int {
        return itemAdapter.itemList.items.filterIsInstance<ShareCreatedVoiceItem>()
            .count { it.isSelected }
    }

    private fun getSelectedPicNum(): Int {
        // Counts picture paths, not photo items. For example, two photo items with 3 and 4
        // selected paths give 7.
        return itemAdapter.itemList.items.filterIsInstance<ShareCreatedPhotoItem>()
            .flatMap { it.selectedPicPath }.size
    }

    /**
     * Called to refresh the title after selection changes. A count over its limit, such as 11
     * voices or 31 pictures, is coloured red, while 10 and 30 stay in the default colour.
     */
    fun onSelectItemChanged() {
        val audioNum = getSelectedAudioNum()
        val picNum = getSelectedPicNum()
        val tvStr = SpanUtils().apply {
            append("已选：")
            append("语音${audioNum}").run {
                // These thresholds match the checks in shareData and the circulation handler, so a
                // red count means the button will refuse.
                if (audioNum > 10) {
                    setForegroundColor(Color.parseColor("#F82626"))
                }
            }
            append(", ")
            append("图片${picNum}").run {
                if (picNum > 30) {
                    setForegroundColor(Color.parseColor("#F82626"))
                }
            }
        }.create()
        binding.tvTitle.text = tvStr
    }

    // Builds the record from the selected items on the IO dispatcher and adds its storey info
    suspend fun getSelectedRecord(scope: CoroutineScope): DailyRecord? = suspendCoroutine { continuation ->
        scope.launch(Dispatchers.IO) {
            // Item order is kept, so the details follow the on-screen order. An item that is
            // unselected, or a photo item with no paths, yields nothing.
            val recordDetails = itemAdapter.itemList.items.mapNotNull {
                if (it is ShareCreatedVoiceItem) {
                    if (it.isSelected)
                        DailyRecordDetail(it.item, mutableListOf(), null)
                    else null
                } else if (it is ShareCreatedPhotoItem) {
                    if (it.selectedPicPath.isNotEmpty())
                        DailyRecordDetail(
                            it.perRecord.htDailyRecordDetail,
                            it.selectedPicPath.toMutableList(),
                            null
                        )
                    else null
                } else if (it is ShareCreatedTxtItem) {
                    if (it.isSelected)
                        DailyRecordDetail(
                            it.item,
                            mutableListOf(),
                            null
                        )
                    else null
                } else null
            }.toMutableList()
            willSharedRecord?.run {
                // Builds a new record that reuses the source record, weather and address, but
                // holds only the selected details.
                val record = DailyRecord(
                    record,
                    recordDetails,
                    weather,
                    address
                )
                val currperStoreyUseList = StoreyManager.getPlaceAllStoreyUseList(
                    scope,
                    record.record.id,
                    "1",
                    SPManagerUtils.getDeptId() ?: ""
                )
                // When several storey entries come back, only the first is attached to the record.
                if (currperStoreyUseList.isNotEmpty()) {
                    LogUtil.d("部分选择页  补充wbs的内容")
                    record.htStoreyInfo = currperStoreyUseList[0]
                }
                continuation.resume(record)
                // Leaves the coroutine so that the null resume below never runs after a record was
                // delivered.
                return@launch
            }
            continuation.resume(null)
        }
    }


    private fun initClickListener() {
        binding.ivBack.setOnEffectiveClickListener {
            finish()
        }
        binding.clBottomPerson.setOnEffectiveClickListener {
            shareData()
        }
        binding.tvShare.setOnEffectiveClickListener {
            if (SPManagerUtils.isLogin()) {
                if (SPManagerUtils.getLoginDeptInfo() != null) {
                    shareData()
                } else {
                    ToastUtils.showShort("您还未选择组织")
                }
            } else
                ToastUtils.showShort("您还未登录")
        }

        binding.tvCirculation.setOnEffectiveClickListener {
            if (SPManagerUtils.isLogin()) {
                if (SPManagerUtils.getLoginDeptInfo() != null) {
                    // The limits are checked before the record is built. The same empty-selection
                    // check as sharing follows, so an all-unselected list shows a toast instead of
                    // the popup.
                    if (getSelectedAudioNum() <= 10 && getSelectedPicNum() <= 30) {
                        uiScope.launch {
                            getSelectedRecord(this)?.run {
                                if (this.recordDetails.isEmpty()) {
                                    ToastUtils.showLong("分享内容不能为空")
                                } else {
                                    // Passes the trimmed record to the popup. A successful
                                    // circulation is later observed as the local broadcast that
                                    // closes this screen.
                                    BottomCirculationPopup(
                                        this@PartlyShareRecordActivity,
                                        this,
                                        true
                                    ).showPopupWindow()
                                }
                            }
                        }
                    } else {
                        ToastUtils.showLong("该记录超过30张照片/10条语音无法流转")
                    }
                } else {
                    ToastUtils.showShort("您还未选择组织")
                }
            } else
                ToastUtils.showShort("您还未登录")
        }
    }


    private fun shareData() {
        // Returns before the limit check, so the tracking event below is not sent when the network
        // is unavailable.
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            ToastUtils.showLong("网络连接不可用")
            return
        }
        if (getSelectedAudioNum() <= 10 && getSelectedPicNum() <= 30) {
            uiScope.launch {
                getSelectedRecord(this)?.run {
                    if (this.recordDetails.isEmpty()) {
                        ToastUtils.showLong("分享内容不能为空")
                    } else {
                        // The view model's result comes back through shareResultLiveData, which
                        // shows the loading popup and performs the WeChat share.
                        shareViewModel.shareSingle(this, true, this)
                    }
                }
            }
        } else {
            ToastUtils.showLong("该记录超过30张照片/10条语音无法分享")
        }
        // Sent whenever the network check passes, whether the share starts or is refused for the
        // limits.
        BuryingPointUtils.trackEvent(
            "日常记录_详情_部分_分享_按钮",
            "android_daily_records_detail_part_share_button"
        )
    }

    override fun onStop() {
        super.onStop()
        AudioControl.restoreLastAudio()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so coroutines launched on uiScope stop with the
        // screen.
        uiScope.cancel()
        super.onDestroy()
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        // Registers the action that dealLocalBroadcast reacts to by closing this screen.
        filter.addAction("circulation_record_success")
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        if (intent?.action == "circulation_record_success") {
            finish()
        }
    }

}
