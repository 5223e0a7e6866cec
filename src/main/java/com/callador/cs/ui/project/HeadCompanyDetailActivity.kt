/*
 * Shows one node of an organization tree (a head company, a branch or a project department) with
 * its child branches, child projects and members in three lists. The node comes from the launching
 * intent; if there is none, it comes from the view model's fetch of the user's own department
 * tree. Either way, setHeadMainData splits the node into the adapters. Tapping a branch or project
 * reopens this same activity one level down: the current node becomes the parent and the parent
 * becomes the grandparent, which feeds the breadcrumb line. The invite button asks the view model
 * for an invite URL and opens a share popup, and an "exit_project" local broadcast finishes the
 * screen.
 */
package com.callador.cs.ui.project

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.R
import com.callador.cs.adapter.CompanyHeadItem
import com.callador.cs.adapter.CompanyProjectItem
import com.callador.cs.adapter.CompanyUserItem
import com.callador.cs.databinding.ActivityHeadCompanyDetailBinding
import com.callador.cs.databinding.CompanyHeadItemBinding
import com.callador.cs.databinding.CompanyProjectItemBinding
import com.callador.cs.databinding.CompanyUserItemBinding
import com.callador.cs.dialog.ShareBottomPop
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.CompanyViewModel
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.csnet.bean.response.CompanyUserBean
import com.callador.csnet.bean.response.CsUserInfo
import com.lxj.xpopup.XPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.coroutines.launch

/**
 * Extras must be read in onCreate before initData runs, because initData branches on companyType,
 * currentCompany and isMyOk.
 */
class HeadCompanyDetailActivity : BaseKtActivity<ActivityHeadCompanyDetailBinding>() {

    //列表类型
    companion object {
        //0：总公司，1：分公司，2：项目部
        const val COMPANY_TYPE = "type"
        /**
         * Set only when drilling down from another instance; initBranchAllData and
         * initProjectAllData use it as the middle breadcrumb segment.
         */
        const val PARENT_COMPANY = "parent_company"
        const val CURRENT_COMPANY = "current_company"
        /**
         * Filled with the caller's parent, so a chain keeps at most two ancestors and anything
         * above them is dropped.
         */
        const val GRAND_PARENT_COMPANY = "grand_parent_company"
        /**
         * Carries the invite-button visibility down the chain, so a child screen shows the button
         * even when the user is not in the child's member list.
         */
        const val IS_MY_OK = "is_my_ok"
    }

    /**
     * Created lazily from this activity's provider; the first access happens in initData, after
     * the binding is set.
     */
    private val mViewModel: CompanyViewModel by lazy {
        ViewModelProvider(this)[CompanyViewModel::class.java]
    }

    private var title: String? = null

    // 父级
    private var parentCompany: CompanyDetailBean? = null

    // 当前
    private var currentCompany: CompanyDetailBean? = null

    // 父父级
    private var grandParentCompany: CompanyDetailBean? = null

    // 本级的
    private var companyList: List<CompanyDetailBean>? = null

    /**
     * Holds "0", "1" or "2" as in the companion comment; a missing or null extra leaves it at "0".
     */
    private var companyType: String = "0"

    private val itemHeadAdapter = ItemAdapter<CompanyHeadItem>()
    private val itemProjectAdapter = ItemAdapter<CompanyProjectItem>()
    private val itemUserAdapter = ItemAdapter<CompanyUserItem>()

    /**
     * Starts from the intent; setUserAdapter can only turn it from false to true, never back.
     */
    private var isMyOk = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding = ActivityHeadCompanyDetailBinding.inflate(
            layoutInflater
        )
        setBinding(mBinding)
        setContentView(mBinding.root)

