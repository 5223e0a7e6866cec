/*
 * A bottom sheet with two sliders that adjust one watermark's size ratio and width. It seeds both
 * sliders from the watermark's stored values and keeps a copy of those starting values. Every
 * slider move is sent as a local broadcast tagged with the watermark's id, so other screens can
 * preview the change live while the object itself stays untouched. Only the confirm button writes
 * the values back into the watermark and passes it to onPartChanged. On any dismissal,
 * dismissAction receives the confirmed pair if confirm was pressed, and the starting pair
 * otherwise.
 */
package com.callador.cs.dialog

import android.content.Context
import android.content.Intent

import com.callador.cs.R
import com.callador.cs.databinding.WatermarkSizePopBinding
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.seekbar.BubbleSeekBar
import com.lxj.xpopup.core.BottomPopupView

/**
 * part is edited in place on confirm. onPartChanged receives that same instance, and dismissAction
 * is optional.
 */
class WatermarkSizePop(
    ctx: Context,
    val part: HtWatermarkInfo,
    private val onPartChanged: (HtWatermarkInfo) -> Unit,
    private val dismissAction: ((sizeFloat: Float, widthFloat: Float) -> Unit)?
) : BottomPopupView(ctx) {


    private lateinit var binding: WatermarkSizePopBinding
    /**
     * It starts true and the slider callbacks only ever set it to true, so within this class
     * confirm writes the values back even when no slider moved.
     */
    var hasUpdateSetting = true
    /**
     * Only the confirm button sets this. onDismiss reads it to choose between the edited values
     * and the starting ones.
     */
    private var hasCommitSetting = false
    /**
     * The defaults 1 and 10 stay in effect when the watermark has no ratio or width stored.
     */
    var sizeFloat = 1f
    var widthFloat = 10f
    /**
     * These are snapshots of the starting values, reported on dismissal when nothing was
     * confirmed.
     */
    var oldSize = 1f
    var oldWidth = 10f

    override fun onCreate() {
        super.onCreate()
        binding = WatermarkSizePopBinding.bind(popupContentView)
        initData()
    }


    private fun initData() {
        initOnClick()
        binding.apply {
            if (part.ratio != null) {
                sizeFloat = part.ratio!!
                oldSize = part.ratio!!
            }
            if (part.width != null) {
                widthFloat = part.width!!
                oldWidth = part.width!!
            }
            LogUtil.d("\u6c34\u5370\u9700\u6c42 \u5f53\u524d\u8bbe\u7f6e\u7684\u5927\u5c0f\u503c$sizeFloat")
            LogUtil.d("\u6c34\u5370\u9700\u6c42 \u5f53\u524d\u8bbe\u7f6e\u7684\u5bbd\u5ea6\u503c$widthFloat")
            // The sliders are seeded before their listeners are attached, so setting the starting
            // position sends no broadcast.
            sizeProgress.setProgress(sizeFloat)
            widthProgress.setProgress(widthFloat)
            sizeProgress.onProgressChangedListener =
                object : BubbleSeekBar.OnProgressChangedListener {
                    override fun onProgressChanged(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float,
                        fromUser: Boolean
                    ) {
                        // The live value is kept for confirm, and a broadcast is sent on every
                        // change, including while dragging. The receiver uses "wid" to match the
                        // watermark.
                        sizeFloat = progressFloat
                        LocalBroadcastUtil.sendLocalBroadcast(
                            Intent("update_watermark_detail_size").apply {
                                putExtra("size", progressFloat)
                                putExtra("wid", part.id)
                            })

                    }

                    override fun getProgressOnActionUp(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float
                    ) {
                        hasUpdateSetting = true
                        LogUtil.d("\u65b0\u7248\u6c34\u5370 \u5f53\u524d\u8bbe\u7f6e\u4e86 \u5927\u5c0f")

                    }

                    override fun getProgressOnFinally(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float,
                        fromUser: Boolean
                    ) {

                    }

                }
            widthProgress.onProgressChangedListener =
                object : BubbleSeekBar.OnProgressChangedListener {
                    override fun onProgressChanged(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float,
                        fromUser: Boolean
                    ) {
                        // Same flow as the size slider, but under the width action and the "width"
                        // extra.
                        widthFloat = progressFloat
                        LogUtil.i("widthFloat = $widthFloat")
                        LocalBroadcastUtil.sendLocalBroadcast(
                            Intent("update_watermark_detail_width").apply {
                                putExtra("width", progressFloat)
                                putExtra("wid", part.id)
                            })
                    }

                    override fun getProgressOnActionUp(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float
                    ) {
                        hasUpdateSetting = true
                        LogUtil.d("\u65b0\u7248\u6c34\u5370 \u5f53\u524d\u8bbe\u7f6e\u4e86 \u5bbd\u5ea6")

                    }

                    override fun getProgressOnFinally(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float,
                        fromUser: Boolean
                    ) {

                    }

                }
        }
    }

    private fun initOnClick() {
        binding.apply {
            tvSure.setOnEffectiveClickListener {
                if (hasUpdateSetting) {
                    // Only here are the slider values copied into part, before it is handed to the
                    // callback.
                    part.width = widthFloat
                    part.ratio = sizeFloat
                    onPartChanged(part)
                }
                // This is set before dismiss() so that onDismiss, which dismiss() triggers,
                // reports the new values.
                hasCommitSetting = true
                dismiss()
            }
            tvCancel.setOnEffectiveClickListener {
                // Cancel leaves hasCommitSetting false, so onDismiss restores the starting values.
                dismiss()
            }
        }
    }

    // Reports the confirmed values, or the original ones when the pop was not confirmed
    override fun onDismiss() {
        // Example: starting width 20, ratio 1.5, size dragged to 2, then cancel, so
        // dismissAction(1.5, 20) is called. With confirm instead, it gets (2.0, 20).
        val tempWidthFloat = if (hasCommitSetting) widthFloat else oldWidth
        val tempSizeFloat = if (hasCommitSetting) sizeFloat else oldSize
        dismissAction?.invoke(tempSizeFloat, tempWidthFloat)
        super.onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun getImplLayoutId(): Int {
        return R.layout.watermark_size_pop
    }

    companion object {
        const val KEY_WATERMAKER_ISSIZESETTING = "KEY_WATERMAKER_ISSIZESETTING"
    }
}
