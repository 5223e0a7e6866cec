/*
 * Refreshes the gallery's photo data when a local broadcast arrives, logging the action and
 * keeping the current multiple-choice state.
 */
package com.callador.cs.fragments

import android.content.Intent
import com.callador.cs.utils.LogUtil

fun GalleryFragment.dealLocalBroadcast(intent: Intent) {
    LogUtil.d("这里更新了相册列表: ${1197}")
    LogUtil.d("相册列表页updatePhotoData  更新相册选择 ${1129} 广播:${intent.action} 是否多选${isMultipleChoice}")
    updatePhotoData(false, false, isMultipleChoice, false)
}
