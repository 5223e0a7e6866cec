/*
 * Two bottom popups edit one field of a watermark, the HtWatermarkDetail held in part.
 * WatermarkProjectEditItemPop edits the label, offering history chips from WatermarkManage, and
 * shows the linked project. When the user is logged in, tapping the project opens
 * WaterSwitchProjectPop. That popup lists selectable departments and sends the
 * "switch_water_project" local broadcast with the chosen CompanyDetailBean. The edit popup picks
 * up that broadcast through the filter hooks it overrides, writes the choice into part, and saves
 * it through WaterPatchManager. Both popups share state only through the mutable part and those
 * broadcasts.
 */
package com.callador.cs.dialog

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callador.cs.R
import com.callador.cs.adapter.LabelHistoryItem
import com.callador.cs.databinding.WatermarkEditItemPopBinding
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.ktext.getDefaultLabel
import com.callador.cs.ktext.getDisplayLabel
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.WaterPatchManager
import com.callador.cs.utils.WatermarkManage
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.csnet.bean.response.CompanyDetailBean
import com.lxj.xpopup.XPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.callador.cs.ktext.AppExt
import com.callador.cs.reposity.CompanyRepository
import com.callador.cs.reposity.CsResult
import com.lxj.xpopup.util.XPopupUtils

/**
 * part is changed in place. onPartChanged gets true from the confirm button and false right after
 * a project switch. picPath and picPathList are passed on to WaterPatchManager, and picPath also
 * goes into the follow-up broadcast.
 */
