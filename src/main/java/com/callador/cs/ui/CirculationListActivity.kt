/*
 * Shows a paged, pull-to-refresh list of circulation items: either daily records or forms, picked
 * by a page type read from the launching intent. onCreate builds the UI, the one matching adapter,
 * the refresh listeners and the observers, then starts the first fetch. getList sets currentPage
 * and isLoadingMore and asks the view model for one page. The answer comes back through the view
 * model's LiveData as a Triple, which updateServerData or updateFormServerData uses to fill or
 * extend the adapter and to switch load-more on or off. A "network_update" broadcast and an
 * "update_message_count" bus event can each trigger a reload from page one.
 */
package com.callador.cs.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.callador.cs.R
import com.callador.cs.databinding.ActivityCirculationListBinding
import com.callador.cs.event.LiveDataBus
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.AppExt.elapsedTime
import com.callador.cs.ktext.AppExt.getCirculationAudioUrl
import com.callador.cs.ktext.AppExt.getFirstCirculationImage
import com.callador.cs.ktext.AppExt.getFirstCirculationText
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.CirculationViewModel
import com.callador.csnet.bean.response.CirculationFormItemBean
import com.callador.csnet.bean.response.CirculationRecordItemBean
import com.huawei.hms.framework.common.NetworkUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.codego.adapter.SingleAdapter

/**
 * Only one of mAdapter and formAdapter is ever created, and only one LiveData is observed, both
 * chosen by pageType, which is fixed for the life of the activity.
 */
class CirculationListActivity : BaseKtActivity<ActivityCirculationListBinding>() {
    private val viewModel: CirculationViewModel by lazy {
        ViewModelProvider(this)[CirculationViewModel::class.java]
    }
    /**
     * Read once, lazily. Missing extras or a missing key both fall back to RECORD_PAGE, and every
     * check below compares only against RECORD_PAGE, so any other value takes the form branch.
     */
    private val pageType: Int by lazy {
        intent.extras?.getInt(PAGE_TYPE, RECORD_PAGE) ?: RECORD_PAGE
    }

    /**
     * Set by initAdapter for record pages only; stays null on form pages, so the ?. calls on it do
     * nothing there.
     */
    private var mAdapter: SingleAdapter<CirculationRecordItemBean>? = null
    private var formAdapter: SingleAdapter<CirculationFormItemBean>? = null

    /**
     * Total count from the last successful result. The binders compare row positions against
     * totalSize - 1, so rows bound before a result arrives use the count from the previous result.
     */
    private var totalSize = 0
    /**
     * 1-based number of the page last requested. A load-more raises it before the request and a
     * refresh resets it to 1; a failed load-more lowers it again so that the next pull asks for
     * the same page.
     */
    @Volatile
    private var currentPage = 1
    /**
     * Remembers whether the latest request was a load-more, for the failure paths where the result
     * is null and carries no load-more flag of its own.
     */
    @Volatile
    private var isLoadingMore = false
    /**
     * Timestamp of the last accepted "update_message_count" event. It starts at creation time, so
     * only events carrying a later time cause a reload.
     */
    private var currentTime = System.currentTimeMillis()

    /**
     * True when the last page came back shorter than PAGE_SIZE; it decides whether load-more stays
     * enabled.
     */
    @Volatile
    private var hasLoadOver = false
    /**
     * Set by the observer on the first delivered result and never cleared; while it is false, a
     * "network_update" broadcast retries the load.
     */
    @Volatile
    internal var hasLoadServerData = false

