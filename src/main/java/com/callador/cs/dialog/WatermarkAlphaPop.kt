package com.callador.cs.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import com.callador.cs.R
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.utils.LocalBroadcastUtil
import com.lxj.xpopup.core.BottomPopupView

/**
 * 水印透明度设置：拖动时广播预览，确定才写回 part；关闭时交出确定后的或原来的透明度
 */
class WatermarkAlphaPop(
    ctx: Context,
    val part: HtWatermarkInfo,
    private val onPartChanged: (HtWatermarkInfo) -> Unit,
    private val dismissAction: ((alpha: Float) -> Unit)?
) : BottomPopupView(ctx) {
    // 没有设置过时是 0.7
    private val oldAlpha = part.alpha ?: 0.7f
    private var currentAlpha = oldAlpha
    private var hasCommitSetting = false

    override fun getImplLayoutId(): Int = R.layout.popup_watermark_alpha

    override fun onCreate() {
        super.onCreate()
        findViewById<SeekBar>(R.id.sbAlpha).apply {
            progress = (oldAlpha * 100).toInt()
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    currentAlpha = progress / 100f
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("update_watermark_detail_alpha").apply {
                        putExtra("alpha", currentAlpha)
                        putExtra("wid", part.id)
                    })
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
        findViewById<View>(R.id.tvSure).setOnClickListener {
            part.alpha = currentAlpha
            onPartChanged(part)
            hasCommitSetting = true
            dismiss()
        }
        findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        dismissAction?.invoke(if (hasCommitSetting) currentAlpha else oldAlpha)
        super.onDismiss()
    }
}
