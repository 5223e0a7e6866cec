/*
 * A login bottom sheet that offers WeChat login, links to the user agreement and privacy pages,
 * and a switch to phone login. WeChat login goes ahead only when the agreement checkbox is ticked.
 * The actual login is left to an outside ViewAtClick hook. The success and failure callbacks are
 * never called here; they are only passed on to the phone-login sheet. The sheet also closes
 * itself when it receives a local broadcast announcing phone login success.
 */
package com.callador.cs.dialog

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.R
import com.callador.cs.ktext.AppExt
import com.callador.csnet.bean.response.LoginResult
import com.lxj.xpopup.XPopup

class WeChatLoginBottomPop(
    private val mContext: Context,
    val onSuccess: (LoginResult) -> Unit,
    val onFailure: ((Throwable) -> Unit)? = null
) : BaseBottomPopupView(mContext),
    View.OnClickListener {
    /**
     * This is optional. If it is unset, a ticked WeChat click just dismisses the sheet.
     */
    private var viewAtClick: ViewAtClick? = null
    var checkbox: CheckBox? = null
    var tvProtocol: TextView? = null
    var tvPrivacy: TextView? = null
    var tvPhoneLogin: TextView? = null

    fun setViewAtClick(click: ViewAtClick?) {
        viewAtClick = click
    }

    override fun onCreate() {
        super.onCreate()
        val linWeChatLogin = findViewById<LinearLayout>(R.id.lin_weChat_login)
        checkbox = findViewById(R.id.checkbox)
        tvProtocol = findViewById(R.id.tv_protocol)
        tvPrivacy = findViewById(R.id.tv_privacy)
        tvPhoneLogin = findViewById(R.id.tvPhoneLogin)
        linWeChatLogin.setOnClickListener(this)
        tvProtocol?.setOnClickListener(this)
        tvPrivacy?.setOnClickListener(this)
        tvPhoneLogin?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lin_weChat_login -> {
                // The two checks use == true and == false, so a null checkbox matches neither and
                // the click does nothing.
                if (checkbox?.isChecked == true) {
                    viewAtClick?.viewWeChatLoginAtClick()
                    dismiss()
                }
                if (checkbox?.isChecked == false) {
                    ToastUtils.showShort("\u8bf7\u52fe\u9009\u534f\u8bae")
                    // Unticked: a short toast plus a center dialog. Confirming in that dialog only
                    // ticks the box; the user has to tap WeChat login again.
                    CommonCenterPop(
                        context, "\u767b\u5f55\u5931\u8d25", "\u60a8\u9700\u8981\u9605\u8bfb\u300a\u7528\u6237\u534f\u8bae\u300b\u300a\u9690\u79c1\u6743\u653f\u7b56\u300b\u5e76\u52fe\u9009\u540c\u610f",
                        false, confirmTextColor = "#148DFF", cancelText = "\u6211\u77e5\u9053\u4e86"
                    ).apply {
                        setOnConfirmCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
                            override fun onConfirm() {
                                checkbox?.isChecked = true
                            }
                        })
                    }.let {
                        XPopup.Builder(mContext)
                            .enableDrag(false)
                            .moveUpToKeyboard(true)
                            .asCustom(it)
                            .show()
                    }
                }
            }
            R.id.tv_protocol -> {
                AppExt.openUserAgreement(context)
            }

            R.id.tv_privacy -> {
                AppExt.openPrivacyPage(context)
            }

            R.id.tvPhoneLogin -> {
                openLoginPOp()
            }
        }
    }

    /**
     * This is a fun interface, so callers can pass a lambda to setViewAtClick.
     */
    fun interface ViewAtClick {
        fun viewWeChatLoginAtClick()
    }


    private fun openLoginPOp() {
        // The new sheet receives this sheet's onSuccess and onFailure, so the login result reaches
        // the original caller.
        XPopup.Builder(context)
            .moveUpToKeyboard(true)
            .asCustom(WePhoneLoginBottomPop(context, onSuccess, onFailure))
            .show()
        // This sheet closes right after the phone sheet is shown, leaving only the phone sheet
        // open.
        dismiss()
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        // The base class's actions are kept, and this action is added so the broadcast below
        // reaches dealLocalBroadcast.
        filter.addAction("test_phone_login_success")
    }


    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        when (intent?.action) {
            "test_phone_login_success" -> {
                // This closes the sheet once phone login reports success.
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.wechat_login_pop
    }
}
