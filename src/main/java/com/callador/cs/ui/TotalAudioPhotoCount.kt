/*
 * Counts the voice and photo items that AutoUploadExt reports as needing upload for one record,
 * and stores their sum on the activity.
 */
package com.callador.cs.ui

import com.callador.cs.ktext.AutoUploadExt

import kotlinx.coroutines.CoroutineScope

suspend fun CreateRecordActivity.totalAudioPhotoCount(scope : CoroutineScope, recordId : String) {
    val voice  = AutoUploadExt.getSingleNeedUploadVoiceForRecord(scope,recordId)
    val photo  = AutoUploadExt.getSingleNeedUploadPhoto(scope,recordId,"1")

    // A null list counts as zero. For example, null voices and 3 photos give 3, and 2 voices with
    // 3 photos give 5.
    var voiceCount = 0
    var photoCount = 0
    if (voice!=null){
        voiceCount = voice.size
    }
    if (photo!= null){
        photoCount = photo.size
    }
    send_word_voice_photo_count = voiceCount + photoCount
}
