package com.callador.cs.adapter

import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.databinding.CreateVoiceItemBinding
import com.callador.cs.utils.AudioControl
import com.callador.cs.utils.setOnEffectiveClickListener
import java.io.File

/**
 * 语音条的播放: 点击播放本条语音(同时停掉别的语音), 播放时波形动画转动; 再点击或播完停止
 */
internal fun voiceWaveAnimation(btn: CreateVoiceItemBinding, item: CreateVoiceItem, audioFile: File, isExist: Boolean) {
    val playing = item.audioControl?.isPlaying() == true
    btn.ivPlay.isSelected = playing
    if (playing) btn.ivVoiceWave.playAnimation() else btn.ivVoiceWave.cancelAnimation()
    btn.ivPlay.setOnEffectiveClickListener(300) {
        if (!isExist) {
            ToastUtils.showShort("语音不存在")
            return@setOnEffectiveClickListener
        }
        val control = item.audioControl ?: AudioControl(audioFile).also { item.audioControl = it }
        if (control.isPlaying()) {
            control.stopAudio()
            btn.ivPlay.isSelected = false
            btn.ivVoiceWave.cancelAnimation()
        } else {
            btn.ivPlay.isSelected = true
            btn.ivVoiceWave.playAnimation()
            control.playAudio {
                btn.ivPlay.isSelected = false
                btn.ivVoiceWave.cancelAnimation()
            }
        }
    }
}
