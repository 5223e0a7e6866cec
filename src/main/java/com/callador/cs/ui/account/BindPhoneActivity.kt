/*
 * Lets a user bind a phone number by requesting an SMS code and then submitting it, with an
 * optional login token carried in through the launch intent. The screen calls LoginViewModel and
 * reacts to its LiveData. A successful send starts a countdown that drives the get-code button. A
 * successful bind triggers a user-info request. Receiving user info stores the token, id and
 * phone, sends local broadcasts, and then closes the screen through bindSuccess.
 */
package com.callador.cs.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.R
import com.callador.cs.databinding.ActivityBindPhoneBinding
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.LoginViewModel

/**
 * 绑定手机号
 */
class BindPhoneActivity : BaseKtActivity<ActivityBindPhoneBinding>(){
    companion object {
        /**
         * This is 60050 ms. The first onTick arrives just under that, so integer division by
         * PER_TIME shows 60 rather than 59.
         */
        const val LIMIT_CODE_TIME = 1000 * 60 + 50L //倒计时一分钟
        const val PER_TIME = 1000L
        const val LOGIN_TOKEN = "login_token"
        /**
         * Puts the token under LOGIN_TOKEN, which onCreate reads back and bindSuccess forwards in
         * its broadcast.
         */
        fun open(context: Context,token:String) {
            val bundle = Bundle()
            bundle.putString(LOGIN_TOKEN, token)
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    /**
     * The timer is built lazily on first use. Each tick publishes the whole seconds left into
     * countdownTime, and finishing publishes 0.
     */
    private val countdownTimer by lazy {
        object : CountDownTimer(LIMIT_CODE_TIME, PER_TIME) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59999 ms becomes 59.
                countdownTime.value = (millisUntilFinished / PER_TIME).toInt()
            }

            override fun onFinish() {
                countdownTime.value = 0
            }
        }
    }
    /**
     * A positive value means a countdown is running. A value of 0 or null means the button is
     * idle.
     */
    val countdownTime = MutableLiveData<Int>()

    var accessToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is absent, accessToken stays null.
        if (intent.hasExtra(LOGIN_TOKEN)) {
            accessToken = intent.getStringExtra(LOGIN_TOKEN)
        }
        initClick()
        initData()
    }

    fun initClick() {
        binding.ivBack.setOnEffectiveClickListener {
            finish()
        }
        binding.tvGetCode.setOnEffectiveClickListener {
            sendSmg()
        }

        binding.tvBind.setOnEffectiveClickListener {
            bindPhone()
        }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.toString().isNotEmpty()) {
                    // The button is enabled only at exactly 11 characters, so 10 or 12 characters
                    // disable it.
                    if (s.toString().length == 11) {
                        binding.tvGetCode.isEnabled = true
                    } else {
                        binding.tvGetCode.isEnabled = false
                    }
                } else {
                    binding.tvGetCode.isEnabled = false
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        loginViewModel.sendSmsLiveData.observe(this@BindPhoneActivity) {
            // first is the success flag and second is the error message shown on failure.
            if (it.first) {
                // Cancelling before starting makes a repeated send restart the full 60-second
                // countdown instead of stacking timers.
                countdownTimer.cancel()
                countdownTimer.start()
                ToastUtils.showShort("验证码发送成功")
            } else {
                ToastUtils.showShort(it.second)
            }
        }

        loginViewModel.bindPhoneLiveData.observe(this@BindPhoneActivity) {
            // second is the success flag and third is the error message. Success chains into
            // getUserInfo, whose result arrives at the userInfoData observer below.
            if (it.second) {
                LogUtil.d("补充登录 绑定手机成功 发送通知处理." )
                LocalBroadcastUtil.sendLocalBroadcast(Intent("re_login_wechat"))
                //获取用户信息
                loginViewModel.getUserInfo()
            } else {
                ToastUtils.showShort(it.third)
            }
        }

        loginViewModel.userInfoData.observe(this@BindPhoneActivity) { userInfo ->
            if (userInfo != null) {
                // The token is written as received, even if it is null. bindSuccess writes it
                // again only when it is non-empty.
                SPManagerUtils.setUserToken(accessToken)
                SPManagerUtils.setUid(userInfo?.userId?.toString())
                SPManagerUtils.setUserPhone(userInfo?.phonenumber)
                LocalBroadcastUtil.sendLocalBroadcast(Intent("update_local_user_dept_project"))
                LocalBroadcastUtil.sendLocalBroadcast(Intent("update_local_user_dept_tree"))
                bindSuccess()
                //先要更新本地的用户信息 再发送登录成功的广播
                LogUtil.d("获取用户成功 关闭当前界面")
            } else {
                LogUtil.d("获取用户信息失败 返回错误")
            }
        }

        countdownTime.observe(this@BindPhoneActivity) { time ->
            if ((time ?: 0) > 0) {
                binding.tvGetCode.isEnabled =
                    false
                binding.tvGetCode.text =
                    String.format(getString(R.string.some_time_later_to_get_code), time)
            } else {
                binding.tvGetCode.isEnabled = true
                binding.tvGetCode.text =
                    getString(R.string.title_get_code)
            }
        }
    }

    fun bindSuccess() {
        ToastUtils.showShort("绑定成功")
        val localIntent = Intent("bind_phone_success")
        // The token is attached to the broadcast only when it is non-empty, so receivers must
        // allow the extra to be absent.
        if(!accessToken.isNullOrEmpty()) {
            SPManagerUtils.setUserToken(accessToken)
            localIntent.putExtra(LOGIN_TOKEN, accessToken)
        }
        LocalBroadcastUtil.sendLocalBroadcast(localIntent)
        finish()
    }

    /**
     * 发送验证码
     **/
    fun sendSmg() {
        val phone = binding.etPhone.text.toString()
        // Only the leading digit is checked here, because the length of 11 is already enforced by
        // enabling the button in the text watcher.
        if (!phone.startsWith("1")) {
            ToastUtils.showShort("手机号格式不对")
            return
        }
        loginViewModel.sendSms(phone)
    }

    /**
     * 绑定手机号
     **/
    fun bindPhone() {
        val phone = binding.etPhone.text.toString()
        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        val code = binding.etCode.text.toString()
        if (code.isEmpty()) {
            ToastUtils.showShort("请输入验证码")
            return
        } else if (code.length < 4) {
            ToastUtils.showShort("验证码长度不够")
            return
        }
        loginViewModel.appBindPhoneNumber(phone, code)
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from touching the binding after destroy. Because the
        // timer is lazy, this line also creates it if it was never started.
        countdownTimer.cancel()
        super.onDestroy()
    }
}
