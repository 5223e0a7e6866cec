package com.callador.cs.ktext

import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.htWeatherDao
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.csnet.bean.server.ServerPhotoAlbum
import com.callador.csnet.bean.server.ServerWatermarkDetail

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Converts a photo album record into its server form, filling in the watermark,
// its details (adding a logo part if missing), address and weather data.
suspend fun HtPhotoAlbum.toServerData(coroutineScope: CoroutineScope):ServerPhotoAlbum{
   // Runs the lookups on the IO dispatcher in the given scope and suspends the caller until the
   // built object is handed back through the continuation.
   return suspendCoroutine { continuation ->
   coroutineScope.launch(Dispatchers.IO){
       // The deleted flag becomes "1" or "0", and remarks carries the creator as text.
       val serverData =  ServerPhotoAlbum(
            remarks="$createBy",
            id=serverId,
            terminalPhotoId=id,
            photoType="0",
            photoAddress = serverUrl,
            photoName = fileName,
            photoWidth = fileWidth,
            photoHeight = fileHeight,
            photoSize = fileSize,
            terminalWatermarkId = watermarkId,
            addTime = addTime,
            takePhotoTime = takePhotoTime,
            createTime = lastUpdateTime,
            delFlag = if(delFlag) "1" else "0",
            appTenantId = appTenantId,
            appDeptId = appDeptId
        )

       val terminalWatermarkId = serverData.terminalWatermarkId
       if(terminalWatermarkId!=null){
           val htWatermarkInfo = htWatermarkInfoDao.getWatermarkInfo(terminalWatermarkId)
           htWatermarkInfo?.apply {
               serverData.watermarkId = serverId
           }
           val watermarkInfo = htWatermarkInfoDao.getWatermarkInfo(terminalWatermarkId)
           val watermarkDetails = htWatermarkDetailDao.getWatermarkDetails(terminalWatermarkId,emptyList())
           val detailsMutableList = watermarkDetails.toMutableList()
           // Makes sure a logo part exists: an existing "logo" detail is reused; otherwise one is
           // built from the company logo (empty if unset), stored, and added to the list so it is
           // sent with the others.
           val watermarkLogoInfo = run di@{
               val temp = detailsMutableList.find {
                    val tag = it.partType =="logo"
                    return@find tag
               }
               if(temp!=null){
                   return@di temp
               }
              val time =  System.currentTimeMillis()
               val di = HtWatermarkDetail(
                   id = UuidExt.getUUID(),
                   watermarkId = terminalWatermarkId,
                   partType = "logo",
                   content = SPManagerUtils.companyLogo?:"",
                   createTime = time,
                   lastUpdateTime = time
                   ,createBy = AppExt.getCurrentUid(),
                    appTenantId = SPManagerUtils.getTenantId(),
                   appDeptId = SPManagerUtils.getDeptId()
               )
               htWatermarkDetailDao.add(di)
               detailsMutableList.add(di)
               return@di di
           }
           if(watermarkInfo!=null && detailsMutableList.size>0){
               // The server watermark takes its logo from this logo part's content.
               val serverWatermarkInfo = watermarkInfo.toServerData(watermarkLogoInfo.content)
               val mutableListOf = mutableListOf<ServerWatermarkDetail>()
                detailsMutableList.forEach {
                    val serverWatermarkDetail = it.toServerData(coroutineScope)
                    val addressId = it.addressId
                    // Address and weather are attached only when the id is set and the row exists.
                    if(addressId!=null){
                        val htAddress = htAddressDao.getHtAddress(addressId)
                        if(htAddress!=null){
                            serverWatermarkDetail.htAddressInfo = htAddress.toServerData()
                        }
                    }
                    val weatherId = it.weatherId
                    if(weatherId!=null){
                        val htWeather = htWeatherDao.getHtWeather(weatherId)
                        if(htWeather!=null){
                            serverWatermarkDetail.htWeatherInfo = htWeather.toServerData()
                        }
                    }
                   mutableListOf.add(serverWatermarkDetail)
               }
               serverWatermarkInfo.htWatermarkDetailList = mutableListOf
               serverData.watermarkInfo = serverWatermarkInfo
           }
       }

       // With no server id on this record, the stored album with the same terminal id is read
       // again for its server id; it stays null if that album has none or is not found.
       if(serverData.id==null){
           serverData.id = htPhotoAlbumDao.getPhotoAlbumById(serverData.terminalPhotoId)?.serverId.apply {
               LogUtil.d("补充设置 相册的服务id:$this")
           }
       }
       // Resumed once, after all lookups, so the caller gets the fully filled object.
       continuation.resume(serverData)
   }
   }
}
