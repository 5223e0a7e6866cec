package com.callador.cs.utils

import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.csnet.bean.response.CompanyUserBean

object CompanyManager {

    /**
     * 组织及其下级部门的全部成员, 同一用户只保留一次
     */
    fun getCompanyAllUser(company: CompanyDetailBean): MutableList<CompanyUserBean> {
        val users = mutableListOf<CompanyUserBean>()
        fun collect(dept: CompanyDetailBean) {
            dept.userList?.forEach { user -> if (users.none { it.userId == user.userId }) users.add(user) }
            dept.children?.forEach { collect(it) }
        }
        collect(company)
        return users
    }
}
