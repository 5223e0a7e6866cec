package com.callador.cs.ktext

import android.graphics.Bitmap
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.db.csDb
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.csnet.CsNet
import com.callador.csnet.bean.server.ServerDailyRecord
import com.callador.stubserver.StubServer
import com.callador.stubserver.TestServerPort
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A record with photos is converted to the server's form, uploaded to the replacement server, and
 * the server's answer converts back to the local record.
 */
@RunWith(RobolectricTestRunner::class)
class ServerClientBeanExtTest {
    private val port = TestServerPort.port
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        System.setProperty("cs.server.url", "http://127.0.0.1:$port")
        server = StubServer(port, File("stubs/server/seed.json"), File("target/stub-server-test")).start()
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Utils.init(app)
        CsNet.init(app, NeedInfoForNet())
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
    }

    @After
    fun tearDown() = server.stop()

    private fun photoFile(name: String) = File(CsFileStorePath.getPhotoDirPath(), name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun recordWithPhotosGoesUpAndComesBackAsTheLocalRecord() = runBlocking {
        val phone = "13800000002"
        LoginRepository().getTestVerificationCode(phone)
        val login = (LoginRepository().loginByTestPhone(phone, server.issuedCode(phone)!!) as CsResult.Success).data!!
        SPManagerUtils.setUserToken(login.access_token)
        SPManagerUtils.setUserPhone(phone)

        val record = createPhotosDailyRecord(listOf(photoFile("a.jpg").path, photoFile("b.jpg").path), 0)
        val now = System.currentTimeMillis()
        htDailyRecordDetailDao.add(
            HtDailyRecordDetail(UuidExt.getUUID(), dailyRecordId = record.record.id, sort = 1, type = "2", content = "基坑验收",
                createBy = AppExt.currentUid, createTime = now, lastUpdateTime = now)
        )
        val local = htDailyRecordDao.getHtDailyRecordById(record.record.id)!!
        val localDetails = htDailyRecordDetailDao.loadDetails(local.id).sortedBy { it.sort }

        val up = local.toServerData(this)
        assertEquals(local.id, up.terminalDailyRecordId)
        assertEquals(2, up.htPhotoUseCaseList!!.size)
        // photos not yet on the server have no server ids to send, the local ids travel beside them
        assertEquals(listOf(localDetails[0].photoIds, null), up.htDailyRecordDetailList!!.sortedBy { it.sort }.map { it.terminalPhotoIds })

        val answer = (UpDownRepository().upLoadDailyRecord(GsonUtils.toJson(listOf(up)), "") as CsResult.Success).data!!
        assertTrue(UpdateLocalByServerManager.updateRecordDataByServer(this, answer))
        val back: ServerDailyRecord = answer.single()!!
        val saved = htDailyRecordDao.getHtDailyRecordById(local.id)!!
        assertEquals(back.id, saved.serverId)
        assertEquals(saved.copy(dbType = 0), back.toClientData().copy(createBy = saved.createBy))
        val parts = { d: HtDailyRecordDetail -> listOf(d.id, d.dailyRecordId, d.sort, d.type, d.content, d.photoIds, d.createTime, d.lastUpdateTime) }
        assertEquals(localDetails.map(parts), back.htDailyRecordDetailList!!.map { it.toClientData() }.sortedBy { it.sort }.map(parts))
    }
}
