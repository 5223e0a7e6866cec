/*
 * On send, requires a title, at least one tag and a chosen user, showing a toast and stopping at
 * the first one missing; otherwise hides the keyboard and has the popup send the title and user
 * id.
 */
package com.callador.cs.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.databinding.PopCreateCirculationBinding

class SendClickAction(val thisApply: PopCreateCirculationBinding, val popup: BottomCirculationPopup): (View) -> Unit {
    override fun invoke(it: View) {
        //title不能为空
        if (thisApply.etTitle.text.isNullOrEmpty()){
            ToastUtils.showShort("流转标题不能为空")
            return
        }
        if (popup.currentSelectTagList.isEmpty()){
            ToastUtils.showShort("流转标签不能为空")
            return
        }
        if (popup.currentSelectUserId.isNullOrEmpty()) {
            ToastUtils.showShort("请先选择流转对象")
            return
        }
        KeyboardUtils.hideSoftInput(popup.binding.etTitle)
        popup.sendCirculation(thisApply.etTitle.text.toString(), popup.currentSelectUserId?:"")
    }
}
