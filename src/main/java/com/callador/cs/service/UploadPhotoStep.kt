/*
 * Uploads one photo of the list by its index, then passes the next index to
 * UploadHelper.dgUploadPhoto, so the list is walked one photo at a time. A photo that already has
 * a server id is only reported by broadcast and progress. Otherwise its JSON and file are
 * uploaded, and the returned record is written to the local database. An upload failure does not
 * stop the walk: progress is still reported and the next index is handed on. Reaching the end of
 * the list reports true to resultCallback.
 */
package com.callador.cs.service

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.ktext.UpdateLocalByServerManager
import com.callador.cs.ktext.toServerData
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.nameToPhotoPath
import com.callador.csnet.bean.server.ServerPhotoAlbum
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 上传照片流程
 * 逐条上传照片 每条处理完后递归上传下一条 全部完成后回调结果
 */
suspend fun uploadPhotoStep(
    currentIndex: Int,
    htPhotoList: List<HtPhotoAlbum>,
    resultCallback: (Boolean) -> Unit,
    coroutineScope: CoroutineScope,
    progressCallback: ((Int) -> Unit)? = null, // 进度回调
) {

    LogUtil.d("新版分享  553 递归照片  当前线程:${Thread.currentThread().name}-${Thread.currentThread().id}")

    //照片传完了
    if (currentIndex == htPhotoList.size) {

        LogUtil.d("上传日常记录监控 当前已全部相册 上传完成")

        resultCallback(true)
        return
    }

    val htPhotoAlbum = htPhotoList[currentIndex] //获取当前要传的照片
    val serverPhotoAlbum = htPhotoAlbum.toServerData(coroutineScope) //转成服务端数据结构 照片文件不在这里传 如果server id关联了就不传了

    //已经传成功了
    if (htPhotoAlbum.serverId != null) {

        LogUtil.d("上传日常记录监控 当前照片已上传过 有id ${htPhotoAlbum.serverId} 继续下一条")


        LocalBroadcastUtil.sendLocalBroadcast(Intent("UPLOAD_RECORD_DATA_INDEX").apply {
            putExtra("currIndex", currentIndex)
        })
        // Progress counts processed photos, so after index 0 it reports 1, and after the last of 3
        // photos it reports 3.
        progressCallback?.invoke(currentIndex+1)

        UploadHelper.dgUploadPhoto(coroutineScope,htPhotoList,currentIndex+1,progressCallback,resultCallback)

        return
    }

    val serverPhotoAlbumJson = GsonUtils.toJson(serverPhotoAlbum)

    val repository: UpDownRepository = UpDownRepository()

    //上传照片文件 返回服务端的照片相册实体
    val updatePic: ServerPhotoAlbum? =
        repository.uploadPhotoPic(
            serverPhotoAlbumJson,
            File(htPhotoAlbum.fileName.nameToPhotoPath())
        )


    // A null result skips to the next photo without writing anything to the local database.
    if (updatePic == null) {

        LogUtil.d("上传日常记录监控 上传照片文件 失败了")

        progressCallback?.invoke(currentIndex+1)

        UploadHelper.dgUploadPhoto(coroutineScope,htPhotoList,currentIndex+1,progressCallback,resultCallback)

        return
    }


    val htPhotoId = htPhotoAlbum.id

    LogUtil.d("上传日常记录监控 上传照片文件成功  更新本地库:$updatePic $htPhotoId")

    val updateLocal = UpdateLocalByServerManager.updateServerPhotoData2DB(coroutineScope, listOf(updatePic)) // 更新当前本地库  就传这一条就好了

    if (updateLocal) {

        // The broadcast is sent only after the local database write reports success; progress and
        // the next step happen either way.
        LocalBroadcastUtil.sendLocalBroadcast(Intent("UPLOAD_RECORD_DATA_INDEX").apply {
            putExtra("currIndex", currentIndex)
        })
    } else {
        LogUtil.d("上传日常记录监控 更新本地库 失败了")
    }

    progressCallback?.invoke(currentIndex+1)

    UploadHelper.dgUploadPhoto(coroutineScope,htPhotoList,currentIndex+1,progressCallback,resultCallback)
}
