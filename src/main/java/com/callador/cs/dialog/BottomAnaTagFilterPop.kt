/*
 * Shows a bottom popup, 80% of the screen tall, for choosing company tags (type "1"), project tags
 * (type "2") and WBS storeys, then broadcasts the choice. Tag data loads first from the local
 * database, and again after a server refresh has been written back. Each load fills companyList or
 * projectList and merges selected entries into currentTagList, then runs loadCompanyFinish, which
 * chains into the project load when project tags are enabled and finally lays out the sections and
 * top indicator. The WBS side fills wbsList for the left list and currentWbsList for the
 * selection. Every background job runs in popScope, which onDestroy cancels.
 */
package com.callador.cs.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.callador.cs.R
import com.callador.cs.beans.WebSingleTag
import com.callador.cs.beans.WebSingleWbs
import com.callador.cs.beans.WebTagWbsConfig
import com.callador.cs.databinding.BottomAnaTagListFilterBinding
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.TagRepository
import com.callador.cs.reposity.WBSRepository
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NewTagManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.FilterTagFlowLayout
import com.callador.cs.view.UiTopTagIndicator
import com.callador.cs.view.UiTopTagWbsIndicator
import com.callador.csnet.bean.response.ServerTagResponse
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import me.codego.adapter.SingleAdapter

import unnamed.StoreyManager

/**
 * selectTagIdList and selectWbsIdList hold the ids that were already chosen when the popup opens;
 * init replaces a null with an empty list, so later code can treat them as present.
 */
