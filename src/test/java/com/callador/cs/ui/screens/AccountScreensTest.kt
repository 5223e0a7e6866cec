package com.callador.cs.ui.screens

import android.app.Activity
import android.content.Intent
import com.callador.cs.beans.ThirdUserInfo
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.ui.AccountInfoActivity
import com.callador.cs.ui.DestroyAccountStepOneActivity
import com.callador.cs.ui.DestroyAccountStepTwoActivity
import com.callador.cs.ui.account.BindPhoneActivity
import com.callador.cs.view.LoginResultCallback
import com.callador.cs.utils.SPManagerUtils
import com.callador.stubserver.StubServer
import com.callador.stubserver.StubSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Mine → account info (logout) and its 注销账号 steps, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    private var server: StubServer? = null

    @After
    fun tearDown() { server?.let { StubSession.stop(it) } }

    @Test
    fun logoutClearsTheStoredLogin() {
        server = StubSession.start("13800000002")
        val page = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
        assertEquals("李工", page.getBinding().slvName.findViewById<android.widget.TextView>(com.callador.cs.R.id.tvContent).text.toString())
        page.getBinding().tvLogout.performClick()
        StubSession.idleUntil { page.isFinishing }
        assertFalse(SPManagerUtils.isLogin())
        assertEquals(null, SPManagerUtils.getUserInfo())
        assertTrue(runBlocking { LoginRepository().getUserInfo() } is CsResult.Failure)
    }

    @Test
    fun destroyAccountInTwoStepsReturnsHome() {
        server = StubSession.start("13800000003")
        val info = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
        info.getBinding().slvCancel.performClick()
        val one = Robolectric.buildActivity(DestroyAccountStepOneActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        one.binding.btnNext.performClick()
        val two = Robolectric.buildActivity(DestroyAccountStepTwoActivity::class.java, shadowOf(one).nextStartedActivity).setup().get()
        two.binding.btnOk.performClick()
        StubSession.idleUntil { two.isFinishing && one.isFinishing }
        assertFalse(SPManagerUtils.isLogin())
    }

    @Test
    fun wechatAccountWithoutPhoneBindsOneWithTheSmsCode() {
        val srv = StubSession.start(null).also { server = it }
        val login = (runBlocking { LoginRepository().loginByPhone(ThirdUserInfo("o-new", "u-new", "", "新人", "1")) } as CsResult.Success).data!!
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoginResultCallback(host)(login)
        val page = Robolectric.buildActivity(BindPhoneActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        page.binding.etPhone.setText("13800000009")
        page.binding.tvGetCode.performClick()
        StubSession.idleUntil { !page.binding.tvGetCode.isEnabled }
        page.binding.etCode.setText(srv.issuedCode("13800000009"))
        page.binding.tvBind.performClick()
        StubSession.idleUntil { page.isFinishing }
        assertEquals("13800000009", SPManagerUtils.getUserPhone())
        assertEquals("13800000009", (runBlocking { LoginRepository().getUserInfo() } as CsResult.Success).data!!.user!!.phonenumber)
    }
}
