/*
 * Shows one date's group of gallery photos as a date header over a nested image list, and lets the
 * user open or select those photos. bindView fills its own ItemAdapter with GalleryItemImage rows
 * and, in gallery mode, wires tap and long-press handlers. Those handlers read and change the
 * selection flags in mGalleryGroupBean, the group list that every group item shares. appendNewData
 * merges images from a later page into this group and rebuilds the nested list. The bottom view is
 * only known after bindView has run, so appendNewData can only change its visibility after that.
 */
package com.callador.cs.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.R
import com.callador.cs.beans.GalleryGroupBean
import com.callador.cs.beans.ImageInfoBean
import com.callador.cs.databinding.GalleryPhotosItemBinding
import com.callador.cs.ui.PhotoDetailActivity
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.nameToPhotoPath
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import java.io.File

class GalleryItem(
    private val mContext: Context,
    val itemData: GalleryGroupBean,
    private var maxCount: Int = 0,
    private val mGalleryGroupBean: MutableList<GalleryGroupBean>,
    isLastItem: Boolean,
    val noListener: OnChioceNumListener? = null
) : AbstractBindingItem<GalleryPhotosItemBinding>() {

    /**
     * Kept from the last bindView so appendNewData can switch the bottom view without rebinding.
     */
    private var bottomView: View? = null
    var isLastItem: Boolean = isLastItem
    /**
     * Holds this group's image rows and is reused on every bind, so each setNewList call replaces
     * the rows instead of adding to them.
     */
    private val itemAdapter = ItemAdapter<GalleryItemImage>()

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): GalleryPhotosItemBinding {
        return GalleryPhotosItemBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = 0
    /**
     * Comes from parsing the group's date text, so two groups with the same date get the same
     * identifier; the setter ignores its value.
     */
    override var identifier: Long
        get() = TimeUtils.string2Millis(itemData.time, "yyyy年MM月dd日")
        set(value) {}

    override fun bindView(binding: GalleryPhotosItemBinding, payloads: List<Any>) {
        binding.tvDate.text = itemData.time
        itemAdapter.setNewList(
            itemData.imageInfo.map {
                GalleryItemImage(
                    mContext,
                    itemData.isGallery,
                    it
                )
            },
            false
        )

        val galleryFastAdapter = FastAdapter.with(itemAdapter)
        binding.rvGalleryImage.adapter = galleryFastAdapter
        val moreBottomViewBinding = binding.vBottom
        // The bottom view only shows on the item that holds the last page.
        moreBottomViewBinding.visibility = if (!isLastItem) View.GONE else View.VISIBLE
        bottomView = moreBottomViewBinding

        if (itemData.isGallery) {
            galleryFastAdapter.onClickListener = { view, _, item, position ->
                if (!item.imageBean.isMultipleChoice) {
                    // Gathers the paths of photos that still exist on disk, in list order across
                    // every group, so the detail screen can page through all of them and not just
                    // this date.
                    val size = mGalleryGroupBean.mapNotNull { it.imageInfo }
                        .flatten()
                        .mapNotNull { it.htPhotoAlbum }
                        .filter { File(it.fileName.nameToPhotoPath()).exists() }
                        .map {
                            it.fileName.nameToPhotoPath()
                        }.toMutableList()

                    val bundle = Bundle()
                    val fileName = item.imageBean.htPhotoAlbum.fileName
                    bundle.run {
                        putStringArrayList(
                            "key_photo_detail_list",
                            size as ArrayList<String>
                        )
                        putString("key_first_showed_photo_path", fileName.nameToPhotoPath())
                    }
                    mContext.run {
                        startActivity(Intent(mContext, PhotoDetailActivity::class.java).apply {
                            putExtras(bundle)
                        })
                    }
                } else if (view != null) {
                    // In multi-choice mode the tapped view's checkbox holds the new state, and the
                    // matching bean is updated to agree with it.
                    val view1 = view.findViewById<ImageView>(R.id.more_checkbox)
                    val chioceList = ArrayList<ImageInfoBean>()
                    view1.isSelected = !view1.isSelected
                    itemData.imageInfo[position].isSelected = view1.isSelected
                    sendSelectBroadcast(itemData.imageInfo[position].htPhotoAlbum.id, view1.isSelected)
                    // Counts the selection again over every group; once the count reaches
                    // itemData.maxCount, the tapped image is unselected again. Example: with a
                    // limit of 9 and 9 already selected, tapping a tenth makes the walk find a
                    // tenth selected bean, so the tapped one is reverted and the count stays 9.
                    for (galleryBean in mGalleryGroupBean) {
                        for (imageBean in galleryBean.imageInfo) {
                            if (imageBean.isSelected) {
                                if (chioceList.size == itemData.maxCount) {
                                    ToastUtils.showShort("最多可选${maxCount}张照片")
                                    view1.isSelected = false
                                    itemData.imageInfo[position].isSelected = false
                                    sendSelectBroadcast(itemData.imageInfo[position].htPhotoAlbum.id, false)
                                } else {
                                    chioceList.add(imageBean)
                                }
                            }
                        }
                    }
                    // Reports the total selected count across all groups, not just this group's.
                    noListener?.onChioceNumItem(chioceList.size)
                }
                false
            }

            /**
             * 长按进入多选
             */
            galleryFastAdapter.onLongClickListener = { _, _, _, position ->
                for (galleryBean in mGalleryGroupBean) {
                    // A long press puts every image in every group into multi-choice mode, so
                    // later taps select instead of opening the detail screen.
                    for (imageBean in galleryBean.imageInfo) {
                        imageBean.isMultipleChoice = true
                    }
                }
                itemData.imageInfo.forEachIndexed { index, imageInfoBean ->
                    if (index == position) {
                        imageInfoBean.isSelected = true
                        sendSelectBroadcast(imageInfoBean.htPhotoAlbum.id, true)
                    }
                }
                noListener?.onChioceNumItem(mGalleryGroupBean.sumOf { group -> group.imageInfo.count { it.isSelected } })
                galleryFastAdapter.notifyAdapterDataSetChanged()
                false
            }
        }
    }

    /**
     * 发送选中状态广播 用于同步状态
     */
    fun sendSelectBroadcast(pid: String, selectStatus: Boolean) {
        // Sends a local broadcast carrying the photo id as "pid" and the state as "select", so
        // other screens can keep the same photo's selection in step.
        val intent = Intent("update_gallery_photo")
        intent.putExtra("pid",pid)
        intent.putExtra("select",selectStatus)
        LocalBroadcastUtil.sendLocalBroadcast(intent)
    }

    /**
     * 追加新的数据
     */
    fun appendNewData(galleryGroupBean: GalleryGroupBean, isLastItemOver: Boolean) {
        LogUtil.d("相册列表 1 是否最后一页:$isLastItemOver")
        isLastItem = isLastItemOver
        // Adds the next page's images that share this date to the end of this group's list.
        itemData.imageInfo.addAll(galleryGroupBean.imageInfo)

        // Puts the grown group back into the shared list wherever the date matches, so selection
        // counts and the photo path list include the new images.
        mGalleryGroupBean.forEachIndexed { index, galleryBean ->
            val isEquals = galleryBean.time == itemData.time
            if (isEquals) {
                mGalleryGroupBean[index] = itemData
                LogUtil.d("相册列表页 校验数据是否相同的情况 是一致的 补充设置对应时间:${itemData.time}  数量:${galleryGroupBean.imageInfo.size}")
            }
        }

        // Rebuilds the rows from the whole list, old and new images together.
        itemAdapter.setNewList(
            itemData.imageInfo.map {
                GalleryItemImage(
                    mContext,
                    itemData.isGallery,
                    it
                )
            },
            false
        )

        bottomView?.visibility = if (!isLastItem) View.GONE else View.VISIBLE
    }

    /**
     * Called with the number of selected images after each selection change.
     */
    interface OnChioceNumListener {
        fun onChioceNumItem(chioceNum: Int)
    }
}
