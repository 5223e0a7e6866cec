package com.callador.cs.service

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.ktext.toCirculationData
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.nameToPhotoPath
import kotlinx.coroutines.CoroutineScope
import java.io.File

suspend fun uploadDailyRecordPhotoStep(
    currentIndex: Int,
    htPhotoList: List<HtPhotoAlbum>,//要上传的文件
    resultCallback: (Pair<Int, Boolean>) -> Unit,
    coroutineScope: CoroutineScope,
    coroutineScope2: CoroutineScope
) {

    if (currentIndex == htPhotoList.size) {
        LogUtil.d("上传日常记录监控 当前已全部相册 上传完成")
        resultCallback(Pair(currentIndex, true))
        return
    }

    resultCallback(Pair(currentIndex, false))

    val htPhotoAlbum = htPhotoList[currentIndex]

    // Conversion runs even for items that the serverUrl check below then skips.
    val htPhotoAlbumBean=htPhotoAlbum.toCirculationData(coroutineScope)
    // A non-null serverUrl marks the photo as uploaded; (currentIndex, false) has already been
    // reported for it.
    if (htPhotoAlbum.serverUrl!=null){
        UploadHelper.dgUploadDailyRecordPhotosForCirculation(coroutineScope2,htPhotoList,currentIndex+1,resultCallback)
        return
    }

    val htPhotoJson = GsonUtils.toJson(htPhotoAlbumBean)

    LogUtil.d("${"日常记录流转 准备上传  照片水印文件数据:"}${htPhotoJson} ")

    //获取上传照片文件数据API
    val upDownRepository= UpDownRepository()

    var htRecordDetail:String?=null

    // A null bean or watermark off leaves the detail null, so only the file is sent.
    if (htPhotoAlbumBean?.watermarkSwitch==true){
        //含有水印才需要数据
        htRecordDetail = htPhotoJson
    }

    // 上传文件
    val file = File(htPhotoAlbum.fileName.nameToPhotoPath())

    val htPhoto2Server= upDownRepository.uploadDailyRecordPhoto(
        htRecordDetail, file)

    LogUtil.d("${"日常记录流转  上传照结果  "}$htPhoto2Server ")

    if (!htPhoto2Server.isNullOrEmpty()){
        //上传结果更新字段
        htPhotoAlbum.serverUrl=htPhoto2Server
    }else{
        LogUtil.d("${"日常记录流转 返回错误:"}")
    }

    // 继续上传下一条
    UploadHelper.dgUploadDailyRecordPhotosForCirculation(coroutineScope2,htPhotoList,currentIndex+1,resultCallback)
}
