/*
 * Shows a screen for picking circulation tags in two sections, tag type "1" (company) and type "2"
 * (project), and returns the picked tags to a listener. At start, local tag trees are loaded from
 * the database on an IO coroutine: the company section first, then the project section, which is
 * launched from the end of the company main-thread block. At the same time, server tags are
 * requested through the view model. Server results are merged into local storage and then either
 * reload the sections or show an update tip. Every selection change from the flow layouts or the
 * nested row adapters passes through updateTagInfoSelectStatus into currentTagList, and the close
 * button broadcasts that list. companyList and projectList hold the last loaded lists and decide
 * which sections, top indicator and scroll syncing are shown.
 */
package com.callador.cs.ui.tag

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.R
import com.callador.cs.databinding.ActivityCirculationTagListBinding
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.NewTagManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.TagFlowLayout
import com.callador.cs.view.UiNoNetworkTipView
import com.callador.cs.view.UiTagUpdateView
import com.callador.cs.view.UiTopTagIndicator
import com.callador.cs.viewmodel.TagViewModel
import com.callador.csnet.bean.response.ServerTagResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.codego.adapter.SingleAdapter
import java.io.Serializable

class CirculationTagListActivity : BaseKtActivity<ActivityCirculationTagListBinding>() {

    /**
     * Created on first use. Its allTagLiveData is observed in initBaseData and filled after
     * getServerTags calls getTagListForApp.
     */
    private val mViewModel: TagViewModel by lazy {
        ViewModelProvider(this).get(TagViewModel::class.java)
    }

    /**
     * Previously selected tag ids from the "tagIdList" extra, or an empty list when the extra or
     * extras are absent. Both loaders pass it to updateCurrentTagSelectStatusForCirculation.
     */
    private val oldSelectTagIds: List<String> by lazy {
        intent.extras?.getStringArrayList("tagIdList") ?: emptyList()
    }

    /**
     * Ids from the "originTagIdList" extra, empty when absent. They are passed alongside
     * oldSelectTagIds when selection status is applied to a loaded tree.
     */
    private val originTagIdList: List<String> by lazy {
        intent.extras?.getStringArrayList("originTagIdList") ?: emptyList()
    }

    /**
     * Department id from extras, or "" when absent. It is used both for the database tree lookup
     * and for the server request.
     */
    private val selectDeptId: String by lazy {
        intent.extras?.getString("selectDeptId") ?: ""
    }

    /**
     * Tags currently picked. It is changed only in main-thread code: selection listeners and the
     * merge blocks launched on Dispatchers.Main. It is sent as a Serializable when the screen is
     * closed with tvClose.
     */
    private val currentTagList = arrayListOf<TagInfoBean>()

    /**
     * Top-level adapters, kept so that a level-0 row toggle can replace its item in the right one.
     * They are null until the matching section first has a non-empty tree.
     */
    private var companyAdapter: SingleAdapter<TagInfoBean>? = null
    private var projectAdapter: SingleAdapter<TagInfoBean>? = null

