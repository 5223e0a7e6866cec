/*
 * Shows a photo in a zoomable PhotoView and lays a watermark view over it, pinned to a box (markA)
 * sized to the image's fitted area. setWaterMarkData sets up scale tracking, starts the watermark
 * refresh and then loads the image with Glide. refreshWaterInfo reads the watermark info off the
 * main thread, then on the main thread sets it, pins it to the box and resizes the box. markJob
 * and markPicPath are shared by these steps: each refresh cancels the prior job, and results for
 * an older path are dropped. Detaching cancels the job, and reattaching reruns a cancelled one.
 */
package com.callador.cs.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoView
import com.callador.cs.R
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.PhotoWaterMarkManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UIChenShouWatermarkView : ConstraintLayout {

    private var rootViews: View?= null
    private var ivPhoto: PhotoView? = null
    private var markA: View? = null
    /**
     * Holds a copy of the photo's display rect, taken only while the photo is at its minimum
     * scale.
     */
    private var minScaleRectF: RectF? = null
    /**
     * Holds the latest coroutine; changeWatermarkLocation replaces it, so only the newest read can
     * be cancelled.
     */
    private var markJob: Job? = null
    /**
     * Holds the path of the latest request, used to drop stale results and to reload after
     * reattach.
     */
    private var markPicPath: String? = null
    var waterMark: WatermarkView? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val path = markPicPath
        // A job that finished normally is not cancelled, so it is not rerun; only one cancelled on
        // detach or by a new refresh is.
        if (path != null && markJob?.isCancelled == true) refreshWaterInfo(path)
    }

    override fun onDetachedFromWindow() {
        markJob?.cancel()
        super.onDetachedFromWindow()
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }



    /**
     * Inflating with this as the parent attaches the layout's children directly to this view.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        rootViews = inflater.inflate(R.layout.ui_chenshou_watermark, this)
        ivPhoto = rootViews?.findViewById(R.id.iv_photo)
        markA = rootViews?.findViewById(R.id.markA)
        waterMark = rootViews?.findViewById(R.id.water_mark)
    }

    @SuppressLint("CheckResult")
    fun setWaterMarkData(picPath: String) {
        ivPhoto?.setOnMatrixChangeListener { rectF ->
                if (ivPhoto!!.scale == ivPhoto!!.minimumScale) {
                    // RectF comparison uses equals, so a new copy is stored only when the fitted
                    // rect's values actually change.
                    if (minScaleRectF != rectF) {
                        minScaleRectF = RectF(rectF)
                    }
                }
            }
        refreshWaterInfo(picPath)

        // Both caches are skipped, so every call decodes the file again instead of reusing an
        // earlier bitmap.
        Glide.with(this).load(picPath)
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(ivPhoto!!)
    }

    private fun refreshWaterInfo(picPath: String) {
        val file = File(picPath)
        // The previous read is cancelled before the path changes, so an older read cannot apply
        // its result to a newer photo.
        markJob?.cancel()
        markPicPath = picPath
        // If the file is missing or there is no watermark view, nothing runs, but markPicPath is
        // still updated.
        if (file.exists() && waterMark != null) {  //获取水印信息刷新显示水印
            markJob = MainScope().launch(Dispatchers.IO) {
                val markInfo = PhotoWaterMarkManager.getWaterMarkByFile(this, file)
                if (markInfo != null) {
                    this.launch(Dispatchers.Main) {
                        waterMark!!.apply {
                            post {
                                // Drops the update if another path was requested after this read
                                // began.
                                if (markPicPath != picPath) return@post
                                waterMark!!.setWatermark(markInfo)
                                updateWaterMarkMargin(markInfo)
                                updateWaterMarkTranslation(picPath)
                                changeWatermarkLocation(picPath)
                            }
                        }
                    }
                }
            }
        }
    }


    internal fun changeWatermarkLocation(picPath: String) {
        // Reads the watermark info again on IO and reapplies only the anchoring on the main
        // thread.
        markJob = MainScope().launch(Dispatchers.IO) {
            val markInfo = PhotoWaterMarkManager.getWaterMarkByFile(this, File(picPath))
            if (markInfo != null) {
                this.launch(Dispatchers.Main) {
                    updateWaterMarkMargin(markInfo)
                }
            }
        }
    }


    internal fun updateWaterMarkTranslation(picPath: String) {
        if (rootViews == null || markA == null){
            return
        }

        if (rootViews == null) return
        // Posting runs after layout, so the root's width and height are measured.
        rootViews!!.post {
            val x = rootViews!!.width
            val y = rootViews!!.height
            val width = x.toFloat()
            val height = y.toFloat()

            val (pw, ph) = AppExt.getImageWidthHeight(picPath)

            val imgRatio = pw.toFloat() / ph.toFloat() // 图片宽高比
            val layoutParams = markA!!.layoutParams

            // Example: a 4000x3000 image (ratio 1.33) in a 1080x1920 root (ratio 0.5625) fills the
            // width, giving a 1080x810 box. A 1000x2000 image (ratio 0.5) fills the height
            // instead, giving a 960x1920 box.
            if (imgRatio > (width / height)) {    //宽度填充
                layoutParams.width = x
                layoutParams.height = (width / imgRatio).toInt()
            } else {  //高度填充
                layoutParams.width = (height * imgRatio).toInt()
                layoutParams.height = y
            }

            markA!!.layoutParams = layoutParams
        }
    }


    public fun updateWaterMarkMargin(dbWatermarkInfo: DBWatermarkInfo) {
        if (waterMark == null || markA == null) return

        val lp = waterMark!!.layoutParams as LayoutParams

        // Every case pins the watermark to the box's bottom. Left, both sides (centred) or right
        // is chosen by 0, 1 or 2, and -1 clears a side. Any other value leaves the params
        // unchanged.
        when (dbWatermarkInfo.htWatermarkInfo.watermarkLocation) {   //水印位置在左边
            0 -> {
                lp.leftToLeft = markA!!.id
                lp.rightToRight = -1
                lp.bottomToBottom = markA!!.id
            }
            1 -> {  //水印位置在中间
                lp.leftToLeft = markA!!.id
                lp.rightToRight = markA!!.id
                lp.bottomToBottom = markA!!.id
            }
            2 -> {  //水印位置在右边
                lp.leftToLeft = -1
                lp.rightToRight = markA!!.id
                lp.bottomToBottom = markA!!.id
            }
        }

        waterMark!!.layoutParams = lp
    }

}
