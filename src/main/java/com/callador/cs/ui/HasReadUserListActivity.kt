package com.callador.cs.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.callador.cs.R
import com.callador.cs.databinding.ActivityHasRedUserListBinding
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.CirculationViewModel
import com.callador.csnet.bean.response.FlowLookUserBean
import me.codego.adapter.SingleAdapter

class HasReadUserListActivity : BaseKtActivity<ActivityHasRedUserListBinding>() {
    private lateinit var mAdapter: SingleAdapter<FlowLookUserBean>
    private val recordCirculationViewModel: CirculationViewModel by lazy {
        ViewModelProvider(this)[CirculationViewModel::class.java]
    }

    private val flowId:String by lazy {
        // A missing extra yields an empty flowId, which is still sent in the request.
        intent?.getStringExtra("flowId")?:""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHasRedUserListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = "已读名单"
        binding.ivBack.setOnEffectiveClickListener { finish() }

        initAdapter()
        initRefresh()
        // Observers must be registered before the first request so its result is not missed;
        // initAdapter runs earlier because the observer touches the lateinit mAdapter.
        initObservers()
        getUserList()
    }

    private fun initRefresh(){
        // Only pull-to-refresh is offered; each request reloads the whole list.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            getUserList()
        }
    }

    private fun getUserList(){
        if (SPManagerUtils.isLogin()) {
            if (NetWorkUtil.isNetworkAvailable(this@HasReadUserListActivity)) {
                recordCirculationViewModel.getFlowLookList(flowId)
            } else {
                ToastUtils.showShort("网络连接不可用")
                binding.refreshLayout.finishRefresh()
            }
        } else {
            // Without a login no request is made, so the spinner is stopped directly.
            binding.refreshLayout.finishRefresh()
        }
    }

    private fun initObservers(){
        recordCirculationViewModel.recordLookListData.observe(this) {
            // Clear first so a refresh replaces the list instead of appending; a null or empty
            // result leaves it empty.
            mAdapter.clear()
            if (!it.isNullOrEmpty()) {
                mAdapter.setData(it)
            }
            // The request path only stops the refresh spinner here, once data arrives.
            binding.refreshLayout.finishRefresh()
        }
    }

    private fun initAdapter(){
        mAdapter = SingleAdapter<FlowLookUserBean>(R.layout.list_item_has_read_user) { holder ->
            holder.data?.let { data ->
                // Only the last item shows the left and bottom lines
                if (holder.position == mAdapter.itemCount - 1) {
                    holder.getView<View>(R.id.vLeft)?.visibility = View.VISIBLE
                    holder.getView<View>(R.id.vBottom)?.visibility = View.VISIBLE
                } else {
                    holder.getView<View>(R.id.vLeft)?.visibility = View.GONE
                    holder.getView<View>(R.id.vBottom)?.visibility = View.GONE
                }

                holder.getView<TextView>(R.id.tvName)?.let {
                    it.text = data.createByName ?: ""
                }
                holder.getView<TextView>(R.id.tvTime)?.let {
                    // A missing or empty time shows "~" instead of an elapsed time.
                    it.text = if (data.createTime.isNullOrEmpty()) "~" else with(AppExt) { data.createTime!!.elapsedTime() }
                }
                holder.getView<ImageView>(R.id.iv)?.let {
                    Glide.with(this@HasReadUserListActivity)
                        .load(data.createByAvatar ?: "")
                        .placeholder(R.drawable.icon_avatar)
                        .into(it)
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
    }
}
