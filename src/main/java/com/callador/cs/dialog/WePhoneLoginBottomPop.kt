/*
 * A bottom popup that logs the user in with a phone number and SMS code, links to the user
 * agreement and privacy pages, and can switch to a WeChat login popup. onCreate binds the views
 * and calls initClick, which wires the buttons and adds text watchers that enable them by input
 * length. sendSmg requests a code and swaps the phone row for the code row. loginTestAccount
 * checks the agreement box and the inputs, then calls the repository on IO and hops to Main to
 * store the phone and uid, refresh page lists, call onSuccess and dismiss. Requests run in
 * popupScope, whose children are cancelled when the popup is dismissed.
 */
package com.callador.cs.dialog

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.wechat.Wechat

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.R
import com.callador.cs.ktext.AppExt
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.csnet.bean.response.LoginResult
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * description: 手机号登录
 */
class WePhoneLoginBottomPop(
    private val mContext: Context,
    val onSuccess: (LoginResult) -> Unit,
    val onFailure: ((Throwable) -> Unit)? = null
) : BaseBottomPopupView(mContext), View.OnClickListener {
    /**
     * View references stay null until onCreate binds them, so every later access goes through a
     * safe call.
     */
    var checkbox: CheckBox? = null
    var tvProtocol: TextView? = null
    var tvPrivacy: TextView? = null
    var tvWechatLogin: TextView? = null
    var tvGetCode: TextView? = null
    var tvLoginPhone: TextView? = null
    var etPhone: EditText? = null
    var etCode: EditText? = null
    var llPhone: View? = null
    var llCode: View? = null

    /**
     * Set by the host through setViewAtClick; if it is null, the lin_weChat_login branch of
     * onClick still dismisses the popup.
     */
    private var viewAtClick: ViewAtClick? = null

    /**
     * MainScope runs on the main dispatcher with a supervisor job; onDismiss cancels only its
     * children, so the scope can still launch if the popup is shown again.
     */
    private val popupScope = MainScope()

    fun setViewAtClick(click: ViewAtClick) {
        viewAtClick = click
    }

    interface ViewAtClick {
        fun viewWeChatLoginAtClick()
    }

    override fun onCreate() {
        super.onCreate()
        checkbox = findViewById(R.id.checkbox)
        tvProtocol = findViewById(R.id.tv_protocol)
        tvPrivacy = findViewById(R.id.tv_privacy)
        tvWechatLogin = findViewById(R.id.tvWechatLogin)
        tvGetCode = findViewById(R.id.tvGetCode)
        tvLoginPhone = findViewById(R.id.tvLoginPhone)
        etPhone = findViewById(R.id.etPhone)
        etCode = findViewById(R.id.etCode)
        llPhone = findViewById(R.id.llPhone)
        llCode = findViewById(R.id.llCode)
        tvProtocol?.setOnClickListener(this)
        tvPrivacy?.setOnClickListener(this)
        initClick()
        // Keeps the soft keyboard hidden when the popup first opens.
        etPhone?.let { KeyboardUtils.hideSoftInput(it) }
    }

    fun initClick() {
        tvGetCode?.setOnEffectiveClickListener { sendSmg() }
        tvLoginPhone?.setOnEffectiveClickListener { loginTestAccount() }
        tvWechatLogin?.setOnClickListener { openWechatLogin() }
        etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Only the length is checked, not digits or prefix: ten characters keep the button
                // disabled and eleven enable it; the leading "1" is checked later in sendSmg.
                tvGetCode?.isEnabled = if (!p0.isNullOrEmpty()) {
                    p0.toString().length == 11
                } else {
                    false
                }
            }
        })
        etCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Enables login from four characters on ("123" stays disabled, "1234" enables),
                // which matches the code.length < 4 rejection in loginTestAccount.
                tvLoginPhone?.isEnabled = if (!p0.isNullOrEmpty()) {
                    p0.toString().length > 3
                } else {
                    false
                }
            }
        })
    }

    private fun loginTestAccount() {
        // A missing checkbox counts as unchecked here; the dialog's confirm button only ticks the
        // box, so the user must tap login again.
        if (checkbox?.isChecked != true) {
            ToastUtils.showShort("请勾选协议")
            val commonalityDialog = CommonCenterPop(
                context,
                "登录失败",
                "您需要阅读《用户协议》《隐私权政策》并勾选同意",
                false,
                bgColor = "#148DFF",
                confirmText = "我知道了"
            )
            commonalityDialog.setOnConfirmCancelListener(object :
                CommonCenterPop.OnConfirmCancelListener {
                override fun onConfirm() {
                    checkbox?.isChecked = true
                }
            })
            XPopup.Builder(mContext)
                .enableDrag(false)
                .moveUpToKeyboard(true)
                .asCustom(commonalityDialog)
                .show()
            return
        }
        val phone = etPhone?.text.toString()
        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        val code = etCode?.text.toString()
        if (code.isEmpty()) {
            ToastUtils.showShort("请输入验证码")
            return
        }
        // Repeats the watcher's four-character minimum in case the click fires while the code is
        // still short.
        if (code.length < 4) {
            ToastUtils.showShort("验证码长度不够")
            return
        }
        etCode?.let { KeyboardUtils.hideSoftInput(it) }
        // The network call runs on IO, and each result callback relaunches on Main as a child of
        // this coroutine, so cancelling popupScope also drops pending UI updates.
        popupScope.launch(Dispatchers.IO) {
            LoginRepository().loginByTestPhone(phone, code).doOnSuccess {
                launch(Dispatchers.Main) {
                    // A successful response with a null body is still treated as a failed login.
                    if (it != null) {
                        SPManagerUtils.setUserPhone(it.phonenumber)
                        SPManagerUtils.setUid(it.userId)
                        //重新获得数据
                        AppExt.updateRecordPageList()
                        AppExt.updateFormPageList()
                        AppExt.updateFormPageList()
                        // onSuccess runs before dismiss, while the popup is still attached.
                        onSuccess(it)
                        //关闭弹窗
                        dismiss()
                    } else {
                        ToastUtils.showShort("登录失败 请稍后再试")
                    }
                }
            }.doOnError { code, msg ->
                launch(Dispatchers.Main) {
                    ToastUtils.showShort(msg)
                }
            }
        }
    }

    /**
     * Sends the SMS code; an empty or non-"1" number is rejected here, while length is left to the
     * watcher that enables tvGetCode.
     */
    fun sendSmg() {
        etPhone?.let {
            val phone = it.text.toString()
            if (!phone.startsWith("1")) {
                ToastUtils.showShort("手机号格式不对")
                return
            }
            popupScope.launch(Dispatchers.IO) {
                LoginRepository().getTestVerificationCode(phone)
                    .doOnSuccess {
                        launch(Dispatchers.Main) {
                            // On success the phone row is hidden and the code row shown, so the
                            // user moves on to entering the code.
                            llPhone?.visibility = View.GONE
                            llCode?.visibility = View.VISIBLE
                            ToastUtils.showShort("验证码发送成功")
                        }
                    }.doOnError { code, msg ->
                        launch(Dispatchers.Main) {
                            // Falls back to a generic network message when the error carries no
                            // text.
                            ToastUtils.showShort(msg ?: "网络异常,请稍后再试")
                        }
                    }
            }
        }
    }

    /**
     * onCreate registers this listener only on tv_protocol and tv_privacy; the lin_weChat_login
     * branch runs only for a view with that id that also uses this listener.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.lin_weChat_login -> {
                //判断协议是否已选择
                if (checkbox?.isChecked == true) {
                    viewAtClick?.viewWeChatLoginAtClick()
                    dismiss()
                } else if (checkbox?.isChecked == false) {
                    ToastUtils.showShort("请勾选协议")
                    val commonalityDialog = CommonCenterPop(
                        context,
                        "登录失败",
                        "您需要阅读《用户协议》《隐私权政策》并勾选同意",
                        false,
                        bgColor = "#148DFF",
                        confirmText = "我知道了"
                    )
                    commonalityDialog.setOnConfirmCancelListener(object :
                        CommonCenterPop.OnConfirmCancelListener {
                        override fun onConfirm() {
                            checkbox?.isChecked = true
                        }
                    })
                    XPopup.Builder(mContext)
                        .enableDrag(false)
                        .moveUpToKeyboard(true)
                        .asCustom(commonalityDialog)
                        .show()
                }
            }
            R.id.tv_protocol -> {
                //用户协议
                AppExt.openUserAgreement(context)
            }
            R.id.tv_privacy -> {
                //隐私协议
                AppExt.openPrivacyPage(context)
            }
        }
    }

    /**
     * Extends the base class's local broadcast filter so this popup also receives
     * "main_page_resume".
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("main_page_resume")
    }

    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        // On "main_page_resume" the keyboard is hidden; the popup itself stays open.
        when (intent?.action) {
            "main_page_resume" -> {
                LogUtil.d("当执行了 接收到通知 MAIN_PAGE_RESUME ")
                etPhone?.let {
                    KeyboardUtils.hideSoftInput(it)
                    LogUtil.d("当执行了 关闭弹窗 ")
                }
            }
        }
    }

    /**
     * 打开微信登录
     */
    fun openWechatLogin() {
        // Builds a WeChat login popup that reuses this popup's onSuccess and onFailure; its button
        // checks through JShare that the WeChat client is installed before starting third-party
        // auth, and otherwise shows a toast.
        val dialog: BasePopupView =
            XPopup.Builder(context)
                .moveUpToKeyboard(true)
                .asCustom(
                    WeChatLoginBottomPop(
                        context,
                        onSuccess = onSuccess,
                        onFailure = onFailure
                    ).also {
                        it.setViewAtClick(object : WeChatLoginBottomPop.ViewAtClick {
                            override fun viewWeChatLoginAtClick() {
                                // 判断是否安装微信
                                if (JShareInterface.isClientValid(Wechat.Name)) {
                                    DialogUtils.thirdPlatformAuth(Wechat.Name, onSuccess, onFailure)
                                } else {
                                    ToastUtils.showLong("未安装微信客户端")
                                }
                            }
                        })
                    })
        // The new popup is shown before this one is dismissed; dismissing triggers onDismiss,
        // which cancels any code request or login still in flight here.
        dialog.show()
        this.dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        // cancelChildren stops running requests without cancelling the scope's job.
        popupScope.coroutineContext.cancelChildren()
    }

    /**
     * Layout inflated by the popup base class; it must contain every id looked up in onCreate.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.phone_login_pop
    }
}
