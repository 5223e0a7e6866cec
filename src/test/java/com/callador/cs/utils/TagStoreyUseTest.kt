package com.callador.cs.utils

import com.blankj.utilcode.util.Utils
import com.callador.cs.db.csDb
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.db.htStoreyInfoDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.createEmptyDailyRecord
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.StoreyManager

/**
 * A photo put into a record takes the record's tags and storey (部位), and loses them when it is taken out.
 */
@RunWith(RobolectricTestRunner::class)
class TagStoreyUseTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Utils.init(app)
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
    }

    @Test
    fun photoTakesAndLosesTheRecordsTagAndStoreyUses() = runBlocking {
        val uid = AppExt.currentUid
        val recordId = createEmptyDailyRecord(this, 0).record.id
        htTagInfoDao.add(HtTagInfo("t1", null, "钢筋", "3", false, uid, 0, onOffStatus = "1", createTime = 1L, lastUpdateTime = 1L))
        htTagUseCaseDao.add(HtTagUseCase("tu1", null, "1", recordId, null, "t1", 1L, 1L, uid, serverTagId = 11))
        htStoreyInfoDao.add(HtStoreyInfo("s1", 21, "二层", "1", false, uid, 0, onOffStatus = "1", createTime = 1L, lastUpdateTime = 1L))
        htStoreyUseCaseDao.add(HtStoreyUseCase("su1", null, "1", recordId, null, "s1", 1L, 1L, uid, serverStoreyId = 21))

        val album = HtPhotoAlbum("", null, 1L, 1L, "p.jpg", 10L, 4, 3, null, false, uid, null, 1L)
        val photo = PhotoWaterMarkManager.addOrGetPhoto(this, album, recordId, "1")
        // putting the same file in again adds nothing
        PhotoWaterMarkManager.addOrGetPhoto(this, album.copy(id = ""), recordId, "1")
        val photoTags = htTagUseCaseDao.getTagUseListByOnePhoto(photo.id, recordId, uid.toString())
        val photoStoreys = htStoreyUseCaseDao.getStoreyUseListByOnePhoto(photo.id, recordId, uid.toString())
        assertEquals(listOf("t1" to 11L), photoTags.map { it.tagId to it.serverTagId })
        assertEquals(listOf("s1" to 21L), photoStoreys.map { it.storeyId to it.serverStoreyId })
        // only the photo's own uses wait for upload: the record's tag use has no server id either
        assertEquals(setOf("tu1", photoTags[0].id), htTagUseCaseDao.getNoServerDataList(uid.toString()).map { it.id }.toSet())

        TagManager.deleteTagUseByPhotoAttach(this, photo.id, recordId, "1")
        StoreyManager.deletePhotoUseForStoreyAttach(this, photo.id, recordId, "1")
        assertEquals(0, htTagUseCaseDao.getTagUseListByOnePhoto(photo.id, recordId, uid.toString()).size)
        assertEquals(0, htStoreyUseCaseDao.getStoreyUseListByOnePhoto(photo.id, recordId, uid.toString()).size)
        // the record keeps its own tag and storey
        assertEquals(listOf("t1"), TagManager.getPlaceAllTagUseList(this, recordId, "1", "").map { it.id })
        assertEquals(listOf("s1"), StoreyManager.getPlaceAllStoreyUseList(this, recordId, "1", "").map { it.id })
    }
}
