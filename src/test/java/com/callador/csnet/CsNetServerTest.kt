package com.callador.csnet

import com.callador.csnet.api.CsApiService
import com.callador.csnet.api.HeadInterceptor
import com.callador.csnet.bean.server.CirculationDailyRecord
import com.callador.csnet.bean.server.FlowDailyRecordDetail
import com.callador.csnet.bean.server.RecordParams
import com.callador.csnet.bean.server.ServerDailyRecord
import com.callador.stubserver.StubServer
import com.callador.stubserver.TestServerPort
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The network client against the replacement server (stubs/server), started in-process on a free
 * local port that the server address setting points at.
 */
@RunWith(RobolectricTestRunner::class)
class CsNetServerTest {

    private class Info(var userToken: String? = null, var tenant: String? = "1", var dept: String? = "101") : CsNet.NetNeededInfo {
        override fun getToken() = userToken
        override fun getTenantId() = tenant
        override fun getDeptId() = dept
        override fun getH5Version() = "3"
        override fun getAppEnv() = "test"
    }

    private val info = Info()
    private lateinit var server: StubServer
    private val api get() = CsApiService.api
    private val gson = Gson()

    @Before
    fun setUp() {
        System.setProperty("cs.server.url", "http://127.0.0.1:$port")
        server = StubServer(port, File("stubs/server/seed.json"), File("target/stub-server-test")).start()
        CsNet.init(RuntimeEnvironment.getApplication(), info)
    }

    @After
    fun tearDown() = server.stop()

    private suspend fun login(phone: String): String {
        assertEquals(200, api.getTestVerificationCode(gson.toJson(mapOf("phoneNumber" to phone))).code)
        val code = server.issuedCode(phone)!!
        val result = api.loginByTestPhone(gson.toJson(mapOf("username" to phone, "password" to code)))
        assertEquals(200, result.code)
        info.userToken = result.data!!.access_token
        return result.data!!.userId!!
    }

    @Test
    fun loginWithTheIssuedCodeOnly() = runBlocking {
        api.getTestVerificationCode(gson.toJson(mapOf("phoneNumber" to "13800000002")))
        val wrong = api.loginByTestPhone(gson.toJson(mapOf("username" to "13800000002", "password" to "000000x")))
        assertEquals(500, wrong.code)
        assertNull(wrong.data)

        assertEquals("2", login("13800000002"))
        val user = api.getUserInfo().data!!.user!!
        assertEquals("13800000002", user.phonenumber)
        assertEquals(listOf(101L), user.userDeptRoleList!!.map { it.deptId })
        assertEquals("地铁一号线土建工程", user.userDeptRoleList!![0].projectName)
    }

    @Test
    fun missingUnknownOrLoggedOutTokenGets401() = runBlocking {
        assertEquals(401, api.getUserInfo().code)
        info.userToken = "not-a-token"
        assertEquals(401, api.getFlowCount().code)
        login("13800000001")
        assertEquals(200, api.logout().code)
        val after = api.getUserInfo()
        assertEquals(401, after.code)
        assertEquals("未登录或登录已过期", after.msg)
    }

    @Test
    fun serverDownIsAnIoFailure() = runBlocking {
        server.stop()
        try {
            api.getVersion()
            fail("a request to a stopped server must fail")
        } catch (e: IOException) {
            // 网络错误：BaseRepository.safeCall 把它变成 Failure(100010)
        }
    }

    @Test
    fun headInterceptorAddsTheUsersHeaders() {
        var seen: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(HeadInterceptor())
            .addInterceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }.build()
        info.userToken = "abc"
        info.tenant = ""
        client.newCall(Request.Builder().url("http://127.0.0.1:$port/x").build()).execute().close()
        val headers = seen!!.headers
        assertEquals("Bearer abc", headers["Authorization"])
        assertEquals("101", headers["deptId"])
        assertEquals("3", headers["h5Version"])
        assertEquals("test", headers["appEnv"])
        // an empty tenant is left out
        assertNull(headers["tenantId"])
    }

    @Test
    fun uploadedRecordIsReadBackAndUpdatedInPlace() = runBlocking {
        login("13800000001")
        val record = ServerDailyRecord(
            createBy = "1", terminalDailyRecordId = "rec-1", delFlag = "0",
            createDate = 1_700_000_000_000, updateDate = 1_700_000_100_000, appTenantId = "1", appDeptId = "101"
        )
        val saved = api.saveOrUpdateDailyRecord(gson.toJson(listOf(record)), "101").data!!.single()!!
        assertNotNull(saved.id)
        assertEquals(1_700_000_000_000, saved.terminalCreateTime)
        assertEquals("101", saved.deptId)

        val again = api.saveOrUpdateDailyRecord(gson.toJson(listOf(record.copy(delFlag = "1"))), "101").data!!.single()!!
        assertEquals(saved.id, again.id)

        val list = api.getRecordList().data!!
        assertEquals(listOf(saved.id), list.map { it.id })
        assertEquals("1", list[0].delFlag)
        assertEquals("rec-1", list[0].terminalDailyRecordId)
    }

    @Test
    fun circulationGoesToTheReceiverAndBack() = runBlocking {
        login("13800000001")
        val sent = api.addDailyRecordCirculation(
            CirculationDailyRecord(
                weather = "晴", type = 1,
                params = RecordParams(receiveUserId = "2", tagIds = "1002", title = "钢筋验收", deptId = "101"),
                flowDailyRecordDetailList = listOf(FlowDailyRecordDetail(type = "2", content = "钢筋绑扎完成"))
            )
        ).data!!
        assertEquals("钢筋验收", sent.flow!!.title)
        assertEquals(listOf(1002L), sent.tagManagementList!!.map { it.id })

        login("13800000002")
        assertEquals(1, api.getMyUnreadMsgCount().data)
        val mine = api.getMyDailyRecordList(1, 10)
        assertEquals(1, mine.total)
        assertEquals("0", mine.rows[0].readFlag)
        val detail = api.getRecordDetail(sent.id).data!!
        assertEquals("钢筋绑扎完成", detail.flowDailyRecordDetailList!![0].content)

        assertTrue(api.commitCirculationLook(sent.id.toLong()).data!!)
        assertEquals(listOf(2L), api.getFlowLookList(sent.id).data!!.map { it.createBy })
        assertEquals(0, api.getMyUnreadMsgCount().data)

        val reply = CirculationDailyRecord(
            flowId = sent.id, type = 3, receiveUserId = "1",
            flowRecordDetailList = listOf(FlowDailyRecordDetail(type = "2", content = "已整改"))
        )
        val finished = api.flowDailyRecordCirculation(reply).data!!
        assertEquals(3, finished.flow!!.status)
        assertEquals(listOf(1, 3), finished.flow!!.flowRecordList!!.map { it.type })

        login("13800000001")
        val count = api.getFlowCount().data!!
        assertEquals(1, count.dailyCount)
        assertEquals(1, count.dailyUnreadCount)
        assertFalse(api.getMsgList(1, 10).rows.isEmpty())
    }

    companion object {
        // 整个测试进程用同一个端口：服务器地址设置只读一次
        private val port: Int get() = TestServerPort.port
    }
}
