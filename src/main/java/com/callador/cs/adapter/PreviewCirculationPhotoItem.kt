/*
 * Shows one record's photos as a nested three-column grid inside an outer list row. On each bind,
 * the row clears its ItemAdapter and attaches a new FastAdapter wrapping it. It then refills the
 * grid with one PreviewPhotoSubPicItem per URL parsed from photoUrls, and every sub item receives
 * the same full allImgList.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.fondesa.recyclerviewdivider.dividerBuilder
import com.callador.cs.R
import com.callador.cs.databinding.PreviewCirculationPhotoItemBinding
import com.callador.cs.ktext.AppExt.transString2List
import com.callador.csnet.bean.response.FlowDailyRecordDetailItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder

/**
 *   Desc:传阅详情：照片
 */
class PreviewCirculationPhotoItem(var perRecord: FlowDailyRecordDetailItem,val allImgList: List<String>) :
    BaseNotifyBindingItem<PreviewCirculationPhotoItemBinding>() {

    private var binding: PreviewCirculationPhotoItemBinding? = null
    private val itemAdapter = ItemAdapter<PreviewPhotoSubPicItem>()
    private var layoutPosition = 0
    private var photoSubAdapter: FastAdapter<PreviewPhotoSubPicItem>? = null

    /**
     * The view type is parsed from the record's type string, so "3" gives 3, while null or a
     * non-numeric value such as "x" falls back to 1.
     */
    override val type: Int get() = perRecord.type?.toIntOrNull() ?:1
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PreviewCirculationPhotoItemBinding {
        binding = PreviewCirculationPhotoItemBinding.inflate(inflater, parent, false)
        // The inflated binding is also kept in the binding field before being returned.
        return binding!!
    }

    override fun bindView(
        holder: BindingViewHolder<PreviewCirculationPhotoItemBinding>,
        payloads: List<Any>
    ) {
        super.bindView(holder, payloads)
        // itemAdapter lives as long as this item, so clearing it first stops URLs from an earlier
        // bind piling up in the grid.
        itemAdapter.clear()
        layoutPosition = holder.layoutPosition
        // 初始化照片列表的Adapter
        holder.binding.rvPhotos.apply {
            // 每行3个
            layoutManager = GridLayoutManager(holder.binding.rvPhotos.context, 3)
            // A recycled RecyclerView keeps its decorations, so this guard adds the spacing
            // decoration only once rather than stacking extra gaps on every bind.
            if (itemDecorationCount <= 0) {
                val itemDecorator =
                    context.dividerBuilder().size(context.resources.getDimensionPixelSize(R.dimen.dp_2)).asSpace().build()
                itemDecorator.addTo(this)
            }
            // A fresh FastAdapter wraps the same itemAdapter on every bind.
            photoSubAdapter = FastAdapter.with(itemAdapter)
            adapter = photoSubAdapter
            // When photoUrls is null, nothing is added and the grid stays empty.
            perRecord.photoUrls?.let { transString2List(it) }?.forEach { url ->
                itemAdapter.add(
                    PreviewPhotoSubPicItem(url, allImgList)
                )
            }
        }
    }
}
