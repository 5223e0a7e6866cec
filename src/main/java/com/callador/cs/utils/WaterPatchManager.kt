package com.callador.cs.utils

import com.amap.api.services.help.Tip
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.csnet.bean.response.CompanyDetailBean
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 水印的修改: 拍照水印(无 picPath)、单张照片(picPath)或批量照片(picPathList)
 */
object WaterPatchManager {

    /**
     * 修改一个水印项
     */
    suspend fun updateSingleWaterDetails(
        coroutineScope: CoroutineScope, htWatermarkDetail: HtWatermarkDetail, needNotify: Boolean = true,
        picPath: String? = null, picPathList: List<String>? = null
    ): Boolean = suspendCoroutine { continuation ->
        coroutineScope.launch(Dispatchers.IO) {
            updateSingleWaterDetailsCoroutine(
                coroutineScope, picPathList, htWatermarkDetail, System.currentTimeMillis(), needNotify, picPath, continuation, Ref.IntRef()
            )
        }
    }

    /**
     * 切换组织后水印的工程信息项用组织的工程信息
     */
    suspend fun updateSingleDeptWaterDetails(
        coroutineScope: CoroutineScope, companyDetailBean: CompanyDetailBean?, watermarkId: String, needNotify: Boolean = true,
        picPath: String? = null, picPathList: List<String>? = null
    ): Boolean {
        companyDetailBean ?: return false
        val detail = htWatermarkDetailDao.getWatermarkDetails(watermarkId, listOf("original_data"))
            .firstOrNull { it.partType == "projectName" } ?: return false
        return PhotoWaterMarkManager.justUpdateWaterProjectInfo(coroutineScope, detail, companyDetailBean, picPath, picPathList)
    }

    /**
     * 修改水印开关和位置
     */
    suspend fun updateSingleWaterInfos(
        coroutineScope: CoroutineScope, htWatermarkInfo: HtWatermarkInfo, needNotify: Boolean = true,
        picPath: String? = null, picPathList: List<String>? = null
    ): Boolean = suspendCoroutine { continuation ->
        coroutineScope.launch(Dispatchers.IO) {
            updateSingleWaterInfosBatch(
                coroutineScope, htWatermarkInfo, picPathList ?: emptyList(), System.currentTimeMillis(), needNotify,
                picPath ?: "", continuation, Ref.IntRef()
            )
        }
    }

    /**
     * 批量照片用本次的水印方案
     */
    suspend fun updatePatchWaters(
        coroutineScope: CoroutineScope, htWatermarkInfo: HtWatermarkInfo, picPath: String? = null, picPathList: List<String>? = null
    ): Boolean = suspendCoroutine { continuation ->
        coroutineScope.launch(Dispatchers.IO) {
            UpdatePatchWatersBlock(
                htWatermarkInfo, picPathList ?: emptyList(), coroutineScope, System.currentTimeMillis(), Ref.IntRef(), continuation
            ).invokeSuspend(coroutineScope)
        }
    }

    /**
     * 修改地点项(及经纬度)
     */
    suspend fun updateSingleWaterLocationDetails(
        coroutineScope: CoroutineScope, htWatermarkDetail: HtWatermarkDetail, addressTip: Tip, addressId: String,
        addressIsCheck: Boolean, needNotify: Boolean = true, picPath: String? = null, picPathList: List<String>? = null
    ): Boolean = suspendCoroutine { continuation ->
        coroutineScope.launch(Dispatchers.IO) {
            coroutineScope.updateSingleWaterLocationDetails(
                picPathList, htWatermarkDetail, System.currentTimeMillis(), addressTip, addressIsCheck, needNotify, picPath,
                continuation, Ref.IntRef(), addressId
            )
        }
    }
}
