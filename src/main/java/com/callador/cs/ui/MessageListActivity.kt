package com.callador.cs.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.databinding.ActivityMessageListBinding
import com.callador.cs.event.LiveDataBus
import com.callador.cs.ktext.AppExt.elapsedTime
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.CirculationViewModel
import com.callador.csnet.bean.response.AppMessageResponse
import com.huawei.hms.framework.common.NetworkUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.codego.adapter.SingleAdapter

class MessageListActivity : BaseKtActivity<ActivityMessageListBinding>() {

    companion object {
        /**
         * This is also the threshold for detecting the last page in updateServerData.
         */
        const val PAGE_SIZE = 10
    }

    private val viewModel: CirculationViewModel by lazy {
        ViewModelProvider(this)[CirculationViewModel::class.java]
    }

    @Volatile
    private var currentPage = 1

    @Volatile
    private var hasLoadServerData = false

    @Volatile
    private var hasNoReadKnowledge = false

    private var mAdapter: SingleAdapter<AppMessageResponse>? = null

    /**
     * 总的数据量
     */
    private var totalSize = 0

    @Volatile
    private var hasLoadOver = false

    private var currentTime = System.currentTimeMillis()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is set before the first load so the header row binds with the right dot state.
        hasNoReadKnowledge = ChenShouApplication.unReadKnowledgeCount > 0

        updatePageUi()
        initAdapter()
        initSkeleton()
        initRefresh()
        initObserver()
        getServerDatas()

        initLiveData()

