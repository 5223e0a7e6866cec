package com.callador.cs.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.beans.ThirdUserInfo
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.CsNet
import com.callador.stubserver.StubServer
import com.callador.stubserver.TestServerPort
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The account and organisation view models against the replacement server (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as Application

    @Before
    fun setUp() {
        System.setProperty("cs.server.url", "http://127.0.0.1:$port")
        server = StubServer(port, File("stubs/server/seed.json"), File("target/stub-server-test")).start()
        SPManagerUtils.setUserToken(null)
        CsNet.init(app, NeedInfoForNet())
    }

    @After
    fun tearDown() = server.stop()

    // 登录后保存 token 并重新初始化网络库, 如登录页所做
    private fun useToken(token: String?) {
        SPManagerUtils.setUserToken(token)
        CsNet.init(app, NeedInfoForNet())
    }

    // 结果在主线程上送达: 执行 action 后推进主线程 直到 LiveData 送出下一个值
    private fun <T> LiveData<T>.next(action: () -> Unit): T {
        val posted = mutableListOf<T>()
        val observer = Observer<T> { posted.add(it) }
        observeForever(observer)
        posted.clear()
        action()
        val end = System.currentTimeMillis() + 10_000
        while (posted.isEmpty()) {
            check(System.currentTimeMillis() < end) { "no value posted" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        removeObserver(observer)
        return posted.last()
    }

    @Test
    fun wechatUserBindsAPhoneAndTheUserInfoCarriesIt() {
        val vm = LoginViewModel()
        val login = runBlocking { vm.loginByWechat(ThirdUserInfo("open-9", "union-9", nickname = "小赵")) }!!
        assertTrue(login.phonenumber.isNullOrEmpty())
        useToken(login.access_token)

        // 已属于别的账号的手机号不能绑定, 服务器的提示交给页面
        assertTrue(vm.sendSmsLiveData.next { vm.sendSms("13800000002") }.first)
        val refused = vm.bindPhoneLiveData.next { vm.appBindPhoneNumber("13800000002", server.issuedCode("13800000002")!!) }
        assertEquals(Triple("13800000002", false, "该手机号已绑定其他账号"), refused)

        assertTrue(vm.sendSmsLiveData.next { vm.sendSms("13900000009") }.first)
        val bound = vm.bindPhoneLiveData.next { vm.appBindPhoneNumber("13900000009", server.issuedCode("13900000009")!!) }
        assertEquals(Triple("13900000009", true, null), bound)

        assertEquals("13900000009", vm.userInfoData.next { vm.getUserInfo() }!!.phonenumber)
        assertEquals("13900000009", SPManagerUtils.getUserInfo()!!.phonenumber)
    }

    @Test
    fun destroyedAccountGetsNoUserInfo() {
        useToken(phoneLogin("13800000003"))
        val vm = LoginViewModel()
        assertEquals(Pair(true, null), vm.destroyAccountLiveData.next { vm.destroyAccount() })
        assertNull(vm.userInfoData.next { vm.getUserInfo(false, false, false) })
    }

    @Test
    fun organisationTreeShowsTheUsersProjectAndLeavingItEmptiesTheTree() {
        useToken(phoneLogin("13800000002"))
        val vm = CompanyViewModel()

        val (ok, tree) = vm.selfDeptTreeLiveData.next { vm.getSelfDeptUserTree() }
        assertTrue(ok)
        val root = tree!!.single()
        assertEquals("示例建设集团", root.label)
        val project = root.children!!.single()
        assertEquals(101L, project.id)
        assertEquals(listOf("张工", "李工", "王工"), project.userList!!.map { it.realName })

        assertEquals("地铁一号线土建工程", vm.companyDetailLiveData.next { vm.getDeptInfoById("101") }.second!!.projectName)
        assertEquals(Pair(false, null), vm.companyDetailLiveData.next { vm.getDeptInfoById("999") })

        assertEquals(Pair(true, null), vm.deleteLiveData.next { vm.deleteDeptByDeptId("101") })
        assertEquals(Pair(true, emptyList<Any>()), vm.selfDeptTreeLiveData.next { vm.getSelfDeptUserTree() })
    }

    // 手机号 + 验证码登录, 返回 token
    private fun phoneLogin(phone: String): String = runBlocking {
        val repo = LoginRepository()
        repo.getTestVerificationCode(phone)
        val result = repo.loginByTestPhone(phone, server.issuedCode(phone)!!)
        (result as CsResult.Success).data!!.access_token!!
    }

    private val port get() = TestServerPort.port
}