class WatermarkProjectEditItemPop(
    val ctx: Context,
    val picPath: String?,
    val part: HtWatermarkDetail,
    val picPathList: List<String>? = null,
    val onPartChanged: (HtWatermarkDetail, Boolean) -> Unit,
) :
    BaseBottomPopupView(ctx) {

    /**
     * Bound in onCreate. Any member that reads it before then throws, because the property is
     * lateinit.
     */
    private lateinit var binding: WatermarkEditItemPopBinding

    /**
     * Holds history chips for one field at a time; each item's isLabel says which stored list it
     * came from.
     */
    private val itemAdapter = ItemAdapter<LabelHistoryItem>()

    /**
     * Time of the last accepted switch broadcast. It stays 0 until the first one arrives.
     */
    private var lastTime = 0L

    override fun onCreate() {
        super.onCreate()
        binding = WatermarkEditItemPopBinding.bind(popupContentView)

        // Stops the popup from focusing the label field on open, so the history row stays hidden
        // until the user taps the field.
        popupInfo.autoFocusEditText = false

        // Must run after binding is assigned, since both methods read it.
        initData()
        initOnClick()
    }

    private fun initData() {
        binding.llCustomDelete.visibility = View.GONE

        //初始化历史记录recyclerview
        binding.rvHistory.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = FastAdapter.with(itemAdapter).apply {
                addEventHook(object : ClickEventHook<LabelHistoryItem>() {
                    override fun onClick(
                        v: View,
                        position: Int,
                        fastAdapter: FastAdapter<LabelHistoryItem>,
                        item: LabelHistoryItem
                    ) {
                        when (v.id) {
                            R.id.iv_delete -> {
                                // Removes the chip by its adapter position, then deletes the same
                                // text from the matching stored history for this partType.
                                itemAdapter.remove(position)
                                if (item.isLabel) {
                                    WatermarkManage.removeLabelHistory(part.partType, item.item)
                                } else {
                                    WatermarkManage.removeContentHistory(part.partType, item.item)
                                }
                                // isInvisible keeps the row's space in the layout once the last
                                // chip is gone.
                                binding.clHistory.isInvisible =
                                    itemAdapter.itemList.isEmpty
                            }

                            // Tapping a chip copies its text into the field and puts the cursor at
                            // the end.
                            R.id.tv_desc -> {
                                if (item.isLabel) {
                                    binding.etLabel.setText(item.item)
                                    binding.etLabel.setSelection(item.item.length)
                                } else {
                                    binding.etContent.setText(item.item)
                                    binding.etContent.setSelection(item.item.length)
                                }
                            }
                        }
                    }

                    // Only these two child views get the click hook, so taps elsewhere on a chip
                    // do nothing.
                    override fun onBindMany(viewHolder: RecyclerView.ViewHolder): MutableList<View> {
                        return mutableListOf(
                            viewHolder.itemView.findViewById(R.id.iv_delete),
                            viewHolder.itemView.findViewById(R.id.tv_desc)
                        )
                    }
                })
            }
        }

        binding.tvTitle.text = ("设置" + part.getDefaultLabel())
        binding.clHistory.isInvisible = true

        binding.etLabel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Strips newlines, including pasted ones, and keeps the cursor in place. For "ab\ncd"
            // with the cursor at 5, one newline lies before it, so the cursor lands at 4 in
            // "abcd". The setText call fires this watcher again, but with no newline left, so it
            // does not loop.
            override fun afterTextChanged(edit: Editable?) {
                if ((edit != null) && edit.contains("\n")) {
                    // selectionEnd can be -1 or past the text; clamping keeps subSequence in
                    // range.
                    val end = binding.etLabel.selectionEnd.coerceIn(0, edit.length)
                    val cursor = end - edit.subSequence(0, end).count { it == '\n' }
                    binding.etLabel.setText(edit.toString().replace("\n", ""))
                    binding.etLabel.setSelection(cursor.coerceAtMost(binding.etLabel.length()))
                }
            }
        })

        binding.etLabel.apply {
            // Focus loads this partType's label history into the chips; losing focus hides them.
            focusListener = { _, hasFocus ->
                if (hasFocus) {
                    val listHistory = WatermarkManage.getLabelHistory(part.partType)
                    if (!listHistory.isNullOrEmpty()) {
                        itemAdapter.setNewList(listHistory.map {
                            LabelHistoryItem(
                                item = it,
                                isLabel = true
                            )
                        }, false)
                        binding.clHistory.isInvisible = false
                    } else {
                        binding.clHistory.isInvisible = true
                    }
                } else {
                    binding.clHistory.isInvisible = true
                }
            }
        }

        // This setText also passes through the newline watcher above.
        binding.etLabel.setText(part.getDisplayLabel())

        binding.tvSelectProject.text = part.content

        // The baseline is taken after the initial setText, so confirm writes labelName only when
        // the user actually changed the text.
        srcLabel = binding.etLabel.text.toString().trim()
        srcContent = binding.tvSelectProject.text.toString().trim()

        // The free-text content field is hidden; the project is picked by tapping tvSelectProject
        // instead.
        binding.etContent.visibility = View.GONE
        binding.tvSelectProject.isInvisible = false

        if (SPManagerUtils.isLogin() && NetWorkUtil.isNetworkAvailable(context)) {
            getServerDeptData()
        }
        // May call updatePartToDB when part has no project yet and the cached tree holds the
        // user's department.
        setDefaultDatas()
    }

    private var srcLabel: String? = null
    private var srcContent: String? = null

    private fun initOnClick() {
        // Confirm always reports true, even when the label is unchanged; the project itself is
        // saved separately on switch.
        binding.tvSure.setOnEffectiveClickListener {
            val label = binding.etLabel.text.toString().trim()
            if (label != srcLabel) {
                part.labelName = label
            }
            onPartChanged(part, true)
            dismiss()
        }
        binding.ivDeleteAll.setOnEffectiveClickListener {
            // The chips hold only one kind at a time, so the first item's isLabel decides which
            // store to clear. An empty list does nothing.
            val firstItem = itemAdapter.itemList.items.firstOrNull()
            firstItem?.let {
                if (it.isLabel) {
                    WatermarkManage.clearLabelHistory(part.partType)
                } else {
                    WatermarkManage.clearContentHistory(part.partType)
                }
                itemAdapter.clear()
                binding.clHistory.isInvisible = true
            }
        }
        binding.tvCancel.setOnEffectiveClickListener { dismiss() }
        // Clearing focus hides the history row before the selector opens. When logged out, the
        // popup closes only if part already has content or addressId.
        binding.tvSelectProject.setOnEffectiveClickListener {
            binding.etLabel.clearFocus()
            if (SPManagerUtils.isLogin()) {
                //更改组织逻辑
                XPopup.Builder(context)
                    .enableDrag(false)
                    .moveUpToKeyboard(false)
                    .asCustom(WaterSwitchProjectPop(context, part.addressId ?: ""))
                    .show()
            } else {
                LogUtil.d("未登录  不做处理")
                if (part.content.isNullOrEmpty() && part.addressId.isNullOrEmpty()) {
                    return@setOnEffectiveClickListener
                }
                dismiss()
            }
        }
    }

    /**
     * Registers the action so dealLocalBroadcast receives project choices from
     * WaterSwitchProjectPop.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        filter.addAction("switch_water_project")
    }

    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        when (intent?.action) {
            "switch_water_project" -> {
                val companyBean =
                    intent.getParcelableExtra<CompanyDetailBean>("companyDetailBean")
                companyBean?.let {
                    val currentTime = System.currentTimeMillis()
                    // Drops repeats within 200 ms. Broadcasts at 1000 and 1150 ms: the second is
                    // ignored because the gap of 150 is not over 200. lastTime moves only on
                    // accepted ones.
                    if (lastTime == 0L || currentTime - lastTime > 200) {
                        //给本地数据库更新
                        updatePartToDB(companyBean)
                        lastTime = currentTime
                    } else {
                        LogUtil.d("新版水印 超过阈值  不给更新数据")
                    }
                }
            }
        }
    }

    /**
     * Updates part and the label right away, then saves in a coroutine. onPartChanged(part, false)
     * does not wait for that save.
     */
    private fun updatePartToDB(companyBean: CompanyDetailBean?) {
        companyBean?.let {
            part.content = it.label.orEmpty()
            // A bean without an id leaves addressId null.
            part.addressId = it.id?.toString()
            binding.tvSelectProject.text = it.label
            LogUtil.d("新版水印逻辑  准备更新水印的项目关联信息 246")
            lifecycleScope.launch {
                val success = WaterPatchManager.updateSingleDeptWaterDetails(
                    this,
                    it,
                    part.watermarkId,
                    true,
                    picPath,
                    picPathList
                )
                // The follow-up broadcast is sent only if the save reports success; the path extra
                // is added only for a non-empty picPath.
                if (success) {
                    LogUtil.d("新版水印逻辑  切换组织发送通知更新界面显示数据")
                    val intent = Intent("update_photo_detail_project_list")
                    if (!picPath.isNullOrEmpty()) {
                        intent.putExtra("path", picPath)
                    }
                    intent.putExtra("companyDetailBean", it)
                    LocalBroadcastUtil.sendLocalBroadcast(intent)
                } else {
                    LogUtil.d("新版水印逻辑  切换组织 数据失败 未能发送通知")
                }
            }
            onPartChanged(part, false)
        }
    }

    var hasLoadLocationServerData = false

    private fun getServerDeptData() {
        val mainScope = MainScope()
        mainScope.launch {
        }
    }

    /**
     * Only a part with neither content nor addressId walks the cached department tree for the
     * user's department; otherwise the stored content is shown.
     */
    private fun setDefaultDatas() {
        LogUtil.d("新版水印 本地缓存数据:${SPManagerUtils.getUserDeptInfoList()}")
        if (part.content.isNullOrEmpty() && part.addressId.isNullOrEmpty()) {
            SPManagerUtils.getUserDeptInfoList()?.list?.forEach {
                setDeptData(it)
            }
            return
        }
        binding.tvSelectProject.text = part.content
    }

    /**
     * Depth-first search for the node whose id equals SPManagerUtils.getDeptId(). A match of type "2"
     * fills the project and updates the part. Any other type shows the prompt text. A matched
     * node's own children are not searched.
     */
    private fun setChildData(companyDetailBean: CompanyDetailBean?) {
        companyDetailBean?.let {
            it.children?.let {
                it.forEach {
                    setDeptData(it)
                }
            }
        }
    }

    /**
     * A node whose id equals SPManagerUtils.getDeptId() fills the project (type "2") or shows the
     * prompt text; any other node has its children searched.
     */
    private fun setDeptData(node: CompanyDetailBean) {
        if (node.id?.toString() == SPManagerUtils.getDeptId()) {
            if (node.type == "2") {
                binding.tvSelectProject.text = node.label
                // A match here saves the project immediately, so opening the popup on an empty
                // part can change it without a tap.
                updatePartToDB(node)
            } else {
                binding.tvSelectProject.text = "请选择项目"
            }
        } else {
            setChildData(node)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.watermark_edit_item_pop
}

/**
 * 水印里切换项目：列出可选的组织，选中后广播 switch_water_project（带 companyDetailBean）并关闭
 */
class WaterSwitchProjectPop(ctx: Context, private val currentAddressId: String) : BaseBottomPopupView(ctx) {

    override fun getImplLayoutId(): Int = R.layout.pop_common_bottom_select

    /**
     * Sixty percent of the app height, e.g. 2000 px gives 1200.
     */
    override fun getPopupHeight(): Int = (XPopupUtils.getAppHeight(context) * 0.6).toInt()

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        // Uses the fetched tree when the call returns Success, else the cached list. If both are
        // missing, no rows are shown.
        lifecycleScope.launch {
            // 拿不到组织树时用缓存的
            val tree = (CompanyRepository().getDeptAndParentDeptTree() as? CsResult.Success)?.data
                ?: SPManagerUtils.getUserDeptInfoList()?.list
            showProjects(flatten(tree.orEmpty()).filter { AppExt.canSelectCompany(it) })
        }
    }

    /**
     * Pre-order: each parent comes before its descendants, e.g. A with child B, which has child C,
     * gives [A, B, C].
     */
    private fun flatten(list: List<CompanyDetailBean>): List<CompanyDetailBean> =
        list.flatMap { listOf(it) + flatten(it.children.orEmpty()) }

    private fun showProjects(projects: List<CompanyDetailBean>) {
        val llSelect = findViewById<LinearLayout>(R.id.llSelect)
        projects.forEach { project ->
            val row = LayoutInflater.from(context)
                .inflate(R.layout.item_common_select, llSelect, false) as TextView
            row.text = project.label ?: "~"
            // Highlights the entry that matches the part's current addressId.
            if (project.id?.toString() == currentAddressId) row.setTextColor(Color.parseColor("#148DFF"))
            row.setOnClickListener {
                // The edit popup's dealLocalBroadcast handles this intent. This popup closes right
                // after sending it.
                LocalBroadcastUtil.sendLocalBroadcast(Intent("switch_water_project").apply {
                    putExtra("companyDetailBean", project)
                })
                dismiss()
            }
            llSelect.addView(row)
        }
    }
}
