/*
 * Shows the user's form records as a paged, sortable list that can be filtered by tag and WBS id
 * lists, with actions to create, rename and delete a form. Every reload goes through updateForm,
 * which reads a total count and one page from FormManager on the IO dispatcher and hands both to
 * setAdapterPageData, which updates the adapter and views on the main thread. Pull-to-refresh,
 * sort changes, filter broadcasts, login broadcasts, LiveDataBus posts and later resumes all
 * reload from offset zero, while load-more appends the next page. The filter lists, sort flag and
 * adapter contents are shared state that each reload reads when it runs.
 */
package com.callador.cs.fragments

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.adapter.FormItem
import com.callador.cs.beans.SelectKeyValue
import com.callador.cs.databinding.FormItemBinding
import com.callador.cs.databinding.FormItemsFragmentBinding
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.dialog.BottomEditPop
import com.callador.cs.dialog.BottomNewTagListFilterPop
import com.callador.cs.dialog.CommonBottomSelectDialog
import com.callador.cs.dialog.CommonConfirmCancelDialog
import com.callador.cs.dialog.FormSelectPopup
import com.callador.cs.event.LiveDataBus
import com.callador.cs.utils.BuryingPointUtils
import com.callador.cs.utils.FormManager
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.PermissionHelper
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.csnet.annotations.EnvConfig
import com.lxj.xpopup.XPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment owns one ItemAdapter that refresh replaces and load-more extends, so the adapter
 * size doubles as the paging offset.
 */
class FormItemsFragment : BaseFragment() {

    private val TAG = "FormItemsFragment"

    lateinit var binding: FormItemsFragmentBinding
    //用于列表展示的FormAdapter数据源
    internal val itemAdapter = ItemAdapter<FormItem>()
    var allFormList: List<HtFormRecord>? = null
    /**
     * Created in initSkeleton and hidden by the first non-load-more result in setAdapterPageData.
     */
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * Volatile because updateFilterContent writes it on the main thread while updateForm reads it
     * inside an IO coroutine.
     */
    @Volatile
    internal var isSortByCreateTime = true

    /**
     * Written inside the IO coroutine of updateForm: zero for a refresh, or the number of rows
     * already shown for load-more.
     */
    @Volatile
    var currentOffset = 0
    //每页加载数量
    internal val PAGE_SIZE = if (EnvConfig.APP_ENV == "production") {
        20
    } else {
        10
    }

    /**
     * Set from each page's size in setAdapterPageData; while true, load-more is disabled on the
     * refresh layout.
     */
    @Volatile
    private var hasLoadOver = false
    // 标记 onResume 的首次运行
    private var hasFirstOnResume = false

    //标签 wbs
    var filterTagIdList: ArrayList<String>? = null
    /**
     * A null or empty list means no filter for that dimension; both lists are passed unchanged to
     * FormManager.getAllCount and getAllList.
     */
    var filterWbsIdList: ArrayList<String>? = null

