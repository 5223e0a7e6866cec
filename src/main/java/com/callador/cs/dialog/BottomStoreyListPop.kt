/*
 * Shows a bottom popup that lists storey (部位) entries in two linked lists: a left index of
 * top-level entries and a right list with sticky headers. The list is first filled from the local
 * database for the current department. When the network is available, server data is fetched and
 * merged into that database. After the merge, the lists are either rebuilt at once or an update
 * banner lets the user rebuild them. `allList` is shared by both lists: its `isSelected` flags
 * drive left-row highlighting, and its indices double as right-list scroll positions. A local
 * "network_update" broadcast re-checks connectivity and retries the server fetch until one
 * succeeds.
 */
package com.callador.cs.dialog

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.callador.cs.R
import com.callador.cs.adapter.StickyHeaderAdapter
import com.callador.cs.adapter.WbsSecondDataItem
import com.callador.cs.databinding.BottomStoreyListBinding
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.WBSRepository
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.view.UiNoNetworkTipView
import com.callador.cs.view.UiTagUpdateView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import me.codego.adapter.SingleAdapter
import unnamed.StoreyManager

/**
 * 部位选择
 */
class BottomStoreyListPop(
    ctx: Context,
    val useType: String,
    val usePlaceId: String,
    val selectStoreyInfoBean: StoreyInfoBean?
) : BaseCSPopupWindow(ctx) {

    /**
     * Adapter for the left index; its rows are bound from `allList`, and a row tap selects that
     * index and scrolls the right list to the same position.
     */
    var leftAdapter: SingleAdapter<StoreyInfoBean>? = null

    /**
     * Assigned in `initNewRightAdapter`, which `init` calls before anything that adds items, so it
     * is set before use.
     */
    private lateinit var recordAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>
    /**
     * Holds one `WbsSecondDataItem` per top-level entry of `allList`, so item index N matches left
     * row N.
     */
    val itemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()

    /**
     * Top-level storey tree last read from the database; null until the first load finishes.
     */
    internal var allList: List<StoreyInfoBean>? = null

    /**
     * Index of the top-level entry holding the preselected child; at 0 no initial scroll is made,
     * since position 0 is already at the top.
     */
    var currentSelectIndex = 0

    /**
     * Set once the user closes the no-network tip; from then on, broadcasts no longer change the
     * tip's visibility.
     */
    private var hasCancelShowNet = false

    /**
     * Set when the user closes the update banner. The server merge then stops showing the banner,
     * even for later updates.
     */
    @Volatile
    private var hasCancelShowTagTip = false

    /**
     * Becomes true only after a successful server response; until then each "network_update"
     * broadcast triggers another fetch.
     */
    private var hasLoadSeverData = false


    private var _binding: BottomStoreyListBinding? = null
    /**
     * Non-null view of `_binding`; it is valid because `init` binds the content view before any
     * other member reads it.
     */
    internal val binding: BottomStoreyListBinding
        get() = _binding!!

    init {
        setContentView(R.layout.bottom_storey_list)
        _binding = BottomStoreyListBinding.bind(contentView)
        setPopupGravity(Gravity.BOTTOM)
        // Popup height is 80% of screen height; for example, a 2000 px screen gives 1600.
        setHeight((ScreenUtils.getScreenHeight() * 0.8).toInt())
        initLeftAdapter()

        initNewRightAdapter()
        loadLocalDbWbs()
        binding.tvConfirm?.setOnClickListener { dismiss() }


        // The connectivity check runs on IO, and view changes are posted back to Main. The server
        // fetch starts only when online; offline, the spinner is hidden, so local data or the
        // empty view shows.
        MainScope().launch(Dispatchers.IO) {
            val hasNet = AppExt.hasNetworkV2(this, context)
            launch(Dispatchers.Main) {
                val noNetTipView = binding.noNetTipView
                noNetTipView.visibility = if (hasNet) View.GONE else View.VISIBLE
                noNetTipView.setOnCancelNetworkTip(object :
                    UiNoNetworkTipView.OnCancelNetworkTipCallback {
                    override fun onClose() {
                        this@BottomStoreyListPop.hasCancelShowNet = true
                        noNetTipView.visibility = View.GONE
                    }
                })
                if (!hasNet) binding.loadingView.visibility = View.GONE

            }
            if (hasNet) getServerData()
        }
        // Each scroll-state change moves the left highlight to the right list's first visible
        // item.
        binding.rightRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                updateLeftSelectionByScroll()
            }
        })


        binding.uiTagUpdateView.apply {
            /* 设置标题*/
            setTopTitle("项目部位有更新")
            /* 设置取消提示回调*/
            setOnCancelTagTipCallback(object :
                UiTagUpdateView.OnCancelTagTipCallback {
                // Closing the banner hides it and sets the flag, so later merges in
                // `getServerData` and `updateNewData` will not show it again.
                override fun onClose() {
                    binding.uiTagUpdateView.visibility = View.GONE
                    hasCancelShowTagTip = true
                }

                // Refresh rebuilds both lists from the database, which the server merge has
                // already updated.
                override fun refresh() {
                    binding.uiTagUpdateView.visibility = View.GONE
                    refreshWbsData()
                }
            })
        }
    }

    private fun initNewRightAdapter() {
        recordAdapter = FastAdapter.with(itemAdapter)
        val stickHeaderAdapter = StickyHeaderAdapter<IItem<out RecyclerView.ViewHolder>>()
        // Stable ids let the sticky-header wrapper keep headers tied to items across data changes.
        recordAdapter.setHasStableIds(true)
        binding.rightRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.rightRecyclerView.adapter =
            stickHeaderAdapter.wrap(recordAdapter)
        val decoration = StickyRecyclerHeadersDecoration(stickHeaderAdapter)
        binding.rightRecyclerView.addItemDecoration(decoration)
        // Adapter数据更新后刷新Header
        stickHeaderAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                decoration.invalidateHeaders()
            }
        })

    }


    /**
     * Relies on right-list positions matching `allList` indices. For example, if the first visible
     * position is 3, only entry 3 is flagged; if it is -1 (no items), nothing is flagged. The
     * whole list is then pushed back to the left adapter.
     */
    fun updateLeftSelectionByScroll() {
        val layoutManager = binding.rightRecyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        allList?.let { list ->
            list.mapIndexed { index, data ->
                data.isSelected = index == firstVisibleItemPosition
            }
            leftAdapter?.setData(list)
        }
    }

    private fun initLeftAdapter() {
        leftAdapter =
            SingleAdapter<StoreyInfoBean>(R.layout.list_item_storey_left) { helper ->
                val position = helper.adapterPosition
                val data = helper.data
                if (data == null) return@SingleAdapter
                helper.getView<View>(R.id.vRect)?.visibility =
                    if (data.isSelected) View.VISIBLE else View.GONE
                helper.getView<View>(R.id.rootView)?.apply {
                    this.isSelected = data.isSelected
                    setOnClickListener {
                        updateLeftSelect(position)
                    }
                }
                // Row label comes from the entry's `htStoreyInfo.content`.
                helper.getView<TextView>(R.id.sctv)?.text = data.htStoreyInfo.content
            }
        binding.leftRecyclerView.adapter = leftAdapter
    }

    /**
     * Selection is exclusive: only the tapped index keeps `isSelected`, and the right list jumps
     * to the same index.
     */
    private fun updateLeftSelect(adpPosition: Int) {

        allList?.let { list ->
            list.mapIndexed { index, data ->
                data.isSelected = adpPosition == index
            }
            leftAdapter?.setData(list)
            binding.rightRecyclerView.scrollToPosition(adpPosition)
        }

    }

    private fun getServerData() {
        MainScope().launch(Dispatchers.IO) {
            val repository = WBSRepository()
            // A missing department id is sent as an empty string.
            val wbsResult = repository.getWbsListForApp(SPManagerUtils.getDeptId() ?: "")
            if (wbsResult is CsResult.Success) {
                val data = wbsResult.data
                launch(Dispatchers.Main) {
                    // Marked as loaded before the data is checked, so an empty but successful
                    // response also stops broadcast retries.
                    hasLoadSeverData = true
                    if (data.isNullOrEmpty()) {
                        binding.llEmpty.visibility = View.VISIBLE
                        binding.llList.visibility = View.GONE
                    } else {
                        val deptId = SPManagerUtils.getDeptId() ?: ""
                        // The returned pair is read as follows: `first` decides whether the list
                        // is shown at all, and `second` decides whether the update banner appears.
                        val result = StoreyManager.updateLocalStoreyListByServerV2(
                            this,
                            data,
                            deptId
                        )
                        LogUtil.d(
                            "新版wbs 聚合整体结果:$result  -->$deptId"
                        )
                        if (result.first) {
                            // On the very first successful load, the lists are rebuilt silently.
                            // Later loads only offer the banner, unless the user has already
                            // dismissed it.
                            if (!SPManagerUtils.hasLoadWbsData) {
                                refreshWbsData()
                            } else {
                                if (!hasCancelShowTagTip) {
                                    updateNewData(result)
                                }
                            }
                            // Written only inside the `first == true` branch, so a failed merge
                            // leaves the first-load path in place for the next attempt.
                            SPManagerUtils.hasLoadWbsData = true

                        } else {
                            binding.llEmpty.visibility = View.VISIBLE
                            binding.llList.visibility = View.GONE
                        }
                    }
                    binding.loadingView.visibility = View.GONE
                }
            } else {
                (wbsResult as? CsResult.Failure)?.let {
                    val code = it.code
                    val errMsg = it.errMsg
                    launch(Dispatchers.Main) {
                        binding.loadingView.visibility = View.GONE
                        LogUtil.d(errMsg)
                        if (allList.isNullOrEmpty()) {
                            binding.llEmpty.visibility = View.VISIBLE
                            binding.llList.visibility = View.GONE
                        }
                    }
                }

            }
        }
    }

    /**
     * 更新新版
     * @param result Pair<Boolean, Boolean>
     */
    private fun updateNewData(result: Pair<Boolean, Boolean>) {
        MainScope().launch(Dispatchers.Main) {
            binding.loadingView.visibility = View.GONE
            // Checks the dismiss flag again, since the user may close the banner between the merge
            // and this posted block.
            if (result.first && !hasCancelShowTagTip) {
                binding.uiTagUpdateView.visibility =
                    if (result.second) View.VISIBLE else View.GONE
            }
        }
    }


    /**
     * Reloads the tree and rebuilds both adapters from scratch; both are cleared first so items
     * are not doubled. Only the right list is scrolled to the restored selection.
     */
    private fun refreshWbsData() {
        MainScope().launch(Dispatchers.Main) {
            val localStoreyList =
                StoreyManager.getCurrentDbStoreyListTree(this, SPManagerUtils.getDeptId() ?: "")
            allList = localStoreyList
            allList?.let { list ->
                if (list.isNotEmpty()) updateAdapterSelect(list)
                leftAdapter?.clear()
                itemAdapter.clear()
                leftAdapter?.setData(list)
                list.forEach {
                    itemAdapter.add(
                        WbsSecondDataItem(
                            it,
                            useType,
                            usePlaceId,
                        ) { dismiss() }
                    )
                }
                // Position 0 is skipped because it is already on screen.
                if (currentSelectIndex > 0) binding.rightRecyclerView.scrollToPosition(
                    currentSelectIndex
                )
            }
            binding.llEmpty.visibility =
                if (localStoreyList.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.llList.visibility =
                if (localStoreyList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Precondition: `list` is non-empty, which both callers check; otherwise `list[0]` would
     * throw. For example, if the preselected bean matches a child of top-level entry 2, then entry
     * 2 and that child become selected, every other entry is cleared, and `currentSelectIndex`
     * becomes 2.
     */
    private fun updateAdapterSelect(list: List<StoreyInfoBean>) {
        selectStoreyInfoBean?.let { selectBean ->
            list.forEachIndexed { index, level1 ->
                if (level1.children.isNullOrEmpty()) {
                    // A childless top-level entry is compared directly; a match selects it but
                    // leaves `currentSelectIndex` unchanged.
                    level1.isSelected = level1.htStoreyInfo.id == selectBean.htStoreyInfo.id
                } else {
                    var selectable = false
                    level1.children!!.forEach {

                        it.isSelected = it.htStoreyInfo.id == selectBean.htStoreyInfo.id
                        if (it.isSelected) {
                            selectable = true
                            currentSelectIndex = index//当前选中的一级部位对应的索引
                        }
                    }
                    level1.isSelected = selectable
                }
            }
        } ?: run {
            currentSelectIndex = 0
            list[0].isSelected = true
        }
    }


    /**
     * 加载本地数据
     */
    private fun loadLocalDbWbs() {
        // The database read runs on IO. Sorting and adapter work happen on Main, because `allList`
        // and the adapters are read there.
        MainScope().launch(Dispatchers.IO) {
            val localStoreyList =
                StoreyManager.getCurrentDbStoreyListTree(this, SPManagerUtils.getDeptId() ?: "")

            launch(Dispatchers.Main) {
                // Top-level entries are ordered by `htStoreyInfo.sort` before indices are
                // assigned, so left and right positions follow that order.
                if (localStoreyList != null && localStoreyList.size > 1) localStoreyList.sortBy { data ->
                    data.htStoreyInfo.sort
                }
                allList = localStoreyList
                allList?.let { list ->
                    if (list.isNotEmpty()) updateAdapterSelect(list)
                    // Only the left adapter is cleared here; the right adapter starts empty
                    // because this runs once, from `init`.
                    leftAdapter?.clear()
                    leftAdapter?.setData(list)
                    list.forEach {
                        itemAdapter.add(
                            WbsSecondDataItem(
                                it,
                                useType,
                                usePlaceId,
                            ) { dismiss() }
                        )
                    }
                    // Both lists scroll so the preselected entry is visible on open.
                    if (currentSelectIndex > 0) {
                        binding.rightRecyclerView.scrollToPosition(currentSelectIndex)
                        binding.leftRecyclerView.scrollToPosition(currentSelectIndex)
                    }
                }
                binding.llEmpty.visibility =
                    if (localStoreyList.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.llList.visibility =
                    if (localStoreyList.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Registers for the local "network_update" action that `dealLocalBroadcast` handles.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        filter.addAction("network_update")
    }

    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        val action = intent?.action
        if (action == "network_update") {
            // The tip is updated only if the user has not closed it.
            if (!hasCancelShowNet) {
                updateViewByNetwork()
            }
            if (!hasLoadSeverData) {
                LogUtil.d("重新获取网络上的wbs数据")
                getServerData()
            }
        }
    }

    /**
     * Reruns the same connectivity check as `init`, showing the tip when offline and hiding it
     * when online.
     */
    private fun updateViewByNetwork() {
        MainScope().launch(Dispatchers.IO) {
            val hasNet = AppExt.hasNetworkV2(this, context)
            launch(Dispatchers.Main) {

                binding.noNetTipView.visibility =
                    if (hasNet) View.GONE else View.VISIBLE
            }
        }
    }


}
