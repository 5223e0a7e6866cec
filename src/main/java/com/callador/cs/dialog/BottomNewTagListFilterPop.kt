/*
 * A bottom popup, 80% of screen height, lets the user pick company, project and person tags, and
 * optionally storey (WBS) items, to filter a list. Each selection change is sent as a local
 * broadcast whose action is chosen by useType. Data loads as a chain: updateCompanyData, then
 * updateCurrentProjectData, then updatePersonTags, each starting the next from its main-thread
 * block. Only after all three does updateCommonViewStatus and realUpdateTopView see complete
 * lists. The loaders and the adapters' selection flags share the same lists, companyList,
 * projectList, personTagList and wbsList, so filterTagForDisplay and filterWbsForDisplay read
 * whatever the user has toggled in place.
 */
package com.callador.cs.dialog

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.callador.cs.R
import com.callador.cs.databinding.BottomNewTagListFilterBinding
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NewTagManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TagManager
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.FilterTagFlowLayout
import com.callador.cs.view.UiTopTagIndicator
import com.callador.cs.view.UiTopTagWbsIndicator
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import me.codego.adapter.SingleAdapter

import unnamed.StoreyManager

/**
 * useType picks the broadcast actions, and any value other than "1", "2" or "3" sends nothing
 * because the when blocks have no else branch. selectTagIdList and selectWbsIdList hold the
 * caller's current selection. The loaders read them to preselect items, and Clear empties them in
 * place, so the caller's own lists change too.
 */