        intent?.let {
            if (it.hasExtra(COMPANY_TYPE)) {
                companyType = it.getStringExtra(COMPANY_TYPE) ?: "0"
            }
            if (it.hasExtra(PARENT_COMPANY)) {
                parentCompany = it.getParcelableExtra(PARENT_COMPANY)
            }
            if (it.hasExtra(CURRENT_COMPANY)) {
                currentCompany = it.getParcelableExtra(CURRENT_COMPANY)
            }
            if (it.hasExtra(GRAND_PARENT_COMPANY)) {
                grandParentCompany = it.getParcelableExtra(GRAND_PARENT_COMPANY)
            }
            // Defaults to false when the extra is absent.
            isMyOk = it.getBooleanExtra(IS_MY_OK, false)
        }

        initData()
        initClick()
    }

    private fun initClick() {
        binding.ivBack.setOnEffectiveClickListener {
            finish()
        }
        // For type "0" the icon opens the member search with the current node, and for type "2" it
        // opens the project info with the id as a string. For type "1" the icon is INVISIBLE and a
        // click does nothing.
        binding.ivRight.setOnEffectiveClickListener {
            if (companyType == "0") {
                currentCompany?.let {
                    launchActivity<SearchCompanyUserActivity>(
                        Bundle().apply {
                            putParcelable("currentCompany", it)
                        }
                    )
                }
            } else if (companyType == "2") {
                currentCompany?.let {
                    launchActivity<CompanyProjectInfoActivity>(
                        Bundle().apply {
                            putString("deptId", it.id.toString())
                        }
                    )
                }
            }
        }
        binding.clInvite.setOnEffectiveClickListener {
            inviteUser()
        }
    }

    override fun initData() {
        super.initData()

        // Only the first node of the result list is rendered. An empty list switches to the empty
        // view. A successful result with a null list changes nothing on screen.
        mViewModel.selfDeptTreeLiveData.observe(this) {
            if (it.first) {
                it.second?.let { second ->
                    if (second.size > 0) {
                        val data = second[0]
                        setHeadMainData(data)
                        binding.llEmpty.visibility = View.GONE
                        binding.nsv.visibility = View.VISIBLE
                        binding.clInvite.visibility = if (isMyOk) View.VISIBLE else View.GONE
                    } else {
                        binding.llEmpty.visibility = View.VISIBLE
                        binding.nsv.visibility = View.GONE
                        binding.clInvite.visibility = View.GONE
                    }
                }
            } else {
                ToastUtils.showShort("获取数据失败 稍后再试")
            }
        }

        // On success, the third value is the company that was passed to getInviteURL, and a null
        // URL shows nothing. On failure, the bean's inviteURL field is reused as the error text,
        // falling back to the default message.
        mViewModel.getInviteLiveData.observe(this) {
            if (it.first) {
                it.second?.let { invite ->
                    invite.inviteURL?.let { url ->
                        showInvitePop(url, it.third)
                    }
                }
            } else {
                ToastUtils.showShort(it.second?.inviteURL ?: "分享失败 稍后再试")
            }
        }
        // The fetch runs only when no node was passed in, that is, when the screen is opened at
        // the top. Otherwise the passed node is rendered synchronously.
        if (currentCompany == null) {
            mViewModel.getSelfDeptUserTree()
        } else {
            setHeadMainData(currentCompany!!)
            binding.llEmpty.visibility = View.GONE
            binding.nsv.visibility = View.VISIBLE
            // This runs after setHeadMainData, so it uses isMyOk as possibly raised by
            // setUserAdapter.
            binding.clInvite.visibility = if (isMyOk) View.VISIBLE else View.GONE
        }

        // For type "0" with a passed node, this text replaces the label that setHeadMainData just
        // set. If a fetched result arrives after this point, setHeadMainData's head label replaces
        // it instead.
        if (companyType == "0") {
            if (SPManagerUtils.getTenantId().isNullOrBlank()) {
                binding.tvTitle.text = "组织架构"
            } else {
                binding.tvTitle.text = "总公司"
            }
            binding.tvTopHint.visibility = View.GONE
            binding.ivRight.visibility = View.VISIBLE
            binding.ivRight.setImageResource(R.mipmap.cs_company_search)
        } else if (companyType == "1") {
            // Type "1" and type "2" overwrite the title with the current node's label and show the
            // breadcrumb line.
            initBranchAllData()
            binding.ivRight.visibility = View.INVISIBLE
        } else if (companyType == "2") {
            initProjectAllData()
            binding.ivRight.visibility = View.VISIBLE
            binding.ivRight.setImageResource(R.mipmap.cs_detail_info)
        }
    }

    /**
     * Nothing happens unless both a current node and stored user info exist.
     */
    private fun inviteUser() {
        currentCompany?.let { deptInfo ->
            SPManagerUtils.getUserInfo()?.let {
                realInviteUrl(deptInfo, it)
            }
        }
    }

    private fun realInviteUrl(companyDetail: CompanyDetailBean, csUserInfo: CsUserInfo) {
        // Returns without a request if the user id, real name or avatar is null; the name and
        // avatar are URL-encoded before being handed to getInviteURL.
        if (csUserInfo.userId == null || csUserInfo.realName == null || csUserInfo.avatar == null) return
        mViewModel.getInviteURL(
            companyDetail,
            companyDetail.id.toString(),
            csUserInfo.userId.toString(),
            EncodeUtils.urlEncode(csUserInfo.realName),
            EncodeUtils.urlEncode(csUserInfo.avatar)
        )
    }

    private fun showInvitePop(url: String, companyDetail: CompanyDetailBean?) {
        // Choosing a platform starts a coroutine on the activity that calls sendInvite with the
        // fetched URL and company.
        val invitePop = ShareBottomPop(this, true, false)
        invitePop.setShareBottomPopSelectListener(object :
            ShareBottomPop.ShareBottomPopSelectListener {
            override fun onSelect(platformName: String) {
                launch {
                    sendInvite(platformName, this@HeadCompanyDetailActivity, url, companyDetail)
                }
            }
        })
        XPopup.Builder(this@HeadCompanyDetailActivity).asCustom(invitePop).show()
    }

    /**
     * 获取并设置相关的部门数据并展示
     */
    private fun setHeadMainData(detail: CompanyDetailBean) {
        // 为各级人员填入所属部门名称
        companyList = arrayListOf<CompanyDetailBean>().apply {
            // Stamps each member with the label of the department that lists it, going down to the
            // node's grandchildren; deeper levels are left untouched. The beans are mutated in
            // place.
            detail.userList?.forEach {
                it.deptName = detail.label
            }
            detail.children?.forEach { level1 ->
                level1.userList?.forEach {
                    it.deptName = level1.label
                }
                level1.children?.forEach { level2 ->
                    level2.userList?.forEach {
                        it.deptName = level2.label
                    }
                }
            }
            // companyList only ever holds this one node, so the loop below runs once.
            add(detail)
        }

        val headList: MutableList<CompanyDetailBean> = arrayListOf()
        val branchList: MutableList<CompanyDetailBean> = arrayListOf()
        val projectList: MutableList<CompanyDetailBean> = arrayListOf()
        val userList: MutableList<CompanyUserBean> = arrayListOf()
        companyList?.let {
            // Members are taken only from the node's own userList, not from its children's. Direct
            // children typed "1" go to the branch list, those typed "2" go to the project list,
            // and any other type is skipped. Example: children [A type 1, B type 2, C type 1] give
            // branches [A, C] and projects [B].
            for (item in it) {
                if (item.type == "0") {
                    headList.add(item)
                }
                item.userList?.let { userBeans ->
                    userList.addAll(userBeans)
                }
                item.children?.let { deptBeans ->
                    for (bean in deptBeans) {
                        when (bean.type) {
                            "1" -> branchList.add(bean)
                            "2" -> projectList.add(bean)
                        }
                    }
                }
            }
        }
        // A type "0" node becomes currentCompany. In the fetched case that is what gives invite,
        // search and drill-down a node to work with.
        if (headList.isNotEmpty()) {
            currentCompany = headList[0]
            binding.tvTitle.text = currentCompany!!.label

        }

        //设置分支机构数据
        if (branchList.isNotEmpty()) {
            binding.recyclerSyb.visibility = View.VISIBLE
            setBranchAdapter(branchList)
        } else {
            binding.recyclerSyb.visibility = View.GONE
            // The helper casts the layout params to LinearLayout.LayoutParams, so the list's
            // parent must be a LinearLayout or the cast throws.
            hideRecyclerMargin(binding.recyclerSyb)
        }
        //设置项目部数据
        if (projectList.isNotEmpty()) {
            binding.recyclerProject.visibility = View.VISIBLE
            setProjectAdapter(projectList)
        } else {
            binding.recyclerProject.visibility = View.GONE
            hideRecyclerMargin(binding.recyclerProject)
        }
        //设置人员数据
        if (userList.isNotEmpty()) {
            binding.recyclerUser.visibility = View.VISIBLE
            setUserAdapter(userList)
        } else {
            binding.recyclerUser.visibility = View.GONE
            hideRecyclerMargin(binding.recyclerUser)
        }
    }

    private fun hideRecyclerMargin(recyclerView: RecyclerView) {
        // Zeroes only the top margin and reassigns the params so the change is applied.
        val params = recyclerView.layoutParams as LinearLayout.LayoutParams
        params.topMargin = 0
        recyclerView.layoutParams = params
    }

    /**
     * Builds the breadcrumb from ancestors down to the current node. Example: grandparent "X",
     * parent "Y", current "Z" gives "X/Y/Z". The grandparent is considered only when a parent
     * exists, and a node with no parent shows just its own label.
     */
    private fun initBranchAllData() {
        currentCompany?.let { currentCompanyDetailBean ->
            with(binding) {
                tvTitle.text = currentCompanyDetailBean.label
                tvTopHint.visibility = View.VISIBLE

                parentCompany?.let {
                    if (grandParentCompany != null) {
                        tvTopHint.text = grandParentCompany?.label + "/" +
                                parentCompany?.label + "/" + currentCompanyDetailBean.label
                    } else {
                        tvTopHint.text = parentCompany?.label + "/" +
                                currentCompanyDetailBean.label
                    }
                } ?: run {
                    tvTopHint.text = currentCompanyDetailBean.label
                }
            }
        }
    }

    /**
     * Builds the same breadcrumb as initBranchAllData, for a project department.
     */
    private fun initProjectAllData() {
        currentCompany?.let { currentCompanyDetailBean ->
            with(binding) {
                tvTitle.text = currentCompanyDetailBean.label
                tvTopHint.visibility = View.VISIBLE

                parentCompany?.let {
                    if (grandParentCompany != null) {
                        tvTopHint.text = grandParentCompany?.label + "/" +
                                parentCompany?.label + "/" + currentCompanyDetailBean.label
                    } else {
                        tvTopHint.text = parentCompany?.label + "/" +
                                currentCompanyDetailBean.label
                    }
                } ?: run {
                    tvTopHint.text = currentCompanyDetailBean.label
                }
            }
        }
    }

    private fun setBranchAdapter(companyDetailBeans: List<CompanyDetailBean>) {
        // Items are appended to the adapter field without clearing it first.
        binding.recyclerSyb.adapter =
            FastAdapter.with(itemHeadAdapter).addEventHook(object :
                ClickEventHook<CompanyHeadItem>() {
                // Only the uitv view of a CompanyHeadItemBinding gets the click hook; any other
                // holder returns null and gets no hook.
                override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                    if (viewHolder is BindingViewHolder<*>) {
                        when (val binding = viewHolder.binding) {
                            is CompanyHeadItemBinding -> {
                                return mutableListOf(binding.uitv)
                            }
                        }
                    }
                    return null
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<CompanyHeadItem>,
                    item: CompanyHeadItem
                ) {
                    when (v.id) {
                        R.id.uitv -> {
                            // The tapped branch opens as type "1" with this screen's node as its
                            // parent and this screen's parent as its grandparent.
                            launchActivity<HeadCompanyDetailActivity>(Bundle().apply {
                                putString(COMPANY_TYPE, "1")
                                putBoolean(IS_MY_OK, isMyOk)
                                putParcelable(CURRENT_COMPANY, item.item)
                                if (currentCompany != null) {
                                    putParcelable(PARENT_COMPANY, currentCompany)
                                }
                                if (parentCompany != null) {
                                    putParcelable(GRAND_PARENT_COMPANY, parentCompany)
                                }
                            })
                        }
                    }
                }
            })
        // Only the last item gets true; with three branches, indices 0 and 1 get false and index 2
        // gets true.
        val size = companyDetailBeans.size
        companyDetailBeans.forEachIndexed { index, it ->
            itemHeadAdapter.add(CompanyHeadItem(it, "0", index == (size - 1)))
        }
    }

    private fun setProjectAdapter(companyDetailBeans: List<CompanyDetailBean>) {
        binding.recyclerProject.adapter =
            FastAdapter.with(itemProjectAdapter).addEventHook(object :
                ClickEventHook<CompanyProjectItem>() {
                override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                    if (viewHolder is BindingViewHolder<*>) {
                        when (val binding = viewHolder.binding) {
                            is CompanyProjectItemBinding     -> {
                                return mutableListOf(binding.uitv)
                            }
                        }
                    }
                    return null
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<CompanyProjectItem>,
                    item: CompanyProjectItem
                ) {
                    when (v.id) {
                        R.id.uitv -> {
                            // The tapped project opens as type "2", with the same ancestor shift
                            // as for branches.
                            launchActivity<HeadCompanyDetailActivity>(Bundle().apply {
                                putString(COMPANY_TYPE, "2")
                                putBoolean(IS_MY_OK, isMyOk)
                                putParcelable(CURRENT_COMPANY, item.item)
                                if (currentCompany != null) {
                                    putParcelable(PARENT_COMPANY, currentCompany)
                                }
                                if (parentCompany != null) {
                                    putParcelable(GRAND_PARENT_COMPANY, parentCompany)
                                }
                            })
                        }
                    }
                }
            })
        // Marks only the final project item as last, as for branches.
        val size = companyDetailBeans.size
        companyDetailBeans.forEachIndexed { index, it ->
            itemProjectAdapter.add(CompanyProjectItem(it, "2", index == (size - 1)))
        }
    }

    private fun setUserAdapter(userList: List<CompanyUserBean>) {
        // Unless already true, isMyOk becomes true when any listed member's non-null userId equals
        // AppExt.currentUid; the invite button follows right after.
        if (!isMyOk) {
            val hasIt =
                userList.filter { it.userId != null && it.userId == AppExt.currentUid }
                    .isNotEmpty()
            isMyOk = hasIt
        }
        binding.clInvite.visibility = if (isMyOk) View.VISIBLE else View.GONE
        binding.recyclerUser.adapter =
            FastAdapter.with(itemUserAdapter).addEventHook(object :
                ClickEventHook<CompanyUserItem>() {
                // Binds the click hook only to uitv on member rows.
                override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                    if (viewHolder is BindingViewHolder<*>) {
                        when (val binding = viewHolder.binding) {
                            is CompanyUserItemBinding     -> {
                                return mutableListOf(binding.uitv)
                            }
                        }
                    }
                    return null
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<CompanyUserItem>,
                    item: CompanyUserItem
                ) {
                    when (v.id) {
                        R.id.uitv -> {
                            // Opens member detail only when a current node exists; a null company
                            // id is sent as 0L.
                            currentCompany?.let { company ->
                                launchActivity<CompanyUserDetailActivity>(Bundle().apply {
                                    putParcelable("currentUser", item.item)
                                    putLong("companyId", company.id ?: 0L)
                                })
                            }
                        }
                    }
                }
            })
        // Only the final member row is flagged as last.
        val size = userList.size
        userList.forEachIndexed { index, it ->
            itemUserAdapter.add(CompanyUserItem(it, index == (size - 1)))
        }
    }

    /**
     * Adds "exit_project" to whatever actions the base class already registers.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("exit_project")
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        // Any "exit_project" broadcast finishes this screen, whatever its type or depth.
        if (intent?.action == "exit_project") finish()
    }
}
