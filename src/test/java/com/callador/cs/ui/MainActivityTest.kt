package com.callador.cs.ui

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.callador.cs.R
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.adapter.GalleryItem
import com.callador.cs.db.csDb
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.dialog.PrivacyProtocolBottomPop
import com.callador.cs.dialog.ShareBottomPop
import com.callador.cs.dialog.WePhoneLoginBottomPop
import com.callador.cs.fragments.DailyRecordsFragment
import com.callador.cs.fragments.FormItemsFragment
import com.callador.cs.fragments.GalleryFragment
import com.callador.cs.fragments.MainFragment
import com.callador.cs.fragments.MineFragment
import com.callador.cs.fragments.StatisticsFragment
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.nameToPhotoPath
import com.callador.cs.view.UISingleDeptCheckTextView
import com.callador.csnet.CsNet
import com.callador.stubserver.StubServer
import com.callador.stubserver.TestServerPort
import com.google.android.material.tabs.TabLayout
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * The start: the home screen, the privacy gate, and phone login from the home page's organisation bar
 * against the replacement server (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as Application

    @Before
    fun setUp() {
        System.setProperty("cs.server.url", "http://127.0.0.1:${TestServerPort.port}")
        server = StubServer(TestServerPort.port, File("stubs/server/seed.json"), File("target/stub-server-test")).start()
        CsNet.init(app, NeedInfoForNet())
    }

    @After
    fun tearDown() = server.stop()

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            Thread.sleep(10)
            idle()
        }
    }

    // ToastUtils 显示在自己的布局里
    @Suppress("DEPRECATION")
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private inline fun <reified T : View> MainActivity.popup(): T? =
        (window.decorView as ViewGroup).children.filterIsInstance<T>().lastOrNull()

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> children.firstNotNullOfOrNull { it.withText(text) }
        else -> null
    }

    @Test
    fun startShowsTheHomeScreenWithItsTabsAndPages() {
        SPManagerUtils.isPrivacyPolicyShowed = true
        val main = start()
        val tabs = main.findViewById<TabLayout>(R.id.bottomMenu)
        assertEquals(listOf("首页", "统计", "我的"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text).text.toString() })
        val home = main.supportFragmentManager.fragments.single() as MainFragment
        val titles = home.requireView().findViewById<View>(R.id.magic_tab)
        listOf("表单", "相册").forEach { titles.withText(it)!!.performClick(); idle() }
        assertEquals(setOf(DailyRecordsFragment::class, FormItemsFragment::class, GalleryFragment::class),
            home.childFragmentManager.fragments.map { it::class }.toSet())

        // the phrase keyboard comes from the server, logged in or not
        waitFor("the phrase keyboard") { SPManagerUtils.keyBoardVersion == "1" }

        tabs.getTabAt(1)!!.select()
        idle()
        assertTrue(home.isHidden)
        assertTrue(main.supportFragmentManager.fragments.single { !it.isHidden } is StatisticsFragment)

        // 我的: 未登录时显示登录按钮 点击打开登录弹窗
        tabs.getTabAt(2)!!.select()
        idle()
        val login = (main.supportFragmentManager.fragments.single { !it.isHidden } as MineFragment).binding.tvLogin
        assertTrue(login.isShown)
        login.performClick()
        idle()
        assertTrue(main.window.decorView.findViewById<View>(R.id.tvPhoneLogin).isShown)
    }

    @Test
    fun privacyGateShowsOnceAndConsentStartsTheSdks() {
        val first = start()
        val gate = first.popup<PrivacyProtocolBottomPop>()!!
        // 不同意: 弹窗不关 推送等SDK不初始化
        gate.findViewById<View>(R.id.btnCancel).performClick()
        idle()
        assertTrue(gate.isShow)
        assertFalse(SPManagerUtils.isPrivacyPolicyShowed)
        assertEquals("", SPManagerUtils.getUmengDeviceId())

        gate.findViewById<View>(R.id.btnOk).performClick()
        idle()
        assertFalse(gate.isShow)
        assertTrue(SPManagerUtils.isPrivacyPolicyShowed)
        // updateSdkInit 注册了友盟推送, 设备token已保存
        assertEquals("standin-device-token", SPManagerUtils.getUmengDeviceId())

        assertNull(start().popup<PrivacyProtocolBottomPop>())
    }

    // 首页组织栏 → 微信登录弹窗 → 手机号登录弹窗, 返回手机号登录弹窗
    private fun openPhoneLogin(main: MainActivity): WePhoneLoginBottomPop {
        main.findViewById<View>(R.id.tvProjectName).performClick()
        idle()
        main.findViewById<View>(R.id.tvPhoneLogin).performClick()
        idle()
        return main.popup<WePhoneLoginBottomPop>()!!
    }

    @Test
    fun phoneLoginAsksForAnOrganisationAndTheHomeBarShowsTheChosenOne() {
        SPManagerUtils.isPrivacyPolicyShowed = true
        val main = start()
        val pop = openPhoneLogin(main)
        val phone = "13800000002"
        pop.findViewById<EditText>(R.id.etPhone).setText(phone)
        pop.findViewById<View>(R.id.tvGetCode).performClick()
        waitFor("code sent") { !pop.findViewById<View>(R.id.llPhone).isVisible }
        pop.findViewById<EditText>(R.id.etCode).setText(server.issuedCode(phone))
        // 未勾选协议: 不登录
        pop.findViewById<View>(R.id.tvLoginPhone).performClick()
        idle()
        assertEquals("请勾选协议", toast())
        pop.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        Thread.sleep(1000) // 登录按钮 1秒内的重复点击无效
        pop.findViewById<View>(R.id.tvLoginPhone).performClick()
        waitFor("logged in") { SPManagerUtils.isLogin() }
        assertFalse(pop.isShow)
        assertTrue(SPManagerUtils.getUserToken()!!.isNotEmpty())
        assertEquals(phone, SPManagerUtils.getUserPhone())
        // 还没有选组织: 弹出组织选择 列出用户的组织
        val deptPop = shadowOf(app).latestPopupWindow.contentView
        waitFor("organisations") { deptPop.withText("示例建设集团") != null }
        generateSequence(deptPop.withText("地铁一号线项目部")) { it.parent as? View }.first { it is UISingleDeptCheckTextView }.performClick()
        idle()
        assertEquals("地铁一号线项目部", main.findViewById<TextView>(R.id.tvProjectName).text.toString())
    }

    @Test
    fun emptyPhoneAndWrongCodeAreRefused() {
        SPManagerUtils.isPrivacyPolicyShowed = true
        val main = start()
        val pop = openPhoneLogin(main)
        pop.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        pop.findViewById<EditText>(R.id.etCode).setText("1234")
        pop.findViewById<View>(R.id.tvLoginPhone).performClick()
        idle()
        assertEquals("请输入手机号", toast())

        pop.findViewById<EditText>(R.id.etPhone).setText("13800000002")
        pop.findViewById<View>(R.id.tvGetCode).performClick()
        waitFor("code sent") { !pop.findViewById<View>(R.id.llPhone).isVisible }
        Thread.sleep(1000) // 登录按钮 1秒内的重复点击无效
        idle()
        // 没有手机号时 登录请求没有发出
        assertEquals("验证码发送成功", toast())
        pop.findViewById<View>(R.id.tvLoginPhone).performClick()
        waitFor("refused") { toast() == "验证码错误" }
        assertTrue(pop.isShow)
        assertFalse(SPManagerUtils.isLogin())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onePhotoOfTheGallerySentToWechatReachesIt() {
        SPManagerUtils.isPrivacyPolicyShowed = true
        val name = "wx.jpg"
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, File(name.nameToPhotoPath()).outputStream())
        runBlocking(Dispatchers.IO) {
            csDb.clearAllTables()
            htPhotoAlbumDao.add(HtPhotoAlbum(UuidExt.getUUID(), takePhotoTime = 1L, addTime = 1L, fileName = name, fileSize = 1,
                fileWidth = 40, fileHeight = 30, createBy = AppExt.currentUid, lastUpdateTime = 1L, appDeptId = SPManagerUtils.getDeptId()))
        }
        val main = start()
        val home = main.supportFragmentManager.fragments.single() as MainFragment
        home.requireView().findViewById<View>(R.id.magic_tab).withText("相册")!!.performClick()
        idle()
        val gallery = home.childFragmentManager.fragments.filterIsInstance<GalleryFragment>().single()
        waitFor("photo listed") { gallery.itemAdapter.adapterItemCount > 0 }
        gallery.binding.tvMultipleChoice.performClick()
        (gallery.itemAdapter.getAdapterItem(0) as GalleryItem).itemData.imageInfo.single().isSelected = true
        gallery.binding.tvSend.performClick()
        idle()
        val sheet = main.popup<ShareBottomPop>()!!
        // 相册的分享只多出 保存相册
        assertEquals(listOf(true, false, false), listOf("保存相册", "QQ", "二维码").map { sheet.withText(it)!!.isShown })
        sheet.withText("微信")!!.performClick()
        // 一张照片: 打水印后以 FileProvider 的 uri 发给微信
        waitFor("sent to WeChat") { ShadowLog.getLogsForTag("WXAPI").any { "request Req img" in it.msg } }
    }
}
