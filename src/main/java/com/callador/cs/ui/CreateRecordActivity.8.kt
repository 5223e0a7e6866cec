package com.callador.cs.ui

import android.os.Bundle
import android.content.Intent
import com.callador.cs.beans.TakePhotoHolder
import com.callador.cs.databinding.ActivityCreateRecordBinding
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.entity.HtPhotoUseCase
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.CsPermission
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TagManager
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.pathToName

import unnamed.StoreyManager

class CreateRecordActivity :
    BaseKtActivity<ActivityCreateRecordBinding>() {

    private var mIsToCamera = false

    private fun takePhoto() {

        CsPermission.checkCameraPermission(this, {
            // Clears earlier captures so only photos from this camera session are in the holder.
            TakePhotoHolder.photoUris.clear()
            mIsToCamera = true

            Bundle().apply {
                // Extra read by the camera screen to tell which screen opened it.
                putInt("activity_come_from", 1)
            }.also {

                val takePhotoIntent = Intent(this, CameraKtActivity::class.java)
                takePhotoIntent.putExtras(it)
                startActivity(takePhotoIntent)
            }

        })
    }


    private suspend fun addPhotoData2Db(picList: List<String>) {
        val currentTime = System.currentTimeMillis()
        var contentRecordId = ""
        val decordBean = getRecordViewModel().recordLiveData.value
        if (decordBean != null) {
            // The record's lastUpdateTime and every new row share one currentTime.
            decordBean.record.lastUpdateTime = currentTime
            contentRecordId = decordBean.record.id
            val updateResult = htDailyRecordDao.update(decordBean.record)
            if (updateResult > 0) {
                LogUtil.d("更新日常记录 详情 的时间")
            }
        }
        // With no record loaded nothing is written: no use-case rows, no detail row, no tag or
        // storey links.
        if (contentRecordId.isEmpty()) {
            return
        }
        val photoInfoList = mutableListOf<PhotoAlbum>()


        // Comma-separated album ids in picList order, stored on the detail row. Paths with no
        // album row are left out.
        val photoIds = StringBuilder()

        val photoIdsList = mutableListOf<String>()
        picList.mapIndexed { index, photoPath ->
            var contentPhotoAlbum =
                htPhotoAlbumDao.getPhotoAlbumByFileName(pathToName(photoPath))
            if (contentPhotoAlbum != null) {

                photoInfoList.add(PhotoAlbum(contentPhotoAlbum))
                // The comma depends on the position in picList, not on how many ids have been
                // appended so far.
                if (index != 0) {
                    photoIds.append(",")
                }
                photoIds.append(contentPhotoAlbum.id)


                // Each found album gets its own use-case row tying its id to this record under the
                // type "1" used throughout this method.
                var photoUseCase = HtPhotoUseCase(
                    UuidExt.getUUID(),
                    null,
                    "1",
                    contentRecordId,
                    null,
                    contentPhotoAlbum.id,
                    currentTime,
                    currentTime,
                    AppExt.getCurrentUid(),
                    false,
                    where_use_id = SPManagerUtils.getDeptId(),
                    tenant_id = SPManagerUtils.getTenantId(),
                    insert_count = 0
                )
                htPhotoUseCaseDao.add(photoUseCase)

                // Holds only ids with an album row; the tag and storey links are built from this
                // list.
                photoIdsList.add(contentPhotoAlbum.id)
            } else {
                null
            }
        }

        val recordSort = getCurrentSort(this)

        val dailyRecordDetail = HtDailyRecordDetail(
            UuidExt.getUUID(),
            null,
            contentRecordId,
            recordSort,
            "1",
            null,
            photoIds.toString(),
            null,
            AppExt.getCurrentUid(), currentTime, currentTime, false,
            where_use_id = SPManagerUtils.getDeptId(),
            tenant_id = SPManagerUtils.getTenantId(),
            insert_count = 0
        )
        htDailyRecordDetailDao.add(dailyRecordDetail)


        // 通知记录列表更新
        AppExt.updateRecordPageList()

        // 添加tag中记录的使用关系
        TagManager.addPhotoUseListForTagAttach(this, photoIdsList, contentRecordId, "1")

        // 添加 Storey 中的照片贴入关系
        StoreyManager.addPhotoUseListForStoreyAttach(
            this,
            photoIdsList,
            contentRecordId,
            "1"
        )


        LogUtil.d("CR 694 设置日常记录 照片列表ids:$photoIds")
        onNewAudioOrPhotosCreated(
            this,
            DailyRecordDetail(
                dailyRecordDetail,
                photoInfoList,
                null
            )
        )
    }
}
