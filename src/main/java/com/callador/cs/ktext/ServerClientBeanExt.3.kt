package com.callador.cs.ktext

import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.htWeatherDao
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.server.ServerDailyRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Builds the server form of a daily record on the IO dispatcher, resolving the linked
// weather, address, details and photo use cases from the local database.
suspend fun HtDailyRecord.toServerData(coroutineScope: CoroutineScope): ServerDailyRecord =
    suspendCoroutine { continuation ->
        coroutineScope.launch(Dispatchers.IO) {
            // Inside launch, this refers to the coroutine scope, so the receiver is captured
            // explicitly.
            val htDailyRecord = this@toServerData
            val dailyRecordId = htDailyRecord.id
            val serverDailyRecord = ServerDailyRecord(
                createBy = htDailyRecord.createBy.toString(),
                id = htDailyRecord.serverId,
                terminalDailyRecordId = dailyRecordId,
                //天气id
                weatherId = htDailyRecord.weatherId,
                //地址id
                addressId = htDailyRecord.addressId,
                //删除状态
                delFlag = if (htDailyRecord.delFlag) "1" else "0",
                //创建时间
                createDate = htDailyRecord.createTime,
                //更新时间
                updateDate = htDailyRecord.lastUpdateTime,
                appTenantId = htDailyRecord.appTenantId,
                appDeptId = htDailyRecord.appDeptId
            ).apply {
                //补充替换weatherId和addressId
                if (terminalWeatherId != null) {
                    // Swaps in the server id only when the local weather row exists; otherwise the
                    // value copied from the record stays.
                    htWeatherDao.getHtWeather(terminalWeatherId!!)?.let {
                        weatherId = it.serverId
                    }
                }
                if (terminalAddressId != null) {
                    htAddressDao.getHtAddress(terminalAddressId!!)?.let {
                        addressId = it.serverId
                    }
                }
                //补充关联serverId
                if (id == null) {
                    // When the record has no server id yet, the stored row is read again by its
                    // terminal id, so a server id saved to the database after this object was
                    // loaded is still sent.
                    id = htDailyRecordDao.getHtDailyRecordById(terminalDailyRecordId)?.serverId
                    LogUtil.d("补充设置 日常记录的服务id:$id")
                }
                val addressInfo = htAddressDao.getHtAddress(terminalAddressId ?: "")?.toServerData()
                val weatherInfo = htWeatherDao.getHtWeather(terminalWeatherId ?: "")?.toServerData()
                // Voice details without content are not uploaded
                val htDailyRecordDetailList =
                    htDailyRecordDetailDao.loadDetails(dailyRecordId).filterNot {
                        it.type == "2" && it.content
                            .isNullOrEmpty()
                    }
                        .map {
                            // Each detail is converted in turn, and each conversion suspends until
                            // it finishes on the given scope.
                            it.toServerData(coroutineScope)
                        }
                val htPhotoUseCaseList =
                    htPhotoUseCaseDao.getPhotosUseByPlaceId(dailyRecordId, "1")
                        ?.map {
                            it.toServerData(coroutineScope)
                        }
                this.weatherInfo = weatherInfo
                this.addressInfo = addressInfo
                this.htDailyRecordDetailList =
                    htDailyRecordDetailList.toMutableList()
                // A null photo result stays null here, while the detail list is always set, even
                // if empty.
                this.htPhotoUseCaseList = htPhotoUseCaseList?.toMutableList()
            }
            // The caller stays suspended until every lookup above has finished on the IO
            // dispatcher.
            continuation.resume(serverDailyRecord)
        }
    }
