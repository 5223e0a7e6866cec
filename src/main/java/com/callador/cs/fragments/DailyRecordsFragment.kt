/*
 * Shows the user's daily records as a paged list with sticky section headers and a multi-select
 * mode for deleting, sharing or turning records into forms. It also offers buttons to create
 * voice, photo and note records, and filters by tag and wbs lists and by create or modify time.
 * Many triggers end up in updateDailyRecord, which launches the page load on Dispatchers.IO: the
 * first load, pull to refresh, load more, local broadcasts, the LiveDataBus "update_record" stamp,
 * a resume with active filters and a change of sort. The filter lists, the sort flag, the
 * choice-mode flag and itemAdapter are shared by all these paths. initData must run after
 * onCreateView has inflated the binding, and it creates the adapter and select extension that the
 * other methods rely on.
 */
package com.callador.cs.fragments

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.adapter.DailyRecordItem
import com.callador.cs.adapter.StickyHeaderAdapter
import com.callador.cs.beans.SelectKeyValue
import com.callador.cs.databinding.DailyRecordsFragmentBinding
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.dialog.BottomNewTagListFilterPop
import com.callador.cs.dialog.CommonBottomSelectDialog
import com.callador.cs.dialog.CommonCenterPop
import com.callador.cs.dialog.CommonConfirmCancelDialog
import com.callador.cs.dialog.CreateVoiceDialog
import com.callador.cs.dialog.ShareLoadingPop
import com.callador.cs.event.LiveDataBus
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.audioCount
import com.callador.cs.ktext.imageCount
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ui.CreateRecordActivity
import com.callador.cs.ui.PartlyShareRecordActivity
import com.callador.cs.utils.AudioControl
import com.callador.cs.utils.BuryingPointUtils
import com.callador.cs.utils.CsPermission
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.JpushShare
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.RecordManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.DailyRecordViewModel
import com.callador.cs.viewmodel.LoginViewModel
import com.callador.cs.viewmodel.ShareViewModel
import com.callador.cs.viewmodel.UpLoadDataViewModel
import com.callador.csnet.annotations.EnvConfig
import com.lxj.xpopup.XPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension
import com.mikepenz.fastadapter.select.getSelectExtension
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Description: 主页记录列表fragment
 */
class DailyRecordsFragment : BaseFragment() {

    /**
     * Runs the share flow: the send button calls shareMany, partlyShare calls shareSingle, and the
     * results arrive through shareResultLiveData in initObserver.
     */
    private val shareViewModel by viewModels<ShareViewModel>()
    /**
     * Progress popup for a running share. It is null until the first "start" status and is
     * replaced by each new "start".
     */
    private var shareLoadingPop: ShareLoadingPop? = null
    /**
     * Supplies dailyRecordList and recordDetailChanged, which onViewCreated uses to rebuild a
     * single row after that record's details change.
     */
    internal val dailyRecordViewMode by viewModels<DailyRecordViewModel>()
    /**
     * Set on the first onResume, so only later resumes clear the filters and leave choice mode;
     * the first resume follows the load started in initData.
     */
    private var hasFirstOnResume = false
    /**
     * Its updatePhotoLiveData drives refreshPhotoAlbums in initObserver.
     */
    private val uploadDataViewModel by viewModels<UpLoadDataViewModel>()
    /**
     * Created lazily on first use and scoped to this fragment; it is only used to fetch user info
     * after the first load when logged in.
     */
    private val loginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    /**
     * Whether multi-select mode is on. switchSelectMode writes it and onResume reads it to leave
     * choice mode when the user comes back to the page.
     */
    @Volatile
    private var mIsChoiceMode: Boolean = false

    /**
     * Volatile because list loading runs on Dispatchers.IO while the UI thread also reads fragment
     * state.
     */
    @Volatile
    internal var hasLoadOver = false

    /**
     * 20 rows per page when EnvConfig.APP_ENV equals "production", 10 in any other environment.
     */
    internal val PAGE_SIZE = if (EnvConfig.APP_ENV == "production") 20 else 10

