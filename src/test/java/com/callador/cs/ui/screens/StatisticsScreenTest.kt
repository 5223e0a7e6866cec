package com.callador.cs.ui.screens

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.callador.cs.ui.MapDetailActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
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

/** The 统计 tab of the home screen: the organisation's counts and the project map, from the replacement server. */
@RunWith(RobolectricTestRunner::class)
class StatisticsScreenTest {

    private lateinit var server: StubServer

    @After
    fun tearDown() = StubSession.stop(server)

    @Test
    fun companyTabCountsTheProjectsInProgress() {
        server = StubSession.start("13800000001")
        SPManagerUtils.setLoginDeptInfo(CompanyDetailBean(100L, "示例建设集团", type = "0", adapterSort = null))
        SPManagerUtils.isPrivacyPolicyShowed = true
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        main.binding.bottomMenu.getTabAt(1)!!.select()
        val tab = { main.supportFragmentManager.findFragmentByTag("统计")?.view }
        StubSession.idleUntil { tab()?.findViewById<TextView>(R.id.tvTop12)?.text.toString() == "1" }

        // the project's point on the map opens the map detail, whose marker shows the project
        val map = tab()!!.findViewById<MapView>(R.id.mapView)
        StubSession.idleUntil { tap(map, 39.9219, 116.4436); shadowOf(main).peekNextStartedActivity() != null }
        val detail = Robolectric.buildActivity(MapDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        StubSession.idleUntil { tap(detail.binding.mapView, 39.9219, 116.4436); shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null }
        assertEquals("地铁一号线项目部", shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    private fun tap(map: MapView, lat: Double, lng: Double) {
        val p = map.map.projection.toScreenLocation(LatLng(lat, lng))
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            map.dispatchTouchEvent(MotionEvent.obtain(now, now, action, p.x.toFloat(), p.y - 5f, 0))
        }
    }
}
