/*
 * Runs one page of the current user's daily record query on the IO dispatcher and resumes the
 * continuation with the converted records. Raw SQL is assembled in a StringBuilder. Optional tag
 * and WBS EXISTS filters are added, then an organization condition. The organization id is the
 * only value passed as a bound argument. Rows go through RecordManager.getSimpleDailyRecord, and
 * null results are dropped.
 */
package com.callador.cs.utils

import androidx.sqlite.db.SimpleSQLiteQuery
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.list2StringForSQL
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 查询记录列表(有分页)
 */
internal class GetAllListLauncher(private val coroutineScope: CoroutineScope,
                                  private val tagIdList: ArrayList<String>?,
                                  private val wbsIdList: ArrayList<String>?,
                                  private val isSortByCreateTime: Boolean,
                                  private val offset: Int,
                                  private val size: Int,
                                  private val value: Continuation<CopyOnWriteArrayList<DailyRecord>>) : Runnable {
    override fun run() {
        coroutineScope.launch(Dispatchers.IO) {
            val currentDeptId = SPManagerUtils.getDeptId()
            val currentUid = AppExt.currentUid
            LogUtil.d("切换用户-> 当前用户:${currentUid} 当前组织机构:${currentDeptId}")

            val argsArray = arrayListOf<Any?>()
            // Only one of two fixed column names can reach the ORDER BY, and DESC puts the most
            // recently created or updated records first.
            val orderBy = if (isSortByCreateTime) "create_time" else "last_update_time"

            val sb = StringBuilder()
            // Base filter: not deleted, db_type 0, and created by the current uid, which is
            // written straight into the SQL text.
            sb.append("SELECT * FROM ht_daily_record  dr where dr.del_flag = 0 AND dr.db_type=0 AND dr.create_by=${currentUid} ")
            if (!tagIdList.isNullOrEmpty()) {
                // Keeps a record only if at least one non-deleted tag use of place type 1 links it
                // to any listed tag id; a null or empty list adds no tag condition.
                sb.append(" and exists (select 1 from ht_tag_use_case tu  where dr.id = tu.use_place_id  AND tu.del_flag = 0  AND tu.use_place_type = 1  AND tag_id in (${tagIdList.list2StringForSQL()}) )")
            }
            if (!wbsIdList.isNullOrEmpty()) {
                // The same existence test as the tag filter, applied to storey uses and the WBS id
                // list.
                sb.append(" and exists (select 1 from ht_storey_use_case su  where dr.id = su.use_place_id  AND su.del_flag = 0  AND su.use_place_type = 1  AND storey_id in (${wbsIdList.list2StringForSQL()}) )")
            }

            // With no stored dept id, only records whose app_dept_id is NULL or empty match.
            if (currentDeptId.isNullOrEmpty()) {
                sb.append("and (app_dept_id IS NULL OR app_dept_id ='') ")
            } else {
                // 组织机构Id作为绑定参数传入
                sb.append(" and app_dept_id=? ")
                argsArray.add(currentDeptId)
            }
            // SQLite reads "limit a,b" as offset a and count b, so offset 20 and size 10 return
            // rows 21 to 30 of the ordered set.
            sb.append(" order by ${orderBy} DESC limit $offset,$size ")
            LogUtil.d("当前查询的sql语句:" + sb)
            // argsArray holds one value exactly when the dept id placeholder was appended, and
            // none otherwise.
            val sqLiteQuery = SimpleSQLiteQuery(sb.toString(), argsArray.toTypedArray())
            val list = htDailyRecordDao.runtimeQueryList(sqLiteQuery)
            if (list.isEmpty()) {
                value.resume(CopyOnWriteArrayList())
                return@launch
            }
            val result = CopyOnWriteArrayList<DailyRecord>()
            list.forEach {
                RecordManager.getSimpleDailyRecord(this, it)?.apply {
                    result.add(this)
                }
            }
            value.resume(result)
        }
    }
}
