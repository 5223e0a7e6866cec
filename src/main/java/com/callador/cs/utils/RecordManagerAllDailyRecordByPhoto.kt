/*
 * Collects the current user's daily records that reference the photo at a given path, each rebuilt
 * with its weather, address, details, photos and watermark data. The path is reduced to a file
 * name and looked up as a photo album row. Records are then loaded by user, and by department when
 * one is set. A record is kept only if one of its details lists that photo's id. Kept records are
 * rebuilt from further DAO lookups.
 */
package com.callador.cs.utils

import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.htWeatherDao
import com.callador.cs.ktext.AppExt

import java.io.File

internal suspend fun allDailyRecordByPhoto(picPath:String): List<DailyRecord> {
    val photoFileName = File(picPath).name
    // Only the file name is used, so "/a/b/x.jpg" and "/c/x.jpg" resolve to the same row. With no
    // matching row, the function returns an empty list before any record query.
    val photoAlbum = htPhotoAlbumDao.getPhotoAlbumByFileName(photoFileName) ?: return mutableListOf()
    val currentUid = AppExt.currentUid
    val currentDeptId = SPManagerUtils.getDeptId()


    LogUtil.d("切换用户-> 当前用户:$currentUid 当前组织机构:${currentDeptId}")

    //查询当前登录用户所有录入的数据
    val recordList: List<HtDailyRecord>  = if (!currentDeptId.isNullOrEmpty()){
        // A non-empty department id narrows the query to that department. A null or empty one
        // falls through to all of the user's records.
        htDailyRecordDao.getAllByUserDeptId(currentUid,currentDeptId)
    }else{
        htDailyRecordDao.getAllByUser(currentUid)
    }

    // 转换结果列表
    val result = mutableListOf<DailyRecord>()
    for (htDailyRecord in recordList) {
        //根据本地的ID查询当条日报记录的明细
        val detailList: List<HtDailyRecordDetail>  = htDailyRecordDetailDao.loadDetails(htDailyRecord.id)
        // This is a substring test on the raw photoIds string. The filtered list is only checked
        // for emptiness and not used afterwards.
        val photoAlbumFilter = detailList.filter {
            it.photoIds?.contains(photoAlbum.id) == true
        }
        if (photoAlbumFilter.isEmpty()){
            continue
        }
        // 查询天气信息
        val weather = htDailyRecord.weatherId?.let {
            htWeatherDao.getHtWeather(it)
        }
        // 查询地址信息
        val address = htDailyRecord.addressId?.let {
            htAddressDao.getHtAddress(it)
        }

        //关联查询出明细+照片+水印
        val detailBean = mutableListOf<DailyRecordDetail>()
        // Every detail of a matching record is rebuilt, not only those that reference the photo.
        // Only type "1" details get photos; all others keep an empty photo list.
        detailList.forEach { detailItem->
            val photoBeanList = mutableListOf<PhotoAlbum>()
            if (detailItem.type == "1"){
                detailItem.photoIds?.let { photoIds->
                    if (photoIds.contains(",")){
                        // One trailing comma is dropped so split yields no empty last id: "5,7,"
                        // becomes "5,7" and then ["5","7"]. A lone "5," also takes this branch and
                        // ends up as ["5"].
                        val photoIdsStr = if (photoIds.endsWith(",")){
                            photoIds.substring(0, photoIds.length - 1)
                        }else{
                            photoIds
                        }

                        // Ids with no album row are skipped silently.
                        photoIdsStr.split(",").forEach {photoIdItem->
                            htPhotoAlbumDao.getPhotoAlbumById(photoIdItem)?.let {photoItem->
                                var photoWatermarkBean :DBWatermarkInfo? = null
                                photoItem.watermarkId?.let { watermarkId->
                                    val watermarkItem = htWatermarkInfoDao.getWatermarkInfo(watermarkId)
                                    val watermarkDetailList = htWatermarkDetailDao.getWatermarkDetails(watermarkId, listOf("original_data"))
                                    // A watermark is attached only when both the info row and at
                                    // least one detail row exist. Otherwise the photo is added
                                    // with a null watermark.
                                    if (watermarkItem != null && watermarkDetailList.isNotEmpty()){
                                        photoWatermarkBean = DBWatermarkInfo(
                                            htWatermarkInfo = watermarkItem,
                                            htWatermarkDetailList = watermarkDetailList.toMutableList()
                                        )
                                    }
                                }
                                photoBeanList.add(PhotoAlbum(photoItem,photoWatermarkBean))
                            }
                        }
                    }else{
                        // A string with no comma is treated as a single photo id.
                        htPhotoAlbumDao.getPhotoAlbumById(photoIds)?.let { photoItem ->
                            var photoWatermarkBean :DBWatermarkInfo? = null

                            photoItem.watermarkId?.let { watermarkId->
                                val watermarkItem = htWatermarkInfoDao.getWatermarkInfo(watermarkId)
                                val watermarkDetailList = htWatermarkDetailDao.getWatermarkDetails(watermarkId, listOf("original_data"))
                                if (watermarkItem != null && watermarkDetailList.isNotEmpty()){
                                    photoWatermarkBean = DBWatermarkInfo(
                                        htWatermarkInfo = watermarkItem,
                                        htWatermarkDetailList = watermarkDetailList.toMutableList()
                                    )
                                }
                            }
                            photoBeanList.add(PhotoAlbum(photoItem,photoWatermarkBean))
                        }
                    }
                }
            }

            detailBean.add(DailyRecordDetail(detailItem,photoBeanList,null))
        }

        // Details are ordered by their sort field, whatever order loadDetails returned them in.
        detailBean.sortBy { it.htDailyRecordDetail.sort }
        // Records keep the order in which the DAO query returned them.
        result.add(DailyRecord(htDailyRecord,detailBean,weather,address))
    }

    return result
}
