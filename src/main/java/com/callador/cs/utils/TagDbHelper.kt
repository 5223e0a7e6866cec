/*
 * Each method reads the current user's tag ids from htTagInfoDao and that user's tag usage records
 * from htTagUseCaseDao, then keeps only the usage records whose tagId is among those tag ids. The
 * user id always comes from AppExt.currentUid converted to a string. Both DAO calls run one after
 * the other in the calling coroutine. When either lookup comes back null or empty, every method
 * returns null rather than an empty list.
 */
package com.callador.cs.utils

import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.ktext.AppExt

object TagDbHelper{


    /**
     * isAllTag only chooses which tag-info query supplies the ids. selectedDeptId goes to both the
     * tag query and the usage query.
     */
    suspend fun getAllTagUseList(
        usedType: String?,
        tagTypeList: List<String>,
        isAllTag: Boolean,
        selectedDeptId: String?
    ): List<HtTagUseCase>? {
       // 本地标签库的标签id
        val tagIdList: List<String>? = if (!isAllTag) {// 部门下
            htTagInfoDao.getTypeListBySelectDeptId(
                tagTypeList, selectedDeptId, AppExt.currentUid.toString()
            )?.map { it.id }
        } else { // 全部
            htTagInfoDao.getAllTypeListByDeptId(tagTypeList, selectedDeptId, AppExt.currentUid.toString())?.map { it.id }
        }
        LogUtil.d("标签过滤 本地标签的数量:${tagIdList?.size}")
        // 标签的使用数据
        val useList = htTagUseCaseDao.getAllTagUseListBySelectId(usedType, AppExt.currentUid.toString(), selectedDeptId)
        LogUtil.d("标签过滤 当前获取的数据记录 组织id:$selectedDeptId 场景类型:$usedType  现有标签数据:${tagIdList?.size}  使用记录:${useList?.size} 用户:${AppExt.currentUid}")

        // Null means one source was missing. An empty list can still come back when both exist but
        // share no tag id.
        if (tagIdList.isNullOrEmpty()) { // 本地没有标签，返回空
            LogUtil.d("标签过滤 没有本地标签 返回")
            return null
        } else if (useList.isNullOrEmpty()) { // 本地有标签库，但是没有使用记录返回
            LogUtil.d("标签过滤 有本地标签  没有使用记录 返回")
            return null
        }
        LogUtil.d("标签过滤 本地所有标签id:$tagIdList")
        LogUtil.d("标签过滤 本地所有使用记录:${useList.map { it.tagId }}")

        // Worked example: tag ids [a, b] and usage tagIds [b, c, b] give the two b records. Order
        // and duplicates from useList are kept. contains is a linear scan of the list for each
        // record.
        val result = useList.filter { tagIdList.contains(it.tagId) }
        LogUtil.d("标签过滤 有本地标签  有使用记录 返回~~:$result")
        return result
    }


    /**
     * The tag type is fixed to "3" and the tag query ignores the department. selectedDeptId
     * narrows only the usage records.
     */
    suspend fun getAllTagUseListForPerson(
        usedType: String?,
        selectedDeptId: String?
    ): List<HtTagUseCase>? {
        // 本地标签库的标签id
        val tagIdList: List<String>? =
            htTagInfoDao.getTypeListNoSelectDeptId(
                mutableListOf("3"), AppExt.currentUid.toString()
            )?.map { it.id }
        // 标签的使用数据
        val useList = htTagUseCaseDao.getAllTagUseListBySelectId(usedType, AppExt.currentUid.toString(), selectedDeptId)
        if (tagIdList.isNullOrEmpty()) { // 本地没有标签，返回空
            return null
        } else if (useList.isNullOrEmpty()) { // 本地有标签库，但是没有使用记录返回
            return null
        }
        return useList.filter { tagIdList.contains(it.tagId) }
    }

