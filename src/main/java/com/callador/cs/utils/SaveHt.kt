/*
 * Saves a form in a fixed order: the form row, its template, the photo use records, then the tag
 * and WBS use records. It always returns tempFormId, whether it stops early or runs to the end.
 */
package com.callador.cs.utils

import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.relationbean.StoreyInfoBean

import kotlinx.coroutines.CoroutineScope

suspend fun saveHt(  //保存表单
    tempFormId: String,
    form: HtFormRecord,
    scope: CoroutineScope,
    tagList: MutableList<HtTagInfo>,
    storeyInfoBean: StoreyInfoBean
): String {

    LogUtil.d("新版表单V2 当前的表单id是否一致:${tempFormId == form.id}  $tempFormId ${form.id}")
    // A mismatched id returns before any write, so nothing is saved.
    if (tempFormId != form.id) {
        LogUtil.d("新版表单V2 当前传参有错误 ")
        return tempFormId
    }
    FormV2Manager.updateFormDbData(form)
    FormV2Manager.updateFormTemplate(form)

    //更新表单复用的照片列表
    val photoUseListRes = FormV2Manager.updateFormPhotoUse(scope, form, tagList, storeyInfoBean)
    // A failed photo use update skips the tag and WBS updates, whose own results are only logged
    // and never change the return value.
    if (!photoUseListRes) {
        LogUtil.d("新版表单V2 警告  校验照片使用记录失败")
        return tempFormId
    }
    //更新表单标签使用记录 列表
    val tagRes = FormV2Manager.updateFormTagList(scope, form, tagList)
    LogUtil.d("新版表单V2 更新表单的标签 结果:$tagRes")
    //更新表单使用wbs列表
    val wbsRes = FormV2Manager.updateFormWbsList(scope, form, storeyInfoBean)
    LogUtil.d("新版表单V2 更新表单的wbs 结果:$wbsRes")
    return tempFormId
}
