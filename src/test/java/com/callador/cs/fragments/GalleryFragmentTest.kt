package com.callador.cs.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.exifinterface.media.ExifInterface
import com.callador.cs.db.htWatermarkDetailDao
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.callador.cs.adapter.GalleryItem
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.db.csDb
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.ktext.createPhotosDailyRecord
import com.callador.cs.utils.nameToPhotoPath
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.createEmptyDailyRecord
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The gallery tab as the home page holds it: photos of the album listed by the day they were taken,
 * selected photos added to today's daily record, watermarked in a batch or deleted, and photos imported
 * from the phone's album.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryFragmentTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Utils.init(app)
        runBlocking(Dispatchers.IO) { csDb.clearAllTables() }
    }

    private fun photo(name: String, takeTime: Long): HtPhotoAlbum {
        File(CsFileStorePath.getPhotoDirPath(), name).writeBytes(ByteArray(10))
        val album = HtPhotoAlbum(
            UuidExt.getUUID(), takePhotoTime = takeTime, addTime = takeTime, fileName = name, fileSize = 10,
            fileWidth = 4, fileHeight = 3, createBy = AppExt.currentUid, lastUpdateTime = takeTime,
            appDeptId = SPManagerUtils.getDeptId()
        )
        runBlocking { htPhotoAlbumDao.add(album) }
        return album
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun openGallery(): GalleryFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = GalleryFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.itemAdapter.adapterItemCount > 0 }
        return fragment
    }

    private fun days(fragment: GalleryFragment) =
        (0 until fragment.itemAdapter.adapterItemCount).map { fragment.itemAdapter.getAdapterItem(it) as GalleryItem }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun photosAreListedByTheDayTheyWereTaken() {
        val day1 = TimeUtils.string2Millis("2024-03-01 09:00:00")
        photo("a.jpg", day1)
        photo("b.jpg", day1 + 6 * 3600_000L)
        photo("c.jpg", day1 + 24 * 3600_000L)

        val fragment = openGallery()

        // newest day first, newest photo first within a day
        assertEquals(listOf("2024年03月02日", "2024年03月01日"), days(fragment).map { it.itemData.time })
        assertEquals(listOf(listOf("c.jpg"), listOf("b.jpg", "a.jpg")),
            days(fragment).map { d -> d.itemData.imageInfo.map { it.htPhotoAlbum.fileName } })
        assertEquals("共3张", fragment.binding.tvImageNum.text.toString())
    }

    @Test
    fun selectedPhotosAreAddedToTodaysRecord() {
        val today = runBlocking { createEmptyDailyRecord(this, 0) }
        val now = System.currentTimeMillis()
        val photos = listOf(photo("a.jpg", now - 1000), photo("b.jpg", now))
        val fragment = openGallery()

        days(fragment).flatMap { it.itemData.imageInfo }.forEach { it.isSelected = true }
        fragment.binding.tvAdd.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        findText(fragment.requireActivity().window.decorView, "添加到日常记录")!!.performClick()

        // each photo becomes a detail of today's record, after what it already held, and is used by it
        waitFor { runBlocking { htDailyRecordDetailDao.loadAllDetails(today.record.id).size == 2 } }
        val details = runBlocking { htDailyRecordDetailDao.loadAllDetails(today.record.id) }.sortedBy { it.sort }
        assertEquals(listOf(0, 1), details.map { it.sort })
        assertEquals(photos.map { it.id }.toSet(), details.map { it.photoIds }.toSet())
        val uses = runBlocking { htPhotoUseCaseDao.getPhotosUseByPlaceId(today.record.id, "1") }
        assertTrue(uses.map { it.photoId }.containsAll(photos.map { it.id }))
    }

    private fun selectAll(fragment: GalleryFragment) {
        fragment.binding.tvMultipleChoice.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        days(fragment).flatMap { it.itemData.imageInfo }.forEach { it.isSelected = true }
    }

    /** Two photos, both selected, then 水印: the photos and the window the watermark pop shows in. */
    private fun watermarkTwoPhotos(): Pair<List<HtPhotoAlbum>, View> {
        val now = System.currentTimeMillis()
        val photos = listOf(photo("a.jpg", now - 1000), photo("b.jpg", now))
        val fragment = openGallery()
        selectAll(fragment)
        fragment.binding.tvWatermark.performClick()
        return photos to fragment.requireActivity().window.decorView
    }

    @Test
    fun watermarkSwitchedOffInBatchReachesEverySelectedPhoto() {
        val (photos, decor) = watermarkTwoPhotos()
        // the first photo's watermark is applied to every selected photo, then the switch turns it off
        waitFor { runBlocking { photos.all { htPhotoAlbumDao.getPhotoAlbumByFileName(it.fileName)?.watermarkId != null } } }
        waitFor { decor.findViewById<View>(com.callador.cs.R.id.ivSwitch)?.hasOnClickListeners() == true }
        val on = decor.findViewById<View>(com.callador.cs.R.id.ivSwitch).isSelected
        decor.findViewById<View>(com.callador.cs.R.id.ivSwitch).performClick()

        fun switches() = runBlocking {
            photos.map { htWatermarkInfoDao.getWatermarkInfo(htPhotoAlbumDao.getPhotoAlbumByFileName(it.fileName)!!.watermarkId!!)!!.watermarkSwitch }
        }
        waitFor { switches() == listOf(!on, !on) }
    }

    @Test
    fun watermarkSettingsOpenWhenAnotherSelectedPhotosFileIsGone() {
        val now = System.currentTimeMillis()
        photo("a.jpg", now - 1000)
        photo("b.jpg", now)
        File(CsFileStorePath.getPhotoDirPath(), "a.jpg").delete()
        val fragment = openGallery()
        selectAll(fragment)
        fragment.binding.tvWatermark.performClick()

        // b.jpg's watermark goes to the photos still on disk, and then the settings take taps
        val decor = fragment.requireActivity().window.decorView
        waitFor { decor.findViewById<View>(com.callador.cs.R.id.ivSwitch)?.hasOnClickListeners() == true }
    }

    @Test
    fun placePickedInBatchGivesEveryPhotoItsLatitudeThenLongitude() {
        val (photos, decor) = watermarkTwoPhotos()
        waitFor { decor.findViewById<View>(com.callador.cs.R.id.clSetContent)?.hasOnClickListeners() == true }
        decor.findViewById<View>(com.callador.cs.R.id.clSetContent).performClick()

        // 水印内容: 经纬度 switched on (it is empty, so its editor opens: cancelled), then 地点
        val parts = { decor.findViewById<RecyclerView>(com.callador.cs.R.id.rvContent) }
        waitFor { parts()?.let { findText(it, "地点") } != null }
        (findText(parts(), "经纬度")!!.parent as View).findViewById<View>(com.callador.cs.R.id.statusSwitch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        decor.findViewById<View>(com.callador.cs.R.id.tvCancel).performClick()
        (findText(parts(), "地点")!!.parent as View).performClick()
        // a search, and its tip picked
        waitFor { decor.findViewById<EditText>(com.callador.cs.R.id.etSearch) != null }
        decor.findViewById<EditText>(com.callador.cs.R.id.etSearch).setText("望京SOHO")
        val tips = decor.findViewById<RecyclerView>(com.callador.cs.R.id.rvAddress)
        waitFor { findText(tips, "望京SOHO") != null }
        var tip = findText(tips, "望京SOHO")!!
        while (tip.parent !== tips) tip = tip.parent as View
        tip.performClick()

        // the tip's place (the AMap stand-in's 39.908722, 116.397499): latitude °N first, on each photo
        fun latlons() = runBlocking {
            photos.map { p -> htWatermarkDetailDao.getWatermarkDetails(htPhotoAlbumDao.getPhotoAlbumByFileName(p.fileName)!!.watermarkId!!,
                listOf("original_data")).single { it.partType == "latlon" } }
        }
        waitFor { latlons().all { it.switchStatus && !it.content.isNullOrEmpty() } }
        val shown = latlons().map { it.content!! }
        assertTrue("$shown", shown.all { Regex("39\\.90\\d*°N, 116\\.39\\d*°E").matches(it) })
    }

    @Test
    fun deletedPhotoLeavesTheRecordUsingIt() {
        val now = System.currentTimeMillis()
        val album = photo("a.jpg", now)
        val record = runBlocking { createPhotosDailyRecord(listOf(album.fileName.nameToPhotoPath()), 0) }
        fun inRecord() = runBlocking {
            htPhotoUseCaseDao.getPhotoByPidPlaceType(album.id, record.record.id, "1") != null ||
                htDailyRecordDetailDao.loadAllDetails(record.record.id).any { it.photoIds?.contains(album.id) == true }
        }
        assertTrue(inRecord())
        val fragment = openGallery()
        selectAll(fragment)

        fragment.binding.tvDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fragment.requireActivity().window.decorView.findViewById<View>(com.callador.cs.R.id.tvConfirm).performClick()

        // the photo is taken out of the record, then marked deleted and its file removed
        waitFor { !inRecord() && runBlocking { htPhotoAlbumDao.getPhotoAlbumByFileName("a.jpg") }!!.delFlag }
        assertFalse(File(album.fileName.nameToPhotoPath()).exists())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoImportedFromTheAlbumGetsAWatermarkOfItsExifTime() {
        photo("old.jpg", System.currentTimeMillis())
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "IMG_1.jpg")
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picked.outputStream())
        ExifInterface(picked).apply { setAttribute(ExifInterface.TAG_DATETIME, "2024:03:01 09:30:00"); saveAttributes() }
        val fragment = openGallery()

        // the album picker is the system's: its result comes back to the listener the gallery gave it
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the picker ignores taps in its first 600ms
        fragment.initAlbum()
        // a second pick whose file is gone is not copied, and the import still finishes
        val gone = File(RuntimeEnvironment.getApplication().cacheDir, "IMG_gone.jpg")
        var finished = false
        LocalBroadcastUtil.registerLocalBroadCast(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { finished = true }
        }, IntentFilter("update_photo"))
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(
            LocalMedia().apply { path = Uri.fromFile(picked).toString() }, LocalMedia().apply { path = Uri.fromFile(gone).toString() }))

        waitFor { finished && fragment.itemAdapter.adapterItemCount == 2 }
        val imported = days(fragment).first { it.itemData.time == "2024年03月01日" }.itemData.imageInfo.single().htPhotoAlbum
        val time = runBlocking { htWatermarkDetailDao.getWatermarkDetails(imported.watermarkId!!, listOf("original_data")) }
            .first { it.partType == "date_desc" }.content!!
        assertTrue(time, time.startsWith("2024.03.01") && time.endsWith("09:30"))
    }
}
