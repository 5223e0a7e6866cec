/*
 * Applies a newly chosen organization from the company tree. It stores the bean and its id through
 * SPManagerUtils and copies the label into ChenShouApplication's globals. It then sends local
 * broadcasts so the top bar, the tenant-switch popup, records, forms and photos refresh. As a
 * function object, it can be passed wherever a (CompanyDetailBean) -> Unit callback is expected.
 */
package com.callador.cs.ui

import android.content.Intent
import com.callador.cs.ChenShouApplication
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.bean.response.CompanyDetailBean

object DeptInfoUpdateHandler : (CompanyDetailBean) -> Unit {
    override fun invoke(it: CompanyDetailBean) {
        LogUtil.d("组织树的信息 更新了:" + it.label)
        SPManagerUtils.setLoginDeptInfo(it)
        // Because of the safe call, a null id is passed on as null rather than as a string.
        SPManagerUtils.setDeptId(it.id?.toString())
        // The label is read back from storage, so the !! relies on setLoginDeptInfo having just
        // stored the bean.
        ChenShouApplication.deptName = SPManagerUtils.getLoginDeptInfo()!!.label
        ChenShouApplication.deptEmpty = false
        LogUtil.d("新组织信息  MA  277 设置默认数据:${SPManagerUtils.getDeptId()}")
        //更新UI信息
        val intent2=Intent("update_top_dept_info_data")
        intent2.putExtra("isEmpty",false)
        intent2.putExtra("deptName",SPManagerUtils.getLoginDeptInfo()!!.label)
        LocalBroadcastUtil.sendLocalBroadcast(intent2)
        //关闭切换租户
        LocalBroadcastUtil.sendLocalBroadcast(Intent("close_switch_login_pop"))
        //更新记录数据
        LogUtil.d("租户组织信息 有历史数据 229 不弹窗 直接设置数据")
        LocalBroadcastUtil.sendLocalBroadcast(Intent("update_record"))
        //更新表单列表数据
        LocalBroadcastUtil.sendLocalBroadcast(Intent("update_form"))
        //更新照片数据
        LocalBroadcastUtil.sendLocalBroadcast(Intent("update_photo"))
    }

}
