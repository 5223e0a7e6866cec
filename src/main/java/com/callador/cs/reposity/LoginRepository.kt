/*
 * Wraps account and login requests to the backend as suspend functions that the caller runs from a
 * coroutine. Every method builds its request, as a map, a Gson JSON string or the argument
 * unchanged, and passes the matching CsApiService.api call to safeCall from BaseRepository. It
 * returns whatever CsResult safeCall produces. The class declares no fields of its own.
 */
package com.callador.cs.reposity

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.beans.ThirdUserInfo
import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.request.UpdateLoginDeviceBean
import com.callador.csnet.bean.response.LoginResult
import com.callador.csnet.bean.response.ServeTenatInfo
import com.callador.csnet.bean.response.UpdateInfo
import com.callador.csnet.bean.response.UserDataWrapper

class LoginRepository : BaseRepository() {

    suspend fun loginByPhone(thirdUserInfo: ThirdUserInfo): CsResult<LoginResult> {
        // Profile fields are renamed for the server: iconUrl is sent as "headimgurl" and gender as
        // "sex". The map goes to the API as a map, not as a JSON string.
        val hashMapOf = hashMapOf(
            "unionid" to thirdUserInfo.unionid,
            "headimgurl" to thirdUserInfo.iconUrl,
            "nickname" to thirdUserInfo.nickname,
            "openid" to thirdUserInfo.openid,
            "sex" to thirdUserInfo.gender,
        )
        // The API call sits inside the lambda so that it runs under safeCall rather than before
        // it.
        return safeCall { CsApiService.api.loginByPhone(hashMapOf) }
    }


    suspend fun loginByTestPhone(phone: String, code: String): CsResult<LoginResult> {
        // The phone is sent as "username" and the code as "password", serialized into one JSON
        // string such as {"username":…,"password":…}.
        val requestBody = GsonUtils.toJson(hashMapOf("username" to phone, "password" to code))
        return safeCall { CsApiService.api.loginByTestPhone(requestBody) }
    }

    suspend fun getUserInfo(): CsResult<UserDataWrapper> {
        return safeCall { CsApiService.api.getUserInfo() }
    }

    suspend fun getVersion(): CsResult<UpdateInfo> {
        return safeCall { CsApiService.api.getVersion() }
    }

    suspend fun logout(): CsResult<Any> {
        return safeCall { CsApiService.api.logout() }
    }

    suspend fun destroyAccount(): CsResult<Any> {
        return safeCall { CsApiService.api.destroyAccount() }
    }

    suspend fun sendSms(phone: String): CsResult<String> {
        // The phone goes to the API as a bare string, while the test code request below wraps it
        // in JSON.
        return safeCall { CsApiService.api.sendSms(phone) }
    }

    suspend fun getTestVerificationCode(phone: String): CsResult<String> {
        // The phone number is sent under the key "phoneNumber".
        val requestBody = GsonUtils.toJson(hashMapOf("phoneNumber" to phone))
        return safeCall { CsApiService.api.getTestVerificationCode(requestBody) }
    }

    suspend fun appBindPhoneNumber(data: String): CsResult<Any> {
        return safeCall { CsApiService.api.appBindPhoneNumber(data) }
    }

    suspend fun updateLoginDevice(loginDevice: UpdateLoginDeviceBean): CsResult<Any> {
        return safeCall { CsApiService.api.updateLoginDevice(loginDevice) }
    }
    suspend fun refreshToken(): CsResult<Any> {
        return safeCall { CsApiService.api.refreshToken() }
    }
    suspend fun getInfoForApp(tid: String): CsResult<ServeTenatInfo> {
        return safeCall { CsApiService.api.getInfoForApp(tid) }
    }
}
