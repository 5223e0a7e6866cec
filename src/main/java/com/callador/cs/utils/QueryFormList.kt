/*
 * Builds raw SQL for one page of the current user's non-deleted form records and runs it through
 * the DAO's runtime query. Optional tag and storey filters are appended to one StringBuilder in
 * order. The department id is the only bound argument. The rows are copied into a
 * CopyOnWriteArrayList.
 */
package com.callador.cs.utils

import androidx.sqlite.db.SimpleSQLiteQuery
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.list2StringForSQL
import java.util.concurrent.CopyOnWriteArrayList

suspend fun queryFormList(
    tagIdList: ArrayList<String>,
    wbsIdList: ArrayList<String>,
    isSortByCreateTime: Boolean,
    offset: Int,
    size: Int
): CopyOnWriteArrayList<HtFormRecord> {
    val deptId = SPManagerUtils.getDeptId()
    val currentUid = AppExt.currentUid
    LogUtil.d("切换用户-> 当前用户:${currentUid} 当前组织机构:$deptId")

    val sb = StringBuilder()
    // Only rows created by the current uid and not flagged deleted qualify.
    sb.append("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=${currentUid} ")
    if (tagIdList.isNotEmpty()) {   //标签不为空
        // Keeps a form only if some live tag use row of place type 2 links it to one of the given
        // tags.
        sb.append(" and exists (select 1 from ht_tag_use_case tu ")
            .append(" where dr.id = tu.use_place_id ")
            .append(" AND tu.del_flag = 0 ")
            .append(" AND tu.use_place_type = 2 ")
            .append(" AND tag_id in (${tagIdList.list2StringForSQL()}) )")
    }
    if (wbsIdList.isNotEmpty()) {  //楼层选择不为空
        // Same existence test against storey use rows with the given storey ids.
        sb.append(" and exists (select 1 from ht_storey_use_case su ")
            .append(" where dr.id = su.use_place_id ")
            .append(" AND su.del_flag = 0 ")
            .append(" AND su.use_place_type = 2 ")
            .append(" AND storey_id in (${wbsIdList.list2StringForSQL()}) )")
    }
    // Without a department, only forms with null or empty app_dept_id match. Otherwise the id
    // fills the single ? placeholder, so the argument array below must follow the same branch.
    if (deptId.isNullOrEmpty()) {
        sb.append("and (dr.app_dept_id IS NULL OR dr.app_dept_id ='') ")
    } else {
        sb.append(" and dr.app_dept_id=? ")
    }
    // Sorts newest first by the chosen column; offset 20 and size 10 give limit 20,10, so rows 21
    // to 30.
    sb.append(" order by ${
        if (isSortByCreateTime) {
            "create_time"
        } else {
            "last_update_time"
        }
    } DESC limit ${offset},${size} ")
    LogUtil.d("当前查询的sql语句:$sb")
    val sqliteQuery = SimpleSQLiteQuery(sb.toString(), if (deptId.isNullOrEmpty()) null else arrayOf<Any>(deptId))
    val runtimeQueryFormList = htFormRecordDao.runtimeQueryFormList(sqliteQuery)
    return if (runtimeQueryFormList.isNotEmpty()) {
        CopyOnWriteArrayList(runtimeQueryFormList)
    } else {
        CopyOnWriteArrayList()
    }
}