    /**
     * The pair from getMainTagAllList: first feeds the flow layout, second feeds the recycler
     * list. Both null or empty means the section counts as empty in realUpdateTopView and
     * updateScrollStatus.
     */
    private var companyList = Pair<List<TagInfoBean>?, List<TagInfoBean>?>(null, null)
    private var projectList = Pair<List<TagInfoBean>?, List<TagInfoBean>?>(null, null)
    /**
     * Local data is shown first from the database while the server request runs. Listeners for the
     * top indicator and the two top-level flow layouts are attached after loading starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initBaseData, because every later method reads views
        // through it.
        binding = ActivityCirculationTagListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initBaseData(savedInstanceState)
        updateCompanyData()
        getServerTags()
        setScrollEvent()
        initTagLayoutCallback()
    }

    private fun initBaseData(savedInstanceState: Bundle?) {
        // Back leaves without broadcasting, so the caller keeps its previous selection.
        binding.ivBack.setOnEffectiveClickListener {
            finish()
        }
        // Sends the selection under action "update_circulation_tag_list" with extra "tagList",
        // then finishes.
        binding.tvClose.setOnEffectiveClickListener {
            val intent = Intent("update_circulation_tag_list")
            intent.putExtra("tagList", currentTagList as Serializable)
            LocalBroadcastUtil.sendLocalBroadcast(intent)
            finish()
        }
        // When the network tip is closed, hasCancelShowNet is set so later "network_update"
        // broadcasts no longer show it again.
        binding.noNetTipView?.let {
            noNetView = it
            //网络提示关闭回调
            it.setOnCancelNetworkTip(object : UiNoNetworkTipView.OnCancelNetworkTipCallback {
                override fun onClose() {
                    hasCancelShowNet = true
                    it.visibility = View.GONE
                }
            })
        }
        //标签更新view回调
        binding.uiTagUpdateView.setOnCancelTagTipCallback(object :
            UiTagUpdateView.OnCancelTagTipCallback {
            // Reloads both sections from the database; the project section follows the company
            // section through the call chain.
            override fun refresh() {
                binding.uiTagUpdateView.visibility = View.GONE
                this@CirculationTagListActivity.updateCompanyData()
            }

            // Marks the tip as dismissed so later server updates on this screen do not show it
            // again.
            override fun onClose() {
                binding.uiTagUpdateView.visibility = View.GONE
                this@CirculationTagListActivity.hasCancelShowTagTip = true
            }
        })
        //标签数据观察
        mViewModel.allTagLiveData.observe(this@CirculationTagListActivity) {
            val deptId = it.third
            //服务端标签内容
            it.second?.let { result ->
                //更新 从网络中请求到的标签类型结果
                updateServerTagList(result, deptId)
                //标记已加载服务端数据
                hasLoadServerData = true
            }
            // An error hides the loading view and shows the message as a short toast.
            it.first?.let { error ->
                binding.loadingView.visibility = View.GONE
                ToastUtils.showShort(error)
            }
        }
    }

    /**
     * Keeps currentTagList in step with the tag's isSelected flag. contains and remove use
     * TagInfoBean equality, while the database merges match by htTagInfo.id. For example, a tag
     * reported as selected twice is added once; the second call only logs.
     */
    fun updateTagInfoSelectStatus(tagInfoBean: TagInfoBean) {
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
    }

