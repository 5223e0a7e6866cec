/*
 * Starts a server-side recovery job for one department and date range. It stores the returned job
 * info in mStartZipInfo, which the status polling reads.
 */
package com.callador.cs.ui.compose

import com.callador.cs.reposity.CsResult
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TimeUtil
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.csnet.bean.server.SyncDataVo
import java.util.Date

suspend fun RecoverScreenVM.recoverStartZip(
    companyDetail: CompanyDetailBean,
    startTime: Long,
    endTime: Long): Boolean {
    mStartZipInfo = null    // 每次start zip都清空 mStartZipInfo
    // companyDetail.id must be non-null, and a missing tenant or user id is sent as an empty
    // string. The end bound is endTime with 23:59:59 applied through TimeUtil.setDateHMS.
    val recoverData = SyncDataVo(
        deptIds = companyDetail.id!!.toString(),
        beginCreateTime = startTime,
        endCreateTime = TimeUtil.setDateHMS(
                        Date(endTime),
                        23, 59, 59
                    ).time,
        tenantId = SPManagerUtils.getTenantId().orEmpty(),
        userId = SPManagerUtils.getUserInfo()?.userId?.toString().orEmpty()
    )

    val startZipResult = mRepo.recoverStart(recoverData)
    if (startZipResult is CsResult.Success) {
        mStartZipInfo = startZipResult.data
    }
    // Only a Failure returns false; any other result counts as started.
    if (startZipResult is CsResult.Failure) {
        return false
    }
    return true
}
