package com.callador.cs.ui.screens

import android.content.Intent
import android.widget.TextView
import com.callador.cs.R
import com.callador.cs.ui.MainActivity
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.stubserver.StubServer
import com.callador.stubserver.StubSession
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The 统计 tab of the home screen shows the organisation's counts from the replacement server. */
@RunWith(RobolectricTestRunner::class)
class StatisticsScreenTest {

    private lateinit var server: StubServer

    @After
    fun tearDown() = server.stop()

    @Test
    fun companyTabCountsTheProjectsInProgress() {
        server = StubSession.start("13800000001")
        SPManagerUtils.setLoginDeptInfo(CompanyDetailBean(100L, "示例建设集团", type = "0", adapterSort = null))
        SPManagerUtils.isPrivacyPolicyShowed = true
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        main.binding.bottomMenu.getTabAt(1)!!.select()
        StubSession.idleUntil {
            main.supportFragmentManager.findFragmentByTag("统计")?.view?.findViewById<TextView>(R.id.tvTop12)?.text.toString() == "1"
        }
    }
}
