/*
 * A bottom popup, 80% of the screen tall, that passes an existing circulation record on to another
 * department user or, for the record's creator, ends it. The init block binds the layout, builds
 * the user grid, and reads circulationRecordItemBean to set the title, ownership, the user who
 * first passed the record to me, the author and the original tags. It then fetches the department
 * users and wires the clicks. The user list is shown in sort order: WeChat first, then the author,
 * then earlier participants, then everyone else. Tags picked in CirculationTagListActivity come
 * back as a local broadcast and are rendered into tvTag, and sending goes through a one-thread
 * executor that launches a main-scope coroutine.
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
import androidx.core.view.isGone
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.callador.cs.R
import com.callador.cs.databinding.PopSecondCirculationBinding
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.AppExt.toDeptUser
import com.callador.cs.reposity.CirculationRepository
import com.callador.cs.reposity.CsResult
import com.callador.cs.ui.tag.CirculationTagListActivity
import com.callador.cs.ui.user.UserProfileActivity
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.csnet.bean.response.CirculationRecordItemBean
import com.callador.csnet.bean.response.DeptUserBean
import com.callador.csnet.bean.response.FlowTagBean
import com.callador.csnet.bean.server.CirculationDailyRecord
import com.lxj.xpopup.XPopup
import me.codego.adapter.SingleAdapter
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

/**
 * 二次及以上流转  弹窗 PopSecondCirculationBinding
 */
