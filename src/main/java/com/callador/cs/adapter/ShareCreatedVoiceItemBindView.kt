/*
 * Hides the audio block when the path is null or empty; otherwise it shows the block and passes
 * the path to initAudio.
 */
package com.callador.cs.adapter

import android.view.View
import com.callador.cs.databinding.ShareCreatedVoiceItemBinding

internal fun ShareCreatedVoiceItem.updateAudioVisibility(audioPath:String?, binding: ShareCreatedVoiceItemBinding) {
    if(audioPath.isNullOrEmpty()){
        binding.clAudio.root.visibility = View.GONE
    }else{
        binding.clAudio.root.visibility = View.VISIBLE
        initAudio(audioPath,binding)
    }
}
