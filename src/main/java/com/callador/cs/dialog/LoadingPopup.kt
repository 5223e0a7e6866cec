package com.callador.cs.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.callador.cs.R
import razerdp.basepopup.BasePopupWindow

/**
 * 加载中/结果提示弹窗，由调用方关闭
 */
class LoadingPopup(ctx: Context) : BasePopupWindow(ctx) {

    init {
        setContentView(R.layout.popup_loading)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
    }

    /**
     * 0 加载中（转圈），其它值（1 成功、2 失败）只显示文字
     */
    fun setLoadingStatus(status: Int) {
        findViewById<View>(R.id.pbLoading).isVisible = status == 0
    }

    fun setTxtDescription(txt: String) {
        findViewById<TextView>(R.id.tvDescription).text = txt
    }
}
