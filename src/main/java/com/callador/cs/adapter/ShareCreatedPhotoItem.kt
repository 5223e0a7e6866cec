/*
 * Renders one daily record as a three-column grid of its photos, where the user can tick photos to
 * share. Each parent bind builds a fresh ItemAdapter and FastAdapter for the nested RecyclerView,
 * seeds each sub item's selection from the shared selectedPicPath set, and writes later ticks and
 * unticks back into that set. Because the set is passed in rather than owned, selections survive
 * rebinds, and PartlyShareRecordActivity is told after each change and after each bind so it can
 * refresh from the set.
 */
package com.callador.cs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.callador.cs.R
import com.callador.cs.databinding.ShareCreatedPhotoItemBinding
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.ui.PartlyShareRecordActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.select.selectExtension

class ShareCreatedPhotoItem(
    var perRecord: DailyRecordDetail,
    val selectedPicPath: MutableSet<PhotoAlbum>
) :
    AbstractBindingItem<ShareCreatedPhotoItemBinding>() {

    /**
     * The view type follows the record's own type, so records of different types do not share
     * recycled views.
     */
    override val type: Int get() {
        return perRecord.htDailyRecordDetail.type.toInt()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ShareCreatedPhotoItemBinding {
        return ShareCreatedPhotoItemBinding.inflate(inflater, parent, false)
    }


    override fun bindView(
        holder: BindingViewHolder<ShareCreatedPhotoItemBinding>,
        payloads: List<Any>,
    ) {
        super.bindView(holder, payloads)
        val itemAdapter = ItemAdapter<ShareCreatedPhotoSubPicItem>()
        val context = holder.binding.root.context
        holder.binding.rvPhotos.apply {
            layoutManager = GridLayoutManager(this.context, 3)
            // Recycled parent views keep their decorations, so the spacing divider is added only
            // once instead of adding another divider on every bind.
            if (this@apply.itemDecorationCount <= 0) {
                val spanDivider = this.context.dividerBuilder()
                    .size(this.resources.getDimensionPixelSize(R.dimen.dp_2))
                    .asSpace()
                    .build()
                spanDivider.addTo(this)
            }
            // A new adapter per bind replaces whatever the recycled view showed before, so no sub
            // items from another record remain.
            val fastAdapter = FastAdapter.with(itemAdapter)
            fastAdapter.selectExtension {
                isSelectable = true
                multiSelect = true
                allowDeselection = true
                selectionListener = object : ISelectionListener<ShareCreatedPhotoSubPicItem> {
                    override fun onSelectionChanged(
                        item: ShareCreatedPhotoSubPicItem,
                        selected: Boolean
                    ) {
                        val picPath = item.picPath
                        if (selected) {
                            selectedPicPath.add(picPath)
                        } else {
                            selectedPicPath.remove(picPath)
                        }
                        if (context is PartlyShareRecordActivity) {
                            context.onSelectItemChanged()
                        }
                    }
                }
            }
            adapter = fastAdapter
            // Selection is restored from the set; for example a record with five photos, two of
            // them in the set, shows two ticked cells in rows of three and two.
            val items = perRecord.photoAlbumList.map {
                ShareCreatedPhotoSubPicItem(it).apply {
                    isSelected = selectedPicPath
                        .contains(it)
                }
            }
            itemAdapter.add(items)
        }
        if (context is PartlyShareRecordActivity) {
            context.onSelectItemChanged()
        }
    }
}
