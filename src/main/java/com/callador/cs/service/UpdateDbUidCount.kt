/*
 * Adds up how many records lack a uid across fifteen DAO tables and hands the sum to a
 * continuation. Each DAO's getNoUidCount is called in turn, in the listed order. Each result is
 * added into the caller's IntRef, so that ref holds a running total the caller can also read. The
 * ref is never reset here, so any value it already holds becomes part of the result.
 */
package com.callador.cs.service

import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htDeptProjectDao
import com.callador.cs.db.htFormTemplateDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.htStoreyInfoDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.htWeatherDao
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

// 累加各表中无 uid 的记录数，最后以总数恢复 continuation
suspend fun countNoUidRecords(totalCount: Ref.IntRef, continuation: Continuation<Int>) {
    // 1. 处理 htAddress
    totalCount.element += htAddressDao.getNoUidCount()
    // 2. 处理 htAudioUseCase
    totalCount.element += htAudioUseCaseDao.getNoUidCount()
    // 3. 处理 htDailyRecord
    totalCount.element += htDailyRecordDao.getNoUidCount()
    // 4. 处理 htDailyRecordDetail
    totalCount.element += htDailyRecordDetailDao.getNoUidCount()
    // 5. 处理 htDeptProject
    totalCount.element += htDeptProjectDao.getNoUidCount()
    // 6. 处理 htFormTemplate
    totalCount.element += htFormTemplateDao.getNoUidCount()
    // 7. 处理 htPhotoAlbum
    totalCount.element += htPhotoAlbumDao.getNoUidCount()
    // 8. 处理 htPhotoUseCase
    totalCount.element += htPhotoUseCaseDao.getNoUidCount()
    // 9. 处理 htTagInfo
    totalCount.element += htTagInfoDao.getNoUidCount()
    // 10. 处理 htTagUseCase
    totalCount.element += htTagUseCaseDao.getNoUidCount()
    // 12. 处理 htStoreyInfo
    totalCount.element += htStoreyInfoDao.getNoUidCount()
    // 13. 处理 htStoreyUseCase
    totalCount.element += htStoreyUseCaseDao.getNoUidCount()
    // 14. 处理 htWatermarkDetail
    totalCount.element += htWatermarkDetailDao.getNoUidCount()
    // 15. 处理 htWatermarkInfo
    totalCount.element += htWatermarkInfoDao.getNoUidCount()
    // 16. 处理 htWeather
    totalCount.element += htWeatherDao.getNoUidCount()

    // The caller gets the total through this continuation, not the return value. For example, a
    // start of 0 with tables reporting 2, 0 and 5 and the rest 0 resumes with 7. Resuming the same
    // continuation a second time throws.
    continuation.resume(totalCount.element)
}
