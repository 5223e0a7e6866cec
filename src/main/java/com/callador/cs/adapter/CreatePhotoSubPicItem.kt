/*
 * Shows one photo thumbnail in a record-editing list and opens a full-screen preview when it is
 * tapped. bindView loads the file with Glide's memory and disk caches turned off, so each bind
 * decodes the file again. On a tap, the hosting CreateRecordActivity or RecordCirculationActivity
 * supplies the full photo list. That list is filtered to files that still exist and passed to
 * PreviewSinglePhotoActivity with this item's path as the first photo. The watermark badge is
 * looked up in a coroutine and checked against the view's tag, so a recycled view drops a result
 * meant for an earlier photo.
 */
package com.callador.cs.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.callador.cs.R
import com.callador.cs.databinding.CreatePhotoSubPicItemBinding
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ui.CreateRecordActivity
import com.callador.cs.ui.PreviewSinglePhotoActivity
import com.callador.cs.ui.RecordCirculationActivity
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.nameToPhotoPath
import com.callador.cs.utils.setOnEffectiveClickListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

class CreatePhotoSubPicItem(val picPath: String, val recordId: String) : BaseNotifyBindingItem<CreatePhotoSubPicItemBinding>() {

    private var binding: CreatePhotoSubPicItemBinding? = null
    private var waterInfoChangedObserver: Observer<Pair<String, DBWatermarkInfo>>? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): CreatePhotoSubPicItemBinding {
        val binding = CreatePhotoSubPicItemBinding.inflate(inflater, parent, false)
        this.binding = binding
        return binding
    }

    override fun bindView(binding: CreatePhotoSubPicItemBinding, payloads: List<Any>) {
        Glide.with(binding.ivPic)
            .load(File(picPath))
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.drawable.cs_photo_holder)
            .into(binding.ivPic)
        // Only these two host types handle the tap, and each has its own getAllPicList; in any
        // other context the tap does nothing.
        binding.ivPic.setOnEffectiveClickListener {
            val c = it.context
            if (c is CreateRecordActivity) {
                // getAllPicList receives this coroutine's scope. The filter maps each entry's file
                // name through nameToPhotoPath and keeps only valid files, so the preview never
                // gets a missing photo. If nothing is left, a toast is shown and no screen opens.
                MainScope().launch {
                    val allList = c.getAllPicList(this).filter { File(it.htPhotoAlbum.fileName.nameToPhotoPath()).isValidateFile() }.toMutableList()
                    if (allList.isEmpty()) {
                        ToastUtils.showLong("图片文件不存在")
                    } else {
                        // The keyboard is closed before the preview opens; each host listens on
                        // its own action name.
                        LocalBroadcastUtil.sendLocalBroadcast(Intent("close_soft_keyboard_record"))
                        val bundle = Bundle()
                        // filter followed by toMutableList produces a java.util.ArrayList, which
                        // putParcelableArrayList needs.
                        bundle.putParcelableArrayList("key_detail_photo_list", allList as ArrayList<PhotoAlbum>)
                        // The list entries hold file names, but the starting photo is passed as
                        // this item's full path.
                        bundle.putString("key_first_showed_photo_path", picPath)
                        val intent = Intent(it.context, PreviewSinglePhotoActivity::class.java)
                        intent.putExtras(bundle)
                        it.context.startActivity(intent)
                    }
                }

            } else if (c is RecordCirculationActivity) {
                // Same steps as the CreateRecordActivity branch; only the keyboard broadcast
                // action differs.
                MainScope().launch {
                    val allList = c.getAllPicList(this).filter { File(it.htPhotoAlbum.fileName.nameToPhotoPath()).isValidateFile() }.toMutableList()
                    if (allList.isEmpty()) {
                        ToastUtils.showLong("图片文件不存在")
                    } else {
                        LocalBroadcastUtil.sendLocalBroadcast(Intent("close_soft_keyboard_circulation"))
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("key_detail_photo_list", allList as ArrayList<PhotoAlbum>)
                        bundle.putString("key_first_showed_photo_path", picPath)
                        val intent = Intent(it.context, PreviewSinglePhotoActivity::class.java)
                        intent.putExtras(bundle)
                        it.context.startActivity(intent)
                    }
                }
            }
        }
        // Runs on every bind, so a recycled view starts a new lookup for its current path.
        refreshWaterInfo(binding, picPath)
    }

    /**
     * Returns a fixed 0, the value FastAdapter uses as this item's view type.
     */
    override val type: Int
        get() = 0
    
    private fun refreshWaterInfo(binding: CreatePhotoSubPicItemBinding, picPath: String) {
        // The tag records the most recent path asked for on this view; the check inside the
        // coroutine compares against it.
        binding.ivWatermarkLogo.tag = picPath
        MainScope().launch {
            val info = PhotoWaterMarkManager.getWaterMarkByFile(this, File(picPath))
            // The view may have been rebound to another photo while the lookup ran.
            if (binding.ivWatermarkLogo.tag != picPath) return@launch
            // The badge is visible only when watermarkSwitch is true. A null info, a null
            // htWatermarkInfo or a false switch all hide it with GONE.
            binding.ivWatermarkLogo.visibility = if (info?.htWatermarkInfo?.watermarkSwitch == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

}
