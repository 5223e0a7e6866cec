/*
 * Merges one photo card into another. The first card's detail row takes the merged album list as
 * its photo ids, its parent daily record gets a fresh update time, and the current card's detail
 * row is deleted. All database work goes through the detail and daily-record DAOs inside a
 * coroutine.
 */
package com.callador.cs.ui

import androidx.recyclerview.widget.RecyclerView
import com.callador.cs.adapter.CreatePhotoItem
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import com.mikepenz.fastadapter.IItem

class MergePhotosCoroutine(
    private val firstCardDetail: DailyRecordDetail,
    private val photoItem: IItem<out RecyclerView.ViewHolder>,
    private val currentCardDetail: DailyRecordDetail
) {

    suspend fun run() {

        val detail = htDailyRecordDetailDao.getDetail(firstCardDetail.htDailyRecordDetail.id)
        // If the first card's row is no longer in the database, nothing is written or deleted.
        if (detail == null) {
            LogUtil.d("当前 图片详情 数据不合规  没查到db记录${firstCardDetail.htDailyRecordDetail.id}")
            return
        }

        // photoItem is cast to CreatePhotoItem, and any other item type throws ClassCastException
        // here.
        val photoAlbumList =
            (photoItem as CreatePhotoItem).perRecord.photoAlbumList

        //采用合并的 结果相册清单
        val photoIds = AppExt.transMutableList2String(photoAlbumList)

        firstCardDetail.htDailyRecordDetail.photoIds = photoIds
        firstCardDetail.htDailyRecordDetail.lastUpdateTime = System.currentTimeMillis()

        val dailyRecord =
            htDailyRecordDao.getHtDailyRecordById(firstCardDetail.htDailyRecordDetail.dailyRecordId)
        if (dailyRecord != null) {
            dailyRecord.lastUpdateTime = System.currentTimeMillis()
            htDailyRecordDao.update(dailyRecord)
        }
        val update = htDailyRecordDetailDao.update(firstCardDetail.htDailyRecordDetail)
        if (update > 0) {
            LogUtil.d("更新当前图片 日常记录详情的照片ids 成功:${photoIds}")
        }
        // The delete does not depend on the update result, so the current card's row is removed
        // even when zero rows were updated.
        val delete = htDailyRecordDetailDao.delete(currentCardDetail.htDailyRecordDetail)
        if (delete > 0) {
            LogUtil.d("更新当前图片 合并时删除老的图片: ${currentCardDetail.htDailyRecordDetail.id} ")
        }
    }
}
