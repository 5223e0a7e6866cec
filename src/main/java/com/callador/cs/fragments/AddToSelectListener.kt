/*
 * Reacts to a choice in the bottom selection dialog for the selected photo paths. Key 0 builds a
 * daily record and opens CreateRecordActivity with it, key 1 turns the photos into a form and
 * shows a form popup, and any other key does nothing. Both branches run on the dialog's lifecycle
 * scope, so their work is cancelled once that lifecycle is destroyed.
 */
package com.callador.cs.fragments

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.callador.cs.beans.SelectKeyValue
import com.callador.cs.dialog.CommonBottomSelectDialog
import com.callador.cs.dialog.FormSelectPopup
import com.callador.cs.ktext.createPhotosDailyRecord
import com.callador.cs.ui.CreateRecordActivity
import com.callador.cs.utils.BuryingPointUtils
import com.callador.cs.utils.CovertFormUtils
import kotlinx.coroutines.launch

//多选点击列表项
class AddToSelectListener(private val dialog: CommonBottomSelectDialog, private val selectedPhotoPaths: MutableList<String>, private val fragment: GalleryFragment) :
    CommonBottomSelectDialog.CommonBottomSelectListener {
    override fun onSelect(selectKeyValue: SelectKeyValue) {
        when (selectKeyValue.k) {
            0 -> {
                (dialog as LifecycleOwner).lifecycleScope.launch {
                    // Copies the paths so the record is built from a separate list, not the
                    // caller's mutable one.
                    val mutableListOf = mutableListOf<String>()
                    selectedPhotoPaths.map {
                        mutableListOf.add(it) //将数据类型转换一下
                    }
                    //得到日常记录
                    val mPerRecordData = createPhotosDailyRecord(mutableListOf, 0)
                    val bundle = Bundle()
                    bundle.putParcelable("params_from_per_record", mPerRecordData)
                    val activityContext = fragment.context
                    // With no context (fragment detached), no activity starts, yet the event below
                    // is still tracked.
                    activityContext?.let {
                        val intent = Intent(it, CreateRecordActivity::class.java)
                        intent.putExtras(bundle)
                        fragment.startActivity(intent)
                    }
                    ///////////////////////添加记录“相册列表页面_添加到日常记录”埋点
                    BuryingPointUtils.trackEvent( "相册列表页面_添加到日常记录","android_photo_list_generate_daily_record")

                }
            }
            // In this branch the event is tracked at once, outside the coroutine, before the popup
            // shows.
            1 -> {
                (dialog as LifecycleOwner).lifecycleScope.launch {
                    // Only the first element of the returned pair is used.
                    val photos2Form = CovertFormUtils.photos2From(this, selectedPhotoPaths)
                    FormSelectPopup(dialog.context, photos2Form.first).showPopupWindow()
                }

                ///////////////////////添加记录“相册列表页面_添加到表单”埋点
                BuryingPointUtils.trackEvent( "相册列表页面_添加到表单","android_photo_list_generate_form")

            }

        }


    }

}
