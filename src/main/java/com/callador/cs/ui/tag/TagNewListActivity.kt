/*
 * Shows tags in company, project and personal sections, lets the user create personal tags, and,
 * when opened for a place, links tags to that place. onCreate reads the intent extras and then
 * starts loads on IO: personal tags from htTagInfoDao, and company and project trees from
 * NewTagManager. Each load switches to Main to replace personList, companyList or projectList,
 * redraw its flow layout and call realUpdateTopView, which decides which sections and which top
 * indicator are shown. Server tags arrive through allTagLiveData, and a network_update broadcast
 * fetches them again until hasLoadServerData is set. Selection changes and new tags become
 * HtTagUseCase rows, followed by local broadcasts, and update_person_tag_data makes this screen
 * rebuild its personal list.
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

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.callador.cs.R
import com.callador.cs.databinding.ActivityNewTagListBinding
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.dialog.BottomEditPop
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.NewTagManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TagManager
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.TagFlowLayout
import com.callador.cs.view.UiNoNetworkTipView
import com.callador.cs.view.UiTagUpdateView
import com.callador.cs.view.UiTopTagIndicator
import com.callador.cs.viewmodel.TagViewModel
import com.callador.csnet.bean.response.ServerTagResponse
import com.lxj.xpopup.XPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.codego.adapter.SingleAdapter

/**
 * Every DAO and NewTagManager read runs in lifecycleScope on Dispatchers.IO, and every view change
 * is posted back to Dispatchers.Main.
 */
class TagNewListActivity : BaseKtActivity<ActivityNewTagListBinding>() {

    /**
     * Set to true on Main each time a personal list build has been drawn.
     */
    @Volatile
    internal var hasLoadPersonTag: Boolean = false

    /**
     * Set once the observer receives a server response; after that, network_update broadcasts stop
     * calling getServerTags.
     */
    @Volatile
    private var hasLoadServerData: Boolean = false

    /**
     * Once the user closes the offline tip it stays hidden for the life of this activity, because
     * getServerTags and network_update both check this flag first.
     */
    @Volatile
    private var hasCancelShowNet: Boolean = false

    /**
     * Once the update tip is closed, updateServerTagList no longer shows it again.
     */
    @Volatile
    internal var hasCancelShowTagTip: Boolean = false

    /**
     * 0 lists personal tags with none selected; any other value marks as selected the tags already
     * used by usePlaceId/useType, and the list stays empty if either of them is missing.
     */
    private var pageType = 0 //在不同的页面去打开需要设置的值
    /**
     * Both usePlaceId and useType must be non-null before a selection change or a new tag is
     * stored as a tag use.
     */
    var usePlaceId: String? = null
    /**
     * The values "1", "2" and "3" pick the record, form and photo broadcasts in senBroadCastData.
     */
    var useType: String? = null

    private val mViewModel: TagViewModel by lazy {
        ViewModelProvider(this)[TagViewModel::class.java]
    }
    /**
     * After every rebuild this list ends with the synthetic "新建标签" item that addLastItem appends.
     */
    internal var personList: MutableList<TagInfoBean> = mutableListOf()
    /**
     * first holds top-level tags without recyclerChildren, drawn flat in companyTagFlow; second
     * holds groups that have children. Both null or empty means there is no company section.
     */
    internal var companyList: Pair<List<TagInfoBean>?, List<TagInfoBean>?> = Pair(null, null)
    internal var projectList: Pair<List<TagInfoBean>?, List<TagInfoBean>?> = Pair(null, null)

    internal var companyAdapter: SingleAdapter<TagInfoBean>? = null
    internal var projectAdapter: SingleAdapter<TagInfoBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewTagListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.let {
            pageType = it.getIntExtra("type", 0)
        }
        intent?.let {
            if (it.hasExtra("useType")) {
                useType = it.getStringExtra("useType")
            }
        }
        intent?.let {
            if (it.hasExtra("usePlaceId")) {
                usePlaceId = it.getStringExtra("usePlaceId")
            }
        }

        // Runs before any load starts, so the observer and the tip callbacks exist before data can
        // arrive.
        initBaseData(savedInstanceState)

        binding.loadingView.isVisible = true
        // Only this first load passes true as setSelectStatus; reloads started by broadcasts pass
        // false.
        updatePersonTagList(true)
        // An empty string is passed when no dept id is stored.
        updateCompanyData(SPManagerUtils.getDeptId() ?: "")

