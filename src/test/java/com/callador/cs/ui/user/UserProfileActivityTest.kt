package com.callador.cs.ui.user

import android.app.Application
import android.os.Looper
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.ui.project.CompanyUserDetailActivity
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.CsNet
import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.response.CompanyUserBean
import com.callador.stubserver.StubServer
import com.callador.stubserver.TestServerPort
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A colleague's avatar in the circulation popup opens their profile (the member page of the organisation).
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as Application

    @Before
    fun setUp() {
        System.setProperty("cs.server.url", "http://127.0.0.1:${TestServerPort.port}")
        server = StubServer(TestServerPort.port, File("stubs/server/seed.json"), File("target/stub-server-test")).start()
        CsNet.init(app, NeedInfoForNet())
        runBlocking {
            val phone = "13800000002"
            CsApiService.api.getTestVerificationCode(Gson().toJson(mapOf("phoneNumber" to phone)))
            val login = (LoginRepository().loginByTestPhone(phone, server.issuedCode(phone)!!) as CsResult.Success).data!!
            SPManagerUtils.setUserToken(login.access_token)
        }
        CsNet.init(app, NeedInfoForNet())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun opensTheMemberPageOfTheUser() {
        // opened from the circulation pop, inside an activity
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        UserProfileActivity.startActivity(host, "3", 0)
        val intent = shadowOf(host).nextStartedActivity
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        var rounds = 0
        while (!profile.isFinishing) {
            check(++rounds < 1000) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val shown = shadowOf(profile).nextStartedActivity
        assertEquals(CompanyUserDetailActivity::class.java.name, shown.component?.className)
        assertEquals("王工", shown.getParcelableExtra<CompanyUserBean>(CompanyUserDetailActivity.CURRENT_USER)?.realName)
        assertEquals(101L, shown.getLongExtra("companyId", 0))
    }
}