        // The retry action repeats the network check, so with no network it shows the error view
        // again instead of sending a request.
        binding.noNetworkView.setActionData {
            getServerDatas()
        }
    }

    private fun getServerDatas() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            binding.noNetworkView.visibility = View.GONE
            getList(false, true)
        } else {
            ToastUtils.showShort("网络连接不可用")
            showNetErrorView()
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more relies on the refresh layout's own footer, so the full-screen loading
                // view stays hidden.
                getList(isLoadMore = true, showLoadingView = false)
            }
        })
    }

    private fun updatePageUi() {
        binding.ivBack.setOnEffectiveClickListener {
            finish()
        }

        binding.tvTitle.text = "消息"
        binding.rlMain.setBackgroundColor(Color.WHITE)

    }

    private fun initSkeleton() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun initObserver() {
        viewModel.messageListData.observe(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                binding.loadingView.visibility = View.GONE
                val newHeaderList = mutableListOf<AppMessageResponse>()
                val headerData = AppMessageResponse().apply {
                    this.usePlaceType = 4
                }
                // The knowledge header row (usePlaceType 4) is added only on a refresh, where
                // first is false, so it sits once at the top and never repeats on load-more pages.
                if (!it.first) {
                    newHeaderList.add(headerData)
                }

                it.third?.let { list ->
                    if (list.isNotEmpty()) {
                        newHeaderList.addAll(list)
                    }
                }
                updateServerData(
                    Triple(
                        it.first,
                        it.second,
                        newHeaderList
                    )
                )
            }
        }
    }

    private fun updateServerData(data: Triple<Boolean, Int, List<AppMessageResponse>?>?) {
        // A second value below zero marks a failed request; zero or more is the server's total
        // count.
        if (data != null && data.second > -1) {
            totalSize = data.second
            hasLoadServerData = true
            val size = data.third?.size ?: 0
            // The size counts the header row on a refresh. For example, 9 server items plus the
            // header give 11 rows, so 11 < 10 is false and more pages stay enabled.
            hasLoadOver = size < PAGE_SIZE
            if (data.first) {
                binding.refreshLayout.finishLoadMore()
                if (!data.third.isNullOrEmpty()) {
                    mAdapter?.append(data.third!!)
                } else {
                    ToastUtils.showShort("暂无更多数据")
                }
            } else {
                binding.refreshLayout.finishRefresh()
                // On a refresh the list always holds at least the header row, so this branch
                // replaces the rows even when the server returned nothing.
                if (!data.third.isNullOrEmpty()) {
                    mAdapter?.clear()
                    mAdapter?.setData(data.third!!)
                    showDataListView()
                } else {
                    showEmptyView()
                }
            }
            // Once a page comes back shorter than PAGE_SIZE, load-more stays off until a refresh
            // turns it on again.
            binding.refreshLayout.setEnableLoadMore(!hasLoadOver)
        } else {
            // -2 shows the no-network view; any other negative value shows the empty view. Both
            // end the refresh and load-more animations so the layout is not left spinning.
            if (data!!.second == -2) {
                showNetErrorView()
            } else {
                showEmptyView()
            }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun showDataListView() {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        binding.llEmpty.visibility = View.GONE
        binding.noNetworkView.visibility = View.GONE
    }

    private fun showEmptyView() {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.llEmpty.visibility = View.VISIBLE
        binding.noNetworkView.visibility = View.GONE
    }

    private fun showNetErrorView() {
        binding.refreshLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.llEmpty.visibility = View.GONE
        binding.noNetworkView.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }

    private fun getList(isLoadMore: Boolean, showLoadingView: Boolean = false) {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.noNetworkView.visibility = View.GONE
        // A load-more requests the next page. Any other call restarts at page 1 and turns
        // load-more back on, because an earlier short page may have turned it off.
        if (isLoadMore) {
            currentPage++
        } else {
            currentPage = 1
            binding.refreshLayout.setEnableLoadMore(true)
            if (showLoadingView) {
                binding.loadingView.visibility = View.VISIBLE
            }
        }
        viewModel.getMsgList(currentPage, PAGE_SIZE, isLoadMore)
    }

    private fun initAdapter() {
        mAdapter = SingleAdapter<AppMessageResponse>(R.layout.list_item_message) { holder ->
            val adapterPosition = holder.adapterPosition
            holder.data?.let { data ->
                if (data.usePlaceType != 4) {
                    holder.getView<View>(R.id.llMain2)?.visibility = View.GONE
                    holder.getView<View>(R.id.llMain)?.visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.iv)?.let { view ->
                        if (data.usePlaceType != 3) {
                            Glide.with(view.context)
                                .load(data.createByAvatar ?: "")
                                .placeholder(R.drawable.icon_avatar)
                                .into(view)
                        } else {
                            Glide.with(view.context)
                                .load(R.mipmap.icon_message_list_notice)
                                .into(view)
                        }
                    }
                    if (data.usePlaceType != 3) {
                        holder.getView<TextView>(R.id.tvName)?.text = data.createByName ?: ""
                    } else {
                        holder.getView<TextView>(R.id.tvName)?.text = data.deptName ?: ""
                    }
                    if (data.contentJO != null) {
                        holder.getView<TextView>(R.id.tvContent)?.text = data.contentJO?.content ?: ""
                    }

                    // readFlag "1" means read and hides the dot. Any other value, including null,
                    // shows it.
                    holder.getView<View>(R.id.redDot)?.visibility =
                        if ("1" == data.readFlag) View.GONE else View.VISIBLE
                    // The position is compared with the server's total count, not with the
                    // adapter's row count.
                    holder.getView<View>(R.id.vBottom)?.visibility =
                        if (holder.position != totalSize - 1) View.GONE else View.VISIBLE
                    holder.getView<View>(R.id.vLine)?.visibility =
                        if (holder.position == totalSize - 1) View.GONE else View.VISIBLE

                    holder.getView<TextView>(R.id.tvTime)?.text =
                        if (data.createTime.isNullOrEmpty()) "" else data.createTime!!.elapsedTime()
                } else {
                    holder.getView<View>(R.id.llMain2)?.visibility = View.VISIBLE
                    holder.getView<View>(R.id.llMain)?.visibility = View.GONE
                    holder.getView<View>(R.id.vLine2)?.visibility =
                        if (holder.position == totalSize - 1) View.GONE else View.VISIBLE
                    // The header row's red dot follows hasNoReadKnowledge, not the item's
                    // readFlag.
                    holder.getView<View>(R.id.redDot2)?.visibility =
                        if (hasNoReadKnowledge) View.VISIBLE else View.GONE
                }

                // The listener is set again on every bind so a recycled row opens the item it
                // currently shows.
                holder.itemView.setOnEffectiveClickListener {
                    openDetail(data, adapterPosition)
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
    }

    private fun openDetail(data: AppMessageResponse, position: Int) {
        // Types 1 and 2 open by usePlaceId, and type 3 opens by id. An item whose key is null does
        // nothing when tapped.
        when (data.usePlaceType) {
            1 -> { //流转
                data.usePlaceId?.let {
                    val bundle = Bundle()
                    bundle.putString("cid", it)
                    bundle.putString("readFlag", data.readFlag)
                    val intent = Intent(this, RecordCirculationActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            2 -> {
                data.usePlaceId?.let {
                    val bundle = Bundle()

                    bundle.putInt("KEY_form_operate_type", 3)
                    bundle.putString("key_record_form_circulation_id", it)
                    bundle.putString("key_form_circulation_readflag", data.readFlag)

                    val intent = Intent(this, H5Activity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            3 -> { //通知公告
                data.id?.let {
                    val bundle = Bundle()
                    bundle.putInt("KEY_form_operate_type", 5)
                    bundle.putString("key_record_form_circulation_id", it)
                    bundle.putString("key_form_circulation_readflag", data.readFlag)
                    val intent = Intent(this, H5Activity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            4 -> { //新知识
                startActivity(Intent(this, KnowledgeMessageListActivity::class.java))
            }
        }

    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("network_update")
        filter.addAction("update_unread_knowledge_message")
        filter.addAction("has_read_all_knowledge_message")
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        when (intent?.action) {
            "network_update" -> {
                // The list reloads only if the network is available when the broadcast arrives and
                // hasLoadServerData is false.
                if (!hasLoadServerData && NetworkUtil.isNetworkAvailable(this)) {
                    getList(false)
                }
            }
            "update_unread_knowledge_message" -> {
                // The flag is refreshed before the reload so the header's red dot is rebound with
                // the new unread state.
                hasNoReadKnowledge = ChenShouApplication.unReadKnowledgeCount > 0
                getServerDatas()
            }

            "has_read_all_knowledge_message" -> {
                hasNoReadKnowledge = false
                getServerDatas()
            }

        }
    }

    private fun initLiveData() {
        val liveData = LiveDataBus.with<Long>("update_message_count")
        liveData.observe(this) {
            // Only timestamps newer than the last handled one reload the list. Because currentTime
            // starts at activity creation, a value posted before that does not trigger a reload
            // when observing starts.
            if (it > currentTime) {
                currentTime = it
                LogUtil.d("更新表单数据 livebus通知 :$currentTime")
                getList(false)
            }
        }
    }

}
