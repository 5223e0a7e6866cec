/*
 * Starts a new H5Activity for the given URL, passing the URL and an operate type as intent extras.
 */
package com.callador.cs.ui

import android.content.Intent
import android.os.Bundle

fun H5Activity.openWebViewPage(url: String) {
    val bundle = Bundle()
    bundle.putInt("KEY_form_operate_type", 4)
    bundle.putString("h5_url", url)
    val intent = Intent(this@openWebViewPage, H5Activity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}