    /**
     * On IO, the type "1" tree is read for selectDeptId and previous selections are applied to it.
     * Then, on Main, the adapter and flow layout are filled, and the method finishes by starting
     * the project load.
     */
    fun updateCompanyData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Reset first, so an empty or missing tree leaves the section counted as empty.
            companyList = Pair<List<TagInfoBean>?, List<TagInfoBean>?>(null, null)
            val currentTagListTree: List<TagInfoBean>? =
                NewTagManager.getCurrentDbTagListTree(this, "1", selectDeptId ?: "")
            if (!currentTagListTree.isNullOrEmpty()) {
                val matchList = ArrayList<TagInfoBean>()
                // matchList is handed in empty and only read afterwards, for the tags this call
                // puts into it.
                NewTagManager.updateCurrentTagSelectStatusForCirculation(
                    oldSelectTagIds,
                    originTagIdList,
                    currentTagListTree,
                    matchList,
                    null
                )
                // Matches from the database tree are added on the main thread; a tag already held
                // (same id) is replaced by its new instance, so the list holds no copies.
                if (matchList.isNotEmpty()) {
                    launch(Dispatchers.Main) {
                        matchList.map {
                            val i = currentTagList.indexOfFirst { t -> t.htTagInfo.id == it.htTagInfo.id }
                            if (i >= 0) currentTagList[i] = it else currentTagList.add(it)
                        }
                    }
                }
            }
            launch(Dispatchers.Main) {
                if (!currentTagListTree.isNullOrEmpty()) {
                    if (companyAdapter == null) {
                        companyAdapter =
                            initAdapter("1", R.layout.list_item_tag_level1, 1)
                    }
                    // Splits the tree into a pair: first goes to companyTagFlow, second goes to
                    // the companyTagLayout list.
                    val mainTurnAllList =
                        NewTagManager.getMainTagAllList(currentTagListTree)
                    val mainTagAllTagList: List<TagInfoBean>? = mainTurnAllList.first
                    val turnRecyclerData: List<TagInfoBean>? = mainTurnAllList.second
                    companyList =
                        Pair<List<TagInfoBean>?, List<TagInfoBean>?>(
                            mainTagAllTagList, turnRecyclerData
                        )
                    // With no list data the existing adapter is cleared instead of being filled,
                    // so rows from an earlier load are removed.
                    if (!turnRecyclerData.isNullOrEmpty()) {
                        if (companyAdapter == null) {
                            companyAdapter = initAdapter("1", R.layout.list_item_tag_level1, 0)
                        }
                        binding.companyTagLayout.adapter = companyAdapter
                        companyAdapter?.setData(companyList.second!!)
                    } else {
                        companyAdapter?.clear()
                    }
                    // The flow is set up only for non-empty data, and its visibility follows
                    // companyList.first.
                    if (!mainTagAllTagList.isNullOrEmpty()) {
                        binding.companyTagFlow.setup(companyList.first)
                    }
                    binding.companyTagFlow.visibility =
                        if (companyList.first.isNullOrEmpty()) View.GONE else View.VISIBLE
                } else {
                    companyAdapter?.clear()
                }
                // The project load starts only here, so it always runs after the company
                // main-thread block of the same reload.
                updateCurrentProjectData()
            }

        }
    }

    /**
     * Same steps as updateCompanyData for tag type "2", using the project views. It also ends the
     * whole load sequence: it hides loading and refreshes the top view once both pairs hold their
     * final values.
     */
    fun updateCurrentProjectData() {
        lifecycleScope.launch(Dispatchers.IO) {
            projectList = Pair<List<TagInfoBean>?, List<TagInfoBean>?>(null, null)
            val currentTagListTree: List<TagInfoBean>? =
                NewTagManager.getCurrentDbTagListTree(this, "2", selectDeptId ?: "")
            if (!currentTagListTree.isNullOrEmpty()) {
                val matchList = ArrayList<TagInfoBean>()
                NewTagManager.updateCurrentTagSelectStatusForCirculation(
                    oldSelectTagIds,
                    originTagIdList,
                    currentTagListTree,
                    matchList,
                    null
                )
                if (matchList.isNotEmpty()) {
                    launch(Dispatchers.Main) {
                        matchList.map {
                            val i = currentTagList.indexOfFirst { t -> t.htTagInfo.id == it.htTagInfo.id }
                            if (i >= 0) currentTagList[i] = it else currentTagList.add(it)
                        }
                    }
                }
            }
            launch(Dispatchers.Main) {
                if (!currentTagListTree.isNullOrEmpty()) {
                    if (projectAdapter == null) {
                        projectAdapter = initAdapter("2", R.layout.list_item_tag_level1, 1)
                    }
                    val mainTurnAllList =
                        NewTagManager.getMainTagAllList(currentTagListTree)
                    val mainTagAllTagList: List<TagInfoBean>? = mainTurnAllList.first
                    val turnRecyclerData: List<TagInfoBean>? = mainTurnAllList.second
                    projectList =
                        Pair<List<TagInfoBean>?, List<TagInfoBean>?>(
                            mainTagAllTagList,
                            turnRecyclerData
                        )
                    if (!turnRecyclerData.isNullOrEmpty()) {
                        if (projectAdapter == null) {
                            projectAdapter =
                                initAdapter("2", R.layout.list_item_tag_level1, 0)
                        }
                        binding.projectTagLayout.adapter = projectAdapter
                        projectAdapter?.setData(projectList.second!!)
                    } else {
                        projectAdapter?.clear()
                    }

                    if (!mainTagAllTagList.isNullOrEmpty()) {
                        binding.projectTagFlow.setup(projectList.first)
                    }
                    binding.projectTagFlow.visibility =
                        if (projectList.first.isNullOrEmpty()) View.GONE else View.VISIBLE
                } else {
                    projectAdapter?.clear()
                }

                //更新loading状态
                binding.loadingView.visibility = View.GONE
                realUpdateTopView()
            }

        }
    }

    /**
     * Adds "network_update" to the actions the base class listens for.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("network_update")
    }

    /**
     * On a network change, the tip follows connectivity unless the user closed it. For example, if
     * the screen started offline, getServerTags skipped the request; a reconnect broadcast then
     * finds hasLoadServerData false and fetches again.
     */
    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        when (intent?.action) {
            "network_update" -> {
                val hasAvailableNetwork = NetWorkUtil.isNetworkAvailable(this@CirculationTagListActivity)
                if (!hasCancelShowNet) {
                    binding.noNetTipView.visibility =
                        if (hasAvailableNetwork) View.GONE else View.VISIBLE
                }
                if (hasAvailableNetwork && !hasLoadServerData) {
                    LogUtil.d("流转标签列表页 重新获取服务端数据")
                    getServerTags()
                }
            }
        }
    }

    /**
     * A section is hidden when both lists of its pair are null or empty. The indicator rgTop
     * appears only when both sections have content, and only then is scroll syncing attached. For
     * example, with company tags but an empty project pair, projectTags and rgTop are both GONE.
     */
    fun realUpdateTopView() {
        val scanTags = companyList.first.isNullOrEmpty() && companyList.second.isNullOrEmpty()
        binding.commpanyTags.visibility = if (scanTags) View.GONE else View.VISIBLE
        val projectTags = projectList.first.isNullOrEmpty() && projectList.second.isNullOrEmpty()
        binding.projectTags.visibility = if (projectTags) View.GONE else View.VISIBLE
        binding.rgTop.updateVisibleStatus(!scanTags, !projectTags, false)
        binding.rgTop.visibility = if (scanTags || projectTags) View.GONE else View.VISIBLE
        if (binding.rgTop.visibility == View.VISIBLE) {
            // The listener is set, not added, so repeated calls leave a single active listener.
            setNestedScrollEvent()
        }
    }

    /**
     * With a network, loading is shown and the result arrives through allTagLiveData. Without one,
     * loading is hidden and the top view is drawn from whatever local data has loaded.
     */
    private fun getServerTags() {
        lifecycleScope.launch {
            if (AppExt.hasNetworkV2(this, this@CirculationTagListActivity)) {
                binding.loadingView.visibility = View.VISIBLE
                mViewModel.getTagListForApp(selectDeptId ?: "")
            } else {
                binding.loadingView.visibility = View.GONE
                realUpdateTopView()
            }
        }
    }

    /**
     * Merges the server response into local storage on IO, then acts on the boolean pair that
     * comes back.
     */
    private fun updateServerTagList(serverTag: ServerTagResponse?, deptId: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val updateResult =
                NewTagManager.updateLocalTagListByServerV2(this, serverTag, deptId)
            LogUtil.d("新版标签 聚合整体结果:$updateResult  -->$deptId")
            launch(Dispatchers.Main) {
                binding.loadingView.visibility = View.GONE
                // When first is true: the first ever load (SP flag unset) reloads immediately
                // without a tip. Later loads show the update tip only if second is true and the
                // tip was not dismissed. The flag is then set.
                if (updateResult.first) {
                    if (!SPManagerUtils.hasLoadTagData) {
                        //第一次加载标签数据 直接更新不需提示
                        updateCompanyData()
                    } else {
                        if (!hasCancelShowTagTip) {
                            binding.uiTagUpdateView.visibility =
                                if (updateResult.second) View.VISIBLE else View.GONE
                        }
                    }
                    SPManagerUtils.hasLoadTagData = true
                } else {
                    // When the merge reports false, the sections are left as they are and only
                    // their visibility is refreshed.
                    realUpdateTopView()
                }
            }
        }
    }

    /**
     * Replacing the item at its position rebinds the row, so its new isExpand state is drawn. A
     * null adapter makes this do nothing.
     */
    fun updateAdapterStatus(
        adapter: SingleAdapter<TagInfoBean>?,
        item: TagInfoBean,
        position: Int
    ) {
        adapter?.replace(position, item)
    }

    private fun setNestedScrollEvent() {
        // The scroll listener needs API 23 or newer. On older versions the indicator is not synced
        // to scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.nsv.setOnScrollChangeListener(
                View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    updateScrollStatus(scrollY)
                })
        }
    }


    private fun setScrollEvent() {
        binding.rgTop.setTagUpdateChangeCallback(object :
            UiTopTagIndicator.TagUpdateChangeCallback {
            override fun checkCurrentTab(currentIndicator: String) {
                updateScrollViewPosition(currentIndicator)
            }
        })
    }

    /**
     * "1" scrolls to the top. "2" scrolls to the project section, whose offset is projectTags.top
     * inside bottomFrame. For example, bottomFrame.top 800 plus projectTags.top 40 gives 840.
     */
    private fun updateScrollViewPosition(currentIndicator: String) {
        if (currentIndicator == "1") {
            binding.nsv.scrollTo(0, 0)
        } else if (currentIndicator == "2") {
            binding.nsv.scrollTo(0, binding.bottomFrame.top + binding.projectTags.top)
        }
    }

    /**
     * p1 is 0 when the company section has content and -1 otherwise; p2 is the project offset or
     * -1. The indicator is updated only when both exist. For example, with p2 = 840, scrollY 500
     * selects "1" and scrollY 840 selects "2".
     */
    private fun updateScrollStatus(scrollY: Int) {
        var p1 =
            if (companyList.first.isNullOrEmpty() && companyList.second.isNullOrEmpty()) -1 else 0
        var p2 =
            if (projectList.first.isNullOrEmpty() && projectList.second.isNullOrEmpty()) -1 else
                binding.bottomFrame.top + binding.projectTags.top
        if (p1 > -1 && p2 > -1) {
            //判断当前的position 位于companyView还是porjectView 动态指定indicatorStatus
            if (p1 <= scrollY && scrollY < p2) {
                binding.rgTop.updateSelectStatus("1")
            } else {
                binding.rgTop.updateSelectStatus("2")
            }
        }
    }

    /**
     * 初始化Adapter
     *
     * @return 适配器
     */
    fun initAdapter(
        tagType: String,
        layoutId: Int,
        level: Int
    ): SingleAdapter<TagInfoBean> {
        // Captured by the row binder and set to the adapter itself after construction, so deeper
        // rows replace their item in their own adapter.
        var childAdapters: SingleAdapter<TagInfoBean>? = null
        val singleAdapter = SingleAdapter<TagInfoBean>(layoutId) { viewHolder ->
            val position: Int = viewHolder.bindingAdapterPosition
            val data: TagInfoBean? = viewHolder.data
            data?.let {
                val tagFlow: TagFlowLayout? =
                    viewHolder.getView<TagFlowLayout>(R.id.tagFlow)
                val clRoot: View? = viewHolder.getView<View>(R.id.clTitle)
                val ivArrow: ImageView? = viewHolder.getView<ImageView>(R.id.ivArrow)
                val tvName: TextView? = viewHolder.getView<TextView>(R.id.tv)
                val rv: RecyclerView? = viewHolder.getView<RecyclerView>(R.id.recyclerView)
                val tvExpand = viewHolder.getView<TextView>(R.id.tvExpand)
                val vBottom: View? = viewHolder.getView<View>(R.id.vBottom)
                val turns = data.flowChildren
                // Without flow children the layout is hidden and its listener cleared, so a
                // recycled view does not keep the listener of an earlier row.
                if (turns.isNullOrEmpty()) {
                    tagFlow?.apply {
                        visibility = View.GONE
                        setOnNewTagListener(null)
                    }
                } else {
                    tagFlow?.apply {
                        visibility = if (data.isExpand) View.VISIBLE else View.GONE
                        setup(data.flowChildren)
                        // Picks inside a row feed currentTagList just like the top-level flows;
                        // openNewTag has no effect on this screen.
                        setOnNewTagListener(object : TagFlowLayout.OnTagChangeListener {
                            override fun updateSelect(tag: TagInfoBean) {
                                updateTagInfoSelectStatus(tag)
                            }

                            override fun openNewTag() {

                            }
                        })
                    }
                }
                val recyclerChildren = data.recyclerChildren
                if (recyclerChildren.isNullOrEmpty()) {
                    rv?.visibility = View.GONE
                } else {
                    rv?.apply {
                        visibility = if (data.isExpand) View.VISIBLE else View.GONE

                        // Each bind of this row builds a fresh child adapter one level deeper,
                        // using the level-2 row layout.
                        val adapter: SingleAdapter<TagInfoBean> =
                            initAdapter(
                                tagType,
                                R.layout.list_item_tag_level2,
                                level + 1
                            )
                        adapter.setData(data.recyclerChildren!!)
                        this.adapter = adapter
                    }
                }
                // Toggles expansion and rebinds the row. Level-0 rows use the section adapter
                // chosen by tagType; deeper rows use their own adapter.
                clRoot?.setOnEffectiveClickListener {
                    data.isExpand = !data.isExpand
                    if (level == 0) {
                        if (tagType == "1") {
                            updateAdapterStatus(companyAdapter, data, position)
                        } else if (tagType == "2") {
                            updateAdapterStatus(projectAdapter, data, position)
                        }
                    } else {
                        updateAdapterStatus(childAdapters, data, position)
                    }
                }
                // Expanded rows show the arrow at 0 degrees and hide tvExpand; collapsed rows
                // rotate the arrow 180 degrees and show it.
                ivArrow?.rotation = if (data.isExpand) 0f else 180f
                tvName?.text = data.htTagInfo.content
                tvExpand?.visibility = if (data.isExpand) View.GONE else View.VISIBLE
                vBottom?.visibility = if (data.isExpand) View.VISIBLE else View.GONE
            }
        }
        // Assigned before any row is bound, so the binder lambda already sees the adapter when
        // clicks happen.
        childAdapters = singleAdapter
        return singleAdapter
    }

    /**
     * Top-level flow picks for both sections go through the same selection bookkeeping as nested
     * rows.
     */
    private fun initTagLayoutCallback() {
        binding.companyTagFlow.setOnNewTagListener(object : TagFlowLayout.OnTagChangeListener {
            override fun updateSelect(tag: TagInfoBean) {
                updateTagInfoSelectStatus(tag)
            }

            override fun openNewTag() {

            }
        })
        binding.projectTagFlow.setOnNewTagListener(object : TagFlowLayout.OnTagChangeListener {
            override fun updateSelect(tag: TagInfoBean) {
                updateTagInfoSelectStatus(tag)
            }

            override fun openNewTag() {

            }
        })
    }
    @Volatile
    private var hasCancelShowNet = false
    @Volatile
    private var hasLoadServerData = false
    @Volatile
    private var hasCancelShowTagTip = false

    private var noNetView: UiNoNetworkTipView? = null
}