    /**
     * Tags are narrowed by department and type, while usage records are narrowed by place and
     * usage type only. The department reaches the result only through the tag id filter.
     */
    suspend fun getTagUseList(
        use_place_id: String?,
        usedType: String?,
        tagTypeList: List<String>,
        selectedDeptId: String?
    ): List<HtTagUseCase>? {
        val tagIdList = htTagInfoDao.getTypeListBySelectDeptId(
            tagTypeList,
            selectedDeptId,
            AppExt.currentUid.toString()
        )?.map { it.id }
        LogUtil.d("----tagIdList ${tagIdList?.size} - tagTypeList=$tagTypeList, uid=${AppExt.currentUid},selectDeptId=$selectedDeptId")
        // 标签的使用数据
        val useList = htTagUseCaseDao.getTagUseList(use_place_id, usedType, AppExt.currentUid.toString())
        LogUtil.d("----useList ${useList?.size} - usePlaceId=$use_place_id, useType=$usedType,uid=${AppExt.currentUid}")
        return if (tagIdList.isNullOrEmpty() || useList.isNullOrEmpty()) null else useList.filter { tagIdList.contains(it.tagId) }
    }

    /**
     * Same as getTagUseList, but the tag ids are not limited by department.
     */
    suspend fun getTagUseListForPerson(
        use_place_id: String?,
        usedType: String?,
        tagTypeList: List<String>
    ): List<HtTagUseCase>? {
        val tagIdList =
            htTagInfoDao.getTypeListNoSelectDeptId(tagTypeList, AppExt.currentUid.toString())
                ?.map { it.id }
        // 标签的使用数据
        val useList = htTagUseCaseDao.getTagUseList(use_place_id, usedType,AppExt.currentUid.toString());
        return if (tagIdList.isNullOrEmpty() || useList.isNullOrEmpty()) null else useList.filter { tagIdList.contains(it.tagId) }
    }

    /**
     * tagIdLists limits which usage records are queried, and tagTypeList limits which tag ids
     * count. The result is the usage records in both sets.
     */
    suspend fun getTagUseByTagList(
        usedType: String?,
        tagIdLists: List<String>,
        tagTypeList: List<String>
    ): List<HtTagUseCase>? {
        val tagIdList =
            htTagInfoDao.getTypeList(tagTypeList, AppExt.currentUid.toString())?.map { it.id }
        // 标签的使用数据
        val useList =
            htTagUseCaseDao.getTagUseByTagList(usedType, tagIdLists, AppExt.currentUid.toString())
        return if (tagIdList.isNullOrEmpty() || useList.isNullOrEmpty()) null else useList.filter {
            tagIdList.contains(it.tagId)
        }
    }

    /**
     * Returns the single usage record only if its tagId belongs to a tag of the given types.
     * Otherwise, or when either lookup is empty, it returns null.
     */
    suspend fun getTagUseByPlaceId(
        tagId: String?,
        use_place_id: String?,
        usedType: String?,
        tagTypeList: List<String>
    ): HtTagUseCase? {
        val tagIdList =
            htTagInfoDao.getTypeList(tagTypeList, AppExt.currentUid.toString())?.map { it.id }
        // 标签的使用数据
        val htuc = htTagUseCaseDao.getTagUseByPlaceId(tagId, use_place_id, usedType, AppExt.currentUid.toString())
        return if (tagIdList.isNullOrEmpty() || htuc == null) {
            null
        } else {
            when {
                tagIdList.contains(htuc.tagId) -> htuc
                else -> null
            }
        }
    }

    /**
     * The record is found by serverTagId, but the final check still compares its local tagId
     * against the tag ids of the given types.
     */
    suspend fun getTagUseByServerPlaceId(
        serverTagId: String?,
        use_place_id: String?,
        usedType: String?,
        tagTypeList: List<String>
    ): HtTagUseCase? {
        val tagIdList =
            htTagInfoDao.getTypeList(tagTypeList, AppExt.currentUid.toString())?.map { it.id }
        // 标签的使用数据
        val htuc = htTagUseCaseDao.getTagUseByServerPlaceId(serverTagId, use_place_id, usedType, AppExt.currentUid.toString())
        return if (tagIdList.isNullOrEmpty() || htuc == null) {
            null
        } else {
            when {
                tagIdList.contains(htuc.tagId) -> htuc
                else -> null
            }
        }
    }
}
