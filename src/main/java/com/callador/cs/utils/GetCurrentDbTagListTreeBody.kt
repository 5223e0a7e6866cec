/*
 * Loads the stored tags of one type for a department and the current user from the local database,
 * requesting level 1. Each row is wrapped in a TagInfoBean and passed to
 * NewTagManager.getChildrenData with the same department and level 1 before it is added to the
 * result. A null or empty query result returns null rather than an empty list.
 */
package com.callador.cs.utils

import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.ktext.AppExt

/**
 * 新版标签整合 从本地数据库获取标签
 * @param tagType String 标签类型
 * @param selectDeptId String 当前选择部门
 * @return MutableList<TagInfoBean>? 标签列表
 */
suspend fun getCurrentDbTagListTreeBody(
    tagType: String,
    selectDeptId: String
): MutableList<TagInfoBean>? {
    LogUtil.d("当前用户id:${AppExt.currentUid}")
    val currentDbTagList = htTagInfoDao.getTypeListBySelectDeptIdWithLevel(
        mutableListOf(tagType),
        selectDeptId,
        AppExt.currentUid.toString(),
        1
    )
    if (currentDbTagList.isNullOrEmpty()) {
        LogUtil.d("新版标签1 未获取到本地标签:" + tagType + " --" + selectDeptId)
        return null
    } else {
        val currentTreeList = ArrayList<TagInfoBean>()
        val currentTagList = ArrayList<TagInfoBean>()
        currentDbTagList.map {
            // getChildrenData runs inside apply before the bean is added, so each bean has been
            // handed to it by the time it reaches the returned list.
            val tagBean = TagInfoBean(it).apply {
                LogUtil.d("标签递归  层级:1 当前标签信息:" + it.content + " 当前sid:" + it.serverId)
                NewTagManager.getChildrenData(this, selectDeptId, 1)
            }
            currentTreeList.add(tagBean)
            currentTagList.add(tagBean)
        }
        LogUtil.d("新版标签1 获取到本地标签:${currentTreeList.size} -$selectDeptId")
        return currentTreeList
    }
}
