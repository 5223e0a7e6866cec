package com.callador.cs.ktext

import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.server.ServerDailyRecord
import com.callador.csnet.bean.server.ServerDailyRecordDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 地址 转换为 服务器数据
 */
fun CsAddressBean.toServerData(): ServerAddressBean {
    return ServerAddressBean(
        terminalAddressId,
        id,
        jsonString,
        address,
        createTime,
        tenantId,
        factoryId,
        hasDel.toString(),
        deptId
    )
}

/**
 * 服务器数据 转换为 地址
 */
fun ServerAddressBean.toClientData(): CsAddressBean {
    return CsAddressBean(id, terminalAddressId, jsonString, address, tenantId, factoryId, hasDel, deptId)
}

/**
 * 车间数据转换为服务器数据
 */
fun CsFactoryBean.toServerData(): ServerFactoryBean {
    val terminalFactoryId = this.terminalFactoryId
    val id = this.id
    val factoryName = this.factoryName
    val terminalTenantId = this.terminalTenantId
    val terminalRgId = this.terminalRgId
    val description = this.description
    // status, delFlg and createBy are sent as strings, and toClientData parses them back.
    val status = this.status.toString()
    val delFlg = this.delFlg.toString()
    val createBy = this.createBy.toString()
    val createTime = this.createTime
    val terminalUpdateTime = this.terminalUpdateTime
    val terminalCreateTime = this.terminalCreateTime
    val deptId = this.deptId
    return ServerFactoryBean(id, terminalFactoryId, factoryName, 0, 0, description, terminalTenantId, terminalRgId, status, delFlg, createBy, createTime, terminalCreateTime, terminalUpdateTime, deptId)
}

/**
 * 服务器数据 转换为 数据库客户端数据
 */
fun ServerFactoryBean.toClientData(): CsFactoryBean {
    val id = this.id
    val terminalFactoryId: Long = this.terminalFactoryId
    val factoryName = this.factoryName
    // String.toInt and toLong throw NumberFormatException on a non-numeric delFlg, status or
    // createBy.
    val delFlg = this.delFlg.toInt()
    val status = this.status.toInt()
    val description = this.description
    val terminalTenantId = this.terminalTenantId
    val terminalRgId = this.terminalRgId
    val createBy = this.createBy.toLong()
    val createTime = this.createTime
    val terminalCreateTime = this.terminalCreateTime
    val terminalUpdateTime = this.terminalUpdateTime
    val deptId = this.deptId
    return CsFactoryBean(terminalFactoryId, id, factoryName, status, description, terminalTenantId, terminalRgId, delFlg, createBy, createTime,terminalCreateTime,terminalUpdateTime, deptId)
}

/**
 * 服务器数据 转换为 数据库客户端数据
 */
fun ServerDailyRecord.toClientData(): HtDailyRecord {
    // The server's id is stored as serverId, and the terminal id becomes the local id.
    val serverId = id
    val id = terminalDailyRecordId
    val weatherId = terminalWeatherId
    val addressId = terminalAddressId
    // Any value other than "1", including null or "0", counts as not deleted.
    val delFlag = delFlag == "1" //当前日记是否已删除
    val createTime = terminalCreateTime
    val updateTime = terminalUpdateTime
    // postTime takes the same value as updateTime.
    val postTime = terminalUpdateTime
    // A createBy that is not a number becomes 0L instead of throwing.
    val postUserId = createBy.toLongOrNull() ?: 0L
    val appDeptId = deptId
    val appTenantId = tenantId
    return HtDailyRecord(id, serverId, weatherId, addressId, delFlag, createTime, updateTime, postUserId, postTime = postTime, appDeptId = appDeptId, appTenantId = appTenantId)
}

/**
 * 日记详情，客户端数据 转换为 服务器数据
 */
