/*
 * Carries a sync request's departments, tenant, user and creation-time range, plus optional id,
 * file path, file size and state.
 */
package com.callador.csnet.bean.server

data class SyncDataVo(
        val deptIds: String,
        val beginCreateTime: Long,
        val endCreateTime: Long,
        val tenantId: String,
        val userId: String,
        val id: String = "",
        val filePath: String = "",
        val fileSize: Long = 0,
        val state: Int = 0
) {

    /**
     * Codes for state; the default 0 matches neither.
     */
    companion object {
        const val STATUS_FINISH = 2 // 完成
        const val STATUS_FAIL = 3 // 失败
    }
}
