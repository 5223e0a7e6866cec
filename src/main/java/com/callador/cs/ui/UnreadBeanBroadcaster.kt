/*
 * Publishes unread counts from a response and uses 0 when the bean or a field is null.
 */
package com.callador.cs.ui

import android.content.Intent

import com.callador.cs.ChenShouApplication
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.csnet.bean.response.UnReadResponseBean

object UnreadBeanBroadcaster : (UnReadResponseBean?) -> Unit {
    override fun invoke(bean: UnReadResponseBean?) {
        // Uses the same action and extra as TopDeptCountBroadcaster, with total as the count.
        val intent = Intent("update_top_dept_info_count")
        intent.putExtra("count", bean?.total ?: 0)
        LocalBroadcastUtil.sendLocalBroadcast(intent)
        // Stored before the broadcast, which carries no extras, so the new count is already in
        // place.
        ChenShouApplication.unReadKnowledgeCount = bean?.usePlaceType4 ?: 0
        LocalBroadcastUtil.sendLocalBroadcast(Intent("update_unread_knowledge_message"))
    }
}
