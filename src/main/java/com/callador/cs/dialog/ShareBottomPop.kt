/*
 * Shows a bottom share sheet whose optional QR code, QQ and gallery entries are turned on by
 * constructor flags. It reports the chosen target to a listener as a platform name string.
 * onCreate binds the inflated layout, then initData wires every entry and applies the flags.
 */
package com.callador.cs.dialog

import android.content.Context
import androidx.core.view.isVisible
import com.callador.cs.R
import com.callador.cs.databinding.ShareBottomPopBinding
import com.callador.cs.utils.setOnEffectiveClickListener
import com.lxj.xpopup.core.BottomPopupView

class ShareBottomPop(
    private val ctx:Context,
    val showQrCode :Boolean =false,
    val showQq : Boolean = true,
    val showGallery : Boolean=false
) : BottomPopupView(ctx){

    private  var _binding:ShareBottomPopBinding ? =null
    /**
     * Throws a NullPointerException if it is read before onCreate has set _binding.
     */
    private val binding:ShareBottomPopBinding get() = _binding!!
    private var shareBottomPopSelectListener: ShareBottomPopSelectListener ?=null

    fun setShareBottomPopSelectListener(listener: ShareBottomPopSelectListener) {
        shareBottomPopSelectListener = listener
    }
    override fun onCreate() {
        super.onCreate()
        _binding= ShareBottomPopBinding.bind(bottomPopupContainer.getChildAt(0))
        initData()
    }

    /**
     * The flags only make entries visible and never hide them, so an entry whose flag is false
     * keeps the visibility set in the layout.
     */
    private fun initData() {
        initClick()
        if(showQrCode) {
            binding.tvQrcode.isVisible = true
            // In QR code mode the WeChat entry is relabelled as an invite, but a tap on it still
            // sends "wechat".
            binding.tvWechat.text="微信邀请"
        }
        if(showQq){
            binding.tvQq.isVisible = true
        }
        if(showGallery){
            binding.tvGallery.isVisible = true
        }

    }



    /**
     * Each entry closes the sheet before calling onSelect, so the listener runs after dismissal
     * has begun. Cancel closes the sheet without any callback, and a null listener makes every
     * entry act like Cancel.
     */
    private fun initClick() {
        binding.tvWechat.setOnEffectiveClickListener {
            dismiss()
            shareBottomPopSelectListener?.onSelect("wechat")
        }
        binding.tvWechatCircle.setOnEffectiveClickListener {
            dismiss()
            shareBottomPopSelectListener?.onSelect("WechatMoments")
        }
        binding.tvQq.setOnEffectiveClickListener {
            dismiss()
            shareBottomPopSelectListener?.onSelect("qq")
        }
        binding.tvQrcode.setOnEffectiveClickListener {
            dismiss()
            shareBottomPopSelectListener?.onSelect("QrCode")
        }
        binding.tvGallery.setOnEffectiveClickListener {
            dismiss()
            shareBottomPopSelectListener?.onSelect("gallery")
        }
        binding.tvCancel.setOnEffectiveClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.share_bottom_pop
    }

    /**
     * platformName is one of "wechat", "WechatMoments", "qq", "QrCode" or "gallery".
     */
    interface ShareBottomPopSelectListener{
        fun onSelect(platformName:String);
    }

}
