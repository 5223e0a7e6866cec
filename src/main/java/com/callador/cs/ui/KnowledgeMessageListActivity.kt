/*
 * Shows a paged list of knowledge messages fetched through CirculationViewModel, with separate
 * loading, empty and no-network states. getList picks the page and asks the view model, and each
 * answer comes back on messageListData as a Triple. In that Triple, first marks a load-more,
 * second is a total or an error code, and third holds the items. updateServerData then appends or
 * replaces adapter rows and decides whether load-more stays enabled. Reloads of page one also come
 * from the mark-all-read result, a network_update local broadcast while nothing has loaded yet,
 * and newer timestamps on the LiveDataBus.
 */
package com.callador.cs.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.callador.cs.R
import com.callador.cs.databinding.ActivityMessageListBinding
import com.callador.cs.event.LiveDataBus
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.CenterSpaceImageSpan
import com.callador.cs.viewmodel.CirculationViewModel
import com.callador.csnet.bean.response.AppMessageResponse
import com.huawei.hms.framework.common.NetworkUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.codego.adapter.SingleAdapter

class KnowledgeMessageListActivity : BaseKtActivity<ActivityMessageListBinding>() {

    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * One-based page index: reset to 1 on every refresh and increased before each load-more
     * request is sent.
     */
    @Volatile
    private var currentPage = 1

    /**
     * Becomes true when a response carries fewer than 10 items, and then load-more is switched
     * off.
     */
    @Volatile
    private var hasLoadOver = false

    /**
     * Set after the first successful response, so the network_update handler only reloads while
     * the list has never loaded.
     */
    @Volatile
    private var hasLoadServerData = false

    private var mAdapter: SingleAdapter<AppMessageResponse>? = null

    /**
     * The second element of the last successful response, used by item binding to show the bottom
     * spacer on the row at totalSize - 1.
     */
    private var totalSize = 0

    private val viewModel by lazy {
        ViewModelProvider(this).get(CirculationViewModel::class.java)
    }

