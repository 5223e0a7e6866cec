package com.callador.cs.ui.screens

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.callador.cs.R
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.ui.project.CompanyProjectInfoActivity
import com.callador.cs.ui.project.CompanyUserDetailActivity
import com.callador.cs.ui.project.HeadCompanyDetailActivity
import com.callador.cs.ui.project.MyProjectInfoActivity
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.ui.project.QrCodeInviteActivity
import com.callador.cs.ui.project.SearchCompanyUserActivity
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

/** Mine → 组织: the organisation tree, the member search and leaving the unit, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class OrganisationScreensTest {

    private lateinit var server: StubServer

    @After
    fun tearDown() = StubSession.stop(server)

    private fun <T : Activity> open(cls: Class<T>, intent: Intent) = Robolectric.buildActivity(cls, intent).setup().get()

    @Test
    fun memberSearchFiltersByNameAndTheUserLeavesTheUnit() {
        server = StubSession.start("13800000002")
        val head = open(HeadCompanyDetailActivity::class.java, Intent())
        StubSession.idleUntil { head.binding.tvTitle.text == "示例建设集团" }
        head.binding.ivRight.performClick()
        val search = open(SearchCompanyUserActivity::class.java, shadowOf(head).nextStartedActivity)

        search.binding.etKey.setText("王")
        StubSession.idleUntil { search.binding.recyclerUser.childCount > 0 }
        assertEquals(1, search.binding.recyclerUser.adapter!!.itemCount)
        // 别人的成员页没有 移出成员
        search.binding.recyclerUser.getChildAt(0).findViewById<View>(R.id.uitv).performClick()
        assertFalse(open(CompanyUserDetailActivity::class.java, shadowOf(search).nextStartedActivity).binding.tvExit.isShown)
        search.binding.etKey.setText("李")
        StubSession.idleUntil { search.binding.recyclerUser.getChildAt(0).findViewById<TextView>(R.id.tvName).text == "李工" }
        search.binding.recyclerUser.getChildAt(0).findViewById<View>(R.id.uitv).performClick()

        val me = open(CompanyUserDetailActivity::class.java, shadowOf(search).nextStartedActivity)
        assertEquals(View.VISIBLE, me.binding.tvExit.visibility)
        me.binding.tvExit.performClick()
        me.window.decorView.findViewById<TextView>(R.id.tvConfirm).performClick()
        StubSession.idleUntil { me.isFinishing && search.isFinishing && head.isFinishing }
        val info = runBlocking { LoginRepository().getUserInfo() } as CsResult.Success
        assertTrue(info.data!!.user!!.userDeptRoleList.isNullOrEmpty())
    }

    /** 组织 → the project row of the tree, as the app opens it. */
    private fun openProjectLevel(): HeadCompanyDetailActivity {
        val head = open(HeadCompanyDetailActivity::class.java, Intent())
        StubSession.idleUntil { head.binding.recyclerProject.childCount > 0 }
        head.binding.recyclerProject.getChildAt(0).findViewById<View>(R.id.uitv).performClick()
        return open(HeadCompanyDetailActivity::class.java, shadowOf(head).nextStartedActivity)
    }

    @Test
    fun projectInfoShowsTheServersRecordOfTheProject() {
        server = StubSession.start("13800000002")
        val project = openProjectLevel()
        project.binding.ivRight.performClick()
        val info = open(CompanyProjectInfoActivity::class.java, shadowOf(project).nextStartedActivity)
        val builder = info.binding.kyBuilder.findViewById<TextView>(R.id.tvValue)
        StubSession.idleUntil { builder.text == "示例地铁公司" }
        assertEquals("地铁一号线项目部", info.binding.kyProjectName.findViewById<TextView>(R.id.tvValue).text)
    }

    @Test
    fun memberInvitesByQrCodeOfTheServersInviteLink() {
        server = StubSession.start("13800000002")
        val project = openProjectLevel()
        assertEquals(View.VISIBLE, project.binding.clInvite.visibility)
        project.binding.clInvite.performClick()
        StubSession.idleUntil { project.window.decorView.findViewById<View>(R.id.tv_qrcode) != null }
        project.window.decorView.findViewById<View>(R.id.tv_qrcode).performClick()
        var started: Intent? = null
        StubSession.idleUntil { shadowOf(project).nextStartedActivity?.also { started = it } != null }
        assertTrue(started!!.getStringExtra("url")!!.contains("invite?deptId=101&userId=2"))
        val qr = open(QrCodeInviteActivity::class.java, started!!)
        assertEquals("地铁一号线项目部", qr.binding.tvProjectName.text.toString())
        StubSession.idleUntil { qr.binding.ivCode.drawable != null }
    }

    @Test
    fun ownProjectInfoEditsAreKeptForTheUserAndShownAgain() {
        server = StubSession.start("13800000002")
        val page = Robolectric.buildActivity(MyProjectInfoActivity::class.java).setup()
        page.get().binding.kyProjectName.setText("二号线")
        StubSession.idleUntil { SPManagerUtils.getProjectInfoV2("2")?.get("projectName") == "二号线" }
        page.get().binding.kyBuilder.setText("示例地铁公司")
        StubSession.idleUntil { SPManagerUtils.getProjectInfoV2("2")?.get("builder") == "示例地铁公司" }
        page.pause().stop().destroy()
        val again = open(MyProjectInfoActivity::class.java, Intent())
        assertEquals("二号线", again.binding.kyProjectName.getText().toString())
        assertEquals("示例地铁公司", again.binding.kyBuilder.getText().toString())
    }
}
