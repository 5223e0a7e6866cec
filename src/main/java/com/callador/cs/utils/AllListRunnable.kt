/*
 * Runs a paged query for the current user's photo album rows and hands the result to a waiting
 * continuation. The rows can be filtered by optional tag and storey id lists and by the stored
 * department, and are sorted by add or take-photo time. run() only launches a coroutine on the IO
 * dispatcher and returns at once. The caller suspends on the continuation, which is resumed with
 * the fetched rows or with an empty list.
 */
package com.callador.cs.utils

import androidx.sqlite.db.SimpleSQLiteQuery
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.ktext.AppExt

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllListRunnable(
    private val coroutineScope: CoroutineScope,
    private val tagIdList: java.util.ArrayList<String>,
    private val wbsIdList: java.util.ArrayList<String>,
    private val isSortByCreateTime: Boolean,
    private val offset: Int,
    private val size: Int,
    private val value: Continuation<CopyOnWriteArrayList<HtPhotoAlbum>>
) : Runnable {
    override fun run() {
        coroutineScope.launch(Dispatchers.IO) {
            val deptId = SPManagerUtils.getDeptId()
            val aid = AppExt.currentUid
            LogUtil.d("切换用户-> 当前用户:$aid 当前组织机构:$deptId")
            val argsList = ArrayList<Any?>()
            val stringBuilder = StringBuilder()
            // The create_by placeholder comes first, so values must be added to argsList in the
            // same order their clauses are appended.
            stringBuilder.append("SELECT * FROM ht_photo_album  dr where dr.del_flag = 0 AND dr.db_type=0 AND dr.create_by=? ")
            argsList.add(aid)
            if (!tagIdList.isNullOrEmpty()) {
                // One "?" is generated per tag id, e.g. three ids give "?,?,?", and the ids are
                // then added to the arguments in that same order.
                stringBuilder.append(" and exists (select 1 from ht_tag_use_case tu  where dr.id = tu.use_place_id  AND tu.del_flag = 0  AND tu.use_place_type = 3  AND tag_id in (${tagIdList.joinToString(",") { "?" }}) )")
                argsList.addAll(tagIdList)
            }
            if (!wbsIdList.isNullOrEmpty()) {
                stringBuilder.append(" and exists (select 1 from ht_storey_use_case su  where dr.id = su.use_place_id  AND su.del_flag = 0  AND su.use_place_type = 3  AND storey_id in (${wbsIdList.joinToString(",") { "?" }}) )")
                argsList.addAll(wbsIdList)
            }
            if (deptId.isNullOrEmpty()) {
                // With no stored department, only rows whose app_dept_id is null or blank match.
                stringBuilder.append("and (app_dept_id IS NULL OR app_dept_id ='') ")
            } else {
                stringBuilder.append(" and app_dept_id=? ")
                argsList.add(deptId)
            }
            val orderByField = if (isSortByCreateTime) "add_time" else "take_photo_time"
            // Offset and size are written into the SQL text rather than bound; e.g. offset 20 and
            // size 10 give "limit 20,10", which returns rows 21 to 30.
            stringBuilder.append(" order by $orderByField DESC limit ${offset},${size} ")
            LogUtil.d("当前查询的sql语句:$stringBuilder")
            val queryStr = SimpleSQLiteQuery(stringBuilder.toString(), argsList.toTypedArray())
            val dbPhotoList = htPhotoAlbumDao.runtimeQueryList(queryStr)
            // A null or empty result resumes with a new empty list, so the caller never receives
            // null.
            if (!dbPhotoList.isNullOrEmpty()) {
                val cowa = CopyOnWriteArrayList<HtPhotoAlbum>(dbPhotoList)
                value.resume(cowa)
                return@launch
            } else {
                value.resume(CopyOnWriteArrayList<HtPhotoAlbum>())
            }
        }
    }
}
