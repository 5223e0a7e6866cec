/*
 * Fetches the tags for a form, with fixed type "2" and the current department id (empty when none
 * is stored). Each tag is wrapped in a TagInfoBean and filled in by NewTagManager. The list goes
 * back through the callback, and an empty query result gives an empty list.
 */
package com.callador.cs.ui

import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.utils.NewTagManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TagManager

import kotlinx.coroutines.CoroutineScope

/**
 * 页面协议 加载表单对应的标签数据
 */
suspend fun loadTagDataForWeb(scope: CoroutineScope, formId:String? ,resultCallBack: (list: ArrayList<TagInfoBean>) -> Unit){
    val tagsList = TagManager.getPlaceAllTagUseList(scope , formId ,"2", SPManagerUtils.getDeptId() ?: "") as List<HtTagInfo>
    val returnList = ArrayList<TagInfoBean>()
    if (tagsList.isNullOrEmpty()){
        resultCallBack(returnList)
        return
    }
    val tagInfoBeanList = ArrayList<TagInfoBean>(tagsList.size)
    tagsList.forEach {
        val beanDB = TagInfoBean(it)
        // Each bean is filled in before it is added, so the callback only gets completed beans.
        NewTagManager.getWholeDbTagInfo(beanDB)
        returnList.add(beanDB)
        tagInfoBeanList.add(beanDB)
    }
    resultCallBack(returnList)
}