    /**
     * Every init step runs before the first getList, so the adapter and observer exist when the
     * result arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCirculationListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updatePageUi()
        initAdapter()
        initSkeleton()
        initRefresh()
        initObserver()
        initLiveData()
        // The first load shows the full-screen loading view. Without a network, the list area is
        // hidden until the retry action or a network broadcast calls getList.
        if (NetworkUtil.isNetworkAvailable(this)) {
            getList(false, true)
        } else {
            binding.noNetworkView.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
        }
    }

    private fun initSkeleton() {
    }

    private fun initRefresh() {
        // Pulling down reloads page one; pulling up fetches the next page.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getList(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getList(false)
            }
        })
        // Retry action of the no-network view: it reloads page one when a network is available,
        // and otherwise only shows a short toast.
        binding.noNetworkView.setActionData {
            if (NetworkUtil.isNetworkAvailable(this)) {
                getList(false)
            } else {
                ToastUtils.showShort("网络连接不可用")
            }
        }
    }

    private fun updatePageUi() {
        binding.ivBack.setOnEffectiveClickListener { finish() }
        // The title text is chosen by the same RECORD_PAGE test as the rest of the page.
        binding.tvTitle.text = if (pageType == RECORD_PAGE) "流转的日常记录" else "流转的表单"
    }

    /**
     * Each delivered result hides the loading view and the no-network view and marks server data
     * as loaded before handing the Triple to the matching update method.
     */
    private fun initObserver() {
        if (pageType == RECORD_PAGE) {
            viewModel.recordListData.observe(this) {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.loadingView.visibility = View.GONE
                    hasLoadServerData = true
                    binding.noNetworkView.visibility = View.GONE
                    updateServerData(it)
                }
            }
        } else {
            viewModel.formListData.observe(this) {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.loadingView.visibility = View.GONE
                    hasLoadServerData = true
                    binding.noNetworkView.visibility = View.GONE
                    updateFormServerData(it)
                }
            }
        }
    }

    /**
     * Triple meaning as used here: first = answers a load-more, second = total count, third = page
     * items. Example: a load-more with 10 items appends them, and since 10 is not below PAGE_SIZE,
     * load-more stays on. A refresh with 3 items replaces the list and turns load-more off.
     */
    internal fun updateServerData(
        data: Triple<Boolean, Int, List<CirculationRecordItemBean>?>?
    ) {
        if (data != null) {
            totalSize = data.second
            // A null list counts as size 0, so it also marks the end of the data.
            hasLoadOver = (data.third?.size ?: 0) < PAGE_SIZE
            if (data.first) {
                // An empty load-more page leaves the list as it is and only shows a toast.
                if (data.third.isNullOrEmpty()) {
                    ToastUtils.showShort("暂无更多数据")
                } else {
                    mAdapter?.append(data.third!!)
                }
            } else {
                // An empty first page swaps the list for the empty layout.
                if (data.third.isNullOrEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.llEmpty.visibility = View.VISIBLE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.llEmpty.visibility = View.GONE
                    mAdapter?.setData(data.third!!)
                }
            }
            binding.refreshLayout.setEnableLoadMore(!hasLoadOver)
        } else if (isLoadingMore) {
            currentPage--
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        }
        // Both finish calls run on every path, so whichever indicator is spinning stops; the one
        // that is not active is unaffected.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Follows the same Triple layout and adapter steps as updateServerData, but writes to
     * formAdapter and also treats a negative count as a failed result.
     */
    internal fun updateFormServerData(
        data: Triple<Boolean, Int, List<CirculationFormItemBean>?>?
    ) {
        // A null result or a count of -1 or below is shown as the empty state, unless it answers a
        // load-more, whose page number is rolled back. totalSize and the load-more flag are left
        // as they were.
        if (data == null   || data.second <=-1) {
            // A non-null result with a negative count decides by its own load-more flag; a null
            // result falls back to isLoadingMore.
            if (!(data?.first ?: isLoadingMore)) {
                binding.recyclerView.visibility = View.GONE
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                currentPage--
            }
        } else {
            totalSize = data.second
            // Example: 4 form items against a PAGE_SIZE of 10 sets hasLoadOver, which then
            // disables load-more.
            hasLoadOver = (data.third?.size ?: 0) < PAGE_SIZE
            if (data.first) {
                if (data.third.isNullOrEmpty()) {
                    ToastUtils.showShort("暂无更多数据")
                } else {
                    formAdapter?.append(data.third!!)
                }
            } else {
                if (data.third.isNullOrEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.llEmpty.visibility = View.VISIBLE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.llEmpty.visibility = View.GONE
                    formAdapter?.setData(data.third!!)
                }
            }
            binding.refreshLayout.setEnableLoadMore(!hasLoadOver)
        }
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * The caller's choice between refresh and load-more is stored in isLoadingMore before the
     * request, so the update methods can read it when the result arrives.
     */
    private fun getList(
        isLoadMore: Boolean,
        showLoadingView: Boolean = false
    ) {
        // Showing the list area and hiding the no-network view here lets a retry from the
        // no-network state reveal the list and its refresh indicators.
        binding.refreshLayout.visibility = View.VISIBLE
        binding.noNetworkView.visibility = View.GONE
        isLoadingMore = isLoadMore
        if (isLoadMore) {
            currentPage++
        } else {
            currentPage = 1
            // A refresh turns load-more back on, since the last page of an earlier load may have
            // turned it off.
            binding.refreshLayout.setEnableLoadMore(true)
            // Only the first load in onCreate asks for the loading view; pull-to-refresh and the
            // event-driven reloads rely on the refresh header or on nothing.
            if (showLoadingView) {
                binding.loadingView.visibility = View.VISIBLE
            }
        }
        if (pageType == RECORD_PAGE) {
            viewModel.getMyDailyRecordList(currentPage, PAGE_SIZE, isLoadMore)
        } else {
            viewModel.getMyFormList(currentPage, PAGE_SIZE, isLoadMore)
        }

    }

    /**
     * Both binders inflate list_item_circulation and fill the same views. They differ in the
     * content text, the type icon and the detail screen that a click opens.
     */
    private fun initAdapter() {
        if (pageType == RECORD_PAGE) {
            mAdapter =
                SingleAdapter(R.layout.list_item_circulation) { holder ->
                    val index = holder.adapterPosition
                    holder.data?.let { item ->
                        holder.getView<TextView>(R.id.tvTime)
                            ?.text = if (item.updateTime.isNullOrEmpty()) "" else item.updateTime!!.elapsedTime()
                        holder.getView<TextView>(R.id.tvUser)?.text =
                            item.flow?.updateByName ?: ""
                        // The red dot is hidden only when readFlag is exactly "1"; null or any
                        // other value shows it.
                        holder.getView<View>(R.id.redDot)?.visibility =
                            if (item.readFlag == "1") View.GONE else View.VISIBLE
                        // Only the last item of the whole list shows the bottom spacer
                        holder.getView<View>(R.id.vBottom)?.visibility =
                            if (holder.position != totalSize - 1) View.GONE else View.VISIBLE
                        holder.getView<ImageView>(R.id.ivUser)?.let {
                            Glide.with(this)
                                .load(item.flow?.updateByAvatar ?: "")
                                .into(it)
                        }
                        val firstContent = getFirstCirculationText(item)
                        holder.getView<TextView>(R.id.tvContent)?.text =
                            firstContent.ifEmpty { "点击查看" }
                        holder.getView<ImageView>(R.id.ivType)?.let { imageView ->
                            val imageUrl = getFirstCirculationImage(item)
                            val audioUrl = getCirculationAudioUrl(item)
                            // An image URL takes priority over audio. Audio alone shows the fixed
                            // voice icon, and with neither the icon view is hidden.
                            when {
                                !imageUrl.isNullOrEmpty() -> {
                                    imageView.visibility = View.VISIBLE
                                    Glide.with(this)
                                        .load(imageUrl)
                                        .placeholder(R.drawable.cs_photo_holder)
                                        .into(imageView)
                                }

                                !audioUrl.isNullOrEmpty() -> {
                                    imageView.visibility = View.VISIBLE
                                    Glide.with(this)
                                        .load(R.mipmap.cs_circulation_voice)
                                        .into(imageView)
                                }

                                else -> {
                                    imageView.visibility = View.GONE
                                }
                            }
                        }
                        // ended is false when flow is null. It controls whether the status label
                        // is visible and what text it carries.
                        val ended = (item.flow?.status == 3)
                        // Titles longer than 8 characters use the clLong layout and shorter ones
                        // use llShort; a null title counts as length 0. Example: a 9-character
                        // title shows clLong, an 8-character one shows llShort.
                        if ((item.flowTitle?.length ?: 0) > 8) {
                            holder.getView<View>(R.id.llShort)?.visibility = View.GONE
                            holder.getView<View>(R.id.clLong)?.visibility = View.VISIBLE
                            holder.getView<TextView>(R.id.tvStatus1)?.run {
                                visibility = if (ended) View.VISIBLE else View.GONE
                                text = if (ended) "已结束" else "进行中"
                            }
                            holder.getView<TextView>(R.id.tvTitle1)?.run {
                                text = item.flowTitle ?: ""
                                val p64 = AppExt.dp2px(64f)
                                // When the status label is shown, the long title gets 64dp of
                                // right padding; otherwise it gets none.
                                setPadding(0, 0, if (ended) p64 else 0, 0)
                            }
                        } else {
                            holder.getView<View>(R.id.llShort)?.visibility = View.VISIBLE
                            holder.getView<View>(R.id.clLong)?.visibility = View.GONE
                            holder.getView<TextView>(R.id.tvStatus)?.run {
                                visibility = if (ended) View.VISIBLE else View.GONE
                                text = if (ended) "已结束" else "进行中"
                            }
                            holder.getView<TextView>(R.id.tvTitle)?.run {
                                text = item.flowTitle ?: ""
                            }
                        }
                        // The click listener is set again on every bind, so a recycled row opens
                        // the item it currently shows.
                        holder.itemView.setOnEffectiveClickListener {
                            openRecordDetail(item, index)
                        }
                    }
                }
            binding.recyclerView.adapter = mAdapter
        } else {
            // Form rows use templateName as the content text, show the type icon only for an
            // image, and open the form detail screen.
            formAdapter = SingleAdapter(R.layout.list_item_circulation) { holder ->
                    holder.data?.let { item ->
                        holder.getView<TextView>(R.id.tvTime)
                            ?.text = if (item.updateTime.isNullOrEmpty()) "" else item.updateTime!!.elapsedTime()
                        holder.getView<TextView>(R.id.tvUser)?.text =
                            item.flow?.updateByName ?: ""
                        holder.getView<View>(R.id.redDot)?.visibility =
                            if (item.readFlag == "1") View.GONE else View.VISIBLE
                        holder.getView<View>(R.id.vBottom)?.visibility =
                            if (holder.position != totalSize - 1) View.GONE else View.VISIBLE
                        holder.getView<ImageView>(R.id.ivUser)?.let {
                            Glide.with(this)
                                .load(item.flow?.updateByAvatar ?: "")
                                .into(it)
                        }
                        val firstContent = item.templateName ?: ""
                        holder.getView<TextView>(R.id.tvContent)?.text =
                            firstContent.ifEmpty { "点击查看" }
                        holder.getView<ImageView>(R.id.ivType)?.let { imageView ->
                            val imageUrl = getFirstCirculationImage(item)
                            if (imageUrl.isNullOrEmpty()) {
                                imageView.visibility = View.GONE
                            } else {
                                imageView.visibility = View.VISIBLE
                                Glide.with(this)
                                    .load(imageUrl)
                                    .placeholder(R.drawable.cs_photo_holder)
                                    .into(imageView)
                            }
                        }
                        val ended = (item.flow?.status == 3)
                        if ((item.flowTitle?.length ?: 0) > 8) {
                            holder.getView<View>(R.id.llShort)?.visibility = View.GONE
                            holder.getView<View>(R.id.clLong)?.visibility = View.VISIBLE
                            holder.getView<TextView>(R.id.tvStatus1)?.run {
                                visibility = if (ended) View.VISIBLE else View.GONE
                                text = if (ended) "已结束" else "进行中"
                            }
                            holder.getView<TextView>(R.id.tvTitle1)?.run {
                                text = item.flowTitle ?: ""
                                val p64 = AppExt.dp2px(64f)
                                setPadding(0, 0, if (ended) p64 else 0, 0)
                            }
                        } else {
                            holder.getView<View>(R.id.llShort)?.visibility = View.VISIBLE
                            holder.getView<View>(R.id.clLong)?.visibility = View.GONE
                            holder.getView<TextView>(R.id.tvStatus)?.run {
                                visibility = if (ended) View.VISIBLE else View.GONE
                                text = if (ended) "已结束" else "进行中"
                            }
                            holder.getView<TextView>(R.id.tvTitle)?.run {
                                text = item.flowTitle ?: ""
                            }
                        }
                        holder.itemView.setOnEffectiveClickListener {
                            openFormDetail(item)
                        }
                    }
                }
            binding.recyclerView.adapter = formAdapter
        }
    }

    internal fun openRecordDetail(item: CirculationRecordItemBean, position: Int) {
        val bundle = Bundle()
        // The detail screen gets only the item id, under the key "cid"; the position argument is
        // not put into the bundle.
        bundle.putString("cid", item.id)
        val intent = Intent(this, RecordCirculationActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    internal fun openFormDetail(item: CirculationFormItemBean) {
        val bundle = Bundle()
        // H5Activity receives the operate type 3 and the circulation id, with an empty string when
        // the id is null.
        bundle.putInt("KEY_form_operate_type", 3)
        bundle.putString("key_record_form_circulation_id", item.id?:"")
        val intent = Intent(this, H5Activity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        // The base filter is kept, and "network_update" is added so that dealLocalBroadcast
        // receives it.
        filter.addAction("network_update")
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        // Retry once the network is back if nothing has been loaded yet
        if (intent?.action == "network_update"
            && !hasLoadServerData
            && NetworkUtil.isNetworkAvailable(this)
        ) {
            // This retry reloads page one without the full-screen loading view.
            getList(false)
        }
    }

    private fun initLiveData() {
        // Example: with currentTime at 1000, an event carrying 900 is ignored, while 1200 reloads
        // page one and moves currentTime to 1200.
        LiveDataBus.with<Long>("update_message_count")
            .observe(this) { time ->
                if (time > currentTime) {
                    currentTime = time
                    getList(false)
                }
            }
    }

    companion object {
        const val RECORD_PAGE = 0
        const val FORM_PAGE = 1
        /**
         * Key under which the launching intent passes RECORD_PAGE or FORM_PAGE.
         */
        const val PAGE_TYPE = "page_type"

        /**
         * Used both as the request size and as the threshold below which a page counts as the last
         * one.
         */
        const val PAGE_SIZE = 10
    }
}
