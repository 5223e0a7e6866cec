/*
 * Shares a mini program card with the given title and URL through AppExt, using a placeholder
 * drawable as the thumbnail.
 */
package com.callador.cs.ui

import com.callador.cs.R
import com.callador.cs.ktext.AppExt

class ShareMiniProgramHandler(
    private val activity: H5Activity,
    private val miniTitle: String,
    private val miniUrl: String
) {
    suspend operator fun invoke() {
        AppExt.sendMiniProgramMsg(
            activity, miniTitle, miniUrl,
            R.drawable.share_form_holder
        ) { }
    }
}
