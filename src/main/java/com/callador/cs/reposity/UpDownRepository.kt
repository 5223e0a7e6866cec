/*
 * Sends field data to the server and fetches form templates, in three ways. Plain JSON calls go
 * through CsApiService.api, wrapped in the inherited safeCall, which hands back a CsResult. File
 * uploads build a multipart Post inside scopeNet and bridge it to the suspending caller with
 * suspendCoroutine. Each upload sends the file, a data string and the stored department id. The
 * Word download builds its own Retrofit client, writes the response body to a timestamped .docx in
 * the word cache folder and then announces the path by local broadcast.
 */
package com.callador.cs.reposity

import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TimeUtil
import com.callador.csnet.api.Api
import com.callador.csnet.api.CsApiService
import com.callador.csnet.api.HeadInterceptor
import com.callador.csnet.bean.response.CsResponse
import com.callador.csnet.bean.response.ServerFormTemplate
import com.callador.csnet.bean.server.ServerAudioFileRecord
import com.callador.csnet.bean.server.ServerDailyRecord
import com.callador.csnet.bean.server.ServerFormRecord
import com.callador.csnet.bean.server.ServerPhotoAlbum
import com.callador.csnet.bean.server.ServerStoreyUse
import com.callador.csnet.bean.server.ServerTagManagement
import com.callador.csnet.bean.server.ServerTagUse
import com.callador.csnet.bean.server.ServerWatermarkInfo
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Holds no fields; each method reads CsApiService and, for uploads, SPManagerUtils at call time,
 * so changes there take effect on the next call.
 */
class UpDownRepository : BaseRepository() {
    //上传日志<过程日志>
    suspend fun upLoadDailyRecord(data: String, deptId: String): CsResult<List<ServerDailyRecord?>> {
        // The department id comes from the caller here, while the multipart uploads below read it
        // from SPManagerUtils.
        return safeCall {
            CsApiService.api.saveOrUpdateDailyRecord(data, deptId)
        }
    }

    //修改照片
    suspend fun editPhoto(data: String): CsResult<List<ServerPhotoAlbum>> {
        return safeCall { CsApiService.api.editPhoto(data) }
    }

    //上传图片
    suspend fun uploadPhotoPic(data: String, file: File): ServerPhotoAlbum? = suspendCoroutine { coroutine ->
        scopeNet {
            val baseUrl = CsApiService.baseUrl +"/system/photoalbum/appSaveOrUpdate"
            // The suspendCoroutine callback resumes the caller from inside scopeNet, through one
            // of the resume calls on success or through catch on failure. The suspended function
            // therefore returns only after the request finishes or fails.
            val post = Post<CsResponse<ServerPhotoAlbum>>(baseUrl) {
                param("file", file)
                param("data", data)
                param("deptId", SPManagerUtils.getDeptId())
                setMediaType(MultipartBody.FORM)
            }.await()
            LogUtils.d("上传照片结果, post.data ${post}")
            // The caller gets the data only when code is 200 and data is non-null, else null. An
            // exception thrown by the request or by await goes to catch and is rethrown to the
            // caller.
            if (post.code == 200 && post.data != null) {
                coroutine.resume(post.data)
            } else {
                coroutine.resume(null)
            }

        }.catch {
            coroutine.resumeWithException(it)
        }
    }


    //上传日志<过程日志>
    suspend fun uploadDailyRecordPhoto(data: String?, file: File): String? = suspendCoroutine { coroutine ->
        scopeNet {
            val baseUrl = CsApiService.baseUrl + "/system/dailyrecord/appUploadPhoto"
            val post = Post<CsResponse<String>>(baseUrl) {
                param("file", file)
                param("data", data)
                param("deptId", SPManagerUtils.getDeptId())
                setMediaType(MultipartBody.FORM)
            }.await()
            LogUtils.d("上传图片结果, post.data ${post.data}")
            // Unlike the photo upload, there is no code check: the caller gets the data, whatever
            // the code is, and null when there is none.
            coroutine.resume(post.data)
        }.catch {
            coroutine.resumeWithException(it)
        }


    }

    //上传日志<音频文件>
    suspend fun uploadDailyRecordAudio(htUseCase: HtAudioUseCase, file: File, content: String?): String? =
            suspendCoroutine { coroutine ->
                scopeNet {
                    val baseUrl = CsApiService.baseUrl + "/system/audiofilerecord/uploadAudioOnly"
                    // The content argument travels under the key data, as in the other uploads.
                    // The response type allows a null payload, which the check below also turns
                    // into null.
                    val post = Post<CsResponse<String?>>(baseUrl) {
                        param("file", file)
                        param("data", content)
                        param("deptId", SPManagerUtils.getDeptId())
                        setMediaType(MultipartBody.FORM)
                    }.await()
                    LogUtils.d("上传音频结果:, $post")
                    if (post.code == 200 && post.data != null) {
                        coroutine.resume(post.data)
                    } else {
                        coroutine.resume(null)
                    }
                }.catch {
                    coroutine.resumeWithException(it)
                }
            }

