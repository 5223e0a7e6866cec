package com.callador.cs.adapter

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.databinding.PreviewCirculationVoiceItemBinding
import com.callador.cs.utils.AudioControl
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.csnet.bean.response.FlowDailyRecordDetailItem
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/**
 *   Desc:传阅详情：语音（服务端地址 audioUrl，时长 audioDuration 秒）。点击播放，再点击或播完停止；
 *   开始播放前停掉本地正在播放的语音。
 */
class PreviewCirculationVoiceItem(var perRecord: FlowDailyRecordDetailItem) :
    AbstractBindingItem<PreviewCirculationVoiceItemBinding>() {

    private var player: MediaPlayer? = null

    /**
     * A null or non-numeric type falls back to 0, the voice type.
     */
    override val type: Int get() = perRecord.type?.toIntOrNull() ?: 0

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        PreviewCirculationVoiceItemBinding.inflate(inflater, parent, false)

    override fun bindView(binding: PreviewCirculationVoiceItemBinding, payloads: List<Any>) {
        binding.tvDuration.text = perRecord.audioDuration?.let { "${it}\"" } ?: ""
        binding.clAudio.ivPlay.isSelected = player != null
        binding.clAudio.ivPlay.setOnEffectiveClickListener(300) {
            if (player != null) {
                stop(binding)
            } else {
                play(binding)
            }
        }
    }

    private fun play(binding: PreviewCirculationVoiceItemBinding) {
        val url = perRecord.audioUrl
        if (url.isNullOrEmpty()) {
            ToastUtils.showShort("语音不存在")
            return
        }
        AudioControl.restoreLastAudio()
        try {
            MediaPlayer().apply {
                player = this
                setDataSource(url)
                setOnPreparedListener { it.start() }
                setOnCompletionListener { stop(binding) }
                setOnErrorListener { _, _, _ ->
                    stop(binding)
                    ToastUtils.showShort("语音播放失败")
                    true
                }
                prepareAsync()
            }
            binding.clAudio.ivPlay.isSelected = true
            binding.clAudio.ivVoiceWave.playAnimation()
        } catch (e: Exception) {
            stop(binding)
            ToastUtils.showShort("语音播放失败")
        }
    }

    private fun stop(binding: PreviewCirculationVoiceItemBinding) {
        player?.release()
        player = null
        binding.clAudio.ivPlay.isSelected = false
        binding.clAudio.ivVoiceWave.cancelAnimation()
    }

    override fun unbindView(binding: PreviewCirculationVoiceItemBinding) {
        super.unbindView(binding)
        stop(binding)
    }
}
