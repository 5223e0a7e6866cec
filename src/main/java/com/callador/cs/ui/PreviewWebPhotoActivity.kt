package com.callador.cs.ui

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.callador.cs.adapter.WebPhotoPreviewItem
import com.callador.cs.databinding.ActivityPreviewWebPhotoBinding
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.setOnEffectiveClickListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * 流转记录里的照片预览（服务器上的照片，只看不改）：key_detail_photo_list 为全部照片地址，
 * 从 key_first_showed_photo_path 那张开始。
 */
class PreviewWebPhotoActivity : BaseKtActivity<ActivityPreviewWebPhotoBinding>() {
    companion object {
        const val KEY_PHOTO_LIST = "key_detail_photo_list"
        const val KEY_FIRST_SHOWED_PHOTO_PATH = "key_first_showed_photo_path"
    }

    private val images: ArrayList<String> by lazy {
        intent.extras?.getStringArrayList(KEY_PHOTO_LIST) ?: arrayListOf()
    }

    private val firstShowedPicPath by lazy {
        intent.extras?.getString(KEY_FIRST_SHOWED_PHOTO_PATH)
    }

    private val itemAdapter = ItemAdapter<WebPhotoPreviewItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewWebPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnEffectiveClickListener {
            finish()
        }
        initData()
    }

    override fun initData() {
        binding.vpBigPhoto.adapter = FastAdapter.with(itemAdapter)
        binding.vpBigPhoto.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                refreshTitle()
            }
        })
        itemAdapter.add(images.map { WebPhotoPreviewItem(it) })
        // 没找到起始照片时停在第一张
        val index = images.indexOf(firstShowedPicPath)
        if (index >= 0) {
            binding.vpBigPhoto.setCurrentItem(index, false)
        }
        refreshTitle()
    }

    private fun refreshTitle() {
        binding.tvTitle.text = if (images.isEmpty()) {
            "预览"
        } else {
            "预览${binding.vpBigPhoto.currentItem + 1}/${images.size}"
        }
    }
}