class BottomSecondCirculationPopup(
    val ctx: Context,
    val record: DailyRecord?,
    val circulationRecordItemBean: CirculationRecordItemBean?,
    val successCallBack: (Boolean) -> Unit
) : BaseCSPopupWindow(ctx) {

    /**
     * Assigned once in init. The binding getter throws if it is read before then.
     */
    private var _binding: PopSecondCirculationBinding? = null
    internal val binding get() = _binding!!
    /**
     * Holds the flow title, or an empty string when the flow or its title is null.
     */
    internal var currentTitle: String? = null

    //当前标签数据
    internal val currentTagList = arrayListOf<TagInfoBean>()
    /**
     * Replaced as a whole by updateSelectTagList. Its server ids are passed to the tag activity as
     * "tagIdList".
     */
    internal var currentSelectTagList = arrayListOf<TagInfoBean>()

    //当前编辑日志的记录id
    internal var currentId: String? = null

    //当前选中的流转对象id(用户id)
    internal var currentSelectUserId: String? = null

    /**
     * Assigned in initUserAdapter, which init calls before getDeptUserList so that setDeptDataView
     * always finds it set.
     */
    internal lateinit var userAdapter: SingleAdapter<DeptUserBean>

    //最原始流转记录的部门id  选标签的时候 需要使用
    private var originDeptId: String? = null

    //最原始的流转标签数据列表
    internal var originTagList: List<FlowTagBean>? = null

    //首次流转给我日志的用户id
    private var originReplyUserId: String? = null
    /**
     * True when the flow's createBy equals the logged-in userId. It shows the finish button and
     * left-aligns the title.
     */
    private var isMySelfData = false

    //首次流转用户中作者的用户id，流转到作者排第二顺位
    private var originAuthorUserId: String? = null

    //最原始流转记录的id
    internal var originFlowId: String? = null

    //最原始流转的log的id
    private var originRecordFlowDetailId: String? = null

    /**
     * Returns early when the server bean is null, leaving the title, ids, sender and tags unset.
     * currentId and originRecordFlowDetailId both take the bean's id.
     */
    private fun initBaseSeverData() {
        circulationRecordItemBean ?: return
        binding.tvMainTitle.text = circulationRecordItemBean.flow?.title ?: ""
        currentTitle = circulationRecordItemBean.flow?.title ?: ""
        currentId = circulationRecordItemBean.id

        originRecordFlowDetailId = circulationRecordItemBean.id

        circulationRecordItemBean.flow?.let {
            if (it.createBy == SPManagerUtils.getUserInfo()?.userId) {
                isMySelfData = true
            }
            binding.llFinish.isGone = !isMySelfData
            binding.tvMainTitle.gravity = (if (isMySelfData) Gravity.START else Gravity.CENTER)
            // On confirmation this sends with isFinish = true and the logged-in user as receiver,
            // so the record is addressed back to its creator.
            binding.llFinish.setOnEffectiveClickListener {
                showFinishPopup {
                    sendCirculation(
                        true, SPManagerUtils.getUserInfo()?.userId.toString()
                    )
                }
            }
            binding.tvMainTitle.text = it.title ?: ""
            originDeptId = it.deptId?.toString()
            originFlowId = it.id ?: ""

            // Records are scanned in list order. Only the first record received by me sets
            // originReplyUserId and preselects that sender. Only the first type-1 record not
            // addressed to me sets the author. Example: [B→me, C→me] gives B as the sender, and C
            // is ignored.
            it.flowRecordList?.map { detail ->
                if (detail.receiveUserId != null && SPManagerUtils.getUserInfo()?.userId != null && detail.receiveUserId == SPManagerUtils.getUserInfo()?.userId.toString()) {
                    LogUtil.d("流转 用户列表 我的id:${SPManagerUtils.getUserInfo()?.userId.toString()}")
                    if (originReplyUserId == null) {
                        originReplyUserId = detail.sendUserId
                        LogUtil.d("流转 用户列表 首次流转给我的用户:${detail.sendUserId}")

                        currentSelectUserId = originReplyUserId
                    }
                } else if (detail.createBy != null && detail.type != null && detail.type == 1 && originAuthorUserId == null) {
                    originAuthorUserId = detail.createBy.toString()
                    LogUtil.d("流转 用户列表 作者的id:${detail.createBy}")
                }
            }
        }

        // With a department id the tags are resolved against the local and server tag data.
        // Without one, the raw names are joined instead.
        circulationRecordItemBean.tagManagementList?.let {
            originTagList = it
            //有部门id时按部门获取标签数据
            if (!originDeptId.isNullOrEmpty()) {
                getSelectDeptIdTagList(originDeptId!!)
            } else {                        //没有部门id时直接显示原标签名称
                // Names are joined with "、", and a null name adds nothing. For example, ["A",
                // null, "C"] gives "A、、C".
                val stringBuilder = StringBuilder()
                it.forEachIndexed { index, tagInfo ->
                    if (index > 0) {
                        stringBuilder.append("、")
                    }
                    stringBuilder.append(tagInfo.name ?: "")
                }
                binding.tvTag.text = stringBuilder
            }

        }
    }


    private fun initClickEvent() {
        binding.tvCancel.setOnEffectiveClickListener {
            dismiss()
        }
        // "tagIdList" is omitted when nothing is selected yet. "originTagIdList" is always sent,
        // with null ids written as empty strings.
        binding.tvTag.setOnEffectiveClickListener {
            val intent = Intent(context, CirculationTagListActivity::class.java)
            if (currentSelectTagList.isNotEmpty()) {
                val ids = ArrayList<String>()
                currentSelectTagList.forEach {
                    ids.add(it.htTagInfo.serverId?.toString() ?: "")
                }
                intent.putStringArrayListExtra("tagIdList", ids)
            }
            val ids = ArrayList<String>()
            originTagList?.forEach {
                ids.add(it.id?.toString() ?: "")
            }
            intent.putStringArrayListExtra("originTagIdList", ids)
            intent.putExtra("selectDeptId", originDeptId ?: "")
            intent.putExtra("isFirstStep", false)
            context.startActivity(intent)

        }
        binding.tvSend.setOnEffectiveClickListener {
            // Sending needs a chosen user. currentSelectUserId may already be set by
            // initBaseSeverData or by a grid tap.
            if (currentSelectUserId.isNullOrEmpty()) {
                ToastUtils.showShort("请先选择流转对象")
            } else {
                sendCirculation(false, currentSelectUserId ?: "")
            }
        }
        // The stored flag is read in init, so the tip stays hidden in later popups. The close icon
        // below only hides it for now.
        binding.tvNoTip.setOnEffectiveClickListener {
            binding.clTip.isGone = true
            SPManagerUtils.setNotShowCirculationTip(true)
        }
        binding.ivCloseTip.setOnEffectiveClickListener {
            binding.clTip.isGone = true
        }
    }

    /**
     * Holds the latest user-list fetch. onDismiss cancels it, and onShowing checks it to avoid
     * starting a duplicate.
     */
    private var userListJob: Job? = null

    /**
     * Each call creates a new MainScope, so the result is applied to the adapter on the main
     * thread. A null department id is sent as an empty string. On failure only a toast is shown,
     * and the list stays as it was.
     */
    private fun getDeptUserList() {
        fun getCompanyUserListTask() {
            val customScope = MainScope()
            userListJob = customScope.launch {
                val circulationRepository = CirculationRepository()
                val result = circulationRepository.getDeptUserList(originDeptId ?: "")
                when (result) {
                    is CsResult.Success -> {
                        setDeptDataView(result.data)
                    }

                    is CsResult.Failure -> {
                        ToastUtils.showShort(result.errMsg)
                    }
                }
            }
        }
        getCompanyUserListTask()
    }


    /**
     * Created on first send. It has zero core threads and at most one worker, and the
     * SynchronousQueue keeps no backlog. The runnable only launches a coroutine, so the worker is
     * busy just for that launch.
     */
    internal val executors by lazy {
        initExecutors(0, 1)
    }
    /**
     * Keeps the last runnable handed to the executor.
     */
    internal var task: Runnable? = null


    /**
     * The popup passes itself to sendCirculationRecord, along with the finish flag and receiver
     * id. For a normal send the receiver is the selected grid user.
     */
    internal fun sendCirculation(isFinish: Boolean, receiveUid: String?) {
        val sendRunnable = Runnable {
            MainScope().launch {
                sendCirculationRecord(this@BottomSecondCirculationPopup, isFinish, receiveUid)
            }
        }
        task = sendRunnable
        executors.execute(sendRunnable)
    }


    /**
     * Turns the callback-style photo upload into a suspend call. The caller stays suspended until
     * uploadPhotoTask resumes the continuation. Resuming it a second time throws
     * IllegalStateException, as suspendCoroutine allows only one resume.
     */
    internal suspend fun uploadRecordPhoto(
        coroutineScope: CoroutineScope,
        shareLoadingPop: ShareLoadingPop,
        htPhotoList: List<HtPhotoAlbum>,
        startProgress: Int = 0
    ): List<HtPhotoAlbum> = suspendCoroutine { continuation ->
        coroutineScope.launch {
            uploadPhotoTask(htPhotoList, shareLoadingPop, startProgress, continuation)
        }
    }

    /**
     * The same suspend bridge as uploadRecordPhoto, here for audio. It waits until uploadAudioTask
     * resumes the continuation with the uploaded list.
     */
    internal suspend fun uploadRecordAudio(
        coroutineScope: CoroutineScope,
        shareLoadingPop: ShareLoadingPop,
        htAudioList: List<HtAudioUseCase>,
        startProgress: Int = 0
    ): List<HtAudioUseCase> = suspendCoroutine { continuation ->
        coroutineScope.launch {
            uploadAudioTask(htAudioList, shareLoadingPop, startProgress, continuation)
        }
    }


    /**
     * Returns at once. The upload runs in a new main-thread coroutine, with the receiver and
     * finish flag forwarded to uploadRecordDataTask.
     */
    internal fun uploadRecordData(
        circulationDailyRecord: CirculationDailyRecord,
        shareLoadingPop: ShareLoadingPop?,
        receiveUserId: String?,
        localImagePath: String?,
        isFinish: Boolean
    ) {
        val customScope = MainScope()
        customScope.launch {
            //提交 流转日志
            uploadRecordDataTask(
                circulationDailyRecord,
                shareLoadingPop,
                isFinish,
                receiveUserId
            )
        }
    }

    /**
     * The progress is reset to 0 and then set to max with the waiting message. The dismiss action
     * runs whenever the loading popup closes.
     */
    internal fun showCirculationLoadingPop(max: Int, dismissAction: () -> Unit): ShareLoadingPop {
        val loadingPop = DialogUtils.showShareLoadingPop(context, true)
        loadingPop.setProgressDetail(0)
        loadingPop.setProgressDetail(max, "正在生成流转，请耐心等待")
        loadingPop.setOnDismissAction { dismissAction.invoke() }
        return loadingPop
    }


    /**
     * Builds a six-column grid. Each cell shows the avatar, a check mark when the cell's userId
     * string equals currentSelectUserId, and the name. Cell taps go to UserSelectClickListener
     * with this popup and the item.
     */
    private fun initUserAdapter() {
        val recyclerView = binding.recyclerView
        userAdapter = SingleAdapter<DeptUserBean>(R.layout.list_item_circulation_select_user) { holder ->
            val item = holder.data
            item ?: return@SingleAdapter
            val ivAvatar = holder.getView<ImageView>(R.id.iv)
            ivAvatar?.apply {
                // userId 0 is the WeChat entry that setDeptDataView adds, so it gets a fixed icon
                // instead of a loaded avatar.
                if (item.userId != null && item.userId == 0L) {
                    Glide.with(this@BottomSecondCirculationPopup.context)
                        .load(R.mipmap.cs_circulation_user_wechat)
                        .into(this)
                } else {
                    Glide.with(this@BottomSecondCirculationPopup.context)
                        .load(item.avatar ?: "")
                        .placeholder(R.drawable.icon_avatar)
                        .into(this)
                }

                // Only users with identityType 1 open a profile. Tapping other avatars does
                // nothing.
                this.setOnEffectiveClickListener {
                    if (item.identityType != null && item.identityType == 1) {
                        UserProfileActivity.startActivity(
                            this@BottomSecondCirculationPopup.context,
                            item.userId.toString(),
                            0
                        )
                    }
                }
            }

            val ivCheckedFlag = holder.getView<ImageView>(R.id.ivCheck)
            ivCheckedFlag?.visibility =
                if (currentSelectUserId != null && currentSelectUserId == item.userId?.toString()) View.VISIBLE else View.GONE
            val tvName = holder.getView<TextView>(R.id.tvName)
            // The name falls back from realName to nickName to an empty string.
            tvName?.text = item.realName ?: item.nickName ?: ""
            // 点选流转对象：选中、取消或换人
            holder.itemView.setOnEffectiveClickListener(clickListener = UserSelectClickListener(this@BottomSecondCirculationPopup, item))
        }

        recyclerView.adapter = userAdapter
        recyclerView.grid(6)
    }


    /**
     * Rebuilds the list every time, starting with WeChat at sort 0. On a first round (empty record
     * list) every other user gets sort 1. Otherwise the author gets 1, other earlier creators get
     * 2, and the remaining department users get 3. Example: author X, creator Y, and department
     * users X, Y, Z and me give WeChat, X, Y, Z.
     */
    private fun setDeptDataView(userList: List<DeptUserBean>?) {
        userAdapter.clear()
        val newList = arrayListOf<DeptUserBean>()
        newList.add(DeptUserBean(realName = "微信", userId = 0, sort = 0))
        LogUtil.d("流转 用户列表  微信用户 排序:0")
        // A null record list does not count as empty, so it takes the else branch. There no
        // creators are found, and every department user except me gets sort 3.
        if (circulationRecordItemBean?.flow?.flowRecordList?.isEmpty() == true) {
            //首次流转
            userList?.filter { it.userId != SPManagerUtils.getUserInfo()?.userId }?.forEach {
                //不能转给我自己
                it.sort = 1
                newList.add(it)
            }
        } else {
            // Records are grouped by creator, and the first record of each group stands for that
            // person. This gives one entry per creator however many records they made.
            circulationRecordItemBean?.flow?.flowRecordList?.filter { it.createBy != null }
                ?.groupBy { it.createBy!! }
                ?.filter {
                    //排除我自己
                    SPManagerUtils.getUserInfo()?.userId != it.key
                }?.filter {
                    it.value.isNotEmpty()
                }?.forEach { entry ->
                    val bean = entry.value[0]
                    if (originAuthorUserId != null && bean.createBy.toString() == originAuthorUserId) {
                        bean.toDeptUser().apply {
                            sort = 1
                            newList.add(this)
                            LogUtil.d("流转 用户列表  作者用户 排序:1 $entry")

                        }
                    } else {
                        bean.toDeptUser().apply {
                            sort = 2
                            newList.add(this)
                            LogUtil.d("流转 用户列表  回复用户 排序:2 $entry")

                        }
                    }
                }
            // These ids include 0 from the WeChat entry. Department users already listed as
            // creators are therefore not added a second time.
            val selectedUserIds = newList.filter { it.userId != null }.map {
                it.userId!!
            }
            userList?.filter {
                //不能转给我自己 且还未出现列表里面过
                (it.userId != null && it.userId != SPManagerUtils.getUserInfo()?.userId) && !selectedUserIds.contains(
                    it.userId
                )
            }?.forEach {
                //把剩余的用户放到后面排序
                it.sort = 3
                newList.add(it)
                LogUtil.d("流转 用户列表  普通非回复的用户 排序:4  $it")
            }
        }
        // sortedBy is stable, so users with equal sort keep the order they were added in.
        val sortList = newList.sortedBy { it.sort }
        userAdapter.setData(sortList)
    }


    /**
     * The init block comes after every property declaration, so currentTagList, userListJob and
     * the other fields are already initialized when the calls below use them.
     */
    init {
        setContentView(R.layout.pop_second_circulation)
        _binding = PopSecondCirculationBinding.bind(contentView)
        popupGravity = Gravity.BOTTOM
        // The height is fixed at 80% of the screen height when the popup is built.
        setHeight((ScreenUtils.getScreenHeight() * 0.8).toInt())
        // Comparing with == true hides the tip only when the stored flag is actually true, and
        // shows it when the flag is false or null.
        binding.clTip.isGone = SPManagerUtils.getNotShowCirculationTip() == true
        initUserAdapter()
        initBaseSeverData()
        getDeptUserList()
        initClickEvent()

    }


    /**
     * Cancelling stops a pending fetch from updating the adapter after the popup is gone.
     */
    override fun onDismiss() {
        super.onDismiss()
        userListJob?.cancel()
    }

    /**
     * Fetches again on show only when the grid is empty and no fetch is running. This covers a
     * fetch that was cancelled by an earlier dismiss.
     */
    override fun onShowing() {
        super.onShowing()
        if (userAdapter.itemCount == 0 && userListJob?.isActive != true) {
            getDeptUserList()
        }
    }


    /**
     * Registers the two actions that dealLocalBroadcast handles.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        //网络状态变化
        filter.addAction("network_update")
        //接收 日志流转拿到的标签列表
        filter.addAction("update_circulation_tag_list")

    }


    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        when (intent?.action) {
            "network_update" -> {
                //在网络从不可用变为可用之后 再去进行请求
                updateViewByNetwork()
            }

            "update_circulation_tag_list" -> {
                // The cast is unchecked. A missing extra gives null, and the broadcast is then
                // ignored.
                val tagList = intent?.getSerializableExtra("tagList") as ArrayList<TagInfoBean>?
                if (tagList != null) {
                    LogUtil.d("1 接收到选择的标签列表数据:${tagList.size}")
                    updateSelectTagList(tagList)
                }
            }
        }
    }

    /**
     * First renders currentTagList ordered by sort, then appends the selected tags, putting "、"
     * between the two groups only when the first is non-empty. The selected tags are sorted by
     * sort and then stably by content, so content decides the order and sort breaks ties. Example:
     * contents b(1), a(2), a(1) give a(1), a(2), b(1).
     */
    private fun updateSelectTagList(tagList: ArrayList<TagInfoBean>) {
        currentSelectTagList = tagList

        val builder = SpannableStringBuilder()
        currentTagList.sortedBy { it.htTagInfo.sort }.forEachIndexed { index, tagInfo ->
            if (index > 0) {
                builder.append("、")
            }
            val content = SpannableStringBuilder()
            AppExt.getTagInfoWholeContent(tagInfo, content)
            builder.append(content)
        }

        if (tagList.isEmpty()) {
            binding.tvTag.apply {
                // LinkMovementMethod lets any ClickableSpan in the built text receive taps.
                movementMethod = LinkMovementMethod()
                text = builder
            }
        } else {
            val newTemList = tagList.sortedBy { it.htTagInfo.sort }
                .sortedBy { it.htTagInfo.content }
            if (builder.toString().isNotEmpty()) {
                builder.append("、")
            }
            newTemList.forEachIndexed { index, tagInfo ->
                if (index > 0) {
                    builder.append("、")
                }
                val content = SpannableStringBuilder()
                AppExt.getTagInfoWholeContent(tagInfo, content)
                builder.append(content)
            }
            binding.tvTag.apply {
                movementMethod = LinkMovementMethod()
                text = builder
            }
        }

    }


    /**
     * Refetches only when the network is available and the grid is still empty. A list that is
     * already filled is kept.
     */
    private fun updateViewByNetwork() {
        if (NetWorkUtil.isNetworkAvailable(context)) {
            //之前没数据 现在补充获取接口数据 让用户选择
            if (userAdapter.itemCount == 0) {
                LogUtil.d("网络OK之后 补充获取接口数据")
                getDeptUserList()
            }
        }
    }


    /**
     * Threads are plain new Threads. An idle worker ends after 2 seconds, because there are zero
     * core threads.
     */
    private fun initExecutors(coreCount: Int, maxCount: Int): ThreadPoolExecutor {
        return ThreadPoolExecutor(
            coreCount, maxCount, 2, TimeUnit.SECONDS, SynchronousQueue(),
            ThreadFactory { runnable -> Thread(runnable) },
            ThreadPoolExecutor.DiscardOldestPolicy()
        )
    }


    /**
     * Reports success to the caller before dismissing the popup.
     */
    internal fun finishFlowOver() {
        ToastUtils.showShort("已结束流转")
        successCallBack.invoke(true)
        dismiss()
    }

    /**
     * okCallBack runs only when the listener gets true, meaning the red "结束" button was pressed.
     */
    private fun showFinishPopup(okCallBack: () -> Unit) {
        val popup = CommonCenterPop(
            ctx,
            "流转结束",
            "请先确认此项工作已完成\n结束后无法再次流转",
            false, null, "取消", "#F82626", "结束"
        )
        popup.setOnConfirmCancelListener {
            if (it) okCallBack.invoke()
        }
        val xpBuilder = XPopup.Builder(ctx).enableDrag(false).moveUpToKeyboard(true)
        xpBuilder.asCustom(popup).show()
    }



    private fun getSelectDeptIdTagList(selectDeptId: String) {
        // The network check runs on the IO dispatcher. Online, the department's server tags are
        // merged into the local database first and then shown from it; offline, tags come from
        // the local database for this department only.
        MainScope().launch(Dispatchers.IO) {
            // Offline, the project and company loaders each launch their own IO coroutine. The two
            // loads are not ordered relative to each other.
            if (NetWorkUtil.isNetworkAvailable(context)) {
                loadSelectDeptIdTagList(this@BottomSecondCirculationPopup, selectDeptId)
            } else {
                updateCurrentProjectData(selectDeptId)
                updateCompanyData(selectDeptId)
            }
        }
    }

    /**
     * 本地库里该部门的企业标签中，原流转标签对应的那些加到当前标签
     */
    internal fun updateCompanyData(selectDeptId: String) {
        MainScope().launch(Dispatchers.IO) {
            loadCompanyDataTags(this@BottomSecondCirculationPopup, selectDeptId)
        }
    }

    /**
     * 本地库里该部门的项目标签中，原流转标签对应的那些加到当前标签
     */
    internal fun updateCurrentProjectData(selectDeptId: String) {
        MainScope().launch(Dispatchers.IO) {
            loadCurrentProjectDataTags(this@BottomSecondCirculationPopup, selectDeptId)
        }
    }


    /**
     * Renders only currentTagList, ordered by sort and joined with "、", without the selected tags
     * that updateSelectTagList appends. It writes to tvTag, so it must be called on the main
     * thread.
     */
    fun updateTagStringData() {
        val builder = SpannableStringBuilder()
        currentTagList.sortedBy { it.htTagInfo.sort }.forEachIndexed { index, tagInfo ->
            if (index > 0) {
                builder.append("、")
            }
            val content = SpannableStringBuilder()
            AppExt.getTagInfoWholeContent(tagInfo, content)
            builder.append(content)

        }
        binding.tvTag.apply {
            movementMethod = LinkMovementMethod()
            text = builder
        }

    }


}
