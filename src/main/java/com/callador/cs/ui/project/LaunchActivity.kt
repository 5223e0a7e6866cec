package com.callador.cs.ui.project

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 打开页面 T，bundle 作为 extras 带过去
 */
internal inline fun <reified T : Activity> Context.launchActivity(bundle: Bundle? = null) {
    val intent = Intent(this, T::class.java)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}
