package com.callador.cs.ktext

import com.callador.cs.db.htTagInfoDao
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.server.ServerTagUse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun ServerTagUse.fillServerTagId(thisApply: ServerTagUse, continuation: Continuation<ServerTagUse>) {
    // The continuation is resumed only when a local tag matches terminalTagId.
    val tag = htTagInfoDao.getVoById(thisApply.terminalTagId)
    if (tag != null) {
        //此时 是个人标签  补充上传设置 tagId
        LogUtil.d("个人标签 补充上传设置serveId")
        this.tagId = tag.serverId
        continuation.resume(this)
    }

}

fun ServerTagUse.onServerTagSelected(
    coroutineScope: CoroutineScope,
    thisApply: ServerTagUse,
    continuation: Continuation<ServerTagUse>
) =
    {
            selected: Boolean ->
        if (selected) {
            // Only a true selection starts the lookup; false leaves the continuation untouched.
            coroutineScope.launch {
                this@onServerTagSelected.fillServerTagId(thisApply, continuation)
            }
        }
        Unit
    }
