/*
 * Uploads every locally pending photo watermark to the server as one batch, holding a shared mutex
 * for the whole run. For each pending watermark it loads the detail rows and adds a stored logo
 * detail if none exists. It then builds a server object whose detail list carries any linked
 * address and weather. Once the last pending entry has been converted, the whole list is sent as a
 * single JSON request. On success each entry's upload time is updated, and resultCallback reports
 * the outcome.
 */
package com.callador.cs.service

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.htWeatherDao
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.UpdateLocalByServerManager
import com.callador.cs.ktext.toServerData
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.csnet.bean.server.ServerWatermarkDetail
import com.callador.csnet.bean.server.ServerWatermarkInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * 上传照片水印
 **/
class UploadPhotoWatermarkAction(
    private val coroutineScope: CoroutineScope,
    private val resultCallback: (Boolean) -> Unit,
) {
    /**
     * When getAllNeedUploadData returns null or an empty list, nothing is sent and resultCallback
     * is never invoked.
     */
    suspend fun run() {
        // Holding UploadHelper.waterMutex across the reads, the request and the upload-time
        // updates means this body never overlaps any other code that locks the same mutex.
        UploadHelper.waterMutex.withLock {
            val waterList = ArrayList<ServerWatermarkInfo>()
            val serverWaterList = ArrayList<DBWatermarkInfo>()
            val listInfo = htWatermarkInfoDao.getAllNeedUploadData()
            listInfo?.apply {
                // count is the number of pending entries, and index counts the entries turned into
                // server objects. The batch is sent only when the two are equal, so one entry with
                // no watermark info stops the whole upload.
                val count = listInfo.size
                var index = 0
                this.forEach {
                    var serverId: Long? = null
                    val waterInfo = htWatermarkInfoDao.getWatermarkInfo(it.id)
                    if (waterInfo != null) {
                        serverId = waterInfo.serverId
                    }
                    val waterData = htWatermarkInfoDao.getWatermarkInfo(it.id)
                    //获取明细
                    val waterDetailList =
                        htWatermarkDetailDao.getWatermarkDetails(it.id, emptyList())
                            .toMutableList()
                    // 没有logo明细时补充一条
                    val logo = waterDetailList.filter { item -> item.partType == "logo" }
                    var logoItem: HtWatermarkDetail? = null
                    // A watermark with no "logo" detail gets one built from
                    // SPManagerUtils.companyLogo, or "" when that is null. The current time is
                    // passed for both timestamp arguments.
                    if (logo.isEmpty()) {
                        val tiem = System.currentTimeMillis()
                        logoItem = HtWatermarkDetail(
                            UuidExt.getUUID(),
                            null,
                            it.id,
                            "logo",
                            false,
                            null,
                            SPManagerUtils.companyLogo ?: "",
                            null,
                            null,
                            null,
                            tiem,
                            tiem,
                            AppExt.currentUid,
                            null,
                            null,
                            false,
                            SPManagerUtils.getTenantId(),
                            SPManagerUtils.getDeptId(),
                            0
                        )
                        // The new logo row is saved locally as well as added to the in-memory
                        // list, so later runs find it and do not add another.
                        htWatermarkDetailDao.add(logoItem)
                        waterDetailList.add(logoItem)
                    } else {
                        logoItem = logo[0]
                    }
                    serverWaterList.add(DBWatermarkInfo(it, waterDetailList.toMutableList()))
                    if (null != waterData) {
                        // This check always passes here, because the list holds at least the
                        // existing or newly added logo detail.
                        if (waterDetailList.size > 0) {
                            // The watermark-level server object carries the detail's logoUrl, or
                            // its content when that is empty.
                            val photoInfo = waterData.toServerData(if (logoItem?.logoUrl.isNullOrEmpty()) logoItem?.content else logoItem?.logoUrl)
                            val details = ArrayList<ServerWatermarkDetail>()
                            waterDetailList.forEach { detail ->
                                val serverDetail = detail.toServerData(
                                    coroutineScope,
                                    false
                                )
                                //获取临时项明细中的地址
                                if (detail.addressId != null) {
                                    // The detail's linked address is looked up by addressId and
                                    // attached only if both the row and its server conversion are
                                    // non-null. Otherwise htAddressInfo keeps whatever
                                    // toServerData set.
                                    val needUploadAddress =
                                        htAddressDao.getHtAddress(detail.addressId!!)
                                    if (needUploadAddress != null) {
                                        val serverHtAddress = needUploadAddress.toServerData()
                                        if (serverHtAddress != null) {
                                            serverDetail.htAddressInfo = serverHtAddress
                                        }
                                    }
                                }
                                //检查项目明细的天气
                                if (detail.weatherId != null) {
                                    // The weather link works the same way as the address link,
                                    // using weatherId and htWeatherInfo.
                                    val needUploadWeather =
                                        htWeatherDao.getHtWeather(detail.weatherId!!)
                                    if (needUploadWeather != null) {
                                        val serverHtWeather = needUploadWeather.toServerData()
                                        if (serverHtWeather != null) {
                                            serverDetail.htWeatherInfo = serverHtWeather
                                        }
                                    }
                                }
                                details.add(serverDetail)
                            }
                            photoInfo.htWatermarkDetailList = details
                            waterList.add(photoInfo)
                            // With three pending entries, index reaches 3 only while the third is
                            // being converted, so the upload below runs once and carries all
                            // three.
                            index++
                            if (index == count) {
                                // The whole batch is serialised once, and the same string is
                                // logged and used as the request body.
                                val joinToString: String =
                                    GsonUtils.toJson(waterList)
                                LogUtil.d("新版水印基础逻辑007 接收到上传数据:$joinToString")
                                //开始对执行新增操作
                                val upDoRepository = UpDownRepository()
                                // One call saves or updates every collected watermark. A Success
                                // with null data leaves resultCallback uninvoked.
                                when (val result =
                                    upDoRepository.batchSaveOrUpdateWatermarkInfo(joinToString)) {
                                    is CsResult.Success -> {
                                        if (result.data != null) {
                                            // map runs updateServerWaterUploadTime for every entry
                                            // before all checks the results, so no update is
                                            // skipped after a false. Both branches still report
                                            // true.
                                            if (listInfo.map { info -> UpdateLocalByServerManager.updateServerWaterUploadTime(coroutineScope, info.id) }.all { ok -> ok }) {
                                                resultCallback.invoke(true)
                                            } else {
                                                resultCallback.invoke(true)
                                            }
                                        }
                                    }

                                    is CsResult.Failure -> {
                                        //更新照片错误
                                        resultCallback.invoke(false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
