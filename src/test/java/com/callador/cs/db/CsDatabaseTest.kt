package com.callador.cs.db

import com.blankj.utilcode.util.Utils
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CsDatabaseTest {
    private val uid = 7L

    @Before
    fun clear() {
        // The database is opened the way the app opens it (Utils is set up in Application.onCreate);
        // tests share it, so each starts empty.
        Utils.init(RuntimeEnvironment.getApplication())
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
    }

    @Test
    fun recordPhotoAndTagUseRunThroughTheirDaos() = runBlocking {
        val record = HtDailyRecord("r1", null, null, null, false, 1L, 1L, uid, 0)
        htDailyRecordDao.add(record)
        htDailyRecordDetailDao.add(HtDailyRecordDetail("d1", null, "r1", 0, "2", "第一段", null, null, uid, 1L, 1L))
        htDailyRecordDetailDao.add(HtDailyRecordDetail("d2", null, "r1", 1, "1", null, "p1", null, uid, 1L, 1L))
        assertEquals("r1", getHtDailyRecordDao().getHtDailyRecordById("r1")?.id)
        val detail = htDailyRecordDetailDao.getDetail("d1")!!.apply { content = "改过" }
        assertEquals(1, htDailyRecordDetailDao.update(detail))
        assertEquals(1, htDailyRecordDetailDao.delete(htDailyRecordDetailDao.getDetail("d2")!!))
        assertEquals(listOf("改过"), htDailyRecordDetailDao.loadDetails("r1").map { it.content })

        htWatermarkInfoDao.add(HtWatermarkInfo("w1", null, true, 1, false, 1L, 1L, 0, uid))
        htWatermarkDetailDao.add(HtWatermarkDetail("wd1", null, "w1", "time", true, null, "2024", null, null, null, 1L, 1L, uid))
        htPhotoAlbumDao.add(HtPhotoAlbum("p1", null, 1L, 1L, "a.jpg", 10L, 4, 3, "w1", false, uid, null, 1L))
        val album = htPhotoAlbumDao.getPhotoAlbumByFileName("a.jpg")!!
        assertEquals("w1", htWatermarkInfoDao.getWatermarkInfo(album.watermarkId!!)?.id)
        assertEquals(listOf("2024"), htWatermarkDetailDao.getWatermarkDetails("w1", emptyList()).map { it.content })
        assertEquals(1, htPhotoAlbumDao.update(album.copy(fileName = "b.jpg")))
        assertNull(htPhotoAlbumDao.getPhotoAlbumByFileName("a.jpg"))
        assertEquals(1, htPhotoAlbumDao.delete(album))
        assertNull(htPhotoAlbumDao.getPhotoAlbumById("p1"))

        htTagInfoDao.add(HtTagInfo("t1", null, "钢筋", "3", false, uid, 0, onOffStatus = "1", createTime = 1L, lastUpdateTime = 1L))
        val use = HtTagUseCase("u1", null, "1", "r1", null, "t1", 1L, 1L, uid)
        htTagUseCaseDao.add(use)
        assertEquals(listOf("u1"), htTagUseCaseDao.getTagUseList("r1", "1", uid.toString()).map { it.id })
        assertEquals(1, htTagUseCaseDao.update(use.copy(delFlag = true)))
        assertEquals(emptyList<String>(), htTagUseCaseDao.getTagUseList("r1", "1", uid.toString()).map { it.id })
        assertEquals(listOf("钢筋"), htTagInfoDao.getTypeList(listOf("3"), uid.toString()).map { it.content })
        assertEquals(1, htTagUseCaseDao.delete(use))
        assertNull(htTagUseCaseDao.getTagUseById("u1"))
    }

    private fun form(id: String, created: Long, updated: Long, dept: String? = null, deleted: Boolean = false) =
        HtFormRecord(id, null, 1L, null, id, null, deleted, created, updated, uid, appDeptId = dept, uploadStatusType = "not-submit")

    @Test
    fun pagedFormQueriesFilterSortAndPage() = runBlocking {
        val dao = getHtFormRecordDao()
        dao.add(arrayOf(form("f1", 1, 30), form("f2", 2, 20), form("f3", 3, 10), form("f4", 4, 40, deleted = true),
            form("f5", 5, 50, dept = "9"), form("f6", 6, 60, dept = "9")))
        assertEquals(listOf("f3", "f2", "f1"), dao.getAllByUserAppDeptIdIsNull(uid, 0, 10).map { it.id })
        assertEquals(listOf("f2"), dao.getAllByUserAppDeptIdIsNull(uid, 1, 1).map { it.id })
        assertEquals(listOf("f1", "f2"), dao.getAllByUserByUserDateNewAppDeptIdIsNull(uid, 0, 2).map { it.id })
        assertEquals(listOf("f6", "f5"), dao.getAllByUserAppDeptId(uid, "9", 0, 10).map { it.id })
        assertEquals(emptyList<String>(), dao.getAllByUserAppDeptIdIsNull(uid + 1, 0, 10).map { it.id })

        // Only live uses of place type 2 (form) count.
        htTagUseCaseDao.add(HtTagUseCase("u1", null, "2", "f1", null, "t1", 1L, 1L, uid))
        htTagUseCaseDao.add(HtTagUseCase("u2", null, "2", "f2", null, "t1", 1L, 1L, uid, delFlag = true))
        htTagUseCaseDao.add(HtTagUseCase("u3", null, "1", "f3", null, "t1", 1L, 1L, uid))
        htTagUseCaseDao.add(HtTagUseCase("u4", null, "2", "f5", null, "t2", 1L, 1L, uid))
        htStoreyUseCaseDao.add(HtStoreyUseCase("s1", null, "2", "f3", null, "w1", 1L, 1L, uid, null, null, null, false))
        htStoreyUseCaseDao.add(HtStoreyUseCase("s2", null, "2", "f6", null, "w1", 1L, 1L, uid, null, null, null, false))
        assertEquals(listOf("f1"), dao.getAllByUserAppDeptIdIsNullTag(uid, listOf("t1", "t2"), 0, 10).map { it.id })
        assertEquals(listOf("f1"), dao.getAllByUserByUserDateNewAppDeptIdIsNullTag(uid, listOf("t1"), 0, 10).map { it.id })
        assertEquals(listOf("f5"), dao.getAllByUserAppDeptIdTag(uid, "9", listOf("t1", "t2"), 0, 10).map { it.id })
        assertEquals(listOf("f3"), dao.getAllByUserAppDeptIdIsNullWbs(uid, listOf("w1"), 0, 10).map { it.id })
        assertEquals(listOf("f6"), dao.getAllByUserByUserDateNewAppDeptIdWbs(uid, "9", listOf("w1"), 0, 10).map { it.id })
        assertEquals(emptyList<String>(), dao.getAllByUserAppDeptIdWbs(uid, "9", listOf("w2"), 0, 10).map { it.id })
    }

    private fun storeyUse(id: String, place: String, storey: String, type: String = "3", serverId: Long? = null,
                          deleted: Boolean = false, relation: String? = "form1", dept: String? = null) =
        HtStoreyUseCase(id, serverId, type, place, null, storey, id.length.toLong(), 1L, uid, 100L + storey.length,
            null, null, deleted, null, dept, relation)

    @Test
    fun storeyUseQueriesFromThePieces() = runBlocking {
        val dao = htStoreyUseCaseDao
        dao.add(*arrayOf(storeyUse("a", "p1", "w1"), storeyUse("bb", "p2", "w1"), storeyUse("ccc", "p3", "w22", serverId = 5),
            storeyUse("dddd", "p4", "w1", deleted = true, serverId = 6), storeyUse("eeeee", "form1", "w1", type = "2", relation = null, dept = "9")))
        val u = uid.toString()
        assertEquals(setOf("a", "bb", "eeeee"), dao.getStoreyUsesByStoreyId("w1", u).map { it.id }.toSet())
        assertEquals(listOf("eeeee"), dao.getStoreyUsesByStoreySelectDeptId("w1", "9", u).map { it.id })
        assertEquals(listOf("bb", "a"), dao.getStoreyUseListByPidList(listOf("p1", "p2", "p4"), "form1", u).map { it.id })
        assertEquals(listOf("a"), dao.getStoreyUseListByPid("p1", "form1", u).map { it.id })
        assertEquals(listOf("a"), dao.getStoreyUseListByStoreyPidList(listOf("p1", "p3"), "form1", "w1", u).map { it.id })
        assertEquals(listOf("bb", "a"), dao.getOnePlaceWbsPhotoUseList("form1", u).map { it.id }.filter { it != "ccc" })
        assertEquals(listOf("eeeee"), dao.getFormWbsUseList("form1", u).map { it.id })
        assertEquals(listOf("ccc"), dao.getStoreyUseByStoreyList("3", listOf("w22"), u)!!.map { it.id })
        assertEquals(4, dao.getStoreyUseByStoreyList(listOf("w1", "w22"), u)!!.size)
        assertEquals(listOf("ccc"), dao.getStoreyUseByServerStoreyList(listOf("103"), u)!!.map { it.id })
        assertEquals("bb", dao.getStoreyUseByPlaceId("w1", "p2", "3", u)?.id)
        assertEquals("ccc", dao.getStoreyUseByServerPlaceId("103", "p3", "3", u)?.id)
        assertEquals(setOf("a", "bb", "eeeee"), dao.getNoServerDataList(u)!!.map { it.id }.toSet())
        assertEquals(listOf("dddd"), dao.getDeleteHasSidList(u).map { it.id })
        assertEquals("ccc", dao.getByServerId(5)?.id)
        assertEquals(4, dao.getNoDeptCount(uid))
        assertEquals(4, dao.updateDeptIdBySql("8", 2L, uid))
        assertEquals(0, dao.getNoDeptCount(uid))
    }
}
