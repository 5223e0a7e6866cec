/*
 * Shows an invite screen for one project. It reads an invite URL and a company from the launching
 * Intent, draws a QR code of that URL into ivCode once the view has been laid out, and fills in
 * the project label and the stored user's avatar. The share button sends the URL to WeChat as a
 * web link. The save button first checks storage permission, then snapshots the clView container
 * on a background coroutine, writes it as a PNG into the public DCIM folder and asks the media
 * scanner to index the file.
 */
package com.callador.cs.ui.project

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.callador.cs.R
import com.callador.cs.databinding.ActivityQrcodeInviteBinding
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.BitmapUtils
import com.callador.cs.utils.CsPermission
import com.callador.cs.utils.JpushShare
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.csnet.bean.response.CompanyDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class QrCodeInviteActivity :  BaseKtActivity<ActivityQrcodeInviteBinding>() {
    private var inviteUrl:String? = null
    private var companyDetailBean:CompanyDetailBean? = null
    /**
     * Stays null until the posted callback in createRecord runs, because the QR bitmap can only be
     * sized after ivCode has a measured width and height.
     */
    private var mCodeBitmap:Bitmap? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrcodeInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initClick()
    }

    override fun initData() {
        super.initData()
        // The caller must put the URL under "url" and the company under "company"; without a URL
        // the screen finishes instead of drawing a code.
        inviteUrl = intent.getStringExtra("url")
        companyDetailBean = intent.getParcelableExtra("company")
        if (inviteUrl.isNullOrEmpty()){
            finish()
        }else{
            createRecord(inviteUrl!!)
            setBaseData()
        }
        val userInfo = SPManagerUtils.getUserInfo()
        if (userInfo!=null){
            userInfo.avatar?.let { Glide.with(this).load(it).into(binding.ivUserHead) }
        }
    }

    fun setBaseData(){
        if (companyDetailBean!=null){
            binding.tvProjectName.text = companyDetailBean!!.label
        }
    }

    fun initClick(){
        binding.ivBack.setOnEffectiveClickListener {
            finish()
        }
        binding.tvShare.setOnEffectiveClickListener {
            val userInfo = SPManagerUtils.getUserInfo()
            if (userInfo!=null && inviteUrl != null){
                val realName = userInfo.realName
                val projectName = companyDetailBean?.label
                // The title is built by string template, so a null realName shows up as the text
                // "null" in the shared title; projectName may be null when no company was passed.
                JpushShare.share2WechatWeb(inviteUrl!!,"${realName}邀请您加入",projectName)
            }

        }
        binding.tvSave.setOnEffectiveClickListener {
            // The denial callback is empty, so refusing permission does nothing.
            CsPermission.checkStoragePermission(this, { saveImage() }, { })
        }
    }

    fun createRecord(url:String){
        val drawable = ContextCompat.getDrawable(this, R.mipmap.cs_logo)
        drawable?.let {
            val cs_logoBitmap = BitmapUtils.getBitmapFormDrawable(this,it)
            // Posting defers the work until ivCode is laid out, so the QR code matches the view's
            // pixel size rather than being created at 0x0.
            binding.ivCode.post {
                mCodeBitmap = BitmapUtils.createSingleQRCode(url, binding.ivCode.width, binding.ivCode.height)
                binding.ivCode.setImageBitmap(mCodeBitmap)
            }
        }

    }


    fun saveImage(){
        // Posting to clView makes sure the container is laid out before it is snapshotted at scale
        // 1f.
        binding.clView.post {
            val popup = showLoadingStatus(0, "保存中")
            lifecycleScope.launch(Dispatchers.IO){
                val bitmap = AppExt.createSnapshot(binding.clView, 1f)
                val fileDir =
                    Environment.getExternalStoragePublicDirectory("chenshou").absolutePath
                val sdDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                // The name is the current epoch milliseconds, so a time value of 123456 gives
                // "123456.png" in DCIM.
                val fileName = String.format("%1\$d.png", System.currentTimeMillis())
                //拼接要保存的目标路径
                val file = sdDir.absolutePath + "/" + fileName
                //调用工具类进行保存
                if (BitmapUtils.saveBitmap(file, bitmap)) {
                    //刷新相册
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + File(file))))
                    // Both branches switch back to the main dispatcher to close the loading popup,
                    // so it is cleared whether or not the save succeeded.
                    launch(Dispatchers.Main){
                        popup?.dismiss()
                    }

                } else {
                    launch(Dispatchers.Main){
                        popup?.dismiss()
                    }
                }
            }
        }


    }
}
