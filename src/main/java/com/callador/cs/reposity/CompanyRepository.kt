package com.callador.cs.reposity

import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.csnet.bean.response.CompanyItemDetail
import com.callador.csnet.bean.response.InviteUrlBean

/**
 * 组织
 */
class CompanyRepository : BaseRepository() {

    /**
     * 可切换的组织树（所在组织及其上级）
     */
    suspend fun getDeptAndParentDeptTree(): CsResult<List<CompanyDetailBean>> =
        safeCall { CsApiService.api.getDeptAndParentDeptTree() }

    /**
     * 本人所在组织的结构及成员
     */
    suspend fun getSelfDeptUserTree(): CsResult<List<CompanyDetailBean>> =
        safeCall { CsApiService.api.getSelfDeptUserTree() }

    suspend fun getDeptInfoById(deptId: String): CsResult<CompanyItemDetail> =
        safeCall { CsApiService.api.getDeptInfoById(deptId) }

    /**
     * 退出单位
     */
    suspend fun deleteDeptByDeptId(deptId: String): CsResult<Any> =
        safeCall { CsApiService.api.deleteDeptByDeptId(deptId) }

    /**
     * 邀请链接；realName、avatar 已做 url 编码
     */
    suspend fun getInviteURL(deptId: String, userId: String, realName: String, avatar: String): CsResult<InviteUrlBean> =
        safeCall { CsApiService.api.getInviteURL(deptId, userId, realName, avatar) }
}
