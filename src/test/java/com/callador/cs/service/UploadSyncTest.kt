package com.callador.cs.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.callador.cs.ChenShouApplication
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.db.csDb
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.fragments.deleteDailyRecordList
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.createPhotosDailyRecord
import com.callador.cs.reposity.CompanyRepository
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.ui.MainActivity
import com.callador.cs.utils.FormManager
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.RecordManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.api.CsApiService
import com.callador.stubserver.StubServer
import com.callador.stubserver.StubSession
import com.callador.stubserver.TestServerPort
import com.google.gson.Gson
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Upload and sync: what is saved locally reaches the replacement server through UploadExecutors, and the
 * local rows get the server's ids; nothing goes out without a login and an organisation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChenShouApplication::class)
class UploadSyncTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        System.setProperty("cs.server.url", "http://127.0.0.1:${TestServerPort.port}")
        server = StubServer(TestServerPort.port, File("stubs/server/seed.json"), File("target/stub-server-test")).start()
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
    }

    @After
    fun tearDown() = server.stop()

    /** Logs in as the app does on a login result, then picks the organisation 101. */
    private fun login(withDept: Boolean = true) = StubSession.loginAsTheAppDoes(server, withDept)

    /** A photo taken into a new record, and a form saved from the H5 page with that photo. */
    private fun saveLocally(): Pair<String, HtFormRecord> = runBlocking(Dispatchers.IO) {
        val photo = File(CsFileStorePath.getPhotoDirPath(), "site_${System.nanoTime()}.jpg")
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.JPEG, 90, photo.outputStream())
        val record = createPhotosDailyRecord(listOf(photo.absolutePath), 0)
        val now = System.currentTimeMillis()
        val form = HtFormRecord(
            id = "form_$now", templateId = 3001, content = "{\"work\":\"浇筑二层楼板\"}", title = "施工日志",
            photoIds = record.recordDetails[0].photoAlbumList[0].htPhotoAlbum.id, createTime = now, lastUpdateTime = now,
            createBy = AppExt.currentUid, appDeptId = SPManagerUtils.getDeptId(), uploadStatusType = "not-submit"
        )
        FormManager.saveHt(this, form, form.id, true, null)
        record.record.id to form
    }

    /** Runs the main looper (the upload coroutines start on MainScope) until [done] or 20 s. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private fun <T> db(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun autoUploadSendsRecordPhotosAndFormAndKeepsTheServerIds() {
        login()
        val (recordId, form) = saveLocally()
        val photoId = form.photoIds!!

        // the app goes to the background and comes back: ChenShouApplication sends "auto_upload_user_datas",
        // MainActivity starts the upload (and notes when)
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().restart().resume()
        await {
            db { htDailyRecordDao.getHtDailyRecordById(recordId)?.serverId != null && htFormRecordDao.getHtFormRecordById(form.id)?.serverId != null }
        }

        assertTrue(SPManagerUtils.autoUploadPerHour > 0)
        val photoServerId = db { htPhotoAlbumDao.getPhotoAlbumById(photoId)!!.serverId }
        assertNotNull(photoServerId)
        val serverRecords = runBlocking { CsApiService.api.getRecordList() }.data!!
        assertEquals(db { htDailyRecordDao.getHtDailyRecordById(recordId)!!.serverId }, serverRecords.single { it.terminalDailyRecordId == recordId }.id)
    }

    @Test
    fun nothingIsUploadedWithoutLoginAndOrganisation() {
        val (recordId, form) = saveLocally()
        UploadExecutors.instance.autoLoadAllData()
        UploadExecutors.instance.addRecordTask(recordId)
        // logged in, but no organisation chosen yet
        login(withDept = false)
        UploadExecutors.instance.autoLoadAllData()
        UploadExecutors.instance.addRecordTask(recordId)
        UploadExecutors.instance.addFormTask(form.id)
        val end = System.currentTimeMillis() + 1_500
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertNull(db { htDailyRecordDao.getHtDailyRecordById(recordId)!!.serverId })
        assertNull(db { htFormRecordDao.getHtFormRecordById(form.id)!!.serverId })
        assertNull(db { htPhotoAlbumDao.getPhotoAlbumById(form.photoIds)!!.serverId })
        assertTrue(runBlocking { CsApiService.api.getRecordList() }.data!!.isEmpty())
    }

    @Test
    fun rowsSavedLoggedOutGoToTheUserOnLoginAndToTheChosenOrganisation() {
        val (recordId, form) = saveLocally()
        login(withDept = false)
        // "update_local_db_for_create_by", sent after the user info is fetched
        UpdateLocalDb.getInstance()!!.binUidToDbList()
        await { db { htDailyRecordDao.getHtDailyRecordById(recordId)!!.createBy == 2L && htFormRecordDao.getHtFormRecordById(form.id)!!.createBy == 2L } }
        assertEquals(2L, db { htPhotoAlbumDao.getPhotoAlbumById(form.photoIds)!!.createBy })

        login()
        // "update_personal_dept_id", sent when the organisation is chosen; the rows then upload
        UpdateLocalDb.getInstance()!!.bindDeptToUser("101")
        await { db { htDailyRecordDao.getHtDailyRecordById(recordId)!!.serverId != null } }
        assertEquals("101", db { htFormRecordDao.getHtFormRecordById(form.id)!!.appDeptId })
    }

    @Test
    fun aRecordDeletedFromTheListIsDeletedOnTheServer() {
        login()
        val (recordId, _) = saveLocally()
        UploadExecutors.instance.addRecordTask(recordId)
        await { db { htDailyRecordDao.getHtDailyRecordById(recordId)?.serverId } != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the list's delete; MainActivity hands the deletion to the server
        runBlocking(Dispatchers.IO) { deleteDailyRecordList(this, listOf(RecordManager.getSimpleDailyRecord(this, htDailyRecordDao.getHtDailyRecordById(recordId)!!)!!)) }
        await { runBlocking { CsApiService.api.getRecordList() }.data!!.single { it.terminalDailyRecordId == recordId }.delFlag == "1" }
        main.pause().stop().destroy()
    }

    @Test
    fun aFormTaskUploadsTheFormThenItsWordFile() {
        login()
        val (_, form) = saveLocally()
        var wordPath: String? = null
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { wordPath = intent.getStringExtra("filePath") }
        }
        LocalBroadcastUtil.registerLocalBroadCast(receiver, IntentFilter("WORD_DOWNLOAD_STATUS"))

        UploadExecutors.instance.addFormTask(form.id)
        await { wordPath != null }
        LocalBroadcastUtil.unregisterLocalBroadCast(receiver)

        assertNotNull(db { htFormRecordDao.getHtFormRecordById(form.id)!!.serverId })
        // the file came back from the server, as the app wrote it: the form's title, content and photo
        ZipFile(wordPath!!).use { zip ->
            val document = zip.getInputStream(zip.getEntry("word/document.xml")).reader().readText()
            assertTrue(document.contains("施工日志"))
            assertTrue(document.contains("work：浇筑二层楼板"))
            assertNotNull(zip.getEntry("word/media/image1.jpg"))
        }
    }
}
