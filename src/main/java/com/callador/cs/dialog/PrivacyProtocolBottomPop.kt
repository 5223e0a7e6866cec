/*
 * Shows a bottom sheet with the privacy notice, in which the two agreement titles are tappable
 * links that open the user agreement and privacy pages through AppExt. onCreate binds the inflated
 * layout, then initData fills in the text and wires the buttons. The OK button closes the sheet
 * and then passes the click to onOkClickListener.
 */
package com.callador.cs.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.method.LinkMovementMethod
import com.blankj.utilcode.util.SpanUtils
import com.callador.cs.R
import com.callador.cs.databinding.PopupPrivacyProtocolBinding
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.setOnEffectiveClickListener
import com.lxj.xpopup.core.BottomPopupView

class PrivacyProtocolBottomPop(private val ctx: Context) : BottomPopupView(ctx) {
    /**
     * The caller sets this before OK is tapped; if it is null, OK only dismisses the sheet.
     */
    var onOkClickListener: OnClickListener? = null
    private lateinit var  binding:PopupPrivacyProtocolBinding

    override fun onCreate() {
        super.onCreate()
        // The popup library inflates the layout from getImplLayoutId as the container's first
        // child, so the binding is made from that view.
        binding = PopupPrivacyProtocolBinding.bind(bottomPopupContainer.getChildAt(0))
        initData()
    }


    private fun initData() {
        binding.tvContent.text=getInfoSpan()
        // Without a link movement method the TextView does not pass taps to click spans, so the
        // agreement links would not respond.
        binding.tvContent.movementMethod =LinkMovementMethod()
        binding.btnCancel.setOnEffectiveClickListener{ }
        binding.btnOk.setOnEffectiveClickListener{
            dismiss()
            onOkClickListener?.onClick(it)
        }
    }

    /**
     * Each setClickSpan applies to the text appended just before it, which gives both titles a
     * blue underlined link that opens its page with the view's context.
     */
    private fun getInfoSpan():Spanned {
       return SpanUtils()
            .append("示例工坊非常重视您的隐私和个人信息保护，您在使用我们的服务时，我们可能会收集和使用您的以下信息：\n")
            .append("定位权限：")
            .append("用于获取水印信息中的地址，为用户提供当地天气信息。\n")
            .append("拍照权限：")
            .append("用于拍摄用户工作内容相关的照片。\n")
            .append("读写存储权限：")
            .append("用于存储拍摄的照片，及从系统相册中导入照片以添加水印、用于表单。\n")
            .append("录音权限：")
            .append("用于用户的录音记录并生成日常记录。\n")
            .append("为了让您更好的使用示例工坊提供的服务及了解您享有的权利，请充分阅读并理解")
            .append("《用户协议》").setClickSpan(Color.parseColor("#148DFF"), true
            ) { AppExt.openUserAgreement(context) }
            .append("和")
            .append("《隐私政策》").setClickSpan(Color.parseColor("#148DFF"), true
            ) { AppExt.openPrivacyPage(context) }
            .append("，点击“同意”按钮代表您已同意前述协议，并接受示例工坊全部功能服务。\n")
            .append("注意：本产品仅供个人非商业使用，未经授权不得将本产品的任何内容用于任何商业用途或授权第三方使用。")
            .create()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_privacy_protocol
    }
}
