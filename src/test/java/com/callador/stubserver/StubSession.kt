package com.callador.stubserver

import android.app.Application
import android.os.Looper
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.ktext.AppExt
import com.callador.cs.reposity.CompanyRepository
import com.callador.csnet.api.CsApiService
import com.google.gson.Gson
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.CsNet
import com.callador.csnet.bean.response.CompanyDetailBean
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test support: starts the replacement server on the run's port and logs a seed user in the way the login
 * screens store it (uid, token, phone, user info, the project 101 as login organisation).
 */
object StubSession {

    fun start(phone: String?): StubServer {
        val app = RuntimeEnvironment.getApplication() as Application
        System.setProperty("cs.server.url", "http://127.0.0.1:${TestServerPort.port}")
        val server = StubServer(TestServerPort.port, File("stubs/server/seed.json"), File("target/stub-server-test")).start()
        CsNet.init(app, NeedInfoForNet())
        if (phone != null) login(server, phone)
        return server
    }

    fun login(server: StubServer, phone: String) {
        val app = RuntimeEnvironment.getApplication() as Application
        runBlocking {
            val repo = LoginRepository()
            repo.getTestVerificationCode(phone)
            val login = (repo.loginByTestPhone(phone, server.issuedCode(phone)!!) as CsResult.Success).data!!
            SPManagerUtils.setUid(login.userId)
            SPManagerUtils.setUserToken(login.access_token)
            SPManagerUtils.setUserPhone(login.phonenumber)
            CsNet.init(app, NeedInfoForNet())
            val user = (repo.getUserInfo() as CsResult.Success).data!!.user!!
            SPManagerUtils.setUserInfo(user)
            SPManagerUtils.setTenantId(user.tenantId ?: "")
            SPManagerUtils.setLoginDeptInfo(CompanyDetailBean(101L, "地铁一号线项目部", type = "2", adapterSort = null))
            SPManagerUtils.setDeptId("101")
        }
    }

    /** Logs 李工 in through the app's own login result (AppExt.getInfoSuccess) and, with [withDept], picks the project 101 from the server's tree. */
    fun loginAsTheAppDoes(server: StubServer, withDept: Boolean) = runBlocking {
        val phone = "13800000002"
        CsApiService.api.getTestVerificationCode(Gson().toJson(mapOf("phoneNumber" to phone)))
        val result = (LoginRepository().loginByTestPhone(phone, server.issuedCode(phone)!!) as CsResult.Success).data!!
        SPManagerUtils.setUid(result.userId)
        SPManagerUtils.setUserToken(result.access_token ?: "")
        SPManagerUtils.setUserPhone(result.phonenumber)
        SPManagerUtils.setTenantId(result.tenantId ?: "")
        AppExt.getInfoSuccess((LoginRepository().getUserInfo() as CsResult.Success).data!!.user!!, false, false)
        if (withDept) {
            SPManagerUtils.setLoginDeptInfo((CompanyRepository().getSelfDeptUserTree() as CsResult.Success).data!!.first().children!!.first { it.id == 101L })
            SPManagerUtils.setDeptId("101")
        }
    }

    /**
     * Delivers what the home screen still posts (LiveDataBus values) before the server stops: a post left pending
     * when the test's looper is reset would hold the static bus's later posts back in the next tests.
     */
    fun stop(server: StubServer) {
        repeat(30) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        server.stop()
    }

    /** Runs the main looper (and lets IO coroutines answer) until [done] holds. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000
        var rounds = 0
        while (!done()) {
            check(System.nanoTime() < end) { "timed out after $rounds rounds" }
            rounds++
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
