package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callador.cs.databinding.ShareCreatedVoiceItemBinding
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.ui.PartlyShareRecordActivity
import com.callador.cs.utils.AudioControl
import com.callador.cs.utils.RecordManager
import com.callador.cs.utils.nameToAudioPath
import com.callador.cs.utils.setOnEffectiveClickListener
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Selectable voice row for partial record sharing; its view type comes from the detail's type
 * field. The voice can be played before choosing.
 */
class ShareCreatedVoiceItem(
    var item: HtDailyRecordDetail
) : AbstractBindingItem<ShareCreatedVoiceItemBinding>() {

    private var audioControl: AudioControl? = null

    override val type: Int
        get() = item.type.toInt()

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ShareCreatedVoiceItemBinding {
        return ShareCreatedVoiceItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ShareCreatedVoiceItemBinding, payloads: List<Any>) {
        binding.apply {
            ivSelectStatus.setSelected(isSelected)
            flSelect.setOnEffectiveClickListener {
                isSelected = !isSelected
                ivSelectStatus.setSelected(isSelected)
                val context = it.context
                if (context is PartlyShareRecordActivity) {
                    context.onSelectItemChanged()
                }
            }
        }
        binding.clAudio.root.tag = item
        MainScope().launch {
            val audioPath = RecordManager.getRecordVoiceName(item)?.nameToAudioPath()
            // The view may have been rebound to another voice while the lookup ran.
            if (binding.clAudio.root.tag === item) updateAudioVisibility(audioPath, binding)
        }
    }

    /**
     * 点击播放, 再点击或播完停止
     */
    fun initAudio(audioPath: String, binding: ShareCreatedVoiceItemBinding) {
        val clAudio = binding.clAudio
        clAudio.ivPlay.isSelected = audioControl?.isPlaying() == true
        clAudio.ivPlay.setOnEffectiveClickListener(300) {
            val control = audioControl ?: AudioControl(File(audioPath)).also { audioControl = it }
            control.togglePlay(clAudio.ivPlay, clAudio.ivVoiceWave)
        }
    }

    override fun unbindView(binding: ShareCreatedVoiceItemBinding) {
        super.unbindView(binding)
        audioControl?.stopAudio()
        binding.clAudio.ivVoiceWave.cancelAnimation()
        binding.clAudio.ivPlay.isSelected = false
    }
}
