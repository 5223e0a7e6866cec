package com.callador.cs.ui

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.amap.api.location.AMapLocation
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.db.csDb
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htFormTemplateDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.tag.TagNewListActivity
import com.callador.cs.utils.FormManager
import com.callador.cs.utils.H5PatchUtil
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.response.UpdateInfo
import com.callador.stubserver.StubServer
import com.callador.stubserver.StubSession
import com.callador.stubserver.TestServerPort
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telderia.sdbridgekotlin.WebViewJavascriptBridge
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The H5 page host as the app opens it: the page's calls go in through the bridge's JavaScript interface,
 * the replies come back as the JavaScript the bridge evaluates in the WebView.
 */
@RunWith(RobolectricTestRunner::class)
class H5ActivityTest {

    private val gson = Gson()
    private lateinit var server: StubServer
    private var ids = 0

    @Before
    fun setUp() {
        System.setProperty("cs.server.url", "http://127.0.0.1:${TestServerPort.port}")
        server = StubServer(TestServerPort.port, File("stubs/server/seed.json"), File("target/stub-server-test")).start()
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
    }

    @After
    fun tearDown() = server.stop()

    private fun open(vararg extras: Pair<String, Any>): H5Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), H5Activity::class.java)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else if (v is Long) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
    }

    /** The page calls [name] with [data] and gets the reply {code, msg, data}. */
    private fun H5Activity.call(name: String, data: Any = mapOf<String, Any>()): JsonObject {
        val callbackId = send(name, data)
        return awaitPage(binding.webView) { it.get("responseId")?.asString == callbackId }.getAsJsonObject("responseData")
    }

    private fun H5Activity.send(name: String, data: Any): String {
        val native = shadowOf(binding.webView).getJavascriptInterface(WebViewJavascriptBridge.NATIVE_NAME) as WebViewJavascriptBridge
        val callbackId = "cb_${++ids}"
        native.postMessage(gson.toJson(mapOf("handlerName" to name, "data" to data, "callbackId" to callbackId)))
        shadowOf(Looper.getMainLooper()).idle()
        return callbackId
    }

    /** Waits (running the main looper) until the bridge sends the page a message that [match]es. */
    private fun awaitPage(webView: WebView, match: (JsonObject) -> Boolean): JsonObject {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val js = shadowOf(webView).lastEvaluatedJavascript ?: ""
            val arg = js.substringAfter("handleMessageFromNative(", "").substringBeforeLast(");")
            if (arg.isNotEmpty()) {
                val message = JsonParser.parseString(gson.fromJson(arg, String::class.java)).asJsonObject
                if (match(message)) return message
            }
            Thread.sleep(10)
        }
        fail("the page got no such message")
        throw AssertionError()
    }

    private fun login() = runBlocking {
        val api = CsApiService.api
        api.getTestVerificationCode(gson.toJson(mapOf("phoneNumber" to "13800000002")))
        val result = api.loginByTestPhone(gson.toJson(mapOf("username" to "13800000002", "password" to server.issuedCode("13800000002")!!)))
        SPManagerUtils.setUserToken(result.data!!.access_token)
        SPManagerUtils.setTenantId(result.data!!.tenantId ?: "")
    }

    private fun saveForm(activity: H5Activity, params: Map<String, Any>): JsonObject =
        activity.call("saveForm", mapOf("params" to params, "type" to "not-submit"))

    @Test
    fun createAFormAndFindItInTheList() {
        val page = open(H5Activity.KEY_FORM_OPERATE_TYPE to 0, "key_form_type_id" to 3001L)
        val reply = saveForm(page, mapOf("title" to "施工日志 1", "data" to "{\"work\":\"浇筑\"}", "templateId" to 3001))
        assertEquals(200, reply.get("code").asInt)
        val id = reply.getAsJsonObject("data").get("id").asString
        assertEquals(page.tempFormId, id)

        val list = runBlocking(Dispatchers.IO) { FormManager.getAllList(this, true, 0, 20, null) }
        assertEquals(listOf("施工日志 1"), list.filter { it.id == id }.map { it.title })
        val all = page.call("formItem").getAsJsonObject("data")
        assertTrue(all.get("isAllForm").asBoolean)
        assertEquals(id, all.getAsJsonArray("list")[0].asJsonObject.get("id").asString)
    }

    @Test
    fun aFormSavedLoggedInReachesTheServer() {
        StubSession.loginAsTheAppDoes(server, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val id = saveForm(open(H5Activity.KEY_FORM_OPERATE_TYPE to 0, "key_form_type_id" to 3001L),
            mapOf("title" to "施工日志 2", "data" to "{\"work\":\"浇筑\"}", "templateId" to 3001)).getAsJsonObject("data").get("id").asString
        // MainActivity uploads it: the server's id comes back to the local form
        StubSession.idleUntil { runBlocking(Dispatchers.IO) { htFormRecordDao.getHtFormRecordById(id)?.serverId } != null }
        main.pause().stop().destroy()
    }

    @Test
    fun openAndEditASavedForm() {
        val id = saveForm(open(H5Activity.KEY_FORM_OPERATE_TYPE to 0), mapOf("title" to "旧标题", "data" to "{}", "templateId" to 3001))
            .getAsJsonObject("data").get("id").asString

        val page = open(H5Activity.KEY_FORM_OPERATE_TYPE to 2, "key_record_form_id" to id)
        val form = JsonParser.parseString(page.call("formItem", mapOf("params" to mapOf("id" to id))).get("data").asString).asJsonObject
        assertEquals("旧标题", form.get("title").asString)
        form.addProperty("title", "新标题")
        assertEquals(200, page.call("saveForm", mapOf("params" to gson.toJson(form), "type" to "not-submit")).get("code").asInt)
        assertEquals("新标题", runBlocking { FormManager.getHtForm(this, id)?.title })
    }

    @Test
    fun savingASavedFormWithAPhotoUnchangedKeepsItsPhotoIds() {
        runBlocking { htPhotoAlbumDao.add(HtPhotoAlbum("p1", null, 1L, 1L, "a.jpg", 10L, 4, 3, null, false, AppExt.currentUid, null, 1L)) }
        val id = saveForm(open(H5Activity.KEY_FORM_OPERATE_TYPE to 0),
            mapOf("title" to "带照片", "data" to "{}", "templateId" to 3001, "usedImageIdList" to listOf("p1"))).getAsJsonObject("data").get("id").asString

        val page = open(H5Activity.KEY_FORM_OPERATE_TYPE to 2, "key_record_form_id" to id)
        val form = page.call("formItem", mapOf("params" to mapOf("id" to id))).get("data").asString
        assertEquals(200, page.call("saveForm", mapOf("params" to form, "type" to "not-submit")).get("code").asInt)
        assertEquals("p1", runBlocking { FormManager.getHtForm(this, id)?.photoIds })
    }

    @Test
    fun loadATemplateFromTheServerIntoTheLocalDb() {
        login()
        val page = open(H5Activity.KEY_FORM_OPERATE_TYPE to 0, "key_form_type_id" to 3001L)
        val reply = page.call("templateInfo", mapOf("params" to mapOf("id" to "3001")))
        assertEquals(200, reply.get("code").asInt)
        assertTrue(reply.getAsJsonObject("data").get("templateInfo").asString.contains("施工内容"))
        assertNotNull(runBlocking { htFormTemplateDao.getFormTemplateById("3001", AppExt.currentUid) })
    }

    @Test
    fun getLocationAndWeather() {
        SPManagerUtils.setCurrentLocation(AMapLocation("test").apply {
            city = "北京市"; adCode = "110105"; latitude = 39.92; longitude = 116.44
        })
        val page = open(H5Activity.KEY_FORM_OPERATE_TYPE to 0)
        val address = JsonParser.parseString(page.call("getLocation").getAsJsonObject("data").get("address").asString).asJsonObject
        assertEquals("110105", address.get("areaCode").asString)

        val weather = page.call("getWeather", mapOf("params" to mapOf<String, Any>()))
        assertEquals(200, weather.get("code").asInt)
        assertTrue(weather.getAsJsonObject("data").get("weatherInfo").asString.contains("weather"))
    }

    @Test
    fun pickTagsForTheForm() {
        val page = open(H5Activity.KEY_FORM_OPERATE_TYPE to 0)
        val formId = page.tempFormId!!
        val uid = AppExt.currentUid
        runBlocking {
            htTagInfoDao.add(HtTagInfo("t1", null, "钢筋", "3", false, uid, 0, onOffStatus = "1", createTime = 1L, lastUpdateTime = 1L))
            htTagUseCaseDao.add(HtTagUseCase("tu1", null, "2", formId, null, "t1", 1L, 1L, uid))
        }
        assertTrue(page.call("getTagData").get("data").asString.contains("钢筋"))

        // the tag page opens for this form, and its result comes back to the page
        page.send("showMultyTagList", mapOf("params" to mapOf("deptId" to "")))
        val started = shadowOf(page).nextStartedActivity
        assertEquals(TagNewListActivity::class.java.name, started.component?.className)
        assertEquals(formId, started.getStringExtra("usePlaceId"))
        LocalBroadcastUtil.sendLocalBroadcast(Intent("update_form_tag").putExtra("usePlaceId", formId))
        val update = awaitPage(page.binding.webView) { it.get("handlerName")?.asString == "updateTagData" }
        assertTrue(update.getAsJsonObject("data").get("data").asString.contains("钢筋"))
    }

    @Test
    fun formOperateTypeChoosesThePageAndTitle() {
        val edit = open(H5Activity.KEY_FORM_OPERATE_TYPE to 2, "key_record_form_id" to "f1")
        assertTrue(edit.pageUrl().endsWith("dist/index.html#/form-edit?formId=f1"))
        assertEquals("编辑表单", edit.binding.tvTitle.text.toString())
        val knowledge = open(H5Activity.KEY_FORM_OPERATE_TYPE to 6)
        assertTrue(knowledge.pageUrl().endsWith("#/knowledge-base"))
        assertEquals("知识库", knowledge.binding.tvTitle.text.toString())
        assertTrue(open(H5Activity.KEY_FORM_OPERATE_TYPE to 4, "h5_url" to "data-statistics").pageUrl().endsWith("#/data-statistics"))
        // a full address is opened as it is
        assertEquals("file:///x/index.html#/question-feedback", open("h5_url" to "file:///x/index.html#/question-feedback").pageUrl())
    }

    @Test
    fun aFailedHandlerAnswersWithItsCodeAndMessage() {
        val reply = open(H5Activity.KEY_FORM_OPERATE_TYPE to 2, "key_record_form_id" to "nope")
            .call("formItem", mapOf("params" to mapOf("id" to "nope")))
        assertEquals(400, reply.get("code").asInt)
        assertEquals("记录不存在", reply.get("msg").asString)
    }

    @Test
    fun theBundlesVersionDecidesWhetherItIsInstalledAgain() = runBlocking {
        val url = server.baseUrl + StubServer.H5_ZIP_PATH
        File(AppExt.getH5PatchDir()).deleteRecursively()
        assertTrue(H5PatchUtil.installH5Patch(this, UpdateInfo(h5Version = "1", h5ZipDownloadUrl = url)))
        assertTrue(AppExt.isH5ZipFileExists())
        assertEquals("1", NeedInfoForNet().getH5Version())
        assertFalse(H5PatchUtil.installH5Patch(this, UpdateInfo(h5Version = "1", h5ZipDownloadUrl = url)))
        assertTrue(H5PatchUtil.installH5Patch(this, UpdateInfo(h5Version = "2", h5ZipDownloadUrl = url)))
        assertEquals("2", NeedInfoForNet().getH5Version())
    }
}
