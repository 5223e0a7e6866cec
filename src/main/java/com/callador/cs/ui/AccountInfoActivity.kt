/*
 * Account screen that draws the cached user's avatar, name and phone. It handles logout and
 * account deletion, and refreshes itself when a phone-binding broadcast arrives. Data flows from
 * SPManagerUtils at start-up, then from LoginViewModel live data. A completed logout clears the
 * session, broadcasts login_out and closes the screen.
 */
package com.callador.cs.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.callador.cs.R
import com.callador.cs.databinding.ActivityAccountInfoBinding
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.account.BindPhoneActivity
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.LoginViewModel
import com.callador.csnet.bean.response.CsUserInfo

class AccountInfoActivity : BaseKtActivity<ActivityAccountInfoBinding>() {

    /**
     * Activity-scoped view model, created lazily on first access.
     */
    private val loginViewModel by viewModels<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(ActivityAccountInfoBinding.inflate(layoutInflater))
        setContentView(getBinding().root)
        initTitleBar()
        // The observers are registered before initData wires the clicks that trigger the view
        // model calls.
        initObs()
        initData()
    }

    override fun initTitleBar() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        setSupportActionBar(getBinding().mdToolbar)
    }

    override fun initData() {
        val userInfo = SPManagerUtils.getUserInfo()
        LogUtil.d("当前用户信息:${userInfo}")
        setUserInfo(userInfo)
        getBinding().run {
            tvLogout.setOnEffectiveClickListener {
                // With no network only a toast appears, and no logout request is sent.
                if (NetWorkUtil.isNetworkAvailable(this@AccountInfoActivity)) {
                    loginViewModel.logout()
                } else {//没网 提示 请检查 重试
                    ToastUtils.showShort("网络不好 请检查后再试")
                }
            }
            slvCancel.setOnEffectiveClickListener {
                startActivity(Intent(this@AccountInfoActivity, DestroyAccountStepOneActivity::class.java))
            }
        }


    }

    private fun setUserInfo(userInfo: CsUserInfo?) {
        if (userInfo != null) {
            // If the avatar URL fails to load, Glide shows the default icon instead.
            Glide.with(this).load(userInfo.avatar).error(R.drawable.icon_avatar).into(getBinding().ivAvatar)
            getBinding().slvName.setData(userInfo.nickName ?: "")
            // A null, empty or whitespace-only phone number counts as unbound. Only in this branch
            // is the row made clickable to open BindPhoneActivity.
            if (userInfo.phonenumber.isNullOrBlank()) {//手机号为空 没有绑定
                getBinding().slvPhone.setData("未绑定", true)
                getBinding().slvPhone.setOnEffectiveClickListener {
                    // A missing token is passed as an empty string.
                    BindPhoneActivity.open(this@AccountInfoActivity, SPManagerUtils.getUserToken() ?: "")
                }
            } else {//设置好手机号
                // The non-null assertion holds because the blank check above has already ruled out
                // null.
                getBinding().slvPhone.setData(with(AppExt) { getSimplePhoneStr(userInfo.phonenumber!!) })
            }
        } else {
            // With no cached user, only the avatar is reset, and the name and phone rows keep
            // their current contents.
            Glide.with(this).load(R.drawable.icon_avatar).into(getBinding().ivAvatar)
        }

    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.run {
            // Registering this action lets the base class deliver it to dealLocalBroadcast.
            addAction("bind_phone_success")
        }
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        when (intent?.action) {
            //绑定手机号成功
            "bind_phone_success" -> {
                // The refreshed user info comes back through the userInfoData observer, which
                // redraws the rows.
                loginViewModel.getUserInfo(false, false, false)

            }
        }
    }

    private fun initObs() {
        loginViewModel.userInfoData.observe(this) {
            // The guard skips updates after logout or on a null result, so a late response cannot
            // repaint a signed-out screen.
            if (SPManagerUtils.isLogin() && it != null) {//获取用户信息成功
                //刷新用户信息
                setUserInfo(it)
            }

        }
        //退出登录
        loginViewModel.logoutLiveData.observe(this) {
            // Local session state is cleared before other screens are notified through the
            // login_out broadcast.
            AppExt.logout()
            LocalBroadcastUtil.sendLocalBroadcast(Intent("login_out"))
            finish()
        }

    }

}
