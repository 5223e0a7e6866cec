/*
 * Broadcasts a top department count locally as "update_top_dept_info_count", sending 0 when the
 * count is null.
 */
package com.callador.cs.ui

import android.content.Intent

import com.callador.cs.utils.LocalBroadcastUtil

object TopDeptCountBroadcaster : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        val intent = Intent("update_top_dept_info_count")
        intent.putExtra("count", count ?: 0)
        LocalBroadcastUtil.sendLocalBroadcast(intent)
    }
}
