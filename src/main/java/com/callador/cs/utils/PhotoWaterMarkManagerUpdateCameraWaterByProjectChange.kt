/*
 * Rewrites the project-related parts of the camera watermark to match the current login
 * department. It loads the camera watermark, then looks up the project name part and five unit
 * parts by type. When the user is logged in and department info exists, each part's content comes
 * from CompanyDetailBean; otherwise the content is reset. Parts missing from the watermark are
 * skipped. Each changed part is written back on its own with htWatermarkDetailDao.update.
 */
package com.callador.cs.utils

import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.ktext.getPartByType
import com.callador.csnet.bean.response.CompanyDetailBean
import kotlinx.coroutines.CoroutineScope

//供水印fragment调用，根据选择的工程而变化一些数据
internal suspend fun updateCameraWaterByProjectChange(
    coroutineScope: CoroutineScope
) {
    //projectName  addressId = projectId
    val loginDeptInfo: CompanyDetailBean? = SPManagerUtils.getLoginDeptInfo()
    // Both the login flag and the department info must be present for real values; either one
    // missing leads to the reset branch.
    val login = SPManagerUtils.isLogin()
    // The parts edited below belong to this loaded watermark, and changes reach storage only
    // through the explicit update calls.
    val waterData = PhotoWaterMarkManager.getCameraWaterMarkOnly(coroutineScope, true)

    //name
    val nameData = waterData.getPartByType("projectName")
    if (nameData != null){
        if (login && loginDeptInfo != null) {
            nameData.content = loginDeptInfo.projectName
            // addressId holds the department id as a string, linking the part to the selected
            // project.
            nameData.addressId = loginDeptInfo.id.toString()

        } else {
            // When logged out, the name falls back to a fixed default and the project link is
            // cleared.
            nameData.content = "工程记录" //未登录去掉选中的工程
            nameData.addressId = ""
        }
        // A part is written back only when it was found.
        htWatermarkDetailDao.update(nameData)
    }

            //建设单位
            var projectData = waterData.getPartByType("build_unit")
            // The same pattern repeats for each unit: fill from the department info, or blank it
            // when not logged in.
            if (projectData != null){
                if (login && loginDeptInfo != null){
                    projectData.content = loginDeptInfo.builder

                }else{
                    projectData.content = ""
                }
                htWatermarkDetailDao.update(projectData)
            }
            //管控单位
            projectData = waterData.getPartByType("mange_unit")
            if (projectData != null){
                if (login && loginDeptInfo != null){
                    projectData.content = loginDeptInfo.controlUnit

                }else{
                    projectData.content = ""
                }
                htWatermarkDetailDao.update(projectData)
            }
            //施工单位
            projectData = waterData.getPartByType("work_unit")
            if (projectData != null){
                if (login && loginDeptInfo != null){
                    projectData.content = loginDeptInfo.constructionUnit

                }else{
                    projectData.content = ""
                }
                htWatermarkDetailDao.update(projectData)
            }
            //设计单位
            projectData = waterData.getPartByType("design_unit")
            if (projectData != null){
                if (login && loginDeptInfo != null){
                    projectData.content = loginDeptInfo.designUnit

                }else{
                    projectData.content = ""
                }
                htWatermarkDetailDao.update(projectData)
            }
            //勘察单位
            projectData = waterData.getPartByType("survey_unit")
            if (projectData != null){
                if (login && loginDeptInfo != null){
                    projectData.content = loginDeptInfo.surveyUnit

                }else{
                    projectData.content = ""
                }
                htWatermarkDetailDao.update(projectData)
            }
}
