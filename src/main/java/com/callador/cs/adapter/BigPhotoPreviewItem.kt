/*
 * Shows one photo at full size with a watermark view laid over it, and keeps that watermark in
 * step with the database and with watermark edits broadcast elsewhere. On bind, the image is
 * loaded from picPath. refreshWaterInfo then picks a watermark record on an IO coroutine, and on
 * the main thread setWatermark, updateWaterMarkMargin and updateWaterMarkTranslation apply its
 * content, anchor and frame size in that order. The stored binding lets the broadcast handler
 * reach the views later. A new minimum-zoom rect or a reattach triggers a fresh lookup.
 */
package com.callador.cs.adapter

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.callador.cs.databinding.BigPhotoPreviewItemBinding
import com.callador.cs.db.DBUtil
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BigPhotoPreviewItem(var picPath: String, val isSpecial: Boolean = false, val picRecordDetailId: String = "") :
        BaseNotifyBindingItem<BigPhotoPreviewItemBinding>() {

    override val type: Int get() {
        return 0
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        filter.addAction("update_single_photo_watermark")
    }
    /**
     * Acts only when a DBWatermarkInfo extra is present, the "path" extra is non-empty and equals
     * picPath, and the item has been bound; otherwise the broadcast is ignored.
     */
    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        if (intent?.action == "update_single_photo_watermark") {
            LogUtil.d("新版水印 接收到广播通知 57原始照片:${picPath}")
            val fromPath = intent.getStringExtra("path")
            LogUtil.d("新版水印 接收到广播通知 59修改的照片:${fromPath}")
            val waterMarkInfo = intent.getParcelableExtra<DBWatermarkInfo>("waterMark")
            waterMarkInfo?.let {
                if (!fromPath.isNullOrEmpty()) {
                    LogUtil.d("新版水印 接收到广播通知  获取到水印数据")
                    if (fromPath == picPath) {
                        LogUtil.d("新版水印 接收到广播通知  是同一张照片 更新水印:${binding}")
                        binding?.let {
                            MainScope().launch(Dispatchers.Main) {
                                it.waterMark.setWatermark(waterMarkInfo)
                                LogUtil.d("新版水印 再次更新水印数据:$picPath")
                                updateWaterMarkMargin(it, waterMarkInfo)
                                updateWaterMarkTranslation(it)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Built by registerWaterInfoObserver; given a (path, watermark) pair it reapplies watermark,
     * anchor and frame size only when the path is this photo's.
     */
    private var waterInfoChangedObserver : Observer<Pair<String, DBWatermarkInfo>>? = null

    /**
     * Null until the first bindView, which dealLocalBroadcast checks before touching any view.
     */
    private var binding: BigPhotoPreviewItemBinding? = null
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) = BigPhotoPreviewItemBinding.inflate(inflater, parent, false)
    override fun bindView(binding: BigPhotoPreviewItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        this.binding = binding
        // 抽出水印，始终显示水印内容
        binding.ivPhoto.setOnMatrixChangeListener {
            if (binding.ivPhoto.scale == binding.ivPhoto.minimumScale) { // 回到最初最小缩放后
                // A copy of the rect is kept, so later changes to the listener's RectF cannot
                // alter the remembered value; special items skip the refresh here.
                if (minScaleRectF != it) {
                    minScaleRectF = RectF(it)
                    if (!isSpecial)
                        refreshWaterInfo(binding)
                }
            }
        }
        refreshWaterInfo(binding)
        // Both caches are skipped, so every bind decodes the file currently at picPath.
        Glide.with(binding.root).load(picPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivPhoto)

        registerWaterInfoObserver(binding)
    }
    /**
     * Stays null until the image has been shown at minimum scale; attachToWindow refreshes only
     * after that.
     */
    private var minScaleRectF: RectF? = null



    /**
     * 刷新水印信息
     */
    private fun refreshWaterInfo(binding: BigPhotoPreviewItemBinding) {
        // 照片文件存在时才刷新
        File(picPath).let { photoFile ->
            if (!photoFile.exists()) return
            MainScope().launch(Dispatchers.IO) {
                // 加载水印数据
                val likePhoto = if (isSpecial)
                    // A special item counts as a liked photo only when a record detail id was
                    // given and the file belongs to that record; other items check the cached
                    // standard record.
                    picRecordDetailId.isNotEmpty() && photoFile.isPicInRecord(picRecordDetailId, photoFile.path)
                else
                    photoFile.isInCacheStandardRecord(false)
                val wa = DBUtil.getInstance().getWaterMarkDao().run {
                    when {
                        // When no current standard is found, this branch yields null, and the
                        // elvis return below ends the coroutine, leaving the old watermark shown.
                        likePhoto -> loadCurrentStandardId(binding.root.context)?.let { currentStandard ->
                            LogUtil.d("标记 获取到改良标准")
                            searchWaterMarkInfoOfLikePhotoWithStandard(currentStandard, photoFile.path)
                        }
                        isInCacheSignRecord(photoFile.path) -> searchWaterMarkInfoInSignPhoto(photoFile.path)
                        else -> getNoCheckWaterMarkInfo()
                    }
                } ?: return@launch
                binding.apply {
                    // Here launch belongs to the enclosing coroutine, so the main-thread update
                    // runs as its child; post then queues it on the watermark view's message
                    // queue.
                    launch(Dispatchers.Main) {
                        waterMark.post {
                            waterMark.setWatermark(wa)
                            updateWaterMarkMargin(binding, wa)
                            updateWaterMarkTranslation(binding)
                            // Runs last, so it can overwrite the anchor just set above.
                            changeWatermarkLocation(binding, photoFile.path)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only an AppCompatActivity context produces an observer; for any other context the field
     * stays null.
     */
    private fun registerWaterInfoObserver(binding: BigPhotoPreviewItemBinding) {
        if (binding.root.context is AppCompatActivity) {
            val item = this
            waterInfoChangedObserver = Observer {
                if (it.first == picPath) {
                    binding.waterMark.setWatermark(it.second)
                    item.updateWaterMarkMargin(binding, it.second)
                    item.updateWaterMarkTranslation(binding)
                }
            }
        }
    }

    /**
     * 缓存记录 检测签名记录
     */
    fun changeWatermarkLocation(binding: BigPhotoPreviewItemBinding, picPath: String) {
        // If the first record detail for the path is a sign record, the stored watermark is
        // rewritten from that record; otherwise the no-check watermark, fetched without sync, has
        // its anchor reapplied on a main-dispatcher scope.
        MainScope().launch(Dispatchers.IO) {
            if (DBUtil.getInstance().getRecordDetailDao()
                            .searchRecordDetail(picPath)
                            .firstOrNull()?.isSignRecord() == true
            ) {
                DBUtil.getInstance().getWaterMarkDao()
                        .modifyPhotoWaterMarkInfo(
                                picPath,
                                DBUtil.getInstance().getRecordDetailDao().searchRecordDetailBean(picPath)
                        )
            } else {
                MainScope().launch {
                    updateWaterMarkMargin(binding, DBUtil.getInstance().getWaterMarkDao().getNoCheckWaterMarkInfo(withSync = false))
                }
            }
        }
    }
    override fun attachToWindow(binding: BigPhotoPreviewItemBinding) {
        super.attachToWindow(binding)
        binding.ivPhoto.setScale(binding.ivPhoto.minimumScale, false)
        if (minScaleRectF != null) {
            refreshWaterInfo(binding)
        }
    }

    /**
     * Sizes markA to the photo's displayed area once rootViews is laid out, taking full width when
     * the image is relatively wider than the view and full height otherwise. In a 1080x1920 view
     * (ratio 0.5625), a 4000x3000 image (1.333) gives 1080x810, and a 1000x2000 image (0.5) gives
     * 960x1920.
     */
    fun updateWaterMarkTranslation(binding: BigPhotoPreviewItemBinding) {
        binding.rootViews.post {
            val viewWidth = binding.rootViews.width
            val viewHeight = binding.rootViews.height
            val viewWHRatio = viewWidth * 1.0f / viewHeight * 1.0f
            AppExt.getImageWidthHeight(picPath).let {
                val imageWHRatio = it.first * 1.0f / it.second * 1.0f
                binding.markA.layoutParams.let { param ->
                    if (imageWHRatio > viewWHRatio) {
                        param.width = viewWidth
                        param.height = (viewWidth * 1.0f / imageWHRatio).toInt()
                    } else {
                        param.width = (viewHeight * imageWHRatio).toInt()
                        param.height = viewHeight
                    }
                    binding.markA.layoutParams = param
                }
            }
        }
    }

    /**
     * Anchors waterMark to markA's bottom edge; -1 clears a side constraint, and with both sides
     * set the view centres. Any other location value leaves the params unchanged.
     */
    fun updateWaterMarkMargin(binding: BigPhotoPreviewItemBinding, dbWatermarkInfo: DBWatermarkInfo) {
        val paramsTmp = (binding.waterMark.layoutParams as ConstraintLayout.LayoutParams)
        when (dbWatermarkInfo.htWatermarkInfo.watermarkLocation) {
            0 -> {
                // 左下
                paramsTmp.leftToLeft = binding.markA.id
                paramsTmp.rightToRight = -1
                paramsTmp.bottomToBottom = binding.markA.id
            }
            1 -> {
                // 居中
                paramsTmp.leftToLeft = binding.markA.id
                paramsTmp.rightToRight = binding.markA.id
                paramsTmp.bottomToBottom = binding.markA.id
            }
            2 -> {
                // 右下
                paramsTmp.leftToLeft = -1
                paramsTmp.rightToRight = binding.markA.id
                paramsTmp.bottomToBottom = binding.markA.id
            }
        }

        // Reassigning layoutParams is what makes the changed constraints take effect.
        binding.waterMark.layoutParams = paramsTmp
    }
}
