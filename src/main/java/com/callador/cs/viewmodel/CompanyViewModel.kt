package com.callador.cs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callador.cs.reposity.CompanyRepository
import com.callador.cs.reposity.CsResult
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.csnet.bean.response.CompanyItemDetail
import com.callador.csnet.bean.response.InviteUrlBean
import kotlinx.coroutines.launch

/**
 * 组织的viewmodel
 */
class CompanyViewModel : ViewModel() {

    private val repo = CompanyRepository()

    //项目信息 (是否成功, 数据)
    val companyDetailLiveData = MutableLiveData<Pair<Boolean, CompanyItemDetail?>>()

    //本人所在组织树 (是否成功, 数据)
    val selfDeptTreeLiveData = MutableLiveData<Pair<Boolean, List<CompanyDetailBean>?>>()

    //邀请链接 (是否成功, 链接 失败时inviteURL为失败信息, 邀请加入的组织)
    val getInviteLiveData = MutableLiveData<Triple<Boolean, InviteUrlBean?, CompanyDetailBean?>>()

    //退出单位 (是否成功, 失败信息)
    val deleteLiveData = MutableLiveData<Pair<Boolean, String?>>()

    fun getDeptInfoById(deptId: String) {
        viewModelScope.launch {
            val result = repo.getDeptInfoById(deptId)
            companyDetailLiveData.value = if (result is CsResult.Success) Pair(true, result.data) else Pair(false, null)
        }
    }

    fun getSelfDeptUserTree() {
        viewModelScope.launch {
            val result = repo.getSelfDeptUserTree()
            selfDeptTreeLiveData.value = if (result is CsResult.Success) Pair(true, result.data) else Pair(false, null)
        }
    }

    /**
     * realName、avatar 需已做 url 编码
     */
    fun getInviteURL(companyDetail: CompanyDetailBean?, deptId: String, userId: String, realName: String, avatar: String) {
        viewModelScope.launch {
            when (val result = repo.getInviteURL(deptId, userId, realName, avatar)) {
                is CsResult.Success -> getInviteLiveData.value = Triple(true, result.data, companyDetail)
                is CsResult.Failure -> getInviteLiveData.value = Triple(false, InviteUrlBean(result.errMsg), companyDetail)
            }
        }
    }

    fun deleteDeptByDeptId(deptId: String) {
        viewModelScope.launch {
            val result = repo.deleteDeptByDeptId(deptId)
            deleteLiveData.value = Pair(result is CsResult.Success, (result as? CsResult.Failure)?.errMsg)
        }
    }
}
