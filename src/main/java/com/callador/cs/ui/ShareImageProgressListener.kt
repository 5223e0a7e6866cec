/*
 * Forwards download progress to the share-loading popup, queuing each update through popup.post;
 * nothing happens when the popup is null.
 */
package com.callador.cs.ui

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.callador.cs.dialog.ShareLoadingPop

class ShareImageProgressListener(val popup: ShareLoadingPop?) : ProgressListener() {
    override fun onProgress(p: Progress) {
        popup?.post{
            popup.setProgress(p.progress())
        }
    }

}
