/*
 * Builds the watermarked image files for a form's photos, running the work in a coroutine launched
 * on the given scope and returning the list through one continuation. A form with no photo entries
 * gets a single placeholder image instead, either reused from disk or copied from the assets; if
 * that copy fails, the list is empty. Otherwise each entry's local photo is watermarked,
 * compressed to a JPEG named by its album id and collected. The continuation resumes once, either
 * when every entry has been saved or after the loop has finished.
 */
package com.callador.cs.service

import com.callador.cs.ChenShouApplication
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.utils.BitmapUtils
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.WatermarkHelper
import com.callador.cs.utils.nameToPhotoPath
import com.callador.csnet.bean.server.ServerFormRecord
import com.zlw.main.recorderlib.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

//获取表单中所有照片的水印图片文件 全部处理完成后才返回
suspend fun formWaterMarkPhotos(coroutineScope: CoroutineScope,serverFormRecord: ServerFormRecord): List<File> =
    suspendCoroutine { continuation ->
        coroutineScope.launch {

            val photoUseCaseList = serverFormRecord.photoUseCaseList

            if (photoUseCaseList.isNullOrEmpty()) {

                LogUtil.d("当前表单没有照片数据 选用替代的数据")

                // The placeholder lives at a fixed path, so once it exists, later calls take the
                // reuse branch instead of copying the asset again.
                val emptyPath =
                    CsFileStorePath.emptyPicPath + "/empty.jpg" // 替代用的空图片路径

                if (File(emptyPath).isValidateFile()) {

                    LogUtil.d("上传空图片 复用老的 返回")

                    continuation.resume(mutableListOf(File(emptyPath)))


                } else {

                    LogUtil.d("上传空图片  没有记录 获取新的")

                    val createSuccessFile = FileUtils.getFileDataByAsset(
                        ChenShouApplication.instance,
                        "empty.png",
                        emptyPath
                    )

                    LogUtil.d("创建空照片结果: $createSuccessFile   :$emptyPath")

                    if (createSuccessFile) {

                        LogUtil.d("上传空图片 创建成功 返回")

                        continuation.resume(mutableListOf(File(emptyPath)))
                    } else {
                        continuation.resume(mutableListOf())
                    }
                }

                // Returning here keeps the empty-form path from reaching the loop and resuming the
                // continuation a second time.
                return@launch
            }

            val photoFiles = mutableListOf<File>()

            // 已保存成功的水印图片数量
            var savedCount = 0

            // 获取所有照片的水印版本
            serverFormRecord.photoUseCaseList!!.forEach { serverPhotoUseCase ->

                //本地没有照片数据 就跳过这张
                val photoAlbum = htPhotoAlbumDao.getPhotoAlbumById(serverPhotoUseCase.terminalPhotoId) ?: return@forEach

                val waterMarkBitmap = WatermarkHelper.generatePhotoWithWatermark(
                    this,
                    File(photoAlbum.fileName.nameToPhotoPath())
                )

                //生成了照片
                if (waterMarkBitmap != null) {

                    val waterMarkPath =
                        CsFileStorePath.photoWaterMarkDirPath + "/" + photoAlbum.id + ".jpg"

                    LogUtil.d("当前保存的水印图片路径: $waterMarkPath")

                    if (BitmapUtils.compress(waterMarkBitmap, waterMarkPath)) {

                        LogUtil.d("当前保存的水印图片成功")

                        photoFiles.add(File(waterMarkPath))

                        savedCount++

                        // 全部照片都保存成功后返回
                        if (savedCount == serverFormRecord.photoUseCaseList!!.size) {
                            continuation.resume(photoFiles)
                        }
                    }
                }
            }

            // This covers the skipped cases: with 3 entries and one missing locally, savedCount
            // ends at 2 and the two saved files are returned here. When all were saved, this check
            // is false, so the continuation is not resumed twice.
            if (savedCount != serverFormRecord.photoUseCaseList!!.size) {
                continuation.resume(photoFiles)
            }
        }
    }