        // 获取服务端配置标签
        if (SPManagerUtils.isLogin()) {
            getServerTags()
        } else { //未登陆的情况 离线提示
            // Here the tip follows current connectivity alone; hasCancelShowNet is still false
            // this early.
            binding.noNetTipView.visibility = if (NetWorkUtil.isNetworkAvailable(this)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        setScrollEvent()
        initPersonTagEvent()
    }

    /**
     * The view model reports the request result through allTagLiveData, so this method handles
     * only the offline branch. With a network, the loading view stays until the observer hides it.
     */
    private fun getServerTags() {
        lifecycleScope.launch(Dispatchers.IO) {
            val hasNetWork = AppExt.hasNetworkV2(this, this@TagNewListActivity)
            if (hasNetWork) {
                mViewModel.getTagListForApp(SPManagerUtils.getDeptId() ?: "")
            }
            // Views are touched only on Main, after the network check and request have run on IO.
            launch(Dispatchers.Main) {
                if (!hasNetWork) {
                    binding.loadingView.isVisible = false
                    if (!hasCancelShowNet) {
                        binding.noNetTipView.isVisible = true
                    }
                }
            }
        }
    }

    /**
     * 初始化基础数据
     */
    private fun initBaseData(savedInstanceState: Bundle?) {
        // ivSet is hidden, so in practice the settings page opens from tvPersonTag.
        binding.ivSet.isVisible = false
        binding.tvTitle3.isVisible = true
        binding.tvPersonTag.isVisible = true
        binding.tvClose.setOnEffectiveClickListener {
            finish()
        }
        binding.ivBack.setOnEffectiveClickListener {
            finish()
        }
        binding.ivSet.setOnEffectiveClickListener {
            startActivity(Intent(this, TagSettingActivity::class.java))
        }
        binding.tvPersonTag.setOnEffectiveClickListener {
            startActivity(Intent(this, TagSettingActivity::class.java))
        }

        binding.noNetTipView.setOnCancelNetworkTip(object : UiNoNetworkTipView.OnCancelNetworkTipCallback {
            override fun onClose() {
                hasCancelShowNet = true
                binding.noNetTipView.visibility = View.GONE
            }
        })
        binding.uiTagUpdateView.setOnCancelTagTipCallback(object : UiTagUpdateView.OnCancelTagTipCallback {
            override fun onClose() {
                binding.uiTagUpdateView.isVisible = false
                hasCancelShowTagTip = true
            }

            // Reloading company data also reloads project data, because updateCompanyData chains
            // to updateCurrentProjectData.
            override fun refresh() {
                binding.uiTagUpdateView.isVisible = false
                // 刷新公司标签
                updateCompanyData(SPManagerUtils.getDeptId() ?: "")
            }
        })

        // The second value is written to the database (which hides the loading view and shows the
        // tags, or the update tip) and marks server data as loaded. A non-null first value, the
        // error, hides the loading view.
        mViewModel.allTagLiveData.observe(this) {
            it.second?.let { tagResponse ->
                lifecycleScope.launch(Dispatchers.IO) {
                    updateServerTagList(this@TagNewListActivity, tagResponse, it.third) // 更新公司数据
                }
                // The flag is set right after the write is launched, not when it finishes, so a
                // network_update arriving in between does not fetch again.
                hasLoadServerData = true
            }
            if (it.first != null) {
                binding.loadingView.isVisible = false
            }
        }
    }

    //更新标签列表
    internal fun updatePersonTagList(setSelectStatus: Boolean) {
        // Loads the current uid's type "3" tags and sorts them by createTime, oldest first.
        lifecycleScope.launch(Dispatchers.IO) {
            val rebuilt = htTagInfoDao.getTypeList(mutableListOf("3"), AppExt.currentUid.toString())
                ?.sortedBy { it.createTime }
                ?.let { tagList ->
                    val newList = mutableListOf<TagInfoBean>()
                    if (pageType == 0) {
                        tagList.forEach { tag ->
                            newList.add(TagInfoBean(htTagInfo = tag))
                        }
                    } else {
                        if (!usePlaceId.isNullOrEmpty() && !useType.isNullOrEmpty()) {
                            // Selection is matched by tag id. For example, tags A, B, C with a use
                            // row only for B give B isSelected true and A, C false.
                            val selectList = TagManager.getSingleTagListForPerson(this, usePlaceId!!, useType!!, mutableListOf("3"))
                            val selectIds = selectList.map {
                                it.id
                            }
                            tagList.forEach { tag ->
                                newList.add(TagInfoBean(htTagInfo = tag, isSelected = selectIds.contains(tag.id)))
                            }
                        }
                    }
                    newList
                }
            // The rebuilt list is applied on Main so personList is only changed on the UI thread.
            launch(Dispatchers.Main) {
                rebuilt?.let {
                    personList.clear()
                    personList.addAll(it)
                }
                // Appended after the clear and addAll so the add item stays last;
                // updateAdapterByAdd finds it by its isAdd flag.
                addLastItem()
                binding.personTagLayout.setup(personList)
                hasLoadPersonTag = true
                realUpdateTopView(setSelectStatus)
            }
        }
    }

    /**
     * 先构建虚拟数据，让布局刷新，然后根据状态执行不同操作
     */
    internal fun addLastItem() {
        // Builds the "新建标签" placeholder with type "4" and isAdd true; it is not written to the DAO
        // here. TagFlowLayout is expected to route a tap on it to openNewTag.
        val timeNow = System.currentTimeMillis()
        val lastTag = HtTagInfo(
            UuidExt.getUUID(),
            content = "新建标签",
            type = "4",
            createBy = AppExt.currentUid,
            sort = 0,
            onOffStatus = "0",
            createTime = timeNow,
            lastUpdateTime = timeNow
        )
        personList.add(TagInfoBean(htTagInfo = lastTag, isSelected = false, isAdd = true))
    }

    fun showAddDialog() {
        // The name is limited to 10 characters, as the hint says.
        val bottomEditPopView = BottomEditPop(this, "新建标签", hint = "请输入标签名称，最多10个字", maxLength = 10)
        bottomEditPopView.setOnConfirmCancelListener(object : BottomEditPop.OnConfirmCancelListener {
            override fun onConfirm(text: String) {
                //根据类型去新增数据，普通标签存储数据库
                addLocalTagInfo(text)
            }
        })
        // moveUpToKeyboard keeps the XPopup edit pop above the soft keyboard.
        XPopup.Builder(bottomEditPopView.context).moveUpToKeyboard(true).asCustom(bottomEditPopView).show()
    }

    /**
     * Stores a new type "3" tag and links it when a place is set. It then inserts the tag into
     * personList directly, then broadcasts; this activity also lists update_person_tag_data in its
     * own filter.
     */
    fun addLocalTagInfo(text: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val timeNow = System.currentTimeMillis()
            val newLocalTag = HtTagInfo(
                UuidExt.getUUID(),
                content = text,
                type = "3",
                createBy = AppExt.currentUid,
                sort = 0,
                onOffStatus = "0",
                createTime = timeNow,
                lastUpdateTime = timeNow
            )
            // The insert comes before addTagUse so the use row points at a stored tag id.
            htTagInfoDao.add(newLocalTag)
            // 从关联页面打开时，新建的标签直接关联并选中
            val isSelect = useType != null && usePlaceId != null
            if (isSelect) {
                addTagUse(newLocalTag)
            }
            updateAdapterByAdd(newLocalTag, isSelect)
            senBroadCastData()
        }
    }

