/*
 * Turns a Net library multipart POST into a suspend call: scopeNet runs the request, and
 * suspendCoroutine holds the caller until one of the branches resumes the continuation with the
 * parsed logo upload result.
 */
package com.callador.cs.reposity

import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.response.CsResponse
import com.callador.csnet.bean.response.UploadLogoPicResult
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShareRepository : BaseRepository() {
    private val TAG = "ShareRepository"

    // Resumes with null when the upload fails or the server answers with a non-200 code
    suspend fun uploadLogoFile(file: File): UploadLogoPicResult? = suspendCoroutine { con ->
        scopeNet {
            // The URL is built from CsApiService.baseUrl at call time instead of going through the
            // CsApiService.api interface.
            val uploadUrl = CsApiService.baseUrl + "/system/watermarkdetail/uploadWatermarkLogoPic"
            val response = Post<CsResponse<UploadLogoPicResult>>(uploadUrl) {
                add("file", file)
            }
            val result = response.await()
            LogUtils.dTag(TAG, "uploadLogoFile, " + result)
            if(result.code == 200){
                con.resume(result.data)
            } else {
                con.resume(null)
            }
        }.catch {
            LogUtils.dTag(TAG, "uploadLogoFile failed")
            it.printStackTrace()
            // Every path must resume exactly once; if this catch skipped it, the caller would stay
            // suspended forever.
            con.resume(null)
        }
    }

}
