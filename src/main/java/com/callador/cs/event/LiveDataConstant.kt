/*
 * Groups string constants that name app events: form, recording, attachment and message-count
 * refreshes, and the local coordinates.
 */
package com.callador.cs.event

object LiveDataConstant {
    // 上报或更新表单
    const val UPDATE_FORM = "update_form"
    // 刷新录音
    const val UPDATE_RECORD = "update_record"
    // 刷新附件
    const val UPDATE_GALLERY = "update_gallery"
    // 刷新消息数量
    const val UPDATE_MESSAGE_COUNT = "update_message_count"
    // 本地经纬度
    const val LOCAL_LOCATION = "local_location"
}
