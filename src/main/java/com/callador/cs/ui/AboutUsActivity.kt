/*
 * Shows the app version with a suffix for the build environment, and opens the user agreement,
 * privacy policy and memo pages on click. onCreate sets the binding before anything calls
 * getBinding, then builds the title bar and the data.
 */
package com.callador.cs.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.databinding.ActivityAboutUsBinding
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.CsAppUtil
import com.callador.cs.utils.setOnEffectiveClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutUsActivity : BaseKtActivity<ActivityAboutUsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set first, because setContentView, initTitleBar and initData all
        // read it through getBinding.
        setBinding(ActivityAboutUsBinding.inflate(layoutInflater))
        setContentView(getBinding().root)
        initTitleBar()
        initData()
    }

    override fun initTitleBar() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        setSupportActionBar(getBinding().mdToolbar)
    }

    override fun initData() {
        initClick()
        getBinding().run {
            // 开发、测试环境在版本号后加后缀
            val versionEnv = when (CsAppUtil.appEnv) {
                "development" -> "_dev"
                "test" -> "_qa"
                else -> ""
            }
            // For example, with appEnv "test" and version name "2.1.0" this shows "V2.1.0_qa". Any
            // environment other than development or test adds no suffix.
            tvVersion.text = "V${AppUtils.getAppVersionName()}${versionEnv}"
        }
    }

    private fun initClick() {
        getBinding().run {
            llUserProtocol.setOnEffectiveClickListener {
                AppExt.openUserAgreement(this@AboutUsActivity)
            }
            llPrivacyProtocol.setOnEffectiveClickListener {
                AppExt.openPrivacyPage(this@AboutUsActivity)
            }
            llMemo.setOnEffectiveClickListener {
                AppExt.openMemo(this@AboutUsActivity)
            }
        }
    }

    private fun openVersionPage() {
        // The network check runs on the IO dispatcher, so the check stays off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val hasNetwork = with(AppExt) { hasNetworkV2(this@AboutUsActivity) }
            if (hasNetwork) {
                launch(Dispatchers.Main) {
                }
            } else {
                ToastUtils.showLong("无法连接到网络，请稍后操作")
            }
        }
    }



}
