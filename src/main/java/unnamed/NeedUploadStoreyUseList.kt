/*
 * Collects the current user's storey use cases that are ready to upload, taking each one's server
 * place id from the record it points at. The place is a daily record, form record or photo album,
 * chosen by usePlaceType "1", "2" or "3". A case is returned only when that linked record exists
 * and already has a serverId, so a case waits until its linked content has been uploaded. Cases
 * without a server place id get it filled in and saved, while cases that have one get it
 * overwritten in memory only.
 */
package unnamed

import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil

/**
 * Suspends on the DAO calls and returns an empty list when the DAO yields null or no case
 * qualifies; a usePlaceType other than "1", "2" or "3" drops the case without a log.
 */
suspend fun getAllNeedUploadStoreyUseList(): List<HtStoreyUseCase> {
    var list = mutableListOf<HtStoreyUseCase>()
    htStoreyUseCaseDao.getNoServerDataList(AppExt.currentUid.toString())?.also {
        it.forEach { localObj ->
            if(localObj.serverUsePlaceId == null){//没有服务端id 只检查一下关联内容是否上传
                when(localObj.usePlaceType){
                    "1"->{

                        htDailyRecordDao.getHtDailyRecordById(localObj.usePlaceId)?.also {
                            if(it.serverId != null){
                                //补充存储id
                                localObj.serverUsePlaceId = it.serverId
                                localObj.lastUpdateTime = System.currentTimeMillis()
                                // Saving here keeps the copied id and the new lastUpdateTime in
                                // the local table before the upload starts.
                                htStoreyUseCaseDao.update(localObj)
                                list.add(localObj)
                            }
                        }
                    }
                    "2"->{
                        htFormRecordDao.getHtFormRecordById(localObj.usePlaceId)?.also {
                            if(it.serverId != null){
                                //补充存储id
                                localObj.serverUsePlaceId = it.serverId
                                localObj.lastUpdateTime = System.currentTimeMillis()
                                htStoreyUseCaseDao.update(localObj)
                                list.add(localObj)
                            }
                        }
                    }
                    "3"->{

                        htPhotoAlbumDao.getPhotoAlbumById(localObj.usePlaceId)?.also {
                            if(it.serverId != null){
                                //补充存储id
                                localObj.serverUsePlaceId = it.serverId
                                localObj.lastUpdateTime = System.currentTimeMillis()
                                htStoreyUseCaseDao.update(localObj)
                                list.add(localObj)
                            }
                        }
                    }
                }
            }else{//有服务端id 一起发给服务器
                // The id is refreshed from the linked record but the row is not updated, so a
                // changed serverId is sent while the stored row keeps its old value; a linked
                // record without serverId only logs a line and leaves the case out.
                when(localObj.usePlaceType){
                    "1"->{
                        htDailyRecordDao.getHtDailyRecordById(localObj.usePlaceId)?.also {
                            if(it.serverId != null){
                                //补充存储id
                                localObj.serverUsePlaceId = it.serverId
                                LogUtil.d("xyz上传前 补充查询 日常记录 服务端id:${it.serverId}")
                                list.add(localObj)
                            }else{
                                LogUtil.d("xyz上传前 补充查询 日常记录 服务端id 为空")
                            }
                        }
                    }
                    "2"->{
                        htFormRecordDao.getHtFormRecordById(localObj.usePlaceId)?.also {
                            if(it.serverId != null){
                                //补充存储id
                                localObj.serverUsePlaceId = it.serverId
                                LogUtil.d("xyz上传前 补充查询 表单记录 服务端id:${it.serverId}")
                                list.add(localObj)
                            }else{
                                LogUtil.d("xyz上传前 补充查询 表单记录 服务端id 为空")
                            }
                        }
                    }
                    "3"->{

                        htPhotoAlbumDao.getPhotoAlbumById(localObj.usePlaceId)?.also {
                            if(it.serverId != null){
                                //补充存储id
                                localObj.serverUsePlaceId = it.serverId
                                LogUtil.d("xyz上传前 补充查询 相册 服务端id:${it.serverId}")
                                list.add(localObj)
                            }else{
                                LogUtil.d("xyz上传前 补充查询 相册 服务端id 为空")
                            }
                        }
                    }
                }
            }

        }
    }
    // Cases come back in the order the DAO returned them.
    return list
}
