package com.callador.cs.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.reposity.CompanyRepository
import com.callador.cs.reposity.CsResult
import com.callador.cs.ui.project.CompanyUserDetailActivity
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.csnet.bean.response.CompanyUserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用户资料：按 userId 在本人所在组织树里找到该成员，用成员详情页（CompanyUserDetailActivity）展示
 */
class UserProfileActivity : AppCompatActivity() {

    companion object {
        private const val USER_ID = "userId"
        private const val TYPE = "type"

        /**
         * type：打开来源（0 流转选人）
         */
        fun startActivity(context: Context, userId: String, type: Int) {
            context.startActivity(Intent(context, UserProfileActivity::class.java).apply {
                putExtra(USER_ID, userId)
                putExtra(TYPE, type)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userId = intent.getStringExtra(USER_ID)?.toLongOrNull()
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { CompanyRepository().getSelfDeptUserTree() }
            val found = (result as? CsResult.Success)?.data?.let { findUser(it, userId) }
            if (found == null) {
                ToastUtils.showShort("未获取到该成员信息")
            } else {
                startActivity(Intent(this@UserProfileActivity, CompanyUserDetailActivity::class.java).apply {
                    putExtra(CompanyUserDetailActivity.CURRENT_USER, found.second)
                    putExtra("companyId", found.first.id ?: 0L)
                })
            }
            finish()
        }
    }

    // 深度优先查找成员，返回所在部门和成员（成员未带部门名时补上部门名）
    private fun findUser(list: List<CompanyDetailBean>, userId: Long?): Pair<CompanyDetailBean, CompanyUserBean>? {
        if (userId == null) return null
        list.forEach { dept ->
            dept.userList?.firstOrNull { it.userId == userId }?.let { user ->
                if (user.deptName == null) user.deptName = dept.label
                return Pair(dept, user)
            }
            dept.children?.let { children -> findUser(children, userId)?.let { return it } }
        }
        return null
    }
}