    companion object {
        fun newInstance(): FormItemsFragment {
            return FormItemsFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Stamps the start time that updateMainUi subtracts to log how long the form page took to
        // show.
        ChenShouApplication.formTime = System.currentTimeMillis()
        binding = FormItemsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first: it attaches the adapter and creates the skeleton that the first
        // updateForm result hides.
        initData()
        updateForm(false, true)
        initClick()
        registerBusEvent()
        initLiveData()
        initRefresh()
    }

    fun initClick() {
        binding.tvFilter.setOnEffectiveClickListener {
            showFilterPopup()
        }
        binding.tvTags.setOnEffectiveClickListener {
            showTagFilterDialog()
        }
    }

    /**
     * Marks only the final record as last, e.g. three records give flags false, false, true. The
     * lock covers only the launch; the list is built later on the main dispatcher.
     */
    @Synchronized
    private fun updateMainUi(scope: CoroutineScope, allRecord: List<HtFormRecord>) {
        scope.launch(Dispatchers.Main) {
            //构造FormItem List传给适配器刷新
            val list = allRecord.mapIndexed { index, item ->
                FormItem(item, index == allRecord.size - 1, isSortByCreateTime)
            }
            itemAdapter.setNewList(list)
            binding.tvFormNum.text = "共${allRecord.size}条"
            changeNoFormStatus()
            val use = System.currentTimeMillis() - ChenShouApplication.formTime
            LogUtil.d("耗时 表单页时间:${use}")
        }
    }

     /**
      * Bar visibility waits for an async count, while the list/empty-state switch reads the
      * adapter at call time, so a delete that removes the last row shows the empty view at once.
      */
     internal fun changeNoFormStatus() {

        lifecycleScope.launch {
            //-------- 处理展示UI逻辑
            val allCount = FormManager.getAllCount(filterTagIdList, filterWbsIdList)
            // With any tag or WBS filter set the bar stays visible even at zero matches; without
            // filters it shows only when at least one form exists.
            if (filterTagIdList.isNullOrEmpty() && filterWbsIdList.isNullOrEmpty()) {
                binding.clMultiSelect.visibility = if( allCount > 0) View.VISIBLE else View.GONE
            }else{
                binding.clMultiSelect.visibility = View.VISIBLE
            }
        }
        if (itemAdapter.itemList.isEmpty) {
            binding.rvForm.visibility = View.GONE
            binding.clNoForm.visibility = View.VISIBLE
        } else {
            binding.rvForm.visibility = View.VISIBLE
            binding.clNoForm.visibility = View.GONE
        }
    }

    /**
     * [initData] 初始化表单列表
     */
    override fun initData() {
        binding.tvB.text = "您可以从记录中生成\n或点击下面的按钮创建"
        binding.btnCreateForm.setOnEffectiveClickListener {
            // createForm runs on every outcome: when all are granted, after the app-settings
            // dialog callback when some are denied forever, and after a plain denial. The
            // rationale handler always asks again.
            PermissionUtils.permissionGroup("LOCATION")
                    .rationale { activity, shouldRequest ->
                        shouldRequest.again(true)
                    }
                    .callback { isAllGranted, granted, deniedForever, denied ->
                        if (isAllGranted) {
                            createForm()
                            return@callback
                        }
                        //被永久拒绝时引导去设置页
                        if (deniedForever.isNotEmpty()) {
                            PermissionHelper.showOpenAppSettingDialog(requireContext(), deniedForever) {
                                createForm()
                            }
                            return@callback
                        }
                        createForm()
                    }
                    .request()
            // Tracked on each click right after the permission request starts, whatever the user
            // answers.
            BuryingPointUtils.trackEvent("表单列表_创建表单_按钮", "android_form_list_create_form_button")
        }
        binding.rvForm.layoutManager = LinearLayoutManager(requireContext())
        // The divider is inset from the start edge by the dp_75 dimension.
        val dividerDecoration = requireContext().dividerBuilder()
                .colorRes(R.color.color_divider_1a000000) //设置分割线的颜色
                .size(binding.rvForm.resources.getDimensionPixelSize(R.dimen.common_line_height)) //分割线的尺寸
                .insetStart(binding.rvForm.resources.getDimensionPixelSize(R.dimen.dp_75)) // 头部insetLeft
                .build()
        dividerDecoration.addTo(binding.rvForm)

        //使用 FastAdapter 库来管理列表数据和展示，其中 FormItem 是自定义的数据类型
        val rAdapter = FastAdapter.with(itemAdapter)
        // Hooks clicks on the more and picture views of each FormItem row; the click handler opens
        // the action menu only when the clicked view is iv_more.
        rAdapter.addEventHook(object : ClickEventHook<FormItem>() {
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                // Returns null for holders not built from FormItemBinding, so no views are hooked
                // on them.
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is FormItemBinding) {
                    mutableListOf<View>((viewHolder.binding as FormItemBinding).ivMore,(viewHolder.binding as FormItemBinding).ivPic)
                } else {
                    null
                }
            }
            override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<FormItem>,
                    item: FormItem
            ) {
                if (v.id == R.id.iv_more) {
                    showMoreDialog(item.item)
                }
            }
        })

        binding.rvForm.adapter = rAdapter
        // Bound to the same adapter so the skeleton can swap back to the real rows when hidden.
        initSkeleton(rAdapter)
    }

    /**
     * Key 0 renames and key 1 asks to confirm deletion; onSelect dispatches on these keys.
     */
    private fun showMoreDialog(item: HtFormRecord) {
        val keyValueList = mutableListOf(
                SelectKeyValue(0, "重命名", resources.getColor(R.color.font_color_0)),
                SelectKeyValue(1, "删除", resources.getColor(R.color.color_f82626))
        )

        val commonBottomSelectDialog =
                CommonBottomSelectDialog(requireContext(), keyValueList)
        commonBottomSelectDialog.setCommonBottomSelectListener(object :
                CommonBottomSelectDialog.CommonBottomSelectListener {
            override fun onSelect(selectKeyValue: SelectKeyValue) {
                if (selectKeyValue.k == 0) {
                    renameFormTitle(item)
                } else if (selectKeyValue.k == 1) {
                    showDeleteDialog(item)
                }
            }
        })
        XPopup.Builder(commonBottomSelectDialog.context).moveUpToKeyboard(false)
                .asCustom(commonBottomSelectDialog)
                .show()
    }

    private fun showDeleteDialog(item: HtFormRecord) {
        val confirmCancelDialog = CommonConfirmCancelDialog(
                requireContext(), "删除表单", "删除后不可恢复，是否确认删除？", "取消", "删除"
        )
        confirmCancelDialog.setOnConfirmCancelListener(object : CommonConfirmCancelDialog.OnConfirmCancelListener {
            // The row is removed from the adapter before the database delete so the list updates
            // immediately. The scan keeps the last index whose id matches; if none match, the
            // adapter is left alone but the database delete still runs.
            override fun onConfirm(value: Any?) {
                //删除的时候要分两步 1.adapter 删除 因为有UI操作必须马上执行
                var index = -1
                itemAdapter.itemList.items.forEachIndexed { i, t ->
                    if (item.id == t.item.id) {
                        index = i
                    }
                }
                if (index > -1) {
                    itemAdapter.remove(index)
                }
                //删除数据库
                lifecycleScope.launch {
                    FormManager.remove(this, item.id.toString())
                    // Called after the delete completes so the bar's count query sees the removed
                    // record.
                    changeNoFormStatus()
                }
            }

            override fun onCancel() {

            }
        })
        confirmCancelDialog.showPopupWindow()
    }

    private fun renameFormTitle(item: HtFormRecord) {
        val fromTitleBottomEditPop =
                BottomEditPop(
                    requireContext(),
                    "表单重命名",
                    item.title,
                    null,
                    null,
                    null,
                    20
                )
        fromTitleBottomEditPop.setOnConfirmCancelListener(object : BottomEditPop.OnConfirmCancelListener {
            override fun onConfirm(text: String) {
                // Runs in the popup's lifecycle scope. An unchanged title writes nothing;
                // otherwise the record is changed in place, the title and current time go to the
                // database, and an update_form broadcast with formId makes this fragment reload
                // page one.
                fromTitleBottomEditPop.lifecycleScope.launch {
                    //标题未变化时不更新
                    if (item.title == text) return@launch
                    item.title = text
                    htFormRecordDao.updateTitle(text, item.id, System.currentTimeMillis())
                    val intent = Intent("update_form")
                    intent.putExtra("formId", item.id)
                    LocalBroadcastUtil.sendLocalBroadcast(intent)
                }
            }

            override fun onCancel() {}
        })
        XPopup.Builder(fromTitleBottomEditPop.context).moveUpToKeyboard(true)
                .asCustom(fromTitleBottomEditPop)
                .show()
    }

     internal fun createForm() {
        FormSelectPopup(requireContext()).showPopupWindow()
    }

    /**
     * Filter results reach this fragment through the filter_form_list_tag, filter_form_list_wbs
     * and clear_form_list_tag_wbs broadcasts handled in dealLocalBroadcast.
     */
    fun showTagFilterDialog() {
        context?.run {
            BottomNewTagListFilterPop(this, "2", filterTagIdList, filterWbsIdList)
                .showPopupWindow()
        }
    }

    fun registerBusEvent() {}

    /**
     * Each action added here is delivered to dealLocalBroadcast.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.run {
            addAction("update_form")
            addAction("update_form_tag")
            addAction("filter_form_list_tag")
            addAction("filter_form_list_wbs")
            addAction("clear_form_list_tag_wbs")
            addAction("once_location")
            addAction("login_success")
            addAction("login_out")
        }
    }

    /**
     * 解决从标签多选poo弹出后未刷新数据的问题
     * 因为onResume 会触发在创建之前和之后,需要排除一次
     */
    override fun onResume() {
        // The first resume only sets the flag, since onViewCreated already loads. Any later resume
        // with an active tag or WBS filter clears both, unselects the tag button and reloads page
        // one.
        super.onResume()
        if (hasFirstOnResume) {
            if (!filterWbsIdList.isNullOrEmpty() || !filterTagIdList.isNullOrEmpty()) {
                filterWbsIdList = null
                filterTagIdList = null
                binding.tvTags.isSelected = false
                updateForm(false, true)
            }
        }else{
            hasFirstOnResume = true
        }
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        // Every handled action ends in a reload from offset zero; a null intent or an unlisted
        // action does nothing.
        if (intent == null) {
            return
        }
        val action: String? = intent.action
        when (action) {
            "update_form",
            "update_form_tag",
            "login_success",
            "login_out", -> {
                updateForm(false, true)
            }
            "clear_form_list_tag_wbs" -> {
                filterTagIdList = null
                filterWbsIdList = null
                binding.tvTags.isSelected = false
                updateForm(false, true)
            }
            "filter_form_list_tag" -> {
                // A missing tagList extra clears the tag filter. The WBS filter is kept, so the
                // tag button stays selected if either list is non-empty, e.g. tags null and wbs
                // ["x"] leaves it selected.
                if (intent.hasExtra("tagList")) {
                    filterTagIdList = intent.getStringArrayListExtra("tagList")
                }else{
                    filterTagIdList = null
                }
                binding.tvTags.isSelected = !(filterTagIdList.isNullOrEmpty() && filterWbsIdList.isNullOrEmpty())
                updateForm(false, true)
            }
            "filter_form_list_wbs" -> {
                // Mirrors the tag case for the WBS list, keeping the current tag filter.
                if (intent.hasExtra("wbsList")) {
                    filterWbsIdList = intent.getStringArrayListExtra("wbsList")
                }else{
                    filterWbsIdList = null
                }
                binding.tvTags.isSelected = !(filterTagIdList.isNullOrEmpty() && filterWbsIdList.isNullOrEmpty())
                updateForm(false, true)
            }
        }
    }


    /**
     * Key 0 sorts by creation time and key 1 by modification time.
     */
    private fun showFilterPopup() {
        val filterList = mutableListOf<SelectKeyValue>(
                SelectKeyValue(0, getString(R.string.daily_head_create_time)),
                SelectKeyValue(1, getString(R.string.daily_head_modify_time))
        )
        context?.let {
            val dialog = CommonBottomSelectDialog(it, filterList)
            dialog.setCommonBottomSelectListener(object : CommonBottomSelectDialog.CommonBottomSelectListener {
                override fun onSelect(selectKeyValue: SelectKeyValue) {
                    when (selectKeyValue.k) {
                        0 -> updateFilterContent(true)
                        1 -> updateFilterContent(false)
                    }
                }
            })
            XPopup.Builder(it).moveUpToKeyboard(false).isDestroyOnDismiss(true).asCustom(dialog).show()
        }
    }

    fun updateFilterContent(isByCreateTime: Boolean) {
        // Choosing the sort already in use changes nothing and skips the reload; otherwise the
        // label and flag change before page one is reloaded.
        if (isSortByCreateTime != isByCreateTime) {
            isSortByCreateTime = isByCreateTime
            binding.tvFilter.text = getString(if (isSortByCreateTime) R.string.daily_head_create_time else R.string.daily_head_modify_time)
            lifecycleScope.launch {
                updateForm(false, true)
            }
        }
    }

    //liveDataBus监听
    private var currentTime = System.currentTimeMillis()
    /**
     * A posted timestamp triggers a reload only when it is later than the last one seen, starting
     * from the time this field was set, so repeated or older values are ignored. Each accepted
     * post clears both filters before reloading.
     */
    private fun initLiveData() {
        //s1.订阅数据
        LiveDataBus.with<Long>("update_form").observe(viewLifecycleOwner) {
            if (it > currentTime) {
                currentTime = it;
                LogUtil.d("更新表单数据 livebus通知 :${currentTime}")
                lifecycleScope.launch {
                    filterWbsIdList = null
                    filterTagIdList = null
                    binding.tvTags.isSelected = false
                    updateForm(false, true)
                }
            }
        }
    }

    /**
     * Refresh reloads from offset zero; load-more appends a page starting after the rows already
     * shown.
     */
    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                updateForm(false, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                updateForm(true, true)
            }
        })
    }

    //loading骨架屏
    private fun initSkeleton(recordAdapter: FastAdapter<FormItem>) {
        // Shows 15 shimmering placeholder rows, 1000 ms per shimmer cycle, until
        // setAdapterPageData hides it.
        skeletonScreen = Skeleton.bind(binding.rvForm)
                .adapter(recordAdapter)
                .shimmer(true)
                .duration(1000)
                .count(15)
                .load(R.layout.form_item_skeleton)
                .show()
    }

    /**
     * With 20 rows shown and 20 per page, load-more queries offset 20 and gets rows 21 to 40.
     * Count and page use the same filters and sort read when the coroutine runs. The lock covers
     * only the launch, not the IO work.
     */
    @Synchronized
    internal fun updateForm(isLoadMore: Boolean, showFinishToast: Boolean) {
        // The adapter size is read on the calling main thread, before the IO coroutine starts.
        val loadedCount = itemAdapter.itemList.size()
        lifecycleScope.launch(Dispatchers.IO) {
            currentOffset = if (isLoadMore) {
                loadedCount//已加载的条数作为偏移量
            } else {
                0
            }
            // The total count is read separately from the page so setAdapterPageData can flag the
            // last row and toggle the empty views even when a page is short.
            val allCount = FormManager.getAllCount(filterTagIdList, filterWbsIdList)
            // 获取当前页的表单列表
            val list: List<HtFormRecord> = FormManager.getAllList(this, isSortByCreateTime, currentOffset, PAGE_SIZE,filterTagIdList, filterWbsIdList)
            setAdapterPageData(list, isLoadMore, allCount, showFinishToast)
        }
   }

    /**
     * Applies one page on the main thread. Refresh clears the adapter before the current size is
     * read, so new rows are counted from zero.
     */
    internal fun setAdapterPageData(
            result: List<HtFormRecord>,
            isLoadMore: Boolean,
            totalCount: Int,
            showFinishToast: Boolean
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.tvFormNum.text = "共${totalCount}条"
            if (filterTagIdList.isNullOrEmpty() && filterWbsIdList.isNullOrEmpty()) {
                binding.clMultiSelect.visibility = if( totalCount <= 0) View.GONE else View.VISIBLE
            }else{
                binding.clMultiSelect.visibility = View.VISIBLE
            }
            // 返回条数不足一页说明已加载完
            if (result.size < PAGE_SIZE) {
                hasLoadOver = true
                if (showFinishToast && isLoadMore) {
                    ToastUtils.showLong("暂无更多数据")
                }
            } else {
                hasLoadOver = false
            }
            if (isLoadMore) {
                binding.refreshLayout.finishLoadMore()
            } else {
                // The skeleton stays up until the first refresh result arrives; load-more results
                // never hide it.
                skeletonScreen?.hide()
                //刷新时清空旧数据
                itemAdapter.clear()
                binding.refreshLayout.finishRefresh()
            }

            //已有条目数，用于判断是否为最后一项
            val sumCount = itemAdapter.itemList.size()
            result.forEachIndexed { index, item ->
                itemAdapter.add(FormItem(item, totalCount==(index+sumCount+1), isSortByCreateTime))
            }
            // Only re-enables load-more when the latest page was full.
            binding.refreshLayout.setEnableLoadMore(!hasLoadOver)
            // A zero total under the current filters hides the list and shows the no-form view,
            // even when rows from an earlier load were kept by a load-more.
            binding.refreshLayout.visibility = if (totalCount > 0) View.VISIBLE else View.GONE
            if (filterTagIdList.isNullOrEmpty() && filterWbsIdList.isNullOrEmpty()) {
                binding.clMultiSelect.visibility = if( totalCount <= 0) View.GONE else View.VISIBLE
            }else{
                binding.clMultiSelect.visibility = View.VISIBLE
            }
            binding.clNoForm.visibility = if (totalCount > 0) View.GONE else View.VISIBLE
        }
    }
}