    private fun updateAdapterByAdd(htTagInfo: HtTagInfo, isSelect: Boolean) {
        launch(Dispatchers.Main) {
            // 新增的标签插在“新建标签”项之前
            val index = personList.indexOfFirst { it.isAdd }.takeIf { it >= 0 } ?: personList.size
            personList.add(index, TagInfoBean(htTagInfo = htTagInfo, isSelected = isSelect))
            binding.personTagLayout.setup(personList)
        }
    }

    fun updateTagInfoSelectStatus(bean: TagInfoBean) {
        // 不存在的情况代表选择后关联页面，不需要更新数据库
        if (useType == null || usePlaceId == null) return
        // The tag use follows the tag's isSelected flag, which TagFlowLayout has already
        // flipped: a tag just unselected has its use marked deleted, one just selected gets a use added.
        lifecycleScope.launch(Dispatchers.IO) {
            // Unlinking is a soft delete: the row keeps existing with delFlag true and a new
            // lastUpdateTime. If no row is found, nothing is written.
            if (!bean.isSelected) {
                htTagUseCaseDao.getTagUseByPlaceId(bean.htTagInfo.id, usePlaceId, useType, AppExt.currentUid.toString())?.let {
                    it.delFlag = true
                    it.lastUpdateTime = System.currentTimeMillis()
                    htTagUseCaseDao.update(it)
                }
            } else {
                // Selecting inserts a new row with a fresh UUID; it does not bring back a
                // soft-deleted row.
                addTagUse(bean.htTagInfo)
            }
            // The broadcast is sent in the same coroutine after the DAO write, so receivers read
            // the updated rows.
            senBroadCastData()
        }
    }

