package com.callador.cs.ui.tag

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.callador.cs.adapter.DragHandleTouchEvent
import com.callador.cs.adapter.TagSettingItem
import com.callador.cs.databinding.ActivityTagSettingBinding
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.dialog.BottomEditPop
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.setOnEffectiveClickListener
import com.lxj.xpopup.XPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 个人标签设置：列出个人标签（type 3），新建标签，按住右侧把手拖动排序（排序写回 sort）
 */
class TagSettingActivity : BaseKtActivity<ActivityTagSettingBinding>() {

    private val itemAdapter = ItemAdapter<TagSettingItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    // 只能通过排序把手开始拖动，长按整行不拖动
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
    ) {
        override fun isLongPressDragEnabled(): Boolean = false

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            itemAdapter.move(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            saveSort()
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTagSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnEffectiveClickListener {
            finish()
        }
        binding.tvAdd.setOnEffectiveClickListener {
            showAddDialog()
        }
        fastAdapter.addEventHook(DragHandleTouchEvent { position ->
            binding.rvTag.findViewHolderForAdapterPosition(position)?.let {
                itemTouchHelper.startDrag(it)
            }
        })
        binding.rvTag.adapter = fastAdapter
        itemTouchHelper.attachToRecyclerView(binding.rvTag)
        loadTagList()
    }

    //查询个人标签，按 sort 排列
    private fun loadTagList() {
        lifecycleScope.launch(Dispatchers.IO) {
            val tagList = htTagInfoDao.getTypeList(mutableListOf("3"), AppExt.currentUid.toString())
            launch(Dispatchers.Main) {
                itemAdapter.set(tagList.map { TagSettingItem(it) })
                binding.tvEmpty.isVisible = tagList.isEmpty()
            }
        }
    }

    private fun showAddDialog() {
        val bottomEditPopView = BottomEditPop(this, "新建标签", hint = "请输入标签名称，最多10个字", maxLength = 10)
        bottomEditPopView.setOnConfirmCancelListener(object : BottomEditPop.OnConfirmCancelListener {
            override fun onConfirm(text: String) {
                addLocalTagInfo(text)
            }
        })
        XPopup.Builder(bottomEditPopView.context).moveUpToKeyboard(true).asCustom(bottomEditPopView).show()
    }

    //新建的标签排在最后，存数据库后由上传任务补传服务端
    fun addLocalTagInfo(text: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val timeNow = System.currentTimeMillis()
            htTagInfoDao.add(
                HtTagInfo(
                    UuidExt.getUUID(),
                    content = text,
                    type = "3",
                    createBy = AppExt.currentUid,
                    sort = itemAdapter.adapterItemCount,
                    onOffStatus = "0",
                    createTime = timeNow,
                    lastUpdateTime = timeNow
                )
            )
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_person_tag_data"))
        }
    }

    //拖动结束后按当前顺序写回 sort
    private fun saveSort() {
        val timeNow = System.currentTimeMillis()
        val changed = itemAdapter.adapterItems.mapIndexedNotNull { index, item ->
            item.item.takeIf { it.sort != index }?.apply {
                sort = index
                lastUpdateTime = timeNow
            }
        }
        if (changed.isEmpty()) return
        lifecycleScope.launch(Dispatchers.IO) {
            htTagInfoDao.update(*changed.toTypedArray())
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_person_tag_data"))
        }
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("update_person_tag_data")
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        if (intent?.action == "update_person_tag_data") {
            loadTagList()
        }
    }
}
