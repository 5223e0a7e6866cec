package com.callador.cs.adapter

import android.view.View
import com.airbnb.lottie.LottieAnimationView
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
        control.togglePlay(btn.ivPlay, btn.ivVoiceWave)
    }
}

/** 播放中就停下, 否则播放; 播放键与波形动画跟着播放状态 */
internal fun AudioControl.togglePlay(ivPlay: View, wave: LottieAnimationView) {
    if (isPlaying()) {
        stopAudio()
        ivPlay.isSelected = false
        wave.cancelAnimation()
    } else {
        ivPlay.isSelected = true
        wave.playAnimation()
        playAudio {
            ivPlay.isSelected = false
            wave.cancelAnimation()
        }
    }
}