suspend fun HtDailyRecordDetail.toServerData(coroutineScope: CoroutineScope): ServerDailyRecordDetail = suspendCoroutine { continuation ->
    coroutineScope.launch(Dispatchers.IO) {
        // The lookups run on the IO dispatcher inside the given scope, and the caller stays
        // suspended until the continuation is resumed at the end with the finished object.
        val serverId = this@toServerData.serverId
        val id = this@toServerData.id
        val dailyRecordId = this@toServerData.dailyRecordId
        val sort = this@toServerData.sort.toLong()
        val type = this@toServerData.type
        val content = this@toServerData.content
        val photoIds = this@toServerData.photoIds
        val audioId = this@toServerData.audioId
        // The deleted flag is sent as "1" or "0". toClientData reads only "1" as deleted.
        val delFlag = if(this@toServerData.delFlag) "1" else "0"
        val createTime = this@toServerData.createTime
        val postUserId = this@toServerData.createBy.toString()
        val updateTime = this@toServerData.lastUpdateTime
        val appDeptId = this@toServerData.appDeptId
        val appTenantId = this@toServerData.appTenantId
        val serverData = ServerDailyRecordDetail(postUserId, serverId, id, terminalDailyRecordId = dailyRecordId, sort = sort, type = type, content = content, terminalPhotoIds = photoIds, terminalAudioId = audioId, terminalCreateTime = createTime, delFlag = delFlag, terminalUpdateTime = updateTime, tenantId = appTenantId, deptId = appDeptId)
        //处理照片id
        serverData.terminalPhotoIds?.also {
            // Only photos that are not deleted and already have a server id are kept, so photoIds
            // can list fewer ids than terminalPhotoIds. If the query returns null, photoIds
            // becomes null.
            val ids = it.ids2List()
            LogUtil.d("准备查询远程照片id: $it <- 转换结果-> $ids")
            val queryPhotos = htPhotoAlbumDao.getAllListByIdsNoDel(ids)
            val serverIds = queryPhotos?.filter { it.serverId != null }?.map { it.serverId.toString() }?.toMutableList()
            val tempPhotoIds = serverIds?.list2String()
            LogUtil.d("HtDailyRecordDetail.toServerData() 当前设置 返回给后台的远程 photoIds :${tempPhotoIds}")
            //值设置
            serverData.photoIds = tempPhotoIds
        }

        //处理音频id
        serverData.terminalAudioId?.also {
            // If no local audio row matches, audioId is left as constructed.
            val hauc = htAudioUseCaseDao.getVoById(it)
            hauc?.also {
                serverData.audioId = it.serverId
                LogUtil.d("HtDailyRecordDetail.toServerData() 当前设置 返回给后台的远程 audioId :${serverData.audioId}")
            }
        }
        //退出前处理一下关联
        val entity = htDailyRecordDao.getHtDailyRecordById(serverData.terminalDailyRecordId)
        // The parent record's server id replaces dailyRecordId. If the parent row is missing,
        // dailyRecordId keeps its constructed value.
        entity?.also {
            serverData.dailyRecordId = it.serverId
        }
        //返回处理后的值
        continuation.resume(serverData)
    }
}

/**
 * 服务器数据 转换为 日记详情，客户端数据
 */
fun ServerDailyRecordDetail.toClientData(): HtDailyRecordDetail {
    // The server's id becomes serverId, and the terminal detail id becomes the local id.
    val serverId = id
    val id = terminalDailyRecordDetailId
    val dailyRecordId = terminalDailyRecordId
    val sort = sort.toInt()
    val type = type
    val content = content
    val photoIds = terminalPhotoIds
    val audioId = terminalAudioId
    // Any value other than "1" maps to false.
    val delFlag = delFlag == "1" // 与服务器为 1的值相同，即是删除
    val createTime = terminalCreateTime
    // A createBy that is not a number becomes 0L.
    val postUserId = createBy.toLongOrNull() ?: 0L
    val updateTime = terminalUpdateTime
    // postTime is taken from terminalUpdateTime, the same as updateTime.
    val postTime = terminalUpdateTime
    val appDeptId = deptId
    val appTenantId = tenantId
    return HtDailyRecordDetail(id, serverId, dailyRecordId, sort, type, content, photoIds, audioId, postUserId, createTime, updateTime, delFlag, postTime = postTime, appDeptId = appDeptId, appTenantId = appTenantId)
}
