/*
 * Shows a bottom popup with the department tree so the user can pick a login department, either by
 * browsing or by searching. On creation it reads the cached current department id, then loads the
 * tree from the network, or from the cache when offline or when the request fails with anything
 * other than 401. Both load paths mark the top-level nodes expanded, keep them in allDeptList and
 * build two adapters, one for the full tree and one for search results. Typing swaps which list is
 * shown, and search results come from a JSON copy of the tree. Picking a selectable node either
 * goes to the listener or is saved and announced through local broadcasts, and then the popup
 * closes.
 */
package com.callador.cs.dialog

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.databinding.PopSwitchLoginDeptBinding
import com.callador.cs.ktext.AppExt
import com.callador.cs.reposity.CompanyRepository
import com.callador.cs.reposity.CsResult
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.UISingleDeptCheckTextView
import com.callador.csnet.CsNet
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.csnet.bean.response.CompanyListBean
import com.callador.csnet.bean.response.SimpleDeptBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import me.codego.adapter.SingleAdapter

/**
 * When a listener is passed, picking a department only reports it and closes the popup; nothing is
 * saved or broadcast.
 */
class BottomSwitchLoginDeptPopup(
    ctx: Context,
    val listener: DeptPopupListener? = null,
) : BaseCSPopupWindow(ctx) {
    /**
     * Depth limit for indentation: the nested list inside a level-5 item gets leftMargin 0 because
     * 5 > 4, so the tree stops indenting past four levels.
     */
    private val maxLevel = 4
    /**
     * Id of the cached login department, compared with each node id to mark it selected; it stays
     * 0L when nothing is cached.
     */
    private var currentDept: Long? = 0L
    private var _binding: PopSwitchLoginDeptBinding? = null
    private var mAdapter: SingleAdapter<CompanyDetailBean>? = null
    private var mSearchAdapter: SingleAdapter<CompanyDetailBean>? = null
    private var searchKey: String? = null
    /**
     * Top-level nodes from the last load; filterCurrentData copies it for searches.
     */
    private var allDeptList: List<CompanyDetailBean>? = null
    /**
     * Runs the network fetch and is cancelled in onDestroy.
     */
    private val mainScope = MainScope()

    init {
        setContentView(R.layout.pop_switch_login_dept)
        _binding = PopSwitchLoginDeptBinding.bind(contentView)
        setPopupGravity(Gravity.BOTTOM)
        // The popup takes 80% of the screen height, so a 2000 px screen gives 1600 px.
        setHeight((ScreenUtils.getScreenHeight() * 0.80).toInt())
        getBinding().apply {
            tvClose.setOnEffectiveClickListener {
                dismiss()
            }
            tvRight.setOnEffectiveClickListener {
                etKey.setText("")
            }
            etKey.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int, p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int, p3: Int
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    searchKey = p0?.toString()
                    // An empty key shows the full tree and hides the search list; any other text
                    // does the opposite.
                    if (searchKey.isNullOrEmpty()) {
                        recyclerView.visibility = View.VISIBLE
                        recyclerViewSearch.visibility = View.GONE
                    } else {
                        recyclerView.visibility = View.GONE
                        recyclerViewSearch.visibility = View.VISIBLE
                        // Clearing first means an empty result leaves no stale rows behind the
                        // toast.
                        mSearchAdapter?.clear()
                        searchKey?.let { liveData ->
                            filterCurrentData(liveData)?.apply {
                                // filterCurrentData never returns null, so this block always runs;
                                // an empty result only shows the toast.
                                if (isEmpty()) ToastUtils.showShort("暂无记录")
                                else {
                                    mSearchAdapter?.setData(this)
                                }
                            }
                        }
                    }
                }
            })
        }
        // currentDept is set before any adapter is built, so the first bind already marks the
        // selected row.
        if (SPManagerUtils.getLoginDeptInfo() != null) {
            currentDept = SPManagerUtils.getLoginDeptInfo()?.id
        }
        // The network check picks the source, and getDeptData can still fall back to the cache.
        if (NetWorkUtil.isNetworkAvailable(context)) {
            getDeptData()
        } else {
            loadLocalDeptData()
        }
    }

    interface DeptPopupListener {
        fun onChoose(companyDetail: CompanyDetailBean)
    }

    private fun getBinding(): PopSwitchLoginDeptBinding {
        // _binding is set in init and never reset here, so this holds after construction.
        return _binding!!
    }

    private fun loadLocalDeptData() {
        // When nothing is cached, no adapters are created and only the loading view is hidden.
        SPManagerUtils.getUserDeptInfoList()?.list?.apply deptList@{
            getBinding().recyclerView.apply {
                // Only the top-level nodes are forced expanded; deeper nodes keep their own
                // isExpand value.
                this@deptList.onEach { it.isExpand = true }
                allDeptList = this@deptList
                mAdapter = getAdapterData(this@deptList, 1)
                adapter = mAdapter

                // This is a second adapter over the same list; search results later replace its
                // data.
                mSearchAdapter = getAdapterData(this@deptList, 1)
                getBinding().recyclerViewSearch.adapter = mSearchAdapter
            }
        }
        getBinding().loadingView.visibility = View.GONE
    }

    private fun getDeptData() {
        mainScope.launch {
            LogUtil.d("获取组织树信息 112")
            val repository = CompanyRepository()
            // The suspending repository call runs inside mainScope, so cancelling the scope stops
            // it.
            val result = repository.getDeptAndParentDeptTree()
            when (result) {
                is CsResult.Success -> {
                    val list = result.data
                    launch(Dispatchers.Main) {
                        list?.apply deptList@{
                            LogUtil.d("2 组织数据 当前设置:" + size)
                            // The server tree is cached so loadLocalDeptData can show it later
                            // when offline or after a failed request.
                            SPManagerUtils.setUserDeptInfoList(SimpleDeptBean(this.toList()))
                            getBinding().recyclerView.apply {
                                this@deptList.onEach { it.isExpand = true }
                                allDeptList = this@deptList
                                mAdapter = getAdapterData(this@deptList, 1)
                                adapter = mAdapter

                                mSearchAdapter = getAdapterData(this@deptList, 1)
                                getBinding().recyclerViewSearch.adapter = mSearchAdapter
                            }
                        }
                        getBinding().loadingView.visibility = View.GONE
                    }
                }

                is CsResult.Failure -> {
                    // A 401 closes the popup; any other failure falls back to the cached tree.
                    if (result.code == 401) {
                        dismiss()
                    } else {
                        loadLocalDeptData()
                    }
                }
            }
        }
    }

    /**
     * Builds an adapter whose row binder calls this method again for each node's children with
     * level + 1, so every bind of a parent row creates a fresh child adapter.
     */
    private fun getAdapterData(
        list: List<CompanyDetailBean>, level: Int
    ): SingleAdapter<CompanyDetailBean> = SingleAdapter<CompanyDetailBean>(
        R.layout.list_item_switch_circulation_group
    ) {
        it.data?.let { companyDetail ->
            it.getView<UISingleDeptCheckTextView>(R.id.sctv)?.apply {
                // A row counts as selected only when both ids are non-null and equal.
                val selectStatus = (companyDetail.id != null && currentDept != null && companyDetail.id == currentDept)
                LogUtil.d("当前组织是否已选中的状态:${selectStatus} 当前服务端数据:${companyDetail.label}-${companyDetail.id} 当前缓存组织数据:${currentDept}")
                setData(
                    false,
                    companyDetail.label ?: "~",
                    selectStatus,
                    true,
                    AppExt.canSelectCompany(companyDetail)
                )
                // Rows that cannot be selected get an empty listener, which replaces any listener
                // left on a recycled view.
                if (AppExt.canSelectCompany(companyDetail)) setOnEffectiveClickListener {
                    val chooseListener = this@BottomSwitchLoginDeptPopup.listener
                    if (chooseListener != null) {
                        chooseListener.onChoose(companyDetail)
                        dismiss()
                        // The listener path returns here, before any saving or broadcasting.
                        return@setOnEffectiveClickListener
                    }
                    SPManagerUtils.setLoginDeptInfo(companyDetail)
                    // A null id is stored as "0", and the deptId extra below does the same.
                    SPManagerUtils.setDeptId(companyDetail.id?.toString() ?: "0")
                    SPManagerUtils.setDeptName(companyDetail.label ?: "")
                    // CsNet is initialised again after the new department values are saved.
                    CsNet.init(ChenShouApplication.instance, NeedInfoForNet())
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("update_personal_dept_id"))

                    val mainInfoIntent = Intent("update_main_dept_info")
                    mainInfoIntent.putExtra("vo", companyDetail)
                    LocalBroadcastUtil.sendLocalBroadcast(mainInfoIntent)

                    val localDbIntent = Intent("update_local_db_for_dept_id")
                    localDbIntent.putExtra("deptId", companyDetail.id?.toString() ?: "0")
                    LocalBroadcastUtil.sendLocalBroadcast(localDbIntent)

                    AppExt.updateRecordPageList()
                    AppExt.updateFormPageList()
                    AppExt.updateGalleryPageList()
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("update_h5_page_dept"))
                    // wrapLocalBroadcastFilter adds this action, so dealLocalBroadcast dismisses
                    // each popup that receives it.
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("close_switch_login_pop"))
                    dismiss()
                }
                else setOnEffectiveClickListener { }
            }
            if (companyDetail.children?.isNotEmpty() == true) {
                it.getView<RecyclerView>(R.id.recyclerView)?.apply {
                    // The cast assumes the nested list sits inside a LinearLayout.
                    val param = layoutParams as LinearLayout.LayoutParams
                    if (level > maxLevel) {
                        param.leftMargin = 0
                        layoutParams = param
                    }
                    adapter = getAdapterData(companyDetail.children!!, level + 1)
                    // The nested list's visibility follows the node's isExpand flag, so a rebind
                    // restores the state.
                    visibility = if (companyDetail.isExpand) View.VISIBLE else View.GONE
                }
                it.getView<ImageView>(R.id.ivArrow)?.apply {
                    // The nested list is captured once, so an arrow click can toggle it without
                    // rebinding the row.
                    val rv = it.getView<RecyclerView>(R.id.recyclerView)
                    this.visibility = View.VISIBLE
                    // 90 degrees means expanded; 360 draws the same as 0, meaning collapsed.
                    rotation = if (companyDetail.isExpand) 90f else 360f
                    setOnClickListener {
                        // The flag is changed on the bean itself, so the state survives later
                        // rebinds of this row.
                        companyDetail.isExpand = !companyDetail.isExpand
                        rv?.visibility = if (companyDetail.isExpand) View.VISIBLE else View.GONE
                        rotation = if (companyDetail.isExpand) 90f else 360f
                    }
                }
            } else {
                it.getView<RecyclerView>(R.id.recyclerView)?.apply {
                    this.visibility = View.GONE
                }
                it.getView<ImageView>(R.id.ivArrow)?.apply {
                    // INVISIBLE keeps the arrow's space, so leaf labels line up with their
                    // siblings.
                    this.visibility = View.INVISIBLE
                }
            }
        }
    }.apply {
        setData(list)
    }

    /**
     * Saves the department like a row click does, but sends only the main-info broadcast and does
     * not dismiss the popup.
     */
    fun setDefaultLoginDept(companyDetail: CompanyDetailBean) {
        SPManagerUtils.setLoginDeptInfo(companyDetail)
        SPManagerUtils.setDeptId(companyDetail.id?.toString() ?: "0")
        SPManagerUtils.setDeptName(companyDetail.label ?: "")
        CsNet.init(ChenShouApplication.instance, NeedInfoForNet())

        val mainInfoIntent = Intent("update_main_dept_info")
        mainInfoIntent.putExtra("vo", companyDetail)
        LocalBroadcastUtil.sendLocalBroadcast(mainInfoIntent)
    }

    /**
     * Returns an empty list when allDeptList is null or empty; otherwise it returns what
     * AppExt.updateLoginDeptSelectInfo gives back for the copied tree and the key.
     */
    fun filterCurrentData(searchKeys: String): List<CompanyDetailBean> {
        var list: List<CompanyDetailBean> = mutableListOf()
        allDeptList?.apply {
            if (isNotEmpty()) {
                allDeptList?.apply {
                    // deep copy through JSON so the search tree doesn't touch the original items
                    val copy = GsonUtils.fromJson(
                        GsonUtils.toJson(CompanyListBean(this.toList())), CompanyListBean::class.java
                    ).list
                    list = AppExt.updateLoginDeptSelectInfo(copy, searchKeys)
                }
            }
        }
        return list
    }

    /**
     * Adds the close action on top of whatever actions the base class registers.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("close_switch_login_pop")
    }

    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        // login_again_401 is handled here too, but this class does not add it to the filter
        // itself.
        if (intent?.action == "close_switch_login_pop" || intent?.action == "login_again_401") dismiss()
    }

    override fun onDestroy() {
        // The scope is cancelled first, so a pending fetch cannot bind data into adapters that are
        // being released.
        mainScope.cancel()
        mAdapter?.clear()
        mSearchAdapter?.clear()
        allDeptList = null
        mAdapter = null
        mSearchAdapter = null
        super.onDestroy()
    }
}
