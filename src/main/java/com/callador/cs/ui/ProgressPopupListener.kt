package com.callador.cs.ui

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.callador.cs.dialog.ShareLoadingPop

// Forwards download progress to the popup on its UI thread
internal class ProgressPopupListener(private val popup: ShareLoadingPop?) :
    ProgressListener() {
    override fun onProgress(progress: Progress) {
        popup?.let {
            // Progress may arrive off the main thread, so the popup is updated through its own
            // view queue.
            it.post {
                it.setProgress(progress.progress())
            }
        }

    }

}
