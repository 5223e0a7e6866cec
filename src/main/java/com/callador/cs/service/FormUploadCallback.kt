/*
 * Reports a form upload outcome as a local "update_form" broadcast carrying the form id, a status
 * and an upload-result flag.
 */
package com.callador.cs.service

import android.content.Intent
import com.callador.cs.utils.LocalBroadcastUtil

class FormUploadCallback(private val formId: String) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Success maps to "2" and failure to "0".
        val status = if (success) "2" else "0"
        val intent = Intent("update_form")
        intent.putExtra("formId", formId)
        intent.putExtra("status", status)
        intent.putExtra("isUploadResult", true)
        LocalBroadcastUtil.sendLocalBroadcast(intent)
    }
}
