/*
 * Shows a warning banner when a record holds more than 30 photos or, failing that, more than 30
 * voice entries, and hides it otherwise. Photos are checked first, so with 31 photos and 40 voices
 * only the photo warning appears. The close button just hides the banner until show runs again.
 */
package com.callador.cs.ui

import android.view.View
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum

class ShowTipsTask(
    private val result: List<PhotoAlbum>,
    private val activity: CreateRecordActivity,
    private val audioList: List<DailyRecordDetail>
) {
    fun show() {
        if (result.size > 30) {
            activity.binding.tips.text = "当前记录已超过30张照片，可能导致部分功能无法使用及卡顿，建议新建一条记录"
            activity.binding.tipsLayout.visibility = View.VISIBLE
            activity.binding.tipsClose.setOnClickListener {
                activity.binding.tipsLayout.visibility = View.GONE
            }
        } else if (audioList.size > 30) {
            activity.binding.tips.text = "当前记录已超过30条语音，可能导致部分功能无法使用及卡顿，建议新建一条记录"
            activity.binding.tipsLayout.visibility = View.VISIBLE
            activity.binding.tipsClose.setOnClickListener {
                activity.binding.tipsLayout.visibility = View.GONE
            }
        } else {
            activity.binding.tipsLayout.visibility = View.GONE
        }
    }
}