class BottomNewTagListFilterPop(
    ctx: Context,
    val useType: String, // 1 记录  2 表单 3 照片  暂时只给这三个
    val selectTagIdList: MutableList<String>?,
    val selectWbsIdList: MutableList<String>?,
) : BaseCSPopupWindow(ctx) {
    private var _binding: BottomNewTagListFilterBinding? = null
    /**
     * Throws if read before init binds the content view; every method here relies on init having
     * run first.
     */
    internal val binding: BottomNewTagListFilterBinding get() = _binding!!

    /**
     * Cached on first read; init calls AppExt.showProjectTagList() directly, and the filtering and
     * visibility checks use this cached value.
     */
    internal val showProjectTagList:Boolean by lazy {
        AppExt.showProjectTagList()
    }

    // 左侧
    internal var leftAdapter: SingleAdapter<StoreyInfoBean>? = null

    // 右侧子级视图
    internal var companyAdapter: SingleAdapter<TagInfoBean>? = null
    internal var projectAdapter: SingleAdapter<TagInfoBean>? = null
    internal var personTagList: MutableList<TagInfoBean> = mutableListOf()
    /**
     * first holds parent tags, which are what companyTagFlow displays; second holds child tags
     * split off by NewTagManager.getMainTagAllList. Both stay null when nothing is loaded.
     */
    internal var companyList: Pair<List<TagInfoBean>?, List<TagInfoBean>?> = Pair(null, null)
    internal var projectList: Pair<List<TagInfoBean>?, List<TagInfoBean>?> = Pair(null, null)

    /**
     * Backs recordAdapter, which initNewRightAdapter attaches to rightRecyclerView.
     */
    internal val itemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    /**
     * Left-column storeys. Selecting row i scrolls rightRecyclerView to position i, and scrolling
     * maps the first visible right position back to index i, so both lists must stay
     * index-aligned.
     */
    internal var wbsList: MutableList<StoreyInfoBean> = mutableListOf()

    var onConfirmCancelListener: OnConfirmCancelListener? = null
    private lateinit var recordAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>

    /**
     * MainScope runs on Dispatchers.Main, which posts work, so the tag load started below runs
     * after this block returns. The click and scroll wiring is therefore in place before data
     * arrives.
     */
    init {
        setContentView(R.layout.bottom_new_tag_list_filter)
        _binding = BottomNewTagListFilterBinding.bind(contentView)
        popupGravity = Gravity.BOTTOM
        // For example, a 2000 px screen gives a height of 1600 px.
        height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
        personTagList = mutableListOf()

        updateCompanyData()

        val showProject:Boolean = AppExt.showProjectTagList()
        // Without the tag/storey switcher, only the tag page is reachable.
        binding.clTabs.visibility = if(showProject) View.VISIBLE else View.GONE
        initClick()
        setScrollEvent()
        // The storey side, with its left list, right list and scroll sync, is built only when
        // project tags are enabled.
        if (showProject) {
            updateTopClick()
            // inits
            initLeftAdapter()
            initNewRightAdapter()
            updateLocalWbsUse()

            // 右侧的项目wbs过滤
            binding.rightRecyclerView.addOnScrollListener(object :
                androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    updateLeftSelectionByScroll()
                }
            })
        }
    }


    /**
     * Clear empties the caller's lists, sends the per-type clear action and closes the popup.
     * Confirm only closes it, because each tag tap has already broadcast the filter.
     */
    private fun initClick() {
        binding.run {
            tvClear.setOnEffectiveClickListener {
                selectTagIdList?.clear()
                selectWbsIdList?.clear()
                sendEmptyTag()
                dismiss()
            }
            tvConfirm.setOnEffectiveClickListener {
                dismiss()
            }

            // A toggle in any of the three flows recomputes the whole selection across all groups
            // and broadcasts it.
            companyTagFlow.setOnNewTagListener(object : FilterTagFlowLayout.OnTagChangeListener {
                override fun updateSelect(tag: TagInfoBean) {
                    filterTagForDisplay(true)
                }
            })
            projectTagFlow.setOnNewTagListener(object : FilterTagFlowLayout.OnTagChangeListener {
                override fun updateSelect(tag: TagInfoBean) {
                    filterTagForDisplay(true)
                }
            })
            personTagLayout.setOnNewTagListener(object : FilterTagFlowLayout.OnTagChangeListener {
                override fun updateSelect(tag: TagInfoBean) {
                    filterTagForDisplay(true)
                }
            })
        }
    }


    /**
     * Declared as a fun interface so a caller can assign a lambda.
     */
    fun interface OnConfirmCancelListener {
        fun onConfirm(filterSortList: List<HtTagInfo>)
    }

    /**
     * Builds the selected id list in the order person, company, project. Parent ids come from
     * their isSelected flags. The child tags and the growing mutable list are handed to
     * NewTagManager.getSelectTagIdList, so child ids can only reach the result by that list being
     * filled in place. Project children are considered only when showProjectTagList is true.
     * Example: 2 persons plus 1 company parent gives a tab label count of 3.
     */
    internal fun filterTagForDisplay(sendBroadCast: Boolean) {
        // 人员
        val filterPersonTagList = personTagList.filter {
            it.isSelected
        }.map {
            it.htTagInfo.id
        }.toMutableList()
        filterPersonTagList.distinct()

        // 公司
        val filterCompanyList =
            companyList.first?.filter { it.isSelected }?.map { it.htTagInfo.id }?.toMutableList()
                ?: mutableListOf()
        companyList.second?.let {
            if (it.isNotEmpty()) {
                NewTagManager.getSelectTagIdList(
                    it, filterCompanyList
                )
            }
        }
        LogUtil.d("标签过滤 当前已选的企业标签:$filterCompanyList")

        // 项目数据
        val filterProjectList =
            projectList.first?.filter { it.isSelected }?.map { it.htTagInfo.id }?.toMutableList()
                ?: mutableListOf()
        projectList.second?.let {
            if (showProjectTagList) {
                if (it.isNotEmpty()) {
                    NewTagManager.getSelectTagIdList(
                        it, filterProjectList
                    )
                }
            }
        }
        LogUtil.d("标签过滤 当前已选的项目标签:$filterProjectList")
        val filterTagList =
            mutableListOf(filterPersonTagList, filterCompanyList, filterProjectList).flatMap { it
            }.toMutableList()
        updateTopTagText(filterTagList.size)
        // updateCommonViewStatus passes false, so the initial load only refreshes the count
        // without broadcasting.
        if (sendBroadCast) {
            when (useType) {
                "1" -> {
                    // The ids go out under the "tagList" extra; the three cases differ only in the
                    // action name.
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("filter_record_list_tag").putStringArrayListExtra(
                        "tagList", filterTagList as ArrayList<String>
                    ))
                }

                "2" -> {
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("filter_form_list_tag").putStringArrayListExtra(
                        "tagList", filterTagList as ArrayList<String>
                    ))
                }

                "3" -> {
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("filter_photo_list_tag").putStringArrayListExtra(
                        "tagList", filterTagList as ArrayList<String>
                    ))
                }
            }

        }
    }

    /**
     * Sent with no extras when Clear is tapped, one action per useType.
     */
    private fun sendEmptyTag() {
        when (useType) {
            "1" -> {
                LocalBroadcastUtil.sendLocalBroadcast(Intent("clear_record_list_tag_wbs"))
            }

            "2" -> {
                LocalBroadcastUtil.sendLocalBroadcast(Intent("clear_form_list_tag_wbs"))
            }

            "3" -> {
                LocalBroadcastUtil.sendLocalBroadcast(Intent("clear_photo_list_tag_wbs"))
            }
        }
    }

    internal fun updateCommonViewStatus() {
        // Shows the empty state only when the company, person and visible project groups are all
        // empty. Project tags count here only when showProjectTagList is true.
        if (companyList.first.isNullOrEmpty() && companyList.second.isNullOrEmpty() && personTagList.isEmpty() && !(showProjectTagList && (!projectList.first.isNullOrEmpty() || !projectList.second.isNullOrEmpty()))) {
            binding.run {
                rgTop.visibility = View.GONE
                commpanyTags.visibility = View.GONE
                projectTags.visibility = View.GONE
                personTags.visibility = View.GONE
                llEmpty.visibility = View.VISIBLE
                updateTopTagText(0)
            }
        } else {
            binding.run {
                llEmpty.visibility = View.GONE
                // Each section is shown when either its parent or child list has data. rgTop
                // visibility is left to realUpdateTopView.
                projectTags.visibility =
                    if ((projectList.first.isNullOrEmpty() && projectList.second.isNullOrEmpty()) || !showProjectTagList) View.GONE else View.VISIBLE
                commpanyTags.visibility =
                    if (companyList.first.isNullOrEmpty() && companyList.second.isNullOrEmpty()) View.GONE else View.VISIBLE
                personTags.visibility = if (personTagList.isEmpty()) View.GONE else View.VISIBLE
            }
        }

        // Refreshes the tab count from the preselected flags without broadcasting.
        filterTagForDisplay(false)
    }

    // region adpter

    private fun updateCompanyData() {
        // Loads type "1" tags, sorts them by sort, splits them into parent and child lists, and
        // marks entries found in selectTagIdList. companyList is reset first so stale data never
        // survives an empty load.
        MainScope().launch {
            val deptId = SPManagerUtils.getDeptId() ?: ""
            val allSelectTagList = NewTagManager.getAllTagList(
                this, useType, "1", modelFilter = false, deptId, selectTagIdList
            )

            val sortedList = allSelectTagList?.sortedBy { it.htTagInfo.sort }?.toMutableList()
            companyList = Pair(null, null)
            if (!sortedList.isNullOrEmpty()) {
                LogUtil.d("标签筛选   ${useType}本地企业标签记录 :${sortedList.size}")
                // region 处理数据

                val tagList = NewTagManager.getMainTagAllList(sortedList)
                val parentList = tagList.first
                val childList = tagList.second
                if (!selectTagIdList.isNullOrEmpty()) {
                    if (!parentList.isNullOrEmpty()) {
                        NewTagManager.updateFilterSelectStatus(
                            selectTagIdList, parentList
                        )
                    }
                    if (!childList.isNullOrEmpty()) {
                        NewTagManager.updateFilterSelectStatus(
                            selectTagIdList, childList
                        )
                    }
                }
                companyList = Pair(parentList, childList)
                // endregion
            } else {
                LogUtil.d("标签筛选   ${useType}本地项企业签记录 为空 :${SPManagerUtils.getDeptId()}")
            }

            // Hands off to the project load only after the company flow is set up, which keeps the
            // three loads strictly sequential.
            launch(Dispatchers.Main) {
                binding.companyTagFlow.setup(companyList.first, true)
                updateCurrentProjectData()
            }
        }
    }

    internal fun updateCurrentProjectData() {
        // Same steps as updateCompanyData for type "2" tags; it then starts the person load.
        MainScope().launch {
            val deptId = SPManagerUtils.getDeptId() ?: ""
            val allSelectTagList = NewTagManager.getAllTagList(
                this, useType, "2", modelFilter = false, deptId, selectTagIdList
            )

            val sortedList = allSelectTagList?.sortedBy { it.htTagInfo.sort }?.toMutableList()
            projectList = Pair(null, null)
            if (!sortedList.isNullOrEmpty()) {
                LogUtil.d("标签筛选   ${useType}本地项目标签记录 :${sortedList.size} :${SPManagerUtils.getDeptId()}")
                // region 处理数据
                val tagList = NewTagManager.getMainTagAllList(sortedList)
                val parentList = tagList.first
                val childList = tagList.second
                if (!selectTagIdList.isNullOrEmpty()) {
                    if (!parentList.isNullOrEmpty()) {
                        NewTagManager.updateFilterSelectStatus(
                            selectTagIdList, parentList
                        )
                    }
                    if (!childList.isNullOrEmpty()) {
                        NewTagManager.updateFilterSelectStatus(
                            selectTagIdList, childList
                        )
                    }
                }
                projectList = Pair(parentList, childList)
                // endregion
            } else {
                LogUtil.d("标签筛选   ${useType}本地项目标签记录 为空 :${SPManagerUtils.getDeptId()}")
            }

            launch(Dispatchers.Main) {
                // The project flow gets only the parent list; children are used for filtering and
                // visibility.
                binding.projectTagFlow.setup(projectList.first, true)
                updatePersonTags()
            }
        }
    }

    internal fun updatePersonTags() {
        // Runs the person query on IO and wraps each tag in a TagInfoBean. An item is selected
        // when its id is in selectTagIdList. Example: selection [a, c] over tags a, b, c gives
        // true, false, true. A null or empty selection gives all false.
        MainScope().launch(Dispatchers.IO) {
            val deptId = SPManagerUtils.getDeptId() ?: ""
            val sortedList = TagManager.getAllTagListForPerson(this, useType, deptId)
                ?.sortedBy { it.sort }

            val isEmpty: Boolean = selectTagIdList.isNullOrEmpty()
            val loadedList: MutableList<TagInfoBean>? = sortedList?.let { list ->
                val newList = mutableListOf<TagInfoBean>()
                list.forEach {
                    if (isEmpty) {
                        newList.add(TagInfoBean(it, false))
                    } else {
                        val isSelected = selectTagIdList?.contains(it.id) ?: false
                        newList.add(TagInfoBean(it, isSelected))
                    }
                }
                newList
            }

            // personTagList is replaced only on the main thread. A null load keeps the previous
            // list. This is the end of the load chain, so visibility and the top indicator are
            // computed here.
            launch(Dispatchers.Main) {
                loadedList?.let { personTagList = it }
                binding.personTagLayout.setup(personTagList, true)
                updateCommonViewStatus()
                realUpdateTopView()
            }
        }
    }


    /**
     * Replacing the item at its position rebinds it, which is how the expand toggle redraws a row.
     */
    internal fun updateAdapterStatus(
        adapter: SingleAdapter<TagInfoBean>?, item: TagInfoBean, position: Int
    ) {
        adapter?.replace(position, item)
    }
    // endregion


    // region  计算标签位置
    private fun setNestedScrollEvent() {
        // View.setOnScrollChangeListener needs API 23, so on older devices scrolling never moves
        // the top indicator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.nsv.setOnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
                updateScrollStatus(scrollY)
            }
        }
    }

    private fun setScrollEvent() {
        binding.rgTop.setTagUpdateChangeCallback(object : UiTopTagIndicator.TagUpdateChangeCallback {
            override fun checkCurrentTab(currentIndicator: String) {
                updateScrollViewPosition(currentIndicator)
            }
        })
    }

    /**
     * Tab "1" jumps to the top. The other tabs add bottomFrame.top to the section's own top,
     * treating the section top as relative to bottomFrame. Example: 120 + 400 scrolls to 520.
     */
    private fun updateScrollViewPosition(currentIndicator: String) {
        when (currentIndicator) {
            "1" -> {
                binding.nsv.scrollTo(0, 0)
            }

            "2" -> {
                binding.nsv.scrollTo(0, binding.bottomFrame.top + binding.projectTags.top)
            }

            "3" -> {
                binding.nsv.scrollTo(0, binding.bottomFrame.top + binding.personTags.top)
            }
        }
    }


    /**
     * Only switches between company and project, and only when both are present. Example: with
     * project starting at 520, scrollY 300 selects "1" and 600 selects "2". The person tab is
     * never chosen by scrolling.
     */
    private fun updateScrollStatus(scrollY: Int) {
        val startPos = if (companyList.first.isNullOrEmpty() && companyList.second.isNullOrEmpty()) {
            -1
        } else {
            0
        }

        val projectStartPos =
            if (!showProjectTagList || (projectList.first.isNullOrEmpty() && projectList.second.isNullOrEmpty())) {
                -1
            } else {
                binding.bottomFrame.top + binding.projectTags.top
            }

        // 说明存在两个 只能说有两个
        if (startPos > -1 && projectStartPos > -1) {
            if (startPos <= scrollY && scrollY < projectStartPos) {
                // 总滚动的高度 在公司范围内
                binding.rgTop.updateSelectStatus("1")
            } else {
                binding.rgTop.updateSelectStatus("2")
            }
        }
    }


    /**
     * Counts the non-empty sections and shows rgTop only for two or more. Example: company plus
     * person gives 2, so it is visible. The scroll listener is attached in that case too.
     */
    internal fun realUpdateTopView() {
        // 刷新顶部点击
        MainScope().launch(Dispatchers.Main) {
            var levelCount = 0
            levelCount += if (companyList.first.isNullOrEmpty() && companyList.second.isNullOrEmpty()) 0 else 1
            levelCount += if (!showProjectTagList || (projectList.first.isNullOrEmpty() && projectList.second.isNullOrEmpty())) 0 else 1
            levelCount += if (personTagList.isNotEmpty()) 1 else 0

            binding.rgTop.visibility = if (levelCount >= 2) View.VISIBLE else View.GONE
            if (levelCount > 1) {
                setNestedScrollEvent()
            }
            // 只要有一个 就有顶部勾选
            binding.rgTop.updateVisibleStatus(
                !companyList.first.isNullOrEmpty() || !companyList.second.isNullOrEmpty(),
                showProjectTagList && (!projectList.first.isNullOrEmpty() || !projectList.second.isNullOrEmpty()),
                personTagList.isNotEmpty()
            )
        }
    }

    /**
     * Builds an adapter whose rows render expand state. Each bind with recyclerChildren creates a
     * fresh nested adapter, one level deeper, using the level-2 layout, so the recursion depth
     * follows the data.
     */
    internal fun initAdapter(
        tagType: String,
        recyclerLayoutResId: Int,
        level: Int
    ): SingleAdapter<TagInfoBean> {
        // Declared before assignment so the click lambda below can refer to the adapter being
        // built.
        var adapter: SingleAdapter<TagInfoBean>? = null
        adapter = SingleAdapter<TagInfoBean>(
            recyclerLayoutResId
        ) { it ->
            val currentPosition = it.bindingAdapterPosition
            val currentItem = it.data
            currentItem?.let { data ->
                val flowLayout: FilterTagFlowLayout? = it.getView(R.id.tagFlow)
                val clTitle: View? = it.getView(R.id.clTitle)
                val ivArrow: ImageView? = it.getView(R.id.ivArrow)
                val title: TextView? = it.getView(R.id.tv)
                val recyclerView: RecyclerView? = it.getView(R.id.recyclerView)
                val tvExpand: TextView? = it.getView(R.id.tvExpand)
                val bottomSplitView: View? = it.getView(R.id.vBottom)

                // The listener is cleared so a recycled row without flow children keeps no
                // listener from earlier data.
                if (data.flowChildren.isNullOrEmpty()) {
                    flowLayout?.let { flow ->
                        flow.visibility = View.GONE
                        flow.setOnNewTagListener(null)
                    }
                } else {
                    flowLayout?.let { flow ->
                        flow.visibility = if (data.isExpand) View.VISIBLE else View.GONE
                        flow.setup(data.flowChildren, true)
                        flow.setOnNewTagListener(object :
                            FilterTagFlowLayout.OnTagChangeListener {
                            override fun updateSelect(tag: TagInfoBean) {
                                filterTagForDisplay(true)
                            }
                        })
                    }
                }

                if (data.recyclerChildren.isNullOrEmpty()) {
                    recyclerView?.let { cycler ->
                        cycler.visibility = View.GONE
                    }
                } else {
                    recyclerView?.let { cycler ->
                        cycler.visibility = if (data.isExpand) View.VISIBLE else View.GONE
                        val adapter2 = initAdapter(
                            tagType,
                            R.layout.list_item_filter_tag_level2,
                            level + 1
                        )
                        // Guarded by the isNullOrEmpty check above.
                        adapter2.data = data.recyclerChildren!!
                        cycler.adapter = adapter2
                    }

                }

                clTitle?.let { titleView ->
                    // 切换展开状态并刷新当前项
                    titleView.setOnEffectiveClickListener {
                        // Flips expand and rebinds the row. The arrow (0° expanded, 180°
                        // collapsed), the expand hint and the bottom divider all follow isExpand.
                        data.isExpand = !data.isExpand
                        updateAdapterStatus(adapter, data, currentPosition)
                    }
                }

                ivArrow?.let { arr ->
                    if (data.isExpand) {
                        arr.rotation = 0f
                    } else {
                        arr.rotation = 180f
                    }
                }

                title?.let { tv -> tv.text = data.htTagInfo.content }
                tvExpand?.let { expand ->
                    expand.visibility = if (data.isExpand) View.GONE else View.VISIBLE
                }
                bottomSplitView?.let { vBottom ->
                    vBottom.visibility = if (data.isExpand) View.VISIBLE else View.GONE
                }
            }

        }

        return adapter
    }

    // endregion

    // region 顶部切换时效
    private fun updateTopClick() {
        // The switcher shows either the tag page (nsv1) or the storey view, never both.
        binding.clTabs.setTagWbsChangeCallback(object : UiTopTagWbsIndicator.TagWbsChangeCallback {
            override fun showTagPage(isShowtagPage: Boolean) {
                updateTopTabBar(isShowtagPage)
            }
        })
    }

    private fun updateTopTabBar(isTagPage: Boolean) {
        binding.run {
            nsv1.visibility = if (isTagPage) View.VISIBLE else View.GONE
            llStoreyView.visibility = if (isTagPage) View.GONE else View.VISIBLE
        }
    }
    // endregion


    // region 初始化
    private fun initLeftAdapter() {
        // Each row shows its highlight bar and selected state from isSelected. A tap selects that
        // row through updateLeftSelect, using the position captured at bind.
        leftAdapter = SingleAdapter<StoreyInfoBean>(
            R.layout.list_item_storey_left
        ) { baseViewHolder ->
            val currentPosition = baseViewHolder.adapterPosition
            val data = baseViewHolder.data
            data?.let {
                val vRect: View? = baseViewHolder.getView(R.id.vRect)
                vRect?.let { rect -> rect.visibility = if (data.isSelected) View.VISIBLE else View.GONE }
                val rootView: View? = baseViewHolder.getView(R.id.rootView)
                rootView?.let { root ->
                    root.isSelected = data.isSelected
                    root.setOnClickListener {
                        updateLeftSelect(currentPosition)
                    }
                }
                val tvStorey: TextView? = baseViewHolder.getView(R.id.sctv)
                tvStorey?.let { storeyTextView -> storeyTextView.text = data.htStoreyInfo.content }
            }


        }.also {
            _binding?.leftRecyclerView?.adapter = it
        }
    }

    /**
     * Leaves exactly one row selected, refreshes by reassigning data, and scrolls the right list
     * to the same index.
     */
    private fun updateLeftSelect(adpPosition: Int) {
        // 首先需要更新 现有列表的状态
        wbsList.forEachIndexed { index, htStorey ->
            htStorey.isSelected = (adpPosition == index)
        }
        leftAdapter?.data = wbsList
        binding.rightRecyclerView.scrollToPosition(adpPosition)

    }

    //endregion

    // region 数据处理
    private fun updateLocalWbsUse() {
        // Loads storeys, sorts them by sort and applies the caller's preselection.
        MainScope().launch {
            val deptId = SPManagerUtils.getDeptId() ?: ""
            val allSelectTagList = StoreyManager.getAllStoreyList(this,
                useType,
                false,
                deptId,
                selectWbsIdList)

            val sortedList = allSelectTagList?.sortedBy { it.htStoreyInfo.sort }?.toMutableList()
            wbsList = mutableListOf()
            if (!sortedList.isNullOrEmpty()) {
                // region 处理数据
                if (!selectWbsIdList.isNullOrEmpty()) {
                    StoreyManager.updateFilterSelectStatus(selectWbsIdList, sortedList)
                }
                // Guarded by the non-empty check. Top-level isSelected only marks the highlighted
                // left row, so the first row always starts highlighted; filterWbsForDisplay reads
                // only children.
                sortedList[0].isSelected = true
                wbsList = sortedList
                // endregion
            } else {
                LogUtil.d("wbs筛选   ${useType}本地记录 为空 :${SPManagerUtils.getDeptId()}")
            }

            launch(Dispatchers.Main) {
                updateLocalWbsViews()
            }
        }
    }

    /**
     * The right list's layout manager must be a LinearLayoutManager or the cast throws. With no
     * visible item the position is -1, so no left row stays selected.
     */
    fun updateLeftSelectionByScroll() {
        // 获取 RecyclerView 的布局管理器
        val layoutManager =
            binding.rightRecyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        // 获取当前可见的第一个项的位置
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        wbsList.forEachIndexed { index, htStorey ->
            htStorey.isSelected = (index == firstVisibleItemPosition)
        }
        leftAdapter?.data = wbsList
    }

    /**
     * Toggles between the storey list and its empty placeholder.
     */
    fun updateWbsViewStatus(isShowData: Boolean) {
        binding.run {
            llStoreyList.visibility = if (isShowData) View.VISIBLE else View.GONE
            llEmptyStorey.visibility = if (isShowData) View.GONE else View.VISIBLE
        }
    }

    // 更新对应的文字
    private fun updateTopTagText(count: Int) {
        // Passes null for the storey text, and updateTopWbsText does the reverse, so each call
        // targets a single label.
        binding.clTabs.updateViewStatus(if (count == 0) "标签" else "标签($count)", null)
    }

    private fun updateTopWbsText(count: Int) {
        binding.clTabs.updateViewStatus(null, if (count == 0) "部位" else "部位($count)")
    }

    /**
     * Collects the ids of selected children only; top-level selection is ignored. Example: A has
     * children x (selected) and y, and B has z (selected), which gives [x, z], a count of 2 and a
     * broadcast under the "wbsList" extra.
     */
    internal fun filterWbsForDisplay(sendBroadCast: Boolean) {
        val filterList = mutableListOf<String>()
        wbsList.forEach {
            it.children?.let { children ->
                children.filter { child ->
                    child.isSelected
                }.forEach { child ->
                    filterList.add(child.htStoreyInfo.id)
                }
            }
        }
        updateTopWbsText(filterList.size)

        if (sendBroadCast) {
            when (useType) {
                "1" -> {
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("filter_record_list_wbs").putStringArrayListExtra(
                        "wbsList", filterList as ArrayList<String>
                    ))
                }

                "2" -> {
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("filter_form_list_wbs").putStringArrayListExtra(
                        "wbsList", filterList as ArrayList<String>
                    ))
                }

                "3" -> {
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("filter_photo_list_wbs").putStringArrayListExtra(
                        "wbsList", filterList as ArrayList<String>
                    ))
                }
            }

        }
    }

    private fun initNewRightAdapter() {
        // Stable ids require items with distinct identifiers, which itemAdapter's entries must
        // supply.
        recordAdapter = FastAdapter.with(itemAdapter)
        recordAdapter.setHasStableIds(true)
        binding.rightRecyclerView.adapter = recordAdapter
    }
    // endregion
}