    //上传日志<视频文件>
    suspend fun uploadRecordVideo(file: File, data: String): ServerAudioFileRecord? = suspendCoroutine { coroutine ->
        scopeNet {
            val baseUrl = CsApiService.baseUrl + "/system/audiofilerecord/appUploadVideo"
            val post = Post<CsResponse<ServerAudioFileRecord>>(baseUrl) {
                param("file", file)
                param("data", data)
                param("deptId", SPManagerUtils.getDeptId())
                setMediaType(MultipartBody.FORM)
            }.await()
            LogUtils.d("上传特殊视频结果, $post")
            // As with the photo upload, the caller gets the data only when code is 200 and data is
            // non-null, else null.
            if (post.code == 200 && post.data != null) {
                coroutine.resume(post.data)
            } else {
                coroutine.resume(null)
            }
        }.catch {
            coroutine.resumeWithException(it)
        }
    }

    //特殊样本表单录入
    suspend fun uploadFormAndFiles(files: List<File>, data: String): List<ServerFormRecord>? = suspendCoroutine { coroutine ->
        scopeNet {
            val baseUrl = CsApiService.baseUrl + "/system/formrecord/appSaveListFormRecordAndFormFile"
            val post = Post<CsResponse<List<ServerFormRecord>>>(baseUrl) {
                // The whole list is handed to param under the one key file, so all files go in the
                // same request together with one data string.
                param("file", files)
                param("data", data)
                // Only this upload falls back to an empty string when no department id is stored;
                // the others pass the stored value as it is.
                param("deptId", SPManagerUtils.getDeptId() ?: "")

                setMediaType(MultipartBody.FORM)
            }.await()
            LogUtils.d("上传文件结果, $post")
            // There is no code check here: the list is returned as the server sent it, possibly
            // null, as in the daily record photo upload.
            coroutine.resume(post.data)
        }.catch {
            coroutine.resumeWithException(it)
        }
    }


    //添加标签
    suspend fun addTagForApp(data: String): CsResult<List<ServerTagManagement>> {
        return safeCall { CsApiService.api.addTagForApp(data) }
    }

    //批量添加水印记录
    suspend fun batchSaveOrUpdateWatermarkInfo(data: String): CsResult<List<ServerWatermarkInfo>> {
        // Unlike the other safeCall uses in this class, this one passes the argument "NO" to
        // safeCall.
        return safeCall("NO") { CsApiService.api.batchSaveOrUpdateWatermarkInfo(data) }
    }

    //添加使用的标签组
    suspend fun addTagUse(data: String): CsResult<List<ServerTagUse>> {
        return safeCall { CsApiService.api.addTagUse(data) }
    }

    //删除标签组
    suspend fun deleteTagUseByIds(ids: String): CsResult<Any> {
        return safeCall { CsApiService.api.deleteTagUse(ids)  }
    }

    //获取表单列表
    suspend fun getFormTemplateList(provinceId: String): CsResult<List<ServerFormTemplate?>> {
        return safeCall { CsApiService.api.getFormTemplateList(provinceId = provinceId) }
    }

    //获取表单模板详情
    suspend fun getFormTemplateDetail(id: String): CsResult<ServerFormTemplate> {
        return safeCall { CsApiService.api.getFormTemplateDetail(id) }
    }

    //添加楼层
    suspend fun addStoreyUse(data: String): CsResult<List<ServerStoreyUse>> {
        return safeCall { CsApiService.api.addStoreyUse(data) }
    }

    //删除楼层
    suspend fun deleteStoreyUseByIds(ids: String): CsResult<Any> {
        return safeCall { CsApiService.api.deleteStoreyUse(ids)  }
    }

    suspend fun downloadFileWithUrl(id: Long) {
        // A new client is built on every call, with 15-second connect and read timeouts and
        // HeadInterceptor. The request goes through this Retrofit instance instead of the shared
        // CsApiService.api.
        val client = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(HeadInterceptor())
                .build()
        val retrofit = Retrofit.Builder()
                .baseUrl(CsApiService.baseUrl)
                .client(client)
                .build()
        val api = retrofit.create(Api::class.java)
        // A null body ends the method without writing a file or sending the broadcast.
        val stream = api.downloadFileWithUrl(id)
        stream?.let {
//新建输入流
            val inputStream = stream.byteStream()
            // The name has minute resolution, so two downloads in the same minute get the same
            // path. The second then overwrites the first, since FileOutputStream truncates an
            // existing file.
            val fileProPath = TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy.MM.dd_HH:mm")
            val file = File(CsFileStorePath.wordCacheDir, "$fileProPath.docx")
            LogUtils.i("filepath = ${file.absolutePath}")
            // Both use blocks close the streams even when a read or write throws. The exception
            // then leaves the method before the broadcast, so listeners hear only about a fully
            // written file.
            inputStream.use {
            FileOutputStream(file).use { fos ->
            val byte = ByteArray(1024)
            var len = inputStream.read(byte)
            // read returns how many bytes it filled, at most 1024, and -1 at the end of the
            // stream. Writing only len bytes keeps a short last chunk from adding stale buffer
            // bytes; a 2500-byte body, for example, is written as 1024, 1024 and 452.
            while (len != -1) {//循环写入文件
                fos.write(byte, 0, len)
                len = inputStream.read(byte)
            }
            fos.flush()
            }
            }
            // Receivers listening for the WORD_DOWNLOAD_STATUS action get the absolute path of the
            // saved file in the filePath extra.
            val intent = Intent("WORD_DOWNLOAD_STATUS")
            intent.putExtra("filePath", file.absolutePath)
            LocalBroadcastUtil.sendLocalBroadcast(intent)
            LogUtils.i(" word 下载完成 filepath = ${file.absoluteFile}")
        }
    }
}
