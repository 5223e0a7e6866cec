package com.callador.cs.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.callador.cs.R
import com.lxj.xpopup.core.BasePopupView

/**
 * 顶部的成功提示条，由调用方关闭
 */
class CustomSuccessTopPop(context: Context, private val text: String) : BasePopupView(context) {
    private val topContainer: FrameLayout by lazy {
        newContainer(Gravity.TOP, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getPopupContainer(): ViewGroup = topContainer

    override fun getImplLayoutId(): Int = R.layout.pop_custom_success_top

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvContent).text = text
    }
}
