/*
 * Builds a daily record from the activity's captured image paths and stores it as the
 * application's current new record. It then opens CreateRecordActivity with isFromCamera set and
 * finishes the camera screen.
 */
package com.callador.cs.ui

import android.content.Intent
import android.os.Bundle
import com.callador.cs.ChenShouApplication
import com.callador.cs.ktext.createPhotosDailyRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveCapturedRecordCoroutine(private val activity: CameraKtActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val record = scope.createPhotosDailyRecord(activity.captureImages, 0)
        ChenShouApplication.currentNewDailyRecord = record
        // Starting the next screen and finishing this one happen on the main dispatcher.
        withContext(Dispatchers.Main) {
            activity.startActivity(Intent(activity, CreateRecordActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putBoolean("isFromCamera", true)
                })
            })
            activity.finish()
        }
    }
}
