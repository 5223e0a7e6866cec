/*
 * Renders one storey group as a nested list of its child storeys, where each child shows as a
 * checkable text view whose tap toggles its selection. After a tap, a coroutine saves the new use
 * state through StoreyManager.updateStoreyUse and refreshes the record or form page list. It also
 * sends a local broadcast chosen by useType and tagged with usePlaceId. When a child is
 * deselected, the broadcast goes out before the save and carries isCleanData true. When a child is
 * selected, it goes out after the save and carries false. dissMissCallback runs right after the
 * tap, without waiting for that work.
 */
package com.callador.cs.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callador.cs.databinding.ListItemStoreyRight1Binding
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.view.UISingleDeptCheckTextView
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import me.codego.adapter.SingleAdapter
import unnamed.StoreyManager
import com.callador.cs.ktext.AppExt

class WbsSecondDataItem(
    var itemData: StoreyInfoBean,
    val useType: String,
    val usePlaceId: String,
    val dissMissCallback: () -> Unit
) : AbstractBindingItem<ListItemStoreyRight1Binding>() {

    override val type: Int
        get() = 0

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ListItemStoreyRight1Binding {
        return ListItemStoreyRight1Binding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ListItemStoreyRight1Binding,
        payloads: List<Any>
    ) {
        binding.recyclerView?.let { mainRecyclerView ->
            val rightChildlAdapter = initRightChildAdapter()
            if (itemData.children != null && itemData.children?.isNotEmpty() == true) {
                rightChildlAdapter.setData(itemData.children!!)
            }
            mainRecyclerView.adapter = rightChildlAdapter
            // Null or empty children hide the nested list, but the adapter is still attached, so a
            // recycled row shows nothing stale.
            if (itemData.children.isNullOrEmpty()) {
                mainRecyclerView.visibility = View.GONE
            } else {
                mainRecyclerView.visibility = View.VISIBLE
                rightChildlAdapter.setData(itemData.children!!)
            }
        }
    }

    private fun initRightChildAdapter(): SingleAdapter<StoreyInfoBean> {
        return SingleAdapter<StoreyInfoBean>(com.callador.cs.R.layout.list_item_storey_right2) l@{ holder ->
            val data = holder.data ?: return@l
            val sctv =
                holder.getView<UISingleDeptCheckTextView>(com.callador.cs.R.id.sctv) ?: return@l
            sctv.isSelected = data.isSelected
            //更新楼层使用情况数据
            sctv.setOnClickListener {
                // The in-memory flag is flipped first, so the coroutine launched next reads the
                // new state.
                data.isSelected = !data.isSelected
                //更新楼层选中状态
                updateStoreyInfoSelectStatus(data)
                // This runs at once on the main thread, while the save and broadcasts are still
                // pending on the IO dispatcher.
                dissMissCallback()
            }
            sctv.setData(false, data.htStoreyInfo.content, data.isSelected, false, true)
        }
    }

    private fun updateStoreyInfoSelectStatus(storeyInfoBean: StoreyInfoBean) {
        // A fresh MainScope is made on every tap, so this work is not cancelled when the row is
        // unbound or recycled.
        MainScope().launch(Dispatchers.IO) {
            // Example: a child that was selected is tapped, so isSelected becomes false, the clean
            // broadcast is sent first, and then updateStoreyUse is called with false.
            if (!storeyInfoBean.isSelected) {
                senBroadCastData(true)
            }
            StoreyManager.updateStoreyUse(
                this,
                storeyInfoBean.htStoreyInfo,
                usePlaceId,
                useType,
                storeyInfoBean.isSelected
            )
            // "1" refreshes record pages and "2" refreshes form pages; "3" gets a broadcast in
            // senBroadCastData but no refresh here.
            if (useType == "1") {
                AppExt.updateRecordPageList()
            } else if (useType == "2") {
                AppExt.updateFormPageList()
            }
            if (storeyInfoBean.isSelected) {
                senBroadCastData(false)
            }
        }
    }

    private fun senBroadCastData(isCleanData: Boolean) {
        // Each known useType maps to its own broadcast action with the same extras; any other
        // value sends nothing.
        when (useType) {
            "1" -> {
                LocalBroadcastUtil.sendLocalBroadcast(Intent("update_record_storey").apply {
                    putExtra("usePlaceId", usePlaceId)
                    putExtra("isCleanData", isCleanData)
                })
            }

            "2" -> {
                LocalBroadcastUtil.sendLocalBroadcast(Intent("update_form_storey").apply {
                    putExtra("usePlaceId", usePlaceId)
                    putExtra("isCleanData", isCleanData)
                })
            }

            "3" -> {
                LocalBroadcastUtil.sendLocalBroadcast(Intent("update_photo_storey").apply {
                    putExtra("usePlaceId", usePlaceId)
                    putExtra("isCleanData", isCleanData)
                })
            }
        }
    }
}
