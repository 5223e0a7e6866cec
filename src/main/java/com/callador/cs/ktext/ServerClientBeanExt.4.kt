package com.callador.cs.ktext

import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.server.ServerFormRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 *
 * 表单记录 客户端-》服务器
 */
suspend fun HtFormRecord.toServerData(coroutineScope: CoroutineScope): ServerFormRecord = suspendCoroutine { continuation ->
    LogUtil.d("表单照片 照片id集合:${this@toServerData.photoIds} Line: 190")
    // The work runs on the IO dispatcher of the given scope so the database queries stay off the
    // caller's thread.
    coroutineScope.launch(Dispatchers.IO) {
        ServerFormRecord(
            createBy = "${this@toServerData.createBy}",
            id = this@toServerData.serverId,
            terminalFormRecordId = this@toServerData.id,
            templateId = this@toServerData.templateId,
            content = this@toServerData.content,
            terminalPhotoIds = this@toServerData.photoIds,
            terminalFormTitle = this@toServerData.title,
            delFlag = if (this@toServerData.delFlag) "1" else "0",
            terminalCreateTime = this@toServerData.createTime,
            terminalUpdateTime = this@toServerData.lastUpdateTime,
            deptId = this@toServerData.appDeptId,
            tenantId = this@toServerData.appTenantId
        ).apply {
            //表单记录关联的照片需要进行远程ids的映射处理
            terminalPhotoIds?.run {
                // The local ids feed two lookups. In the album lookup, albums with no server id
                // are sent as "0". The use-case lookup uses place type "2".
                val idLongList = ids2List(this)
                //照片相册的远程id置换
                photoIds = htPhotoAlbumDao.getAllListByIdsNoDel(idLongList)?.map {
                    "${it.serverId ?: 0L}"
                }?.toMutableList()?.let { list2String(it) }
                LogUtil.d("HtFormRecord.toServerData 当前设置 返回给后台的远程id:${photoIds}")
                //表单照片 的相册使用记录
                photoUseCaseList = htPhotoUseCaseDao.getPhotosByPidPlaceType(
                    idLongList,
                    terminalFormRecordId, "2"
                )?.map {
                    // Each use-case record is converted with the same scope and suspends this
                    // coroutine until it is done.
                    it.toServerData(coroutineScope)
                }?.toMutableList()
                LogUtil.d("HtFormRecord.toServerData 当前设置 关联相册使用记录数据:${photoUseCaseList?.size}")
            }
            //补充设置
            if (this.id == null) {
                // If this copy has no server id, it is read from the stored row with the same
                // local id. It stays null if that row has none.
                this.id = htFormRecordDao.getHtFormRecordById(terminalFormRecordId)?.serverId
                LogUtil.d("补充设置 表单记录的服务id:${this.id}")
            }
            // The caller stays suspended until this point, so it gets the record only after the
            // album, use-case and form-record lookups have finished.
            continuation.resume(this)
        }
    }
}

/**
 *
 * 表单记录 返回端的数据
 */
fun ServerFormRecord.toClientData(): HtFormRecord = HtFormRecord(
    id = this.terminalFormRecordId,
    serverId = this.id,
    templateId = this.templateId,
    content = this.content,
    title = this.terminalFormTitle,
    photoIds = this.terminalPhotoIds,
    delFlag = this.delFlag == "1",
    createTime = this.terminalCreateTime,
    lastUpdateTime = this.terminalUpdateTime,
    createBy = this.createBy.toLongOrNull() ?: 0L,
    //表示已经上传过
    uploadTime = this.terminalUpdateTime,
    appTenantId = this.tenantId,
    appDeptId = this.deptId
)
