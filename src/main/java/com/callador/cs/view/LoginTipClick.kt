package com.callador.cs.view

import android.content.Context
import android.view.View
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.DialogUtils

/**
 * 底部登录提示条的点击：打开登录弹窗，登录后按登录状态隐藏提示条
 */
internal class LoginTipClick(private val context: Context, private val tipView: View) : Function1<View, Unit> {
    override fun invoke(view: View) {
        DialogUtils.showLogin(context, { result ->
            LoginResultCallback(context)(result)
            AppExt.updateLoginVisible(tipView)
        })
    }
}