class BottomAnaTagFilterPop(
    ctx: Context,
    var selectTagIdList: MutableList<String>? = null,
    var selectWbsIdList: MutableList<String>? = null
) : BaseCSPopupWindow(ctx) {
    /**
     * Set once in init from the inflated content view; binding throws if it is read while this is
     * still null.
     */
    private var _binding: BottomAnaTagListFilterBinding? = null
    internal val binding get() = _binding!!
    /**
     * First holds the level 0 title rows and second holds every deeper row; (null, null) means no
     * company data has loaded.
     */
    internal var companyList: Pair<MutableList<TagInfoBean>?, MutableList<TagInfoBean>?> = Pair(null, null)
    internal var projectList: Pair<MutableList<TagInfoBean>?, MutableList<TagInfoBean>?> = Pair(null, null)
    /**
     * Evaluated once on first read; it decides whether the tag/WBS tabs, the project section and
     * the WBS lists are set up at all.
     */
    internal val showProjectTagList by lazy {
        AppExt.showProjectTagList()
    }

    /**
     * The tag selection that gets broadcast; database loads, flow-layout taps and the clear button
     * all change it.
     */
    internal val currentTagList = ArrayList<TagInfoBean>()
    /**
     * Passed to the tag-status helper on every load together with selectTagIdList.
     */
    internal val originTagIdList: MutableList<String> = ArrayList()
    /**
     * Item source for the right-hand WBS list, shown through recordAdapter.
     */
    internal val itemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> = ItemAdapter()
    /**
     * Rows of the left WBS list; its indexes line up with the positions used when syncing with the
     * right list.
     */
    internal var wbsList: MutableList<StoreyInfoBean> = ArrayList()
    /**
     * The WBS selection that gets broadcast, replaced as a whole by updateLocalWbsUse.
     */
    private var currentWbsList: MutableList<StoreyInfoBean> = ArrayList()
    private lateinit var recordAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>
    internal var leftAdapter: SingleAdapter<StoreyInfoBean>? = null
    internal var companyAdapter: SingleAdapter<TagInfoBean>? = null
    internal var projectAdapter: SingleAdapter<TagInfoBean>? = null
    /**
     * Main-thread scope that every load coroutine here uses; cancelling it in onDestroy stops
     * pending work from touching views afterwards.
     */
    private val popScope = MainScope()

    init {
        setContentView(R.layout.bottom_ana_tag_list_filter)
        _binding = BottomAnaTagListFilterBinding.bind(contentView)
        popupGravity = Gravity.BOTTOM
        // For example, a 2000 px tall screen gives a height of 1600 px.
        height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
        binding.clTabs.isVisible = showProjectTagList
        if (selectTagIdList == null) {
            selectTagIdList = ArrayList()
        }
        if (selectWbsIdList == null) {
            selectWbsIdList = ArrayList()
        }
        initClick()
        setScrollEvent()

        // Shows whatever tags the database already has while the server request below is in
        // flight.
        updateCompanyData(SPManagerUtils.getDeptId() ?: "")
        // On success this writes the server list back and runs updateCompanyData again, so the
        // sections refresh a second time.
        getServerTags()

        // The WBS lists and their scroll sync are wired up only when project tags are enabled;
        // otherwise leftAdapter and recordAdapter stay unset.
        if (showProjectTagList) {
            updateTopClick()
            initLeftAdapter()
            initNewRightAdapter()
            getServerWbs()
            // Each time the right list's scroll state changes, the left list highlight moves to
            // match it.
            binding.rightRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    updateLeftSelectionByScroll()
                }
            })
        }
    }

    /**
     * Clear empties both selections, broadcasts a clear intent instead of the filter data, and
     * closes the popup.
     */
    private fun initClick() {
        // The tab text is refreshed before dismissing so the indicator shows no counts even though
        // the popup is closing.
        binding.tvClear.setOnEffectiveClickListener {
            selectTagIdList?.clear()
            currentTagList.clear()
            currentWbsList.clear()
            selectWbsIdList?.clear()
            updateTopTabBarText()
            sendEmptyTag()
            dismiss()
        }
        binding.tvConfirm.setOnEffectiveClickListener {
            sendDataAndFinish(true)
        }
        // The top-level company and project flow layouts report each tag toggle the same way as
        // the nested adapter rows do.
        binding.companyTagFlow.setOnNewTagListener(object : FilterTagFlowLayout.OnTagChangeListener {
            override fun updateSelect(tag: TagInfoBean) {
                updateTagInfoSelectStatus(tag)
            }
        })
        binding.projectTagFlow.setOnNewTagListener(object : FilterTagFlowLayout.OnTagChangeListener {
            override fun updateSelect(tag: TagInfoBean) {
                updateTagInfoSelectStatus(tag)
            }
        })
    }

    // isNeedFinish 是否需要结束当前页面。
    private fun sendDataAndFinish(isNeedFinish: Boolean) {
        // Builds one WebSingleTag per selected tag, with its full display text taken from AppExt.
        val webTagList = ArrayList<WebSingleTag>()
        // Both sorts are stable, so the result is ordered by type and then by serverId:
        // (2,5),(1,9),(1,3) becomes (1,3),(1,9),(2,5).
        currentTagList.sortedBy { it.htTagInfo.serverId }.sortedBy { it.htTagInfo.type }.forEach { bean ->
            val builder = SpannableStringBuilder()
            AppExt.getTagInfoWholeContent(bean, builder)
            webTagList.add(WebSingleTag(builder.toString(), bean.htTagInfo.type, bean.htTagInfo.serverId))
        }
        // WBS entries are ordered by serverId only, and their text parts are joined with a single
        // space.
        val webWbsList = ArrayList<WebSingleWbs>()
        currentWbsList.sortedBy { it.htStoreyInfo.serverId }.forEach { bean ->
            val builder = SpannableStringBuilder()
            AppExt.getWbsInfoWholeContent(bean, builder, " ")
            webWbsList.add(WebSingleWbs(builder.toString(), bean.htStoreyInfo.type, bean.htStoreyInfo.serverId))
        }
        val webTagWbsConfig = WebTagWbsConfig(webTagList, webWbsList)
        // The receiver gets both lists in one WebTagWbsConfig extra under the key
        // "WebTagWbsConfig".
        val intent = Intent("filter_ana_list_tag_wbs")
        intent.putExtra("WebTagWbsConfig", webTagWbsConfig)
        LocalBroadcastUtil.sendLocalBroadcast(intent)
        if (isNeedFinish) {
            dismiss()
        }
    }

    // 发送空的标记
    private fun sendEmptyTag() {
        LocalBroadcastUtil.sendLocalBroadcast(Intent("clear_ana_list_tag_wbs"))
    }

    // 获取服务器的标记数据
    private fun getServerTags() {
        // The network check and request run on IO, and each view change is posted back to Main.
        popScope.launch(Dispatchers.IO) {
            if (AppExt.hasNetworkV2(this, context)) {
                launch(Dispatchers.Main) {
                    binding.loadingView.setLoadingTip("标签获取中...")
                    binding.loadingView.show()
                }
                // The same dept id goes into the request and into updateServerTagList, so the
                // stored tags belong to the dept that was asked for.
                val deptId = SPManagerUtils.getDeptId() ?: ""
                val map = hashMapOf("selectedDeptId" to deptId)
                val json = GsonUtils.toJson(map)
                val result = TagRepository().getTagListForApp(json)
                // Success with data goes through the database and reload path; success with null
                // data hides the loader and finishes with the tags already loaded.
                if (result is CsResult.Success) {
                    val tagData = result.data
                    if (tagData != null) {
                        updateServerTagList(tagData, deptId)
                    } else {
                        launch(Dispatchers.Main) {
                            binding.loadingView.hide()
                            loadCompanyFinish()
                        }
                    }
                }
                // On failure only the tip text changes, and loadCompanyFinish is not called on
                // this path.
                if (result is CsResult.Failure) {
                    val code = result.code
                    val errMsg = result.errMsg
                    launch(Dispatchers.Main) {
                        binding.loadingView.setLoadingTip("标签获取失败")
                    }
                }
            } else {
                // With no network, the view is finished using the local data from the first
                // updateCompanyData call.
                launch(Dispatchers.Main) {
                    binding.loadingView.hide()
                    loadCompanyFinish()
                }
            }
        }
    }

    /**
     * Stores the server tags through NewTagManager and then reloads company data from the database
     * in the same coroutine, so the reload reads the updated rows.
     */
    private fun updateServerTagList(serverTag: ServerTagResponse, selectDeptId: String) {
        popScope.launch(Dispatchers.IO) {
            NewTagManager.updateServerTagInfoForApp(serverTag.list, selectDeptId, serverTag.time)
            updateCompanyData(selectDeptId)
        }
    }

    // 公司标签 展示在顶部
    internal fun updateCompanyData(selectDeptId: String) {
        // Reads company tags (type "1") on IO and then builds the title/child pair on Main before
        // starting the rest of the display chain.
        popScope.launch(Dispatchers.IO) {
            // Resetting first means a load that finds nothing leaves companyList empty rather than
            // showing stale rows.
            companyList = Pair(null, null) // 重置公司数据
            val sourceTagList = NewTagManager.getCurrentDbTagListTree(this, "1", selectDeptId)
            val flowChild = arrayListOf<TagInfoBean>()
            if (!sourceTagList.isNullOrEmpty()) {
                // Whatever the helper puts into flowChild is merged into currentTagList; removing
                // by id first keeps one entry per tag id, and the newest object wins.
                NewTagManager.updateCurrentTagSelectStatusForCirculation(
                    selectTagIdList ?: arrayListOf(),
                    originTagIdList, sourceTagList, flowChild, null
                )
                if (flowChild.isNotEmpty()) {
                    flowChild.forEach {
                        currentTagList.removeAll { c -> c.htTagInfo.id == it.htTagInfo.id }
                        currentTagList.add(it)
                    }
                }
            }
            // The pair is built on Main because the adapters and views read companyList there.
            launch(Dispatchers.Main) {
                if (!sourceTagList.isNullOrEmpty()) {
                    // Level 0 entries are titles and every other level is a child, giving the
                    // pair (titles, children).
                    val titleList = sourceTagList.filter { it.htTagInfo.level == 0 }.toMutableList()
                    val childList = sourceTagList.filter { it.htTagInfo.level != 0 }.toMutableList()
                    companyList = Pair(titleList, childList)
                }
                loadCompanyFinish()
            }
        }
    }

    // 刷新界面 获取公司数据之后，刷新界面
    internal fun loadCompanyFinish() {
        // With project tags enabled, finishing the company load starts the project load, which
        // does the final view update; otherwise the view is finished here.
        if (showProjectTagList) {
            updateCurrentProjectData(SPManagerUtils.getDeptId() ?: "")
        } else {
            binding.loadingView.visibility = View.GONE
            updateCommonViewStatus()
            realUpdateTopView()
        }
    }

    // 更新ui状态
    internal fun updateCommonViewStatus() {
        // The empty view shows only when company data is empty and project data is either disabled
        // or empty too.
        if ((companyList.first.isNullOrEmpty() && companyList.second.isNullOrEmpty()) &&
            (!showProjectTagList || projectList.first.isNullOrEmpty() && projectList.second.isNullOrEmpty())
        ) {
            binding.rgTop.visibility = View.GONE
            binding.commpanyTags.visibility = View.GONE
            binding.projectTags.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
            // The project section needs both data and the project feature turned on; the company
            // section needs only data.
            binding.projectTags.visibility = if (projectList.first.isNullOrEmpty() && projectList.second.isNullOrEmpty() ||
                !showProjectTagList) View.GONE else View.VISIBLE
            binding.commpanyTags.visibility = if (companyList.first.isNullOrEmpty() && companyList.second.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    // 更新项目数据
    private fun updateCurrentProjectData(selectDeptId: String) {
        // Cleared on the calling thread before the IO read, so an empty result leaves projectList
        // at (null, null).
        projectList = Pair(null, null)
        popScope.launch(Dispatchers.IO) {
            // Same steps as updateCompanyData but for type "2"; on Main it also hides the loader
            // and updates the sections and the top indicator.
            val sourceTagList = NewTagManager.getCurrentDbTagListTree(this, "2", selectDeptId)
            val flowChild = arrayListOf<TagInfoBean>()
            if (!sourceTagList.isNullOrEmpty()) {
                NewTagManager.updateCurrentTagSelectStatusForCirculation(
                    selectTagIdList ?: arrayListOf(),
                    originTagIdList, sourceTagList, flowChild, null
                )
                flowChild.forEach {
                    currentTagList.removeAll { c -> c.htTagInfo.id == it.htTagInfo.id }
                    currentTagList.add(it)
                }
            }
            launch(Dispatchers.Main) {
                if (!sourceTagList.isNullOrEmpty()) {
                    val titleList = sourceTagList.filter { it.htTagInfo.level == 0 }.toMutableList()
                    val childList = sourceTagList.filter { it.htTagInfo.level != 0 }.toMutableList()
                    projectList = Pair(titleList, childList)
                }
                binding.loadingView.visibility = View.GONE
                updateCommonViewStatus()
                realUpdateTopView()
            }
        }
    }

    /**
     * A tab change on the top indicator scrolls the content to that tab's section.
     */
    private fun setScrollEvent() {
        binding.rgTop.setTagUpdateChangeCallback(object : UiTopTagIndicator.TagUpdateChangeCallback {
            override fun checkCurrentTab(currentIndicator: String) {
                updateScrollViewPosition(currentIndicator)
            }
        })
    }

    /**
     * The scroll-change listener API needs Android M; on older versions the indicator does not
     * follow scrolling.
     */
    private fun setNestedScrollEvent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.nsv.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                updateScrollStatus(scrollY)
            })
        }
    }


    /**
     * "1" scrolls to the top (company); "2" scrolls to where the project section starts inside the
     * scroll view.
     */
    private fun updateScrollViewPosition(currentIndicator: String) {
        if (currentIndicator == "1") {
            binding.nsv.scrollTo(0, 0)
        } else if (currentIndicator == "2") {
            binding.nsv.scrollTo(0, binding.bottomFrame.top + binding.projectTags.top)
        }
    }

    /**
     * Maps the scroll offset back to a tab, for example with the project start at 1200, scrollY
     * 500 selects "1" and 1300 selects "2".
     */
    private fun updateScrollStatus(scrollY: Int) {
        // 需要注意 过滤的时候 wbs数据 和标记数据 采用不同的adapter
        val companyStartPosition = if (companyList.first.isNullOrEmpty() && companyList.second.isNullOrEmpty()) {
            -1
        } else {
            0
        }
        val projectStartPosition = if (projectList.first.isNullOrEmpty() && projectList.second.isNullOrEmpty()) {
            -1
        } else {
            binding.bottomFrame.top + binding.projectTags.top
        }
        // The indicator is changed only when both sections have data, since -1 marks a missing
        // one.
        if (companyStartPosition > -1 && projectStartPosition > -1) {
            if (companyStartPosition <= scrollY && scrollY < projectStartPosition) {
                binding.rgTop.updateSelectStatus("1")
            } else {
                binding.rgTop.updateSelectStatus("2")
            }
        }
    }

    /**
     * Counts the sections that have data, 0 to 2, and shows the top indicator only when both are
     * present.
     */
    internal fun realUpdateTopView() {
        popScope.launch(Dispatchers.Main) {
            var visibilityCount = 0
            if (!(companyList.first.isNullOrEmpty() && companyList.second.isNullOrEmpty())) {
                visibilityCount++
            }
            if (!(projectList.first.isNullOrEmpty() && projectList.second.isNullOrEmpty())) {
                visibilityCount++
            }
            // With one section or none there is nothing to switch between, so the indicator is
            // hidden and the scroll listener is not attached.
            binding.rgTop.visibility = if (visibilityCount < 2) View.GONE else View.VISIBLE
            if (visibilityCount > 1) {
                setNestedScrollEvent()
            }

            // The same emptiness tests are passed on so the indicator knows which of its tabs to
            // show.
            val companyVisibility = !(companyList.first.isNullOrEmpty() && companyList.second.isNullOrEmpty())
            val projectVisibility = !(projectList.first.isNullOrEmpty() && projectList.second.isNullOrEmpty())
            binding.rgTop.updateVisibleStatus(companyVisibility, projectVisibility, false)
        }
    }

    /**
     * Builds an adapter for one tag level; a row with recyclerChildren makes a child adapter at
     * level + 1 with the level-2 layout, so nesting goes as deep as the data does.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun initAdapter(tagType: String, layoutId: Int, level: Int): SingleAdapter<TagInfoBean> {
        // Filled in after construction, so the click handlers inside the bind lambda refer to this
        // same adapter.
        var childAdapters: SingleAdapter<TagInfoBean>? = null
        val adapter = SingleAdapter<TagInfoBean>(layoutId) { viewHolder ->
            val adapterPosition = viewHolder.bindingAdapterPosition
            val item = viewHolder.data
            item?.let {
                val flowLayout = viewHolder.getView<FilterTagFlowLayout>(R.id.tagFlow)
                val clTitle = viewHolder.getView<View>(R.id.clTitle)
                val ivArrow = viewHolder.getView<ImageView>(R.id.ivArrow)
                val tv = viewHolder.getView<TextView>(R.id.tv)
                val recyclerView = viewHolder.getView<RecyclerView>(R.id.recyclerView)
                val tvExpand = viewHolder.getView<TextView>(R.id.tvExpand)
                val vBottom = viewHolder.getView<View>(R.id.vBottom)

                // Leaf tags are shown in the flow layout, which appears only while its row is
                // expanded; an empty row clears the listener so old rows stop reporting.
                if (item.flowChildren.isNullOrEmpty()) {
                    flowLayout?.let { flow ->
                        flow.visibility = View.GONE
                        flow.setOnNewTagListener(null)
                    }

                } else {
                    flowLayout?.let { flow ->
                        flow.visibility = if (item.isExpand) View.VISIBLE else View.GONE
                        flow.setup(item.flowChildren, true)
                        flow.setOnNewTagListener(object : FilterTagFlowLayout.OnTagChangeListener {
                            override fun updateSelect(tag: TagInfoBean) {
                                updateTagInfoSelectStatus(tag)
                            }
                        })
                    }
                }
                // A new child adapter is made each time the row binds, filled from
                // recyclerChildren.
                if (item.recyclerChildren.isNullOrEmpty()) {
                    recyclerView?.isVisible = false
                } else {
                    recyclerView?.let { re ->
                        re.visibility = if (item.isExpand) View.VISIBLE else View.GONE
                        // tagType passes down unchanged so nested clicks still look in the right
                        // company or project list.
                        val childAdapter = initAdapter(tagType, R.layout.list_item_filter_tag_level2, level + 1)
                        childAdapter.setData(item.recyclerChildren!!)
                        re.adapter = childAdapter
                    }
                }
                // Toggles this row, writes it back at the position captured when the row was
                // bound, and then collapses the other rows of the same level.
                clTitle?.setOnEffectiveClickListener {
                    item.isExpand = !item.isExpand
                    updateAdapterStatus(childAdapters, item, adapterPosition)
                    val currentLevelList = if (tagType == "1") {
                        val titleList = companyList.first ?: arrayListOf()
                        val childrenList = companyList.second ?: arrayListOf()
                        titleList.plus(childrenList).toMutableList()
                    } else {
                        val titleList = projectList.first ?: arrayListOf()
                        val childrenList = projectList.second ?: arrayListOf()
                        titleList.plus(childrenList).toMutableList()
                    }
                    // Searches the flat company or project list for the other expanded rows at
                    // this level; at level 0 their expanded subtagInfoList entries are collapsed
                    // too.
                    currentLevelList.forEach { bean ->
                        if (bean.htTagInfo.level == level && bean.htTagInfo.id != item.htTagInfo.id) {
                            if (bean.isExpand) {
                                if (level == 0) {
                                    bean.isExpand = !bean.isExpand
                                    childAdapters?.notifyDataSetChanged()
                                    bean.subtagInfoList?.forEach {
                                        if (it.isExpand) {
                                            it.isExpand = !it.isExpand
                                        }
                                    }
                                } else {
                                    bean.isExpand = !bean.isExpand
                                    childAdapters?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    // 此处判断 一级标题如果展开  不影响公司标签的滚动  二级 三级 如果自动收缩 所有标题都需要滚动
                    if (level == 0) {
                        // The indicator branch runs only for level 0 rows, and which steps happen
                        // depends on whether the indicator is currently on "2".
                        if (binding.rgTop.getCurrentShowStatus() == "2") {
                            if (!item.isExpand) {
                                binding.rgTop.scrollToPosition()
                            }
                            if (tagType == "1") {
                                updateCommonViewStatus()
                                childAdapters?.notifyDataSetChanged()
                            } else {
                                updateCommonViewStatus()
                                childAdapters?.removeAll()
                            }
                            binding.rgTop.updateChangeSelect(if (tagType == "1") "1" else "0")
                        } else {
                            binding.rgTop.scrollToPosition()
                        }
                    }
                }
                // The arrow is at 0 degrees when expanded and 180 when collapsed; the expand hint
                // and the bottom divider show in opposite states.
                if (item.isExpand) {
                    ivArrow?.rotation = 0f
                } else {
                    ivArrow?.rotation = 180f
                }
                tv?.text=  item.htTagInfo.content
                tvExpand?.isVisible = !item.isExpand
                vBottom?.isVisible = item.isExpand
            }
        }
        childAdapters = adapter

        return adapter
    }

    /**
     * Replaces the item at position in the adapter, so that row redraws with the new expand state.
     */
    internal fun updateAdapterStatus(adapter: SingleAdapter<TagInfoBean>?, item: TagInfoBean, position: Int) {
        adapter?.replace(position, item)
    }

    // 该方法以下为处理标记数据使用
    fun updateTagInfoSelectStatus(tagInfoBean: TagInfoBean) {
        // Adds the tag on select and removes it on deselect, matching by equality through
        // contains; a repeated event only logs. The tab counts are refreshed either way.
        if (tagInfoBean.isSelected) {
            if (!currentTagList.contains(tagInfoBean)) {
                currentTagList.add(tagInfoBean)
                LogUtil.d("新增 当前标签:${tagInfoBean.htTagInfo.content}")
            } else {
                LogUtil.d("当前标签:${tagInfoBean.htTagInfo.content}  已经选择")
            }
        } else {
            if (currentTagList.contains(tagInfoBean)) {
                currentTagList.remove(tagInfoBean)
                LogUtil.d("移除 当前标签:${tagInfoBean.htTagInfo.content}")
            } else {
                LogUtil.d("当前标签未选择:${tagInfoBean.htTagInfo.content}")
            }
        }
        updateTopTabBarText()
    }

    private fun updateTopClick() {
        binding.clTabs.setTagWbsChangeCallback(object : UiTopTagWbsIndicator.TagWbsChangeCallback {
            override fun showTagPage(isShowtagPage: Boolean) {
                updateTopTabBar(isShowtagPage)
            }
        })
    }

    private fun updateTopTabBar(isTagPage: Boolean) {
        binding.llTagAll.isVisible = isTagPage
        binding.llStoreyView.isVisible = !isTagPage
    }

    /**
     * With 3 tags and no WBS selected, the tabs read "标签(3)" and "部位".
     */
    internal fun updateTopTabBarText() {
        val tagCount = if (currentTagList.isEmpty()) {
            "标签"
        } else {
            "标签(${currentTagList.size})"
        }
        val wbsCount = if (currentWbsList.isEmpty()) {
            "部位"
        } else {
            "部位(${currentWbsList.size})"
        }
        binding.clTabs.updateViewStatus(tagCount, wbsCount)
    }

    // wbs left
    private fun initLeftAdapter() {
        // Each left row shows a marker and a selected state from isSelected; tapping it makes that
        // row the only selection.
        leftAdapter = SingleAdapter<StoreyInfoBean>(R.layout.list_item_storey_left) {
            val adpPosition = it.adapterPosition
            val storeyInfoBean = it.data
            storeyInfoBean?.let { item ->
                val vRect = it.getView<View>(R.id.vRect)
                val rootView = it.getView<View>(R.id.rootView)
                val tv = it.getView<TextView>(R.id.sctv)

                vRect?.isVisible = item.isSelected
                rootView?.let { layout ->
                    layout.isSelected = item.isSelected
                    layout.setOnClickListener {
                        updateLeftSelect(adpPosition)
                    }
                }

                tv?.text = item.htStoreyInfo.content
            }

        }
        _binding?.leftRecyclerView?.adapter = leftAdapter
    }

    // 当WBSleft 列表被点击的时候
    private fun updateLeftSelect(adpPosition: Int) {
        wbsList.forEachIndexed { index, item ->
            item.isSelected = adpPosition == index
        }
        leftAdapter?.setData(wbsList)
        binding.rightRecyclerView?.scrollToPosition(adpPosition)
    }

    // 当wbsRight 列表滚动状态变化的时候
    fun updateLeftSelectionByScroll() {
        // Selects the left row at the first visible right position; if that position is -1, no row
        // is selected.
        val layoutManager = binding.rightRecyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        wbsList.forEachIndexed { index, item ->
            item.isSelected = index == firstVisibleItemPosition
        }
        leftAdapter?.setData(wbsList)
    }

    /**
     * Swaps between the storey list and its empty view.
     */
    fun updateWbsViewStatus(isShowData: Boolean) {
        binding.llStoreyList.isVisible = isShowData
        binding.llEmptyStorey.isVisible = !isShowData
    }

    /**
     * Keeps currentWbsList in step with one storey's isSelected flag, the same way tags are
     * tracked, and then refreshes the tab counts.
     */
    internal fun filterWbsForDisplay(storeyInfoBean: StoreyInfoBean) {
        LogUtil.d("wbs统计过滤 ${storeyInfoBean.htStoreyInfo.content}  是否选择了${storeyInfoBean.isSelected}")
        if (storeyInfoBean.isSelected) {
            if (!currentWbsList.contains(storeyInfoBean)) {
                currentWbsList.add(storeyInfoBean)
                LogUtil.d("wbs统计过滤 新增已选的数据 ${storeyInfoBean.htStoreyInfo.content}")
            }
        } else {
            if (currentWbsList.contains(storeyInfoBean)) {
                currentWbsList.remove(storeyInfoBean)
                LogUtil.d("wbs统计过滤 取消已选的数据 ${storeyInfoBean.htStoreyInfo.content}")
            }
        }
        updateTopTabBarText()
    }

    /**
     * Starts the local WBS load as a separate coroutine, so the repository call below runs
     * alongside it rather than after it.
     */
    private fun getServerWbs() {
        popScope.launch(Dispatchers.IO) {
            // 本地数据状态更新
            updateLocalWbsUse(this)
            val wbsList = WBSRepository().getWbsListForApp( SPManagerUtils.getDeptId() ?: "")
            // Only whether the server data is empty is used here, to choose between the list and
            // the empty view; a failure is only logged.
            if (wbsList is CsResult.Success) {
                val data = wbsList.data
                launch(Dispatchers.Main) {
                    updateWbsViewStatus(!data.isNullOrEmpty())
                }
            }
            if (wbsList is CsResult.Failure) {
                val code = wbsList.code
                val errMsg = wbsList.errMsg
                LogUtil.d(errMsg)
            }
        }
    }

    /**
     * Rebuilds wbsList from the database sorted by serverId and collects the previously chosen
     * storeys into currentWbsList.
     */
    internal fun updateLocalWbsUse(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            val allWbsList = StoreyManager.getCurrentDbStoreyListTree(this, SPManagerUtils.getDeptId() ?: "")
                ?.sortedBy { it.htStoreyInfo.serverId }?.toMutableList()
            wbsList = ArrayList()
            val selectedWbsList = ArrayList<StoreyInfoBean>()
            if (!allWbsList.isNullOrEmpty()) {
                // The first storey starts highlighted, so the left list always has a selection
                // when data exists.
                allWbsList[0].isSelected = true
                wbsList = allWbsList
                // A local copy of the property is taken so the smart-cast null check holds inside
                // the loop.
                val selectWbsIdList = selectWbsIdList
                if (!selectWbsIdList.isNullOrEmpty()) {
                    StoreyManager.updateFilterAnaSelectStatus(selectWbsIdList, wbsList)
                    wbsList.forEach {
                        // Only the direct children of each top storey are matched against the
                        // saved id strings, and each match gets its parent set.
                        it.children?.forEach { wbs ->
                            if (selectWbsIdList.contains(wbs.htStoreyInfo.serverId?.toString())) {
                                wbs.parentTag = it
                                selectedWbsList.add(wbs)
                            }
                        }
                    }
                }
            } else {
                LogUtil.d("wbs筛选  ana记录 为空 :${SPManagerUtils.getDeptId()}")
            }
            // Replaced even when nothing matched or nothing loaded, so in those cases the WBS
            // selection becomes empty.
            currentWbsList = selectedWbsList
            launch(Dispatchers.Main) {
                leftAdapter?.setData(wbsList)
                updateTopTabBarText()
            }
        }
    }
    // 右侧使用fastadapter
    private fun initNewRightAdapter() {
        // The right list is driven by a FastAdapter around itemAdapter.
        recordAdapter = FastAdapter.with(itemAdapter)
        binding.rightRecyclerView.adapter = recordAdapter
    }

    /**
     * Clears the adapters and cancels popScope before the base class tears down, so that pending
     * loads cannot post view updates after that.
     */
    override fun onDestroy() {
        leftAdapter?.clear()
        itemAdapter.clear()
        leftAdapter = null
        popScope.cancel()
        super.onDestroy()
    }

}