    // 场景（记录/表单/照片）使用标签的记录写入 ht_tag_use_case：场景页、表单页和上传读的都是它
    private suspend fun addTagUse(tag: HtTagInfo) {
        // Callers check that useType and usePlaceId are non-null before calling, which the !!
        // below relies on. The row stores both the local tag id and its serverId, plus tenant and
        // dept ids from preferences.
        val timeNow = System.currentTimeMillis()
        htTagUseCaseDao.add(
            HtTagUseCase(
                id = UuidExt.getUUID(), usePlaceType = useType!!, usePlaceId = usePlaceId!!,
                tagId = tag.id, serverTagId = tag.serverId,
                createTime = timeNow, lastUpdateTime = timeNow, createBy = AppExt.currentUid,
                appTenantId = SPManagerUtils.getTenantId(), appDeptId = SPManagerUtils.getDeptId()
            )
        )
    }

    /**
     * useType picks a page refresh and a broadcast that carries usePlaceId; "3" has no AppExt
     * refresh. Any other value, including null, sends only the final update_person_tag_data
     * broadcast.
     */
    private fun senBroadCastData() {
        when(useType) {
            "1" -> {
                AppExt.updateRecordPageList()
                LocalBroadcastUtil.sendLocalBroadcast(Intent("update_record_tag").apply {
                    this.putExtra("usePlaceId", usePlaceId)
                })
            }
            "2" -> {
                AppExt.updateFormPageList()
                LocalBroadcastUtil.sendLocalBroadcast(Intent("update_form_tag").apply {
                    this.putExtra("usePlaceId", usePlaceId)
                })
            }
            "3" -> {
                LocalBroadcastUtil.sendLocalBroadcast(Intent("update_photo_tag").apply {
                    this.putExtra("usePlaceId", usePlaceId)
                })
            }
        }
        LocalBroadcastUtil.sendLocalBroadcast(Intent("update_person_tag_data"))
    }

    /**
     * Adds these two actions to the base filter; dealLocalBroadcast below handles both.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("update_person_tag_data")
        filter.addAction("network_update")
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        when (intent?.action) {
            "update_person_tag_data" -> {
                // Passes false as setSelectStatus, unlike the first load in onCreate.
                updatePersonTagList(false)
            }
            "network_update" -> {
                val isOnLine = NetWorkUtil.isNetworkAvailable(this)
                if (!hasCancelShowNet) {
                    // Visibility follows current connectivity only while the user has not closed
                    // the tip.
                    binding.noNetTipView.visibility = if (isOnLine) View.GONE else View.VISIBLE
                }
                if (isOnLine && !hasLoadServerData) { //有网络并且没加载到服务端数据
                    LogUtil.d("标签列表页 重新获取服务端数据")
                    getServerTags() // 获取服务端配置标签
                }
            }
        }
    }

    // 根据公司、项目标签是否为空，决定顶部指示器和各分区的显示
    internal fun realUpdateTopView(setSelectStatus: Boolean) {
        binding.apply {
            // A section counts as present if either partition is non-empty; for example, (empty,
            // [group]) still gives hasCompany true.
            val hasCompany = !(companyList.first.isNullOrEmpty() && companyList.second.isNullOrEmpty())
            val hasProject = !(projectList.first.isNullOrEmpty() && projectList.second.isNullOrEmpty())
            commpanyTags.isVisible = hasCompany
            projectTags.isVisible = hasProject
            // The personal section always counts as one tab. Company and project together give 3,
            // one of them gives 2, and neither gives 1, which hides the indicator.
            var tabCount = if (hasCompany) 2 else 1
            if (hasProject) {
                tabCount++
            }
            rgTop.isVisible = tabCount >= 2
            // The scroll listener is set only when two or more tabs exist; calling this again
            // replaces the listener.
            if (tabCount > 1) {
                setNestedScrollEvent()
            }
            rgTop.updateVisibleStatus(hasCompany, hasProject, true, setSelectStatus)
        }
    }

    /**
     * Hides the loading view and shows the update tip unless the user has closed it.
     */
    private fun updateServerTagList(serverTag: ServerTagResponse, selectDeptId: String?) {
        lifecycleScope.launch(Dispatchers.IO) {
            launch(Dispatchers.Main) {
                binding.loadingView.isVisible = false
                if (!hasCancelShowTagTip) {
                    binding.uiTagUpdateView.isVisible = true
                }
            }
        }
    }

