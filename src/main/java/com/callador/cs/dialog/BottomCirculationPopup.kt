/*
 * A bottom popup, 80% of screen height, lets the user type a title, choose one recipient from the
 * department's members and attach tags, then sends the daily record as a circulation. Construction
 * builds the member grid, starts the member request, looks up the record's first storey entry on
 * IO and loads the record's saved tags. Tag selections arrive later through a local broadcast and
 * go through updateSelectTagList. The send button hands the title and recipient to
 * SendCirculationBlock, which can use the upload helpers here. Those helpers turn callback-driven
 * uploads into suspend calls via suspendCoroutine.
 */
package com.callador.cs.dialog

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.callador.cs.R
import com.callador.cs.databinding.PopCreateCirculationBinding
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.toServerData
import com.callador.cs.reposity.CirculationRepository
import com.callador.cs.reposity.CsResult
import com.callador.cs.ui.tag.CirculationTagListActivity
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.NewTagManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TagManager
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.csnet.bean.response.DeptUserBean
import com.callador.csnet.bean.server.CirculationDailyRecord
import com.callador.csnet.bean.server.ServerStoreyManagement

import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import me.codego.adapter.SingleAdapter

import unnamed.StoreyManager

/**
 * 底部流转弹框
 */
class BottomCirculationPopup(val ctx: Context, val record: DailyRecord, val isPartShare: Boolean) :
    BaseCSPopupWindow(ctx) {
    private var _binding: PopCreateCirculationBinding? = null
    /**
     * Non-null view of _binding, assigned in init; reading it while _binding is null throws.
     */
    internal val binding get() = _binding!!

    /**
     * Stays null until updateWbsData finds a storey entry; it is written from an IO coroutine.
     */
    internal var currentWbs: ServerStoreyManagement? = null
    /**
     * Replaced as a whole by updateSelectTagList, never edited in place.
     */
    internal var currentSelectTagList = arrayListOf<TagInfoBean>()
    internal lateinit var userAdapter: SingleAdapter<DeptUserBean>
    /**
     * String form of the chosen member's userId, where "0" is the WeChat entry. Null blocks
     * sending, and each member list load resets it.
     */
    internal var currentSelectUserId: String? = null

    /**
     * Created on first send. It holds at most one thread, queues nothing, and an idle thread ends
     * after two seconds.
     */
    internal val executors: ThreadPoolExecutor by lazy {
        initExecutors(0, 1)
    }
    /**
     * Keeps the latest runnable that sendCirculation passed to the executor.
     */
    internal var task: Runnable? = null

    init {
        setContentView(R.layout.pop_create_circulation)
        _binding = PopCreateCirculationBinding.bind(contentView)
        setPopupGravity(Gravity.BOTTOM)
        // For example, a 2000 px screen gives a height of 1600.
        height = (0.8 * ScreenUtils.getScreenHeight()).toInt()
        // The adapter must exist before the member request finishes, because setDeptDataView calls
        // userAdapter.clear on a lateinit field.
        initUserAdapter()
        getDeptUserList()
        initClickEvent()
        updateWbsData()
        // Tags load in their own MainScope; updateRecordTagList does the database work on IO and
        // comes back to Main.
        MainScope().launch { updateRecordTagList(this) }
    }

    private fun initClickEvent() {
        binding?.run {
            tvTitle.setOnEffectiveClickListener {
                KeyboardUtils.hideSoftInput(etTitle)
            }
            tvCancel.setOnEffectiveClickListener {
                KeyboardUtils.hideSoftInput(etTitle)
                dismiss()
            }
            // Opens the tag picker with the ids of the tags already chosen. The popup gets the new
            // choice back through the update_circulation_tag_list broadcast.
            tvTag.setOnEffectiveClickListener{
                KeyboardUtils.hideSoftInput(etTitle)
                Intent(context, CirculationTagListActivity::class.java).also {
                    // When no tag is chosen, the tagIdList extra is left out; a tag with no server
                    // id is sent as an empty string.
                    if (currentSelectTagList.isNotEmpty()) {
                        it.putStringArrayListExtra(
                            "tagIdList",
                            currentSelectTagList.map { tag -> tag.htTagInfo.serverId?.toString() ?: "" }.toCollection(
                                arrayListOf()
                            )
                        )
                    }
                    it.putExtra("selectDeptId", SPManagerUtils.getDeptId())
                    it.putExtra("isFirstStep", true)
                    context.startActivity(it)
                }
            }
            tvSend.setOnEffectiveClickListener {
                val currentTitle = etTitle.text.toString().trim()
                val receiveUid = currentSelectUserId
                // A blank title after trimming, or no chosen recipient, makes the tap do nothing,
                // without any message.
                if (currentTitle.isEmpty() || receiveUid == null) {
                    return@setOnEffectiveClickListener
                }
                KeyboardUtils.hideSoftInput(etTitle)
                sendCirculation(currentTitle, receiveUid)
            }
        }
    }

    private var userListJob: Job? = null

    private fun getDeptUserList() {
        // The job is kept so onDismiss can cancel it and onShowing can check whether a load is
        // still running.
        userListJob = MainScope().launch {
            // A missing department id is sent as an empty string.
            val result = CirculationRepository().getDeptUserList(SPManagerUtils.getDeptId() ?: "")
            when (result) {
                is CsResult.Success -> {
                    val dataList = result.data
                    setDeptDataView(dataList)
                }

                is CsResult.Failure -> {
                    val errCode = result.code
                    val errMsg = result.errMsg
                    LogUtil.d("获取部门成员失败: $errCode $errMsg")
                    // On failure the grid keeps whatever it already shows, so onShowing or a
                    // network change can retry.
                    ToastUtils.showShort(errMsg)
                }
            }
        }
    }

    internal fun sendCirculation(title: String, receiveUid: String) {
        // The runnable only launches on MainScope, so SendCirculationBlock runs on the main
        // thread; the pool thread only dispatches it.
        val runnable = Runnable {
            MainScope().launch {
                SendCirculationBlock(this@BottomCirculationPopup, title, receiveUid)(this)
            }
        }
        task = runnable
        executors.execute(runnable)
    }

    internal fun showCirculationLoadingPop(
        stableCount: Int,
        dismiss: () -> Unit
    ): ShareLoadingPop {
        // Progress is first reset to 0, then set to stableCount with the waiting message. The
        // dismiss callback runs whenever the loading popup closes.
        val loadingPop =
            DialogUtils.showShareLoadingPop(context, true)
        loadingPop.setProgressDetail(0)
        loadingPop.setProgressDetail(stableCount, "正在生成流转，请耐心等待")
        loadingPop.setOnDismissAction { dismiss.invoke() }
        return loadingPop
    }

    private fun initUserAdapter() {
        userAdapter = SingleAdapter(
            R.layout.list_item_circulation_select_user
        ) { itemView ->
            val data = itemView.data
            val position = itemView.position
            // Rows with no data are left unbound.
            data ?: return@SingleAdapter
            // 头像
            val avatarImageView = itemView.getView<ImageView>(R.id.iv)
            avatarImageView?.let {
                // userId 0 marks the WeChat entry that setDeptDataView adds, so it gets a fixed
                // icon in place of a loaded avatar.
                if (data.userId != null && data.userId == 0L) {
                    Glide.with(context)
                        .load(R.mipmap.cs_circulation_user_wechat)
                        .into(it)
                } else {
                    Glide.with(context)
                        .load(
                            data.avatar ?: ""
                        )
                        .placeholder(R.drawable.icon_avatar)
                        .into(it)
                }
                // Tapping an avatar selects that member. Redrawing every row moves the single
                // check mark, so only one row shows it.
                it.setOnEffectiveClickListener {
                    currentSelectUserId = data.userId?.toString()
                    userAdapter.notifyDataSetChanged()
                }
            }
            val checkImage = itemView.getView<ImageView>(R.id.ivCheck)
            checkImage?.let {
                // For example, after tapping member 42, only the row whose userId turns into "42"
                // shows its check.
                if (currentSelectUserId != null && currentSelectUserId == data.userId?.toString()) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
            val idTextView = itemView.getView<TextView>(R.id.tvName)
            idTextView?.let {
                // Falls back from realName to nickName to an empty label.
                it.text = data.realName ?: data.nickName ?: ""
            }
        }
        binding.recyclerView.run {
            adapter = userAdapter
            grid(6)
        }
    }

    private fun setDeptDataView(list: List<DeptUserBean>?) {
        // Rebuilds the grid. The WeChat entry always comes first, and the signed-in user is
        // filtered out. The selection is cleared because the old id may be missing from the new
        // list.
        userAdapter.clear()
        val userData = mutableListOf<DeptUserBean>()
        userData.add(DeptUserBean(realName = "微信", userId = 0))
        if (!list.isNullOrEmpty()) {
            val filterMemberData =
                list.filter { it.userId != SPManagerUtils.getUserInfo()?.userId }
            userData.addAll(filterMemberData)
        }
        userAdapter.setData(userData)
        currentSelectUserId = null
    }

    internal suspend fun uploadRecordPhoto(
        coroutineScope: CoroutineScope,
        loadingPop: ShareLoadingPop,
        originalPhotoList: List<HtPhotoAlbum>,
        hasFinishProgress: Int
    ): List<HtPhotoAlbum> {
        // Suspends until uploadRecordPhotoForCirculation resumes the continuation. A resume that
        // never comes leaves the caller suspended, and a second resume throws
        // IllegalStateException. hasFinishProgress lets progress go on from work already done.
        return suspendCoroutine { continuation ->
            coroutineScope.launch {
                uploadRecordPhotoForCirculation(
                    this,
                    originalPhotoList,
                    loadingPop,
                    hasFinishProgress,
                    continuation
                )
            }
        }
    }

    internal suspend fun uploadRecordAudio(
        coroutineScope: CoroutineScope,
        loadingPop: ShareLoadingPop,
        originalAudioList: List<HtAudioUseCase>,
        hasFinishProgress: Int
    ): List<HtAudioUseCase> {
        // Same bridge as the photo upload, but for audio through UploadRecordAudioLaunch, and it
        // returns the audio list it is given back.
        return suspendCoroutine { continuation ->
            coroutineScope.launch {
                UploadRecordAudioLaunch(
                    originalAudioList,
                    loadingPop,
                    hasFinishProgress,
                    continuation
                )(this)
            }
        }
    }

    internal fun uploadRecordData(
        circulationDailyRecord: CirculationDailyRecord,
        loadingPop: ShareLoadingPop?,
        userId: String,
        RMAGroupId: String?
    ) {
        // Runs without waiting; the caller goes on before the request ends.
        MainScope().launch {
            UploadRecordDataRequest(
                circulationDailyRecord,
                this@BottomCirculationPopup,
                loadingPop,
                userId
            )()
        }
    }

    internal fun updateSelectTagList(tagList: ArrayList<TagInfoBean>) {
        currentSelectTagList = tagList
        binding?.run {
            // An empty list clears the tag text.
            if (currentSelectTagList.isEmpty()) {
                this.tvTag.text = ""
            } else {
                // sortedBy is stable, so the second sort wins and the first only breaks ties. The
                // result is ordered by type, and equal types keep sort order. For example, (type
                // 2, sort 1), (1, 5), (1, 3) becomes (1, 3), (1, 5), (2, 1).
                val tempTagList = tagList.sortedBy {
                    it.htTagInfo.sort
                }.sortedBy {
                    it.htTagInfo.type
                }
                val tagContent = SpannableStringBuilder()
                tempTagList.forEachIndexed { index, bean ->
                    if (index > 0) {
                        // Tags are joined with "、", so three tags show as A、B、C.
                        tagContent.append("、")
                    }
                    val eachContent = SpannableStringBuilder()
                    AppExt.getTagInfoWholeContent(bean, eachContent)
                    tagContent.append(eachContent)
                }
                // Lets any clickable spans that getTagInfoWholeContent adds respond to taps.
                this.tvTag.movementMethod = LinkMovementMethod()
                this.tvTag.text = tagContent
            }
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops a pending member request so it does not rebuild the grid after the popup closes.
        userListJob?.cancel()
    }

    override fun onShowing() {
        super.onShowing()
        // Fetches again only when the grid is empty and no request is running. After one
        // successful load the grid holds at least the WeChat entry, so this does not repeat.
        if (userAdapter.itemCount == 0 && userListJob?.isActive != true) {
            getDeptUserList()
        }
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        filter.addAction("network_update")
        filter.addAction("update_circulation_tag_list")
    }

    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        when (intent?.action) {
            // 监听网络变化
            "network_update" -> updateViewByNetwork()
            // 选取的标签列表数据回调
            "update_circulation_tag_list" -> {
                val tagList =
                    intent.getSerializableExtra("tagList") as ArrayList<TagInfoBean>?
                if (tagList != null) {
                    LogUtil.d("1 接收到选择的标签列表数据:${tagList.size}")
                    updateSelectTagList(tagList)
                }
            }
        }
    }

    private fun updateViewByNetwork() {
        if (binding == null) {
            return
        }
        // When the network comes back, members are reloaded only if the grid is still empty.
        if (NetWorkUtil.isNetworkAvailable(context)) {
            // 网络连接了，如果列表没有数据，补充一下
            if (userAdapter.itemCount == 0) {
                LogUtil.d("网络OK之后 补充获取接口数据")
                getDeptUserList()
            }
        }
    }

    private fun initExecutors(coreSize: Int, maxSize: Int): ThreadPoolExecutor {
        // Core size 0 means the one thread starts only when work arrives.
        return ThreadPoolExecutor(
            coreSize,
            maxSize,
            2,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            ThreadFactory { Thread(it) },
            ThreadPoolExecutor.DiscardOldestPolicy()
        )
    }

    private fun updateWbsData() {
        // Runs on IO, and only the first storey entry returned is kept; an empty or null result
        // leaves currentWbs unchanged.
        MainScope().launch(Dispatchers.IO) {
            val list = StoreyManager.getPlaceAllStoreyUseList(
                this,
                record.record.id,
                "1",
                SPManagerUtils.getDeptId() ?: ""
            )
            if (list?.isNotEmpty() == true) {
                val bean = list[0]
                currentWbs = bean.toServerData()
            }
        }
    }

    private fun updateRecordTagList(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            val deptId = SPManagerUtils.getDeptId()
            // With no department id no tags load, and tvTag keeps its current text.
            if (deptId.isNullOrEmpty()) {
                return@launch
            }
            val tempList = arrayListOf<TagInfoBean>()
            val dbList = TagManager.getSingleTagList(
                this,
                record.record.id, "1",
                mutableListOf("1", "2"),
                deptId
            )
            dbList?.filter {
                // Tags with no server id are left out of the popup's selection.
                it.serverId != null
            }?.forEach {
                val bean = TagInfoBean(it)
                NewTagManager.getWholeDbTagInfo(bean)
                tempList.add(bean)
            }

            // Goes back to Main because updateSelectTagList writes to views.
            launch(Dispatchers.Main) {
                updateSelectTagList(tempList)
            }
        }
    }
}