    companion object {
        /**
         * The same LiveData object as DailyRecordItem.choiceModeLiveData. switchSelectMode sets
         * its value directly, so that method must be called on the main thread.
         */
        val choiceModeChangeListData = DailyRecordItem.choiceModeLiveData
        /**
         * Plain factory with no arguments or bundle.
         */
        fun newInstance(): DailyRecordsFragment {
            return DailyRecordsFragment()
        }


    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: DailyRecordsFragmentBinding

    /**
     * Built in initData over itemAdapter. It is never set on the RecyclerView directly, only
     * through the sticky header wrapper.
     */
    private lateinit var recordAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>
    /**
     * Holds the rows. Each row's identifier is its record's createTime, and deletion and the
     * single-row refresh look rows up by that value.
     */
    internal val itemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    /**
     * Builds the sticky section headers; updateFilterContent pushes the sort mode into it.
     */
    private lateinit var stickyHeaderAdapter: StickyHeaderAdapter<IItem<out RecyclerView.ViewHolder>>

    /**
     * Multi-select state, obtained in initAdapterBaseUI. switchSelectMode and the bottom action
     * buttons must not run before that.
     */
    private lateinit var selectExtension: SelectExtension<IItem<out RecyclerView.ViewHolder>>


    /**
     * 从数据库全量加载的数据
     */
    var allRecordList: List<DailyRecord>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stamps ChenShouApplication.dayTime with the current time each time the view is created.
        ChenShouApplication.dayTime = System.currentTimeMillis()
        binding = DailyRecordsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initData runs first so the adapters exist before any row update arrives from the collector
     * below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        lifecycleScope.launch {
            // Collection is cancelled when the view leaves RESUMED and starts again on the next
            // resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                dailyRecordViewMode.recordDetailChanged.collect {
                    // The pair's second value is matched against createTime. If no record in the
                    // view model's list has that time, the emission is ignored.
                    val recordItem = dailyRecordViewMode.dailyRecordList.value?.find { record ->
                        record.record.createTime == it.second
                    } ?: return@collect
                    // The audio and image counts are not columns: they are counted from the
                    // record's details, so the record is read again with its details.
                    lifecycleScope.launch {
                        // A null result leaves the row unchanged.
                        val updateRecord = RecordManager.getSimpleDailyRecord(
                            this, recordItem.record
                        ) ?: return@launch
                        // The position is looked up again after the suspending read, because the
                        // list may have been reloaded meanwhile. A negative index means the row is
                        // no longer shown, so nothing is replaced.
                        val index = itemAdapter.adapterItems.indexOfFirst { item ->
                            item.identifier == recordItem.record.createTime
                        }
                        if (index < 0) return@launch
                        // Only this row is replaced, and it gets the current sort flag like
                        // freshly loaded rows would.
                        itemAdapter.set(index, DailyRecordItem(updateRecord, isSortByCreateTime))
                    }
                }
            }
            dailyRecordViewMode.dailyRecordList
        }
        registerBusEvent()
    }

    /**
     * The order matters: the adapter must exist before initAdapterBaseUI, and the skeleton must be
     * built after the adapter is set on rvRecords.
     */
    override fun initData() {
        super.initData()
        LogUtil.d("生命周期 initData")
        initClick()
        // The guide layout is chosen from the login state at the time initData runs; later login
        // or logout broadcasts do not change it.
        val view = if (SPManagerUtils.isLogin()) {
            R.layout.view_guide_simple
        } else {
            R.layout.view_guide_simple_login
        }
        NewbieGuide.with(this)
            .setLabel("guide1")//传入指引页的标记，用于区分不同的指引页（页面）,如果你需要在同一个Activity或Fragment中添加不同内容的指引页面，请传入该参数，否则请忽略。
            .addGuidePage(
                GuidePage.newInstance()
                    .setLayoutRes(view)
            )
            .show();
        // Must come before initAdapterBaseUI, which takes the select extension from this adapter
        // and wraps it.
        recordAdapter = com.mikepenz.fastadapter.FastAdapter.with(itemAdapter)
        initAdapterBaseUI()
        initRefresh()
        // Reads binding.rvRecords.adapter with !!, so it fails if initAdapterBaseUI has not set
        // the adapter.
        initSkeleton()
        initObserver()
        // First page load with showFinishToast true.
        loadListData()
        initClickEvent()
        initAdapterEvent()
        initLiveData()
    }


    /**
     * Configures multi-select with deselection allowed and item rebinds on selection, turns on
     * stable ids, adds a divider inset from the start, and wraps recordAdapter in the sticky
     * header adapter plus its decoration.
     */
    private fun initAdapterBaseUI() {
        stickyHeaderAdapter = StickyHeaderAdapter()

        selectExtension = recordAdapter.getSelectExtension()
            .apply {
            isSelectable = true
            multiSelect = true
            selectWithItemUpdate = true
            allowDeselection = true
        }

        // With FastAdapter, stable ids come from each item's identifier, here the record's
        // createTime.
        recordAdapter.setHasStableIds(true)
        binding.rvRecords.layoutManager = LinearLayoutManager(context)
        val recyclerViewDivider =
            requireContext().dividerBuilder()
                .colorRes(R.color.color_divider_f2)
                .size(resources.getDimensionPixelSize(R.dimen.common_line_height))
                .insetStart(resources.getDimensionPixelSize(R.dimen.common_margin_horizontal))
                .build()
        recyclerViewDivider.addTo(binding.rvRecords)
        // The RecyclerView gets the sticky header wrapper, and initSkeleton later reads this
        // wrapper back as rvRecords.adapter.
        binding.rvRecords.adapter = stickyHeaderAdapter.wrap(recordAdapter)
        val stickyDecoration = StickyRecyclerHeadersDecoration(stickyHeaderAdapter)
        binding.rvRecords.addItemDecoration(stickyDecoration)
        // The decoration caches header views. Only a full-data onChanged clears that cache; range
        // notifications such as a single item insert or removal do not reach this override.
        stickyHeaderAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                stickyDecoration.invalidateHeaders()
            }
        }) //监听数据
    }

    /**
     * One hook handles the per-row more button and a listener handles whole-row clicks. Both do
     * nothing while the row is in choice mode.
     */
    private fun initAdapterEvent() {
        recordAdapter.addEventHook(object :
            ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: com.mikepenz.fastadapter.FastAdapter<IItem<out RecyclerView.ViewHolder>>,
                item: IItem<out RecyclerView.ViewHolder>
            ) {
                // The hook is given only iv_more views, but the type and id check also ignores any
                // other item kind.
                if (item is DailyRecordItem && v.id == R.id.iv_more) {
                    if (item.isChoiceMode) {
                        return
                    }
                    showMoreDialog(requireContext(), item.item)
                }
            }

            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): MutableList<View> {
                return mutableListOf(viewHolder.itemView.findViewById(R.id.iv_more))
            }

        })

        // Returns true only when it opened the record page; rows in choice mode and other item
        // kinds return false.
        recordAdapter.onClickListener =
            { v: View?, _: IAdapter<IItem<out RecyclerView.ViewHolder>>, item: IItem<out RecyclerView.ViewHolder>, position: Int ->
                //选择模式不响应item
                if (item is DailyRecordItem && !item.isChoiceMode) {
                    openCreateRecordPage(item.item)
                    true
                } else {
                    false
                }
            }
    }

    /**
     * Wires the choice-mode toggles and the sort and tag filter buttons.
     */
    private fun initClickEvent() {
        /**
         * 退出选择模式
         */
        binding.llExitChoice.setOnEffectiveClickListener {
            switchSelectMode(false)
        }
        binding.tvMultipleChoice.setOnEffectiveClickListener {
            // AudioControl.restoreLastAudio is called before entering choice mode, just as it is
            // in onPause.
            AudioControl.restoreLastAudio()
            //进入选择模式
            switchSelectMode(true)
        }
        binding.tvFilter.setOnEffectiveClickListener {
            showFilterPopup()
        }
        binding.tvTags.setOnEffectiveClickListener {
            showTagFilterDialog()
        }
    }

    /**
     * Registers the actions that dealLocalBroadcast switches on; an action handled there but not
     * added here never reaches it.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("update_record")
        filter.addAction("update_record_delete_photo")
        filter.addAction("filter_record_list_tag")
        filter.addAction("filter_record_list_wbs")
        filter.addAction("clear_record_list_tag_wbs")
        filter.addAction("voice_dialog_complete")
        filter.addAction("login_success")
        filter.addAction("login_out")
        filter.addAction("update_daily_record_upload_status")

    }

    /**
     * Each action either changes the filters and reloads the first page, reloads and leaves choice
     * mode, or creates an audio record. The outer lifecycleScope.launch only provides a
     * lifecycle-bound scope, because updateDailyRecord itself starts the IO job.
     */
    override fun dealLocalBroadcast(
        context: Context?,
        intent: Intent?
    ) {
        super.dealLocalBroadcast(context, intent)
        when (intent?.action) {
            "clear_record_list_tag_wbs" -> {
                binding.tvTags.isSelected = false
                filterWbsIdList = null
                filterTagIdList = null
                lifecycleScope.launch {
                    LogUtil.d("加载首页数据  来源于321 清除wbs")
                    updateDailyRecord(this, isLoadMore = false, false)
                }
            }
            "filter_record_list_tag" -> {
                // A broadcast without the tagList extra clears the tag filter. The tag button
                // stays selected while either list is non-empty: for example, tags cleared but wbs
                // ["a"] still set leaves tvTags selected.
                filterTagIdList = if (intent.hasExtra("tagList")) {
                    intent.getStringArrayListExtra("tagList")
                } else {
                    null
                }
                binding.tvTags.isSelected =
                    (!filterTagIdList.isNullOrEmpty() || !filterWbsIdList.isNullOrEmpty())
                lifecycleScope.launch {
                    LogUtil.d("加载首页数据  来源于296 过滤标签")
                    updateDailyRecord(this, isLoadMore = false, false)
                }
            }
            "filter_record_list_wbs" -> {
                filterWbsIdList = if (intent.hasExtra("wbsList")) {
                    intent.getStringArrayListExtra("wbsList")
                } else {
                    null
                }
                binding.tvTags.isSelected =
                    (!filterTagIdList.isNullOrEmpty() || !filterWbsIdList.isNullOrEmpty())
                lifecycleScope.launch {
                    LogUtil.d("加载首页数据  来源于311 过滤wbs")
                    updateDailyRecord(this, isLoadMore = false, false)
                }
            }
            "update_daily_record_upload_status", "update_record", "login_success", "login_out" -> {
                LogUtil.d("加载首页数据  264")
                binding.tvTags.isSelected = false
                filterWbsIdList = null
                filterTagIdList = null
                lifecycleScope.launch {
                    LogUtil.d("加载首页数据  来源于321 清除wbs")
                    updateDailyRecord(this, isLoadMore = false, false)
                }
            }
            "update_record_delete_photo" -> {
                LogUtil.d("加载首页数据  268")
                lifecycleScope.launch {
                    LogUtil.d("加载首页数据  来源于261 退出 登录 更新日常记录 删除文本 照片")
                    updateDailyRecord(this, isLoadMore = false, false)
                    // This runs as soon as updateDailyRecord has launched the IO job, not when the
                    // reload finishes; it is on the main dispatcher, so touching views is allowed.
                    switchSelectMode(false)
                }
            }
            "voice_dialog_complete" -> {
                // Only type 0, which is also the default when the extra is absent, is handled. A
                // null path or a file failing isValidateFile is dropped without feedback, and a
                // missing duration becomes 0.
                if (intent.getIntExtra("type", 0) == 0) {
                    val path = intent.getStringExtra("path")
                    if (path == null || File(path).isValidateFile().not()) {
                        return
                    }
                    val duration = intent.getIntExtra("duration", 0)
                    LogUtil.d("455 当前线程:${Thread.currentThread().name}")
                    lifecycleScope.launch {
                        createAudioRecordAndOpen(this, path, duration)
                    }
                }
            }
        }
    }

    /**
     * The user info request starts right after the load is launched, not after it completes, and
     * only when logged in.
     */
    private fun loadListData() {
        lifecycleScope.launch {
            LogUtil.d("加载首页数据  来源于360 首次加载")
            updateDailyRecord(this, isLoadMore = false, true)
            if (SPManagerUtils.isLogin()) {
                loginViewModel.getUserInfo(true, true, false)
            }
        }
    }

    /**
     * Hides the keyboard on every resume. On later resumes without filters, it only leaves choice
     * mode and does not reload. With any filter set, for example tags ["t1"], it clears both
     * lists, deselects tvTags, leaves choice mode and reloads the first page.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.d("生命周期 onResume")
        activity?.let {
            KeyboardUtils.hideSoftInput(it)
        }
        if (hasFirstOnResume) {
            if (filterWbsIdList.isNullOrEmpty()
                && filterTagIdList.isNullOrEmpty()
            ) {
                if (mIsChoiceMode) {
                    LogUtil.d("主界面 数据更新机制: 无筛选  只有过滤模式")
                    switchSelectMode(false)
                }
            } else {
                //先清除wbs 和tag 再加载数据
                filterWbsIdList = null
                filterTagIdList = null
                binding.tvTags.isSelected = false
                LogUtil.d("主界面 数据更新机制: 有筛选数据")
                if (mIsChoiceMode) {
                    LogUtil.d("主界面 数据更新机制: 有过滤模式")
                    switchSelectMode(false)
                }
                lifecycleScope.launch {
                    updateDailyRecord(this, isLoadMore = false, false)
                }
            }
        } else {
            hasFirstOnResume = true
        }
    }

    /**
     * Maps share statuses to the progress popup. "start" creates it, "loading" updates it,
     * "success" dismisses it and shares to WeChat, and "failure" or any other status dismisses it.
     */
    private fun initObserver() {
        shareViewModel.shareResultLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                "success" -> {
                    shareLoadingPop?.dismiss()
                    val ids = it.data?.ids
                    if (ids != null) {
                        // A lone DailyRecord extra is wrapped in a one-item list; any other extra
                        // is cast to List<DailyRecord>.
                        val collections = it.extraParams as? DailyRecord
                        if (collections != null) {
                            JpushShare.shareRecord2WechatWebWithId(ids, listOf(collections), false)
                        } else {
                            JpushShare.shareRecord2WechatWebWithId(
                                ids, it.extraParams as List<DailyRecord>, false
                            )
                        }
                    }
                }
                "failure" -> {
                    shareLoadingPop?.dismiss()
                }
                "loading" -> {
                    shareLoadingPop?.let { pop ->
                        val progress = (it.extraParams as? Int) ?: 100
                        pop.setProgress(progress)
                    }
                }
                "start" -> {
                    // The popup's dismiss action cancels the "share" job, so closing it stops the
                    // share.
                    shareLoadingPop = showShareLoadingPop()
                }
                else -> {
                    shareLoadingPop?.dismiss()
                }
            }
        }
        // A null update is skipped; otherwise refreshPhotoAlbums runs in the fragment's lifecycle
        // scope.
        uploadDataViewModel.updatePhotoLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            lifecycleScope.launch {
                refreshPhotoAlbums(it)
            }
        }
    }


    /**
     * The count text is itemList.size of itemAdapter. An empty adapter hides the list and shows
     * the empty view, and a non-empty one does the reverse.
     */
    private fun changeNoRecordStatus() {
        binding.tvImageNum.text = "共${itemAdapter.itemList.size()}条"
        val isShowNoRecord = itemAdapter.itemList.isEmpty
        binding.rvRecords.isVisible = !isShowNoRecord
        binding.clNoRecord.isVisible = isShowNoRecord
    }


    //切换选择模式
    internal fun switchSelectMode(isChoiceMode: Boolean) {
        // Sets the flag, the selectable state and the shared LiveData, clears every selection,
        // toggles the header and bottom views, and asks for the tab bar to hide or show. Leaving
        // the mode also refreshes the gallery list. It must run on the main thread.
        mIsChoiceMode = isChoiceMode
        selectExtension.isSelectable = isChoiceMode
        choiceModeChangeListData.value = isChoiceMode
        //切换模式时 清除所有item的选中状态
        selectExtension.deselect()
        //非选择模式 显示 多选按钮 创建三按钮个和图片总数
        binding.tvMultipleChoice.isVisible = !isChoiceMode
        binding.tvImageNum.isVisible = !isChoiceMode
        //是否显示 退出选择按钮
        binding.llExitChoice.isVisible = isChoiceMode
        //是否显示选择后操作模块
        binding.clChoiceBottom.isVisible = isChoiceMode
        //是否显示 创建按钮
        binding.clCreate.isVisible = !isChoiceMode

        if (isChoiceMode) {
            LocalBroadcastUtil.sendLocalBroadcast(Intent("hide_bottom_tabbar"))
        } else {
            LocalBroadcastUtil.sendLocalBroadcast(Intent("show_bottom_tabbar"))
            //切换图库数据
            AppExt.updateGalleryPageList()
        }
    }


    /**
     * Wires the three create buttons, each tracking its own event, and the three bottom actions,
     * each of which reads the records behind the selected DailyRecordItem rows.
     */
    private fun initClick() {
        //创建语音
        binding.ivCreateVoice.setOnEffectiveClickListener {
            BuryingPointUtils.trackEvent("日常记录添加_语音", "android_daily_records_add_voice")
            createAudio()
        }
        //相机拍照
        binding.ivCreateCamera.setOnEffectiveClickListener {
            BuryingPointUtils.trackEvent("日常记录添加_拍照", "android_daily_records_add_photograph")

            CsPermission.checkCameraPermission(requireContext(), {
                takePhoto(this)
            })
        }
        //创建笔记
        binding.ivCreateTxt.setOnEffectiveClickListener {
            BuryingPointUtils.trackEvent("日常记录添加_笔记", "android_daily_records_add_note")
            context?.let {
                startActivity(Intent(it, CreateRecordActivity::class.java))
            }
        }
        //删除记录
        binding.tvDeleteRecord.setOnEffectiveClickListener {
            // Even with nothing selected, the confirm dialog still opens; confirming then removes
            // nothing but still refreshes the count.
            val willDeleteRecordList =
                selectExtension.selectedItems.filterIsInstance<DailyRecordItem>().map {
                    it.item
                }.toMutableList()
            showDeleteRecordDialog(willDeleteRecordList)
        }
        binding.tvSend.setOnEffectiveClickListener {
            // The network is checked before the selection, so when offline the network toast
            // appears even if nothing is selected.
            if (!NetWorkUtil.isNetworkAvailable(requireContext())) {
                ToastUtils.showLong("网络连接不可用")
                return@setOnEffectiveClickListener
            }
            val selectedRecordList =
                selectExtension.selectedItems.filterIsInstance<DailyRecordItem>().map {
                    it.item
                }.toMutableList()
            if (selectedRecordList.isEmpty()) {
                ToastUtils.showLong("请选择至少一项记录")
            } else {
                shareViewModel.shareMany(selectedRecordList, false, selectedRecordList)
            }
        }
        binding.tvToForm.setOnEffectiveClickListener {
            val selectedRecordList =
                selectExtension.selectedItems.filterIsInstance<DailyRecordItem>().map {
                    it.item
                }.toMutableList()
            if (selectedRecordList.isEmpty()) {
                ToastUtils.showLong("请选择至少一项记录")
            } else {
                convertRecords2Form(selectedRecordList)
            }
        }

    }

    /**
     * The dialog is shown only after audio permission is granted. It gets page type 0, and the
     * voice_dialog_complete handler acts only on broadcasts whose type extra is 0.
     */
    private fun createAudio() {
        CsPermission.checkAudioPermissionAndRun(requireContext(), {
            val createVoiceDialog = CreateVoiceDialog.newInstance("", "")
            createVoiceDialog.setPageType(0)
            createVoiceDialog.show(childFragmentManager, null)
        })
    }

    /**
     * Opens the record page with the record parcelled under "params_from_per_record"; it does
     * nothing when the fragment is detached.
     */
    fun openCreateRecordPage(
        record: DailyRecord
    ) {
        val bundle = Bundle().apply {
            putParcelable("params_from_per_record", record)
        }
        context?.let {
            val intent = Intent(it, CreateRecordActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }


    /**
     * Not suspending: it launches a child of the given scope on Dispatchers.IO and returns at
     * once. The child is cancelled with that scope, which callers derive from lifecycleScope.
     */
    internal fun updateDailyRecord(
        coroutineScope: CoroutineScope, isLoadMore: Boolean, showFinishToast: Boolean
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            updateDailyRecordPage(this, isLoadMore, showFinishToast)
        }
    }

    /**
     * Passes the fragment itself along with the records.
     */
    private fun convertRecords2Form(recordList: MutableList<DailyRecord>) {
        lifecycleScope.launch {
            convertRecordsToForm(recordList, this@DailyRecordsFragment)
        }
    }


    /**
     * 显示分享弹框
     */
    private fun showShareLoadingPop(): ShareLoadingPop {
        // Closing the popup in any way cancels the view model's "share" job.
        return DialogUtils.showShareLoadingPop(requireContext()).apply {
            setOnDismissAction {
                shareViewModel.cancelJob("share")
            }
        }
    }


    /**
     * Keys 0 to 3 map to form, WeChat share, partial share and delete, with delete drawn in red.
     * The WeChat option goes through the network, content and size checks in partlyShare.
     */
    private fun showMoreDialog(context: Context, recordItem: DailyRecord) {
        val mutableList = mutableListOf(
            SelectKeyValue(0, "生成表单"),
            SelectKeyValue(1, "发送到微信"),
            SelectKeyValue(2, "选择部分内容"),
            SelectKeyValue(3, "删除", context.resources.getColor(R.color.color_f82626))
        )
        val selectPop = CommonBottomSelectDialog(context, mutableList)
        selectPop.setCommonBottomSelectListener(object :
            CommonBottomSelectDialog.CommonBottomSelectListener {
            override fun onSelect(selectKeyValue: SelectKeyValue) {
                when (selectKeyValue.k) {
                    0 -> {
                        convertRecords2Form(mutableListOf(recordItem))
                        BuryingPointUtils.trackEvent(
                            "日常记录_列表_生成表单",
                            "android_daily_records_generate_form"
                        )
                    }
                    1 -> {
                        //分享的内容不能为空
                        partlyShare(context, recordItem)
                        BuryingPointUtils.trackEvent(
                            "日常记录_分享",
                            "android_daily_records_share"
                        )
                    }
                    2 -> {
                        //分享的内容不能为空
                        if (recordItem.recordDetails.isEmpty()) {
                            ToastUtils.showLong("分享内容不能为空")
                        } else {
                            val bundle = Bundle().apply {
                                putParcelable(
                                    "params_will_share_record",
                                    recordItem
                                )
                            }
                            this@DailyRecordsFragment.context?.let {
                                val intent = Intent(it, PartlyShareRecordActivity::class.java)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }
                        // The event is tracked whether or not the page opened.
                        BuryingPointUtils.trackEvent(
                            "日常记录_列表_部分分享",
                            "android_daily_records_part_share"
                        )
                    }
                    3 -> {
                        showDeleteRecordDialog(mutableListOf(recordItem))
                    }
                }
            }

        })
        val popupView = XPopup.Builder(context)
            .moveUpToKeyboard(false).isDestroyOnDismiss(true)
            .asCustom(selectPop)
        popupView.show()
    }

    /**
     * Checks the network, then that the record has details, then the limits of 10 audios and 30
     * images. Exactly 10 audios and 30 images still pass. Over a limit, a popup offers to open
     * PartlyShareRecordActivity to pick part of the content instead of sharing.
     */
    private fun partlyShare(
        context: Context,
        recordItem: DailyRecord,
    ) {
        if (!NetWorkUtil.isNetworkAvailable(requireContext())) {
            ToastUtils.showLong("网络连接不可用")
            return
        }
        //分享的内容不能为空
        if (recordItem.recordDetails.isNullOrEmpty()) {
            ToastUtils.showLong("分享内容不能为空")
            return
        }
        val audioCount = recordItem.audioCount
        val imageCount = recordItem.imageCount
        if (audioCount > 10 || imageCount > 30) {
            // Audio is tested first. For example, 12 audios and 40 images name the 10-audio limit,
            // while 5 audios and 31 images name the 30-image limit.
            val format = String.format(
                getString(R.string.over_max_share_num),
                if (audioCount > 10) "10条语音" else "30张图片"
            )
            val commonCenterPop = CommonCenterPop(
                requireContext(),
                "超出分享范围",
                format,
                false,
                null,
                "取消",
                null,
                "去选择"
            )
            commonCenterPop.setOnConfirmCancelListener(object :
                CommonCenterPop.OnConfirmCancelListener {
                override fun onConfirm() {
                    val bundle = Bundle().apply {
                        putParcelable(
                            "params_will_share_record",
                            recordItem
                        )
                    }
                    this@DailyRecordsFragment.context?.let {
                        val intent = Intent(it, PartlyShareRecordActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    BuryingPointUtils.trackEvent(
                        "日常记录_详情_分享_超最大数",
                        "android_daily_records_detail_share_exceeded"
                    )
                }
            })
            XPopup.Builder(requireContext())
                .enableDrag(false)
                .moveUpToKeyboard(true)
                .asCustom(commonCenterPop)
                .show()
            return
        }
        // Within limits the whole record is shared, with the same record also passed as the last
        // argument.
        shareViewModel.shareSingle(recordItem, false, recordItem)
    }

    /**
     * Confirm deletes the given records; cancel does nothing.
     */
    private fun showDeleteRecordDialog(recordList: MutableList<DailyRecord>) {
        val commonConfirmCancelDialog =
            CommonConfirmCancelDialog(
                requireContext(),
                "删除日常记录",
                "删除后不可恢复，是否确认删除？", "取消", "删除", null
            )
        commonConfirmCancelDialog.setOnConfirmCancelListener(object :
            CommonConfirmCancelDialog.OnConfirmCancelListener {
            override fun onConfirm(param: Any?) {
                deleteDailyRecord(recordList)
            }

            override fun onCancel() {
            }

        })
        commonConfirmCancelDialog.showPopupWindow()

    }

    /**
     * Rows are removed from the adapter by createTime at once, while the stored records are
     * deleted in a separate coroutine. So the count and the empty view update before that deletion
     * finishes.
     */
    private fun deleteDailyRecord(willDeleteRecordList: MutableList<DailyRecord>) {

        //从列表中移除
        willDeleteRecordList.forEach {
            itemAdapter.removeByIdentifier(it.record.createTime)
        }
        lifecycleScope.launch {
            deleteDailyRecordList(this, willDeleteRecordList)
        }

        changeNoRecordStatus()
        //没有数据可选时  切回普通模式
        if (itemAdapter.itemList.isEmpty) {
            switchSelectMode(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterBusEvent()
    }


    /**
     * Called on every pause, the same call made before entering choice mode.
     */
    override fun onPause() {
        super.onPause()
        AudioControl.restoreLastAudio()
    }

    /**
     * The current tag and wbs lists are passed to the popup; nothing happens when the fragment is
     * detached.
     */
    fun showTagFilterDialog() {
        context?.let {
            val tagPop =
                BottomNewTagListFilterPop(it, "1", filterTagIdList, filterWbsIdList)
            tagPop.showPopupWindow()
        }

    }

    /**
     * Null and empty both count as no filter here. These lists are set by filter broadcasts and
     * cleared by the update and login broadcasts and by onResume.
     */
    var filterTagIdList: ArrayList<String>? = null
    var filterWbsIdList: ArrayList<String>? = null

    /**
     * Key 0 sorts by create time and key 1 by modify time.
     */
    private fun showFilterPopup() {
        val mutableList = mutableListOf(
            SelectKeyValue(0, getString(R.string.daily_head_create_time)),
            SelectKeyValue(1, getString(R.string.daily_head_modify_time))
        )
        context?.let {
            val selectPop = CommonBottomSelectDialog(it, mutableList)
            selectPop.setCommonBottomSelectListener(object :
                CommonBottomSelectDialog.CommonBottomSelectListener {
                override fun onSelect(selectKeyValue: SelectKeyValue) {
                    when (selectKeyValue.k) {
                        0 -> {
                            updateFilterContent(true)
                        }
                        1 -> {
                            updateFilterContent(false)
                        }
                    }
                }

            })
            val popupView = XPopup.Builder(it)
                .moveUpToKeyboard(false).isDestroyOnDismiss(true)
                .asCustom(selectPop)
            popupView.show()
        }
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise it updates the flag, the button label and
     * the header adapter's flag before reloading the first page with the toast flag set.
     */
    fun updateFilterContent(isByCreateTime: Boolean) {
        if (isSortByCreateTime != isByCreateTime) {
            isSortByCreateTime = isByCreateTime
            binding.tvFilter.text = getString(
                if (isSortByCreateTime) {
                    R.string.daily_head_create_time
                } else {
                    R.string.daily_head_modify_time
                }
            )
            LogUtil.d("加载首页数据  来源于901 修改筛选")
            stickyHeaderAdapter.isSortByCreateTime = isByCreateTime
            lifecycleScope.launch {
                updateDailyRecord(this, isLoadMore = false, true)
            }
        }
    }

    private fun showBindPhone() {
        context?.let {
            val popView = CommonConfirmCancelDialog(
                it, "提示", "为体验完整的功能服务\n请绑定手机号", "稍后再说", "立即绑定", null
            )
            popView.updateConfirmColor("#148DFF")
            popView.setOnConfirmCancelListener(BindPhoneConfirmListener(popView))
            popView.showPopupWindow()
        }
    }

    /**
     * Six placeholder rows with a 1000 ms shimmer, built over the wrapper adapter already on
     * rvRecords and shown immediately.
     */
    internal lateinit var skeletonScreen: SkeletonScreen
    private fun initSkeleton() {
        skeletonScreen = Skeleton.bind(binding.rvRecords)
            .adapter(binding.rvRecords.adapter!!)
            .shimmer(true)
            .duration(1000)
            .count(6)
            .load(R.layout.daily_recored_item_skeleton)
            .show()
    }

    /**
     * Starts at the fragment's creation time, so any LiveDataBus stamp that is not newer than the
     * last handled one is ignored. For example, with currentTime 1000, a stamp of 900 is dropped,
     * while 1200 reloads the list and becomes the new currentTime.
     */
    private var currentTime = System.currentTimeMillis()
    private fun initLiveData() {
        LiveDataBus.with<Long>("update_record").observe(viewLifecycleOwner) {
            val time = it as Long
            if (time > currentTime) {
                currentTime = time
                LogUtil.d("更新首页数据 livebus通知 :$currentTime")
                lifecycleScope.launch {
                    updateDailyRecord(this, isLoadMore = false, false)
                }
            }
        }

    }

    @Volatile
    var currentOffset = 0

    /**
     * True groups and sorts by create time. Rows built in onViewCreated read it, and
     * updateFilterContent changes it; it is volatile because loading runs on Dispatchers.IO.
     */
    @Volatile
    internal var isSortByCreateTime: Boolean = true
    /**
     * Pull to refresh reloads the first page without the finish toast. Load more asks for the next
     * page with the toast flag set.
     */
    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                lifecycleScope.launch {
                    updateDailyRecord(this, isLoadMore = false, false)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                lifecycleScope.launch {
                    updateDailyRecord(this, isLoadMore = true, true)
                }
            }
        })
    }

    fun registerBusEvent() {

    }

    fun unRegisterBusEvent() {
    }


}
