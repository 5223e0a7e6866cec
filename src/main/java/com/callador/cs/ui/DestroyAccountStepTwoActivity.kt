/*
 * Second, confirming screen of account removal. The OK button asks LoginViewModel to destroy the
 * account, and the result comes back through destroyAccountLiveData as a success flag and an
 * optional message. On success the user is logged out, a "login_out" local broadcast is sent and
 * the stack unwinds to MainActivity. On failure a toast shows the message. Cancel unwinds the same
 * way but sends no request.
 */
package com.callador.cs.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.databinding.ActivityDestroyAccountStepTwoBinding
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.LoginViewModel

class DestroyAccountStepTwoActivity : BaseKtActivity<ActivityDestroyAccountStepTwoBinding>() {

    /**
     * Created on first use. ViewModelProvider(this) scopes it to this activity, so the instance
     * survives configuration changes.
     */
    private val loginViewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDestroyAccountStepTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar()
        initData()
    }

    override fun initTitleBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setSupportActionBar(binding.mdToolbar)
    }

    override fun initData() {
        // With this activity as lifecycle owner, results are delivered only while it is started,
        // and the observer is removed when it is destroyed.
        loginViewModel.destroyAccountLiveData.observe(this, Observer {
            if (it.first) {
                AppExt.logout()
                LocalBroadcastUtil.sendLocalBroadcast(Intent("login_out"))
                // Passing false keeps MainActivity open and finishes the activities above it, this
                // one included.
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
                ToastUtils.showLong("账号已注销")
            }else{
                ToastUtils.showLong(it.second ?: "注销失败请稍后再试")
            }
        })
        binding.run {
            btnOk.setOnEffectiveClickListener {
                loginViewModel.destroyAccount()
            }
            btnCancel.setOnEffectiveClickListener {
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
            }
        }
    }
}