    /**
     * Newest LiveDataBus timestamp accepted; starting at creation time means only later events
     * trigger a reload.
     */
    private var currentTime = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(ActivityMessageListBinding.inflate(layoutInflater))
        setContentView(binding.root)
        initViews()
    }

    /**
     * The adapter and observers are set up before the first fetch, so a response always finds an
     * adapter to fill.
     */
    private fun initViews() {
        updatePageUi()
        initAdapter()
        initSkeleton()
        initRefresh()
        initObserver()
        getServerDatas()
        initLiveData()
        binding.noNetworkView.setActionData { getServerDatas() }
    }

    /**
     * With a network, page one is requested under the loading view; without one, a toast and the
     * error view are shown and no request is made.
     */
    private fun getServerDatas() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            binding.noNetworkView.visibility = View.GONE
            getList(isLoadMore = false, showLoadingView = true)
        } else {
            ToastUtils.showShort("网络连接不可用")
            showNetErrorView()
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {//刷新操作
                getList(isLoadMore = false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {//加载更多
                getList(isLoadMore = true)
            }
        })
    }

    private fun updatePageUi() {
        binding.run {
            ivBack.setOnEffectiveClickListener { finish() }
            tvTitle.text = "知识"
            tvRight.visibility = View.VISIBLE
            tvRight.setOnEffectiveClickListener { lookAllData() }
        }
    }

    private fun initSkeleton() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun initObserver() {
        viewModel.messageListData.observe(this, Observer {
            // Hides the skeleton before applying the result, whether it succeeded or failed.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.loadingView.visibility = View.GONE
                updateServerData(it)
            }
        })
        viewModel.lookAllMsgData.observe(this, Observer {
            // Comparing with true also ignores a null value.
            if (it == true) {
                // After everything is marked read, page one is reloaded so the red dots disappear,
                // and the two broadcasts notify listeners elsewhere in the app.
                getList(false, showLoadingView = true)
                LocalBroadcastUtil.sendLocalBroadcast(Intent("has_read_all_knowledge_message"))
                LocalBroadcastUtil.sendLocalBroadcast(Intent("update_server_circulation_count"))
            }
        })
    }

    private fun updateServerData(it: Triple<Boolean, Int, List<AppMessageResponse>?>?) {
        // For example, second == -2 shows the network error view, while -1 or a null Triple shows
        // the empty view; both paths stop the refresh and load-more spinners.
        if (it == null || it.second <= -1) {
            if (it?.second == -2) {
                showNetErrorView()
            } else {
                showEmptyView()
            }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        } else {
            totalSize = it.second
            hasLoadServerData = true
            hasLoadOver = (it.third?.size ?: 0) < 10
            // A load-more answer appends to the existing rows; an empty one keeps the list as it
            // is.
            if (it.first) {
                binding.refreshLayout.finishLoadMore()
                if (!it.third.isNullOrEmpty()) {
                    mAdapter?.append(it.third!!)
                } else {
                    ToastUtils.showShort("暂无更多数据")
                }
            } else {
                binding.refreshLayout.finishRefresh()
                // A refresh replaces all rows; an empty first page switches to the empty view
                // instead.
                if (!it.third.isNullOrEmpty()) {
                    mAdapter?.clear()
                    mAdapter?.setData(it.third!!)
                    showDataListView()
                } else {
                    showEmptyView()
                }
            }
            binding.refreshLayout.setEnableLoadMore(!hasLoadOver)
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

    /**
     * For example, after two load-mores currentPage is 3, and any refresh resets it to 1 and
     * enables load-more again.
     */
    private fun getList(isLoadMore: Boolean, showLoadingView: Boolean = false) {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.noNetworkView.visibility = View.GONE
        if (isLoadMore) {
            currentPage++
        } else {
            currentPage = 1
            binding.refreshLayout.setEnableLoadMore(true)
            if (showLoadingView) {
                binding.loadingView.visibility = View.VISIBLE
            }
        }
        // Uses the same type "4" that lookAllData sends when marking all messages read.
        viewModel.getMsgList(currentPage, PAGE_SIZE, isLoadMore, type = "4")
    }

    private fun lookAllData() {
        // The result comes back on lookAllMsgData, handled in initObserver.
        viewModel.lookAllMessage(usePlaceType = "4")
    }


    private fun initAdapter() {
        mAdapter = SingleAdapter(
            R.layout.list_item_knowledge_message,
            { holder ->
                val position = holder.adapterPosition
                val item = holder.data
                item?.run {
                    // The cover container is hidden when the item has no cover path.
                    holder.getView<View>(R.id.crv)?.run {
                        visibility =
                            if (!item.coverImagePath.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                    val ivFile = holder.getView<ImageView>(R.id.iv)
                    ivFile?.run {
                        Glide.with(context)
                            .load(item.coverImagePath ?: "")
                            .placeholder(R.drawable.cs_photo_holder)
                            .into(this)
                    }
                    val tvTitle = holder.getView<TextView>(R.id.tvName)
                    tvTitle?.run {
                        // A read item shows a plain title; an unread one puts an image span over a
                        // leading placeholder space to draw a red dot before the title.
                        if (item.readFlag == "1") {
                            text = item.contentJO?.title ?: ""
                        } else {
                            val drawable =
                                resources.getDrawable(R.mipmap.icon_red_dot)
                            val title = item.contentJO?.title ?: ""
                            val spannableStringBuilder = SpannableStringBuilder()
                            // 设置空格占位
                            spannableStringBuilder.append(" ")
                            // ImageSpan needs drawable bounds to draw, so they are set to the
                            // drawable's own size.
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            spannableStringBuilder.setSpan(
                                CenterSpaceImageSpan(drawable, 0, 10),
                                0,
                                1,
                                1
                            )
                            // 设置标题内容
                            spannableStringBuilder.append(title)
                            text = spannableStringBuilder
                        }
                    }
                    holder.getView<View>(R.id.vBottom)?.run {
                        // Because totalSize is the server's value, the spacer only appears once
                        // the row at that index has been loaded.
                        visibility = if (holder.position != totalSize - 1) View.GONE else View.VISIBLE
                    }
                    holder.getView<TextView>(R.id.tvTime)?.run {
                        text = if (!item.createTime.isNullOrEmpty())
                            with(AppExt) { item.createTime!!.elapsedTime() }
                        else ""
                    }
                    // A click drops the dot at once by resetting plain text and marks the item
                    // read in memory, then opens the detail.
                    holder.itemView.setOnEffectiveClickListener {
                        tvTitle?.text = item.contentJO?.title ?: ""
                        item.readFlag = "1"
                        openDetail(item, position)
                    }
                }
            }
        )
        binding.recyclerView.adapter = mAdapter
    }

    private fun openDetail(item: AppMessageResponse, position: Int) {
        // Nothing opens unless both usePlaceId and a non-empty id are present. The readFlag passed
        // on is already "1", because the click handler sets it first.
        item.usePlaceId?.let {
            if (!item.id.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putInt("KEY_form_operate_type", 7)
                bundle.putString("key_record_form_circulation_id", it)
                bundle.putString("key_message_id", item.id)
                bundle.putString("key_form_circulation_readflag", item.readFlag)
                val intent = Intent(this, H5Activity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        // Adds network_update to the actions that reach dealLocalBroadcast.
        filter.addAction("network_update")
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        when (intent?.action) {
            "network_update" -> {
                //网络数据未加载，且网络恢复可用时
                if (!hasLoadServerData && NetworkUtil.isNetworkAvailable(this)) {
                    // Reloads quietly, without the loading view.
                    getList(false)
                }
            }
        }
    }

    private fun initLiveData() {
        // Each event carries a timestamp; an event equal to or older than currentTime is ignored,
        // so repeats do not reload the list.
        LiveDataBus.with<Long>("update_message_count").observe(this, Observer {
            val time = (it as Number).toLong()
            if (time > currentTime) {
                currentTime = time
                LogUtil.d("更新表单数据 livebus通知 :" + currentTime)
                getList(isLoadMore = false, showLoadingView = false)
            }
        })
    }
}
