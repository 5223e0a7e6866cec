package com.callador.cs.ktext

import android.graphics.Bitmap
import android.view.LayoutInflater
import com.blankj.utilcode.util.Utils
import com.callador.cs.adapter.DailyRecordItem
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.databinding.DailyRecordItemBinding
import com.callador.cs.db.csDb
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.utils.RecordManager
import com.callador.cs.utils.UuidExt
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A text, a photo and a voice record made the way the home page makes them, loaded back as the
 * record page loads them.
 */
@RunWith(RobolectricTestRunner::class)
class DailyRecordExtTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Utils.init(app)
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
    }

    private fun photoFile(name: String) = File(CsFileStorePath.getPhotoDirPath(), name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun textPhotoAndVoiceRecordsCountTheirParts() = runBlocking {
        val text = createEmptyDailyRecord(this, 0)
        val now = System.currentTimeMillis()
        htDailyRecordDetailDao.add(
            HtDailyRecordDetail(UuidExt.getUUID(), dailyRecordId = text.record.id, sort = 0, type = "2", content = "二层梁板浇筑",
                createBy = AppExt.currentUid, createTime = now, lastUpdateTime = now)
        )
        val photo = createPhotosDailyRecord(listOf(photoFile("a.jpg").path, photoFile("b.jpg").path), 0)
        val voice = createAudioDailyRecord(this, File(CsFileStorePath.getAudioDirPath(), "v.mp3").apply { writeText("x") }, 0, 3000).first

        val loaded = listOf(text, photo, voice).map { RecordManager.getSimpleDailyRecord(this, it.record)!! }
        assertEquals(listOf(1, 0, 0), loaded.map { it.getTextCount() })
        assertEquals(listOf(0, 2, 0), loaded.map { it.getImageCount() })
        assertEquals(listOf(0, 0, 1), loaded.map { it.getAudioCount() })
        assertEquals("a.jpg", getFirstImages(loaded)?.fileName)
        // the home list's row shows each record's text or kind and its counts
        val rows = loaded.map { r ->
            DailyRecordItemBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).also { DailyRecordItem(r).bindView(it, emptyList()) }
        }
        assertEquals(listOf("二层梁板浇筑", "[照片]", "[语音]"), rows.map { it.tvContent.text.toString() })
        assertEquals(listOf("语音 0  照片 0", "语音 0  照片 2", "语音 1  照片 0"), rows.map { it.tvCount.text.toString() })
        // both photos are used by the photo record, and adding a known file again reuses its album
        assertEquals(2, htPhotoUseCaseDao.getPhotosUseByPlaceId(photo.record.id, "1").size)
        val again = createPhotosDailyRecord(listOf(photoFile("a.jpg").path), 0)
        assertEquals(photo.recordDetails[0].photoAlbumList[0].htPhotoAlbum.id, again.recordDetails[0].htDailyRecordDetail.photoIds)
    }

    @Test
    fun aRecordLeftEmptyLoadsAsNothingAndIsDeleted() = runBlocking {
        val empty = createEmptyDailyRecord(this, 0)
        assertNull(RecordManager.getSimpleDailyRecord(this, empty.record))
        // the soft delete follows the answer
        withTimeout(5000) {
            while (!htDailyRecordDao.getHtDailyRecordById(empty.record.id)!!.delFlag) delay(20)
        }
    }
}