    internal fun updateCompanyData(selectDeptId: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Resets companyList before the query, so nothing reads stale company data while the
            // load runs.
            companyList = Pair(null, null)
            val list = NewTagManager.getCurrentDbTagListTree(this, "1", selectDeptId)
            launch(Dispatchers.Main) {
                // partition splits leaves from groups; for example, [A, G(with children), B] gives
                // ([A, B], [G]). Only the leaves go to companyTagFlow.
                companyList = list?.partition { it.recyclerChildren.isNullOrEmpty() } ?: Pair(null, null)
                binding.companyTagFlow.setup(companyList.first)
                realUpdateTopView(false)
                // Project data is loaded only after company data has been applied, so both refresh
                // together.
                updateCurrentProjectData(selectDeptId)
            }
        }
    }

    internal fun updateCurrentProjectData(selectDeptId: String) {
        // Reset on the calling thread, which is Main when this is reached from updateCompanyData.
        projectList = Pair(null, null)
        lifecycleScope.launch(Dispatchers.IO) {
            val list = NewTagManager.getCurrentDbTagListTree(this, "2", selectDeptId)
            launch(Dispatchers.Main) {
                projectList = list?.partition { it.recyclerChildren.isNullOrEmpty() } ?: Pair(null, null)
                binding.projectTagFlow.setup(projectList.first)
                realUpdateTopView(false)
            }
        }
    }

    // 构建分组标签的适配器，子分组递归使用二级布局
    internal fun initAdapter(tagType: String, layoutId: Int, level: Int): SingleAdapter<TagInfoBean> {
        // Assigned after the adapter is built and captured by the bind lambda, so the title click
        // can call replace on this same adapter.
        var childAdapters: SingleAdapter<TagInfoBean>? = null
        val adapter = SingleAdapter<TagInfoBean>(layoutId) { viewHolder ->
            val position = viewHolder.bindingAdapterPosition
            viewHolder.data?.let { data ->
                val tagFlow = viewHolder.getView<TagFlowLayout>(R.id.tagFlow)
                val clTitle = viewHolder.getView<View>(R.id.clTitle)
                val ivArrow = viewHolder.getView<ImageView>(R.id.ivArrow)
                val tvTitle = viewHolder.getView<TextView>(R.id.tv)
                val recyclerView = viewHolder.getView<RecyclerView>(R.id.recyclerView)
                val tvExpand = viewHolder.getView<TextView>(R.id.tvExpand)
                val vBottom = viewHolder.getView<View>(R.id.vBottom)
                // Clearing the listener keeps a recycled view holder from acting on the previous
                // item's tags.
                if (data.flowChildren.isNullOrEmpty()) {
                    tagFlow?.let {
                        it.visibility = View.GONE
                        it.setOnNewTagListener(null)
                    }
                } else {
                    tagFlow?.let {
                        it.visibility = if (data.isExpand) View.VISIBLE else View.GONE
                        it.setup(data.flowChildren)
                        // Selections in nested flows go through the same updateTagInfoSelectStatus
                        // path as the top-level flows.
                        it.setOnNewTagListener(object : TagFlowLayout.OnTagChangeListener {
                            override fun updateSelect(tag: TagInfoBean) {
                                updateTagInfoSelectStatus(tag)
                            }

                            override fun openNewTag() {}
                        })
                    }
                }
                if (data.recyclerChildren.isNullOrEmpty()) {
                    recyclerView?.visibility = View.GONE
                } else {
                    recyclerView?.let {
                        it.visibility = if (data.isExpand) View.VISIBLE else View.GONE
                        // Each bind builds a new child adapter; every deeper level uses the
                        // list_item_tag_level2 layout.
                        val childAdapter = initAdapter(tagType, R.layout.list_item_tag_level2, level + 1)
                        childAdapter.setData(data.recyclerChildren!!)
                        it.adapter = childAdapter
                    }
                }
                // Flipping isExpand and then replacing the item rebinds the row, so the visibility
                // and arrow lines below take effect.
                clTitle?.setOnEffectiveClickListener {
                    data.isExpand = !data.isExpand
                    updateAdapterStatus(childAdapters, data, position)
                }
                // The arrow is at 0° when expanded and 180° when collapsed; tvExpand and vBottom
                // show in opposite states.
                ivArrow?.rotation = if (data.isExpand) 0f else 180f
                tvTitle?.text = data.htTagInfo.content
                tvExpand?.visibility = if (data.isExpand) View.GONE else View.VISIBLE
                vBottom?.visibility = if (data.isExpand) View.VISIBLE else View.GONE
            }
        }
        childAdapters = adapter
        return adapter
    }

    internal fun updateAdapterStatus(adapter: SingleAdapter<TagInfoBean>?, item: TagInfoBean, position: Int) {
        // Does nothing when the adapter is null.
        adapter?.replace(position, item)
    }

    private fun setScrollEvent() {
        // A tap on an indicator tab scrolls nsv to the matching section.
        binding.rgTop.setTagUpdateChangeCallback(object : UiTopTagIndicator.TagUpdateChangeCallback {
            override fun checkCurrentTab(currentIndicator: String) {
                updateScrollViewPosition(currentIndicator)
            }
        })
    }

    private fun setNestedScrollEvent() {
        // View.setOnScrollChangeListener needs API 23, so on older devices the indicator does not
        // follow scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.nsv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                updateScrollStatus(scrollY)
            }
        }
    }

    private fun updateScrollStatus(scrollY: Int) {
        // bottomFrame.top plus the section's top gives the section's offset inside the scrolled
        // content.
        val personTop = binding.bottomFrame.top + binding.personTags.top
        // The company section sits at offset 0 when present; -1 marks it as absent.
        val companyTop = if (companyList.first.isNullOrEmpty() && companyList.second.isNullOrEmpty()) {
            -1
        } else {
            0
        }
        val projectTop = if (projectList.first.isNullOrEmpty() && projectList.second.isNullOrEmpty()) {
            -1
        } else {
            binding.bottomFrame.top + binding.projectTags.top
        }
        // Example: projectTop 800 and personTop 1500 give "1" at scrollY 300, "2" at 900 and "3"
        // at 1600. With neither company nor project present, nothing is updated.
        if (companyTop > -1) {
            if (projectTop > -1) {
                if (companyTop <= scrollY && scrollY < projectTop) {
                    binding.rgTop.updateSelectStatus("1")
                } else if (projectTop <= scrollY && scrollY < personTop) {
                    binding.rgTop.updateSelectStatus("2")
                } else {
                    binding.rgTop.updateSelectStatus("3")
                }
            } else {
                if (companyTop <= scrollY && scrollY < personTop) {
                    binding.rgTop.updateSelectStatus("1")
                } else {
                    binding.rgTop.updateSelectStatus("3")
                }
            }
        } else {
            if (projectTop > -1) {
                if (projectTop <= scrollY && scrollY < personTop) {
                    binding.rgTop.updateSelectStatus("2")
                } else {
                    binding.rgTop.updateSelectStatus("3")
                }
            }
        }
    }

    /**
     * "1" scrolls to the top, where the company section starts, "2" to the project section and "3"
     * to the personal section. Any other string is ignored.
     */
    private fun updateScrollViewPosition(currentIndicator: String) {
        when(currentIndicator) {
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
     * Only the personal layout answers openNewTag, through its add item; the company and project
     * flows leave it empty and only persist selections.
     */
    private fun initPersonTagEvent() {
        binding.personTagLayout.setOnNewTagListener(object : TagFlowLayout.OnTagChangeListener {
            override fun openNewTag() {
                showAddDialog()
            }

            override fun updateSelect(tag: TagInfoBean) {
                updateTagInfoSelectStatus(tag)
            }

        })
        binding.companyTagFlow.setOnNewTagListener(object : TagFlowLayout.OnTagChangeListener {
            override fun updateSelect(tag: TagInfoBean) {
                updateTagInfoSelectStatus(tag)
            }

            override fun openNewTag() {}
        })
        binding.projectTagFlow.setOnNewTagListener(object : TagFlowLayout.OnTagChangeListener {
            override fun updateSelect(tag: TagInfoBean) {
                updateTagInfoSelectStatus(tag)
            }

            override fun openNewTag() {}
        })
    }

}
