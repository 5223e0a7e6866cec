package com.callador.cs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.beans.ThirdUserInfo
import com.callador.cs.ktext.AppExt
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.csnet.bean.response.CsUserInfo
import com.callador.csnet.bean.response.LoginResult
import kotlinx.coroutines.launch

/**
 * 登录 账号相关的viewmodel
 */
class LoginViewModel : ViewModel() {

    private val repo = LoginRepository()

    //用户信息 失败时为null
    val userInfoData = MutableLiveData<CsUserInfo?>()

    //退出登录 是否成功
    val logoutLiveData = MutableLiveData<Boolean>()

    //注销账号 (是否成功, 失败信息)
    val destroyAccountLiveData = MutableLiveData<Pair<Boolean, String?>>()

    //发送验证码 (是否成功, 返回信息或失败信息)
    val sendSmsLiveData = MutableLiveData<Pair<Boolean, String?>>()

    //绑定手机号 (手机号, 是否成功, 失败信息)
    val bindPhoneLiveData = MutableLiveData<Triple<String, Boolean, String?>>()

    /**
     * 获取用户信息 成功后保存到本地
     * @param sendLoginCast 是否发送登录成功通知
     * @param sendUpdateDbCast 是否通知更新本地数据库的 create_by
     * @param showErrorToast 失败时是否提示
     */
    fun getUserInfo(sendLoginCast: Boolean = false, sendUpdateDbCast: Boolean = false, showErrorToast: Boolean = false) {
        viewModelScope.launch {
            val result = repo.getUserInfo()
            val user = if (result is CsResult.Success) result.data?.user else null
            if (user != null) {
                AppExt.getInfoSuccess(user, sendLoginCast, sendUpdateDbCast)
            } else if (showErrorToast && result is CsResult.Failure) {
                ToastUtils.showShort(result.errMsg)
            }
            userInfoData.value = user
        }
    }

    fun logout() {
        viewModelScope.launch {
            logoutLiveData.value = repo.logout() is CsResult.Success
        }
    }

    fun destroyAccount() {
        viewModelScope.launch {
            val result = repo.destroyAccount()
            destroyAccountLiveData.value = Pair(result is CsResult.Success, (result as? CsResult.Failure)?.errMsg)
        }
    }

    fun sendSms(phone: String) {
        viewModelScope.launch {
            when (val result = repo.sendSms(phone)) {
                is CsResult.Success -> sendSmsLiveData.value = Pair(true, result.data)
                is CsResult.Failure -> sendSmsLiveData.value = Pair(false, result.errMsg)
            }
        }
    }

    /**
     * 绑定手机号 data = {"phonenumber": 手机号, "code": 验证码}
     */
    fun appBindPhoneNumber(phone: String, code: String) {
        val data = GsonUtils.toJson(hashMapOf("phonenumber" to phone, "code" to code))
        viewModelScope.launch {
            val result = repo.appBindPhoneNumber(data)
            bindPhoneLiveData.value = Triple(phone, result is CsResult.Success, (result as? CsResult.Failure)?.errMsg)
        }
    }

    /**
     * 微信信息登录 失败返回null
     */
    suspend fun loginByWechat(info: ThirdUserInfo): LoginResult? {
        val result = repo.loginByPhone(info)
        return if (result is CsResult.Success) result.data else null
    }
}
