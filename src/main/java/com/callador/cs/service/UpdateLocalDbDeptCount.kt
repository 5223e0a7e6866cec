/*
 * Adds the getNoDeptCount results of fifteen DAOs for one uid onto a starting count, then passes
 * the sum to a caller suspended on the given Continuation instead of returning it.
 */
package com.callador.cs.service

import com.callador.cs.db.getHtAddressDao
import com.callador.cs.db.getHtAudioUseCaseDao
import com.callador.cs.db.getHtDailyRecordDao
import com.callador.cs.db.getHtDailyRecordDetailDao
import com.callador.cs.db.getHtDeptProjectDao
import com.callador.cs.db.getHtFormTemplateDao
import com.callador.cs.db.getHtPhotoAlbumDao
import com.callador.cs.db.getHtPhotoUseCaseDao
import com.callador.cs.db.getHtStoreyInfoDao
import com.callador.cs.db.getHtStoreyUseCaseDao
import com.callador.cs.db.getHtTagInfoDao
import com.callador.cs.db.getHtTagUseCaseDao
import com.callador.cs.db.getHtWatermarkDetailDao
import com.callador.cs.db.getHtWatermarkInfoDao
import com.callador.cs.db.getHtWeatherDao
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Adds the rows without a department from every table to the count and resumes the waiting caller with the total.
internal suspend fun updateDbDeptCount(uid: Long, count: Int, continuation: Continuation<Int>) {
    // Starting from count lets a caller add onto an earlier total: count 3 with each query
    // returning 2 gives 3 + 15 × 2 = 33.
    var cnt = count
    // The queries run one by one in this order; if one throws, the exception leaves the function
    // and the continuation is never resumed.
    cnt += getHtAddressDao().getNoDeptCount(uid)
    cnt += getHtAudioUseCaseDao().getNoDeptCount(uid)
    cnt += getHtDailyRecordDao().getNoDeptCount(uid)
    cnt += getHtDailyRecordDetailDao().getNoDeptCount(uid)
    cnt += getHtDeptProjectDao().getNoDeptCount(uid)
    cnt += getHtFormTemplateDao().getNoDeptCount(uid)
    cnt += getHtPhotoAlbumDao().getNoDeptCount(uid)
    cnt += getHtPhotoUseCaseDao().getNoDeptCount(uid)
    cnt += getHtTagInfoDao().getNoDeptCount(uid)
    cnt += getHtTagUseCaseDao().getNoDeptCount(uid)
    cnt += getHtStoreyInfoDao().getNoDeptCount(uid)
    cnt += getHtStoreyUseCaseDao().getNoDeptCount(uid)
    cnt += getHtWatermarkDetailDao().getNoDeptCount(uid)
    cnt += getHtWatermarkInfoDao().getNoDeptCount(uid)
    cnt += getHtWeatherDao().getNoDeptCount(uid)
    // Int addition wraps silently if the sum passes Int.MAX_VALUE.
    continuation.resume(cnt)
}
