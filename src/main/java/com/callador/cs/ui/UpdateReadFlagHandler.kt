/*
 * When the page sends non-empty type and data, broadcasts a request to refresh the circulation
 * count.
 */
package com.callador.cs.ui

import android.content.Intent
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.telderia.sdbridgekotlin.Callback
import com.telderia.sdbridgekotlin.Handler

class UpdateReadFlagHandler : Handler {
    override fun handler(map: HashMap<String, Any>?, callback: Callback) {
        LogUtil.d("调用了函数 updateReadFlag:$map")
        // Both entries must be present strings, since a null map or a missing entry makes the cast
        // throw.
        val type = map?.get("type") as String
        val data = map?.get("data") as String
        if (type.isNotEmpty() && data.isNotEmpty()) {
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_server_circulation_count"))
        }
    }
}
