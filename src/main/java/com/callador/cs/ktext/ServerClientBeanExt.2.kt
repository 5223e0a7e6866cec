package com.callador.cs.ktext

import com.callador.cs.db.entity.HtAddressInfo
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.csnet.bean.server.ServerAddressInfo
import com.callador.csnet.bean.server.ServerAudioFileRecord

// Conversion helpers between the client-side address and audio entities and their
// server-side bean counterparts, copying each field across in both directions.
fun HtAddressInfo.toServerData(): ServerAddressInfo {
    // The local id goes to terminalAddressId and serverId goes to id; toClientData swaps them
    // back, so the two must stay mirrored.
    return ServerAddressInfo(
        createBy = this.createBy.toString(),
        id = this.serverId,
        terminalAddressId = this.id,
        areaCode = this.areaCode,
        province = this.province,
        city = this.city,
        district = this.district,
        name = this.name,
        address = this.address,
        latitude = this.latitude,
        longitude = this.longitude,
        terminalCreateTime = this.createTime,
        terminalUpdateTime = this.lastUpdateTime,
        tenantId = this.appTenantId,
        deptId = this.appDeptId
    )
}
/**
 * A createBy that doesn't parse as a number falls back to 0L. appUpdateTime takes the server's
 * terminalUpdateTime, so it matches lastUpdateTime after the conversion.
 */
fun ServerAddressInfo.toClientData(): HtAddressInfo {
    return HtAddressInfo(
        id = this.terminalAddressId,
        serverId = this.id,
        areaCode = this.areaCode,
        province = this.province,
        city = this.city,
        district = this.district,
        name = this.name,
        address = this.address,
        latitude = this.latitude,
        longitude = this.longitude,
        createBy = this.createBy.toLongOrNull() ?: 0L,
        createTime = this.terminalCreateTime,
        lastUpdateTime = this.terminalUpdateTime,
        appUpdateTime = this.terminalUpdateTime,
        appTenantId = this.tenantId,
        appDeptId = this.deptId
    )
}
/**
 * filePath is taken from serverUrl, not a local path. delFlag is sent as "1" or "0".
 */
fun HtAudioUseCase.toServerData(): ServerAudioFileRecord {
    return ServerAudioFileRecord(
        createBy = this.createBy.toString(),
        id = this.serverId,
        terminalAudioFileId = this.id,
        filePath = this.serverUrl,
        terminalFileName = this.fileName,
        terminalCreateTime = this.createTime,
        fileSize = this.fileSize,
        fileDuration = this.fileDuration.toLong(),
        delFlag = (if (this.delFlag) "1" else "0"),  // 是否删除标识
        terminalUpdateTime = this.lastUpdateTime,
        tenantId = this.appTenantId,
        deptId = this.appDeptId,
    )
}
/**
 * Only "1" reads back as deleted; any other flag value, including an unexpected one, becomes
 * false. A null duration becomes 0, and the value is narrowed to Int.
 */
fun ServerAudioFileRecord.toClientData(): HtAudioUseCase {
    return HtAudioUseCase(
        id = this.terminalAudioFileId,
        serverId = this.id,
        createTime = this.terminalCreateTime,
        lastUpdateTime = this.terminalUpdateTime,
        createBy = this.createBy.toLongOrNull() ?: 0L,
        fileName = this.terminalFileName,
        fileSize = this.fileSize,
        fileDuration = this.fileDuration?.toInt()?: 0,
        delFlag = this.delFlag == "1",
        serverUrl = this.filePath,
        appUpdateTime = this.terminalUpdateTime,
        appTenantId = this.tenantId,
        appDeptId = this.deptId
    )
}
