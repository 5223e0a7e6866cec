/*
 * Stand-in for Drake Net's requests (com.github.liangjingkanji:Net is not served), written from the app's
 * calls: Get<T>/Post<T>(url) { param(...) } start the request on Dispatchers.IO with NetConfig's OkHttp
 * client and give a Deferred<T>. File downloads the body (setDownloadFileName, setDownloadTempFile,
 * addDownloadListener), String gives the body text, any other type goes through NetConfig.converter.
 * A failed request fails its Deferred without cancelling the scope.
 */
package com.drake.net

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import java.io.File
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.URLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

class NetRequest(private val method: String, private val path: String) {
    private val params = mutableListOf<Pair<String, Any>>()
    private var mediaType: MediaType? = null
    private var downloadFileName: String? = null
    private var downloadTempFile = false
    private val listeners = mutableListOf<ProgressListener>()

    fun param(name: String, value: String?) = addParam(name, value)
    fun param(name: String, value: Number?) = addParam(name, value)
    fun param(name: String, value: Boolean?) = addParam(name, value)
    fun param(name: String, value: File?) = addParam(name, value)
    fun param(name: String, value: List<File>?) = value?.forEach { addParam(name, it) }
    fun add(name: String, value: File?) = addParam(name, value)

    private fun addParam(name: String, value: Any?) {
        if (value != null) params += name to value
    }

    fun setMediaType(mediaType: MediaType) {
        this.mediaType = mediaType
    }

    fun setDownloadFileName(name: String) {
        downloadFileName = name
    }

    /** Download into a temporary file, renamed when complete. */
    fun setDownloadTempFile(enabled: Boolean = true) {
        downloadTempFile = enabled
    }

    fun addDownloadListener(listener: ProgressListener) {
        listeners += listener
    }

    fun buildRequest(): Request {
        val url = (if (path.startsWith("http")) path else NetConfig.host + path).toHttpUrl()
        if (method == "GET") {
            val builder = url.newBuilder()
            params.forEach { (name, value) -> builder.addQueryParameter(name, value.toString()) }
            return Request.Builder().url(builder.build()).get().build()
        }
        val body = if (mediaType == MultipartBody.FORM || params.any { it.second is File }) {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                params.forEach { (name, value) ->
                    if (value is File) {
                        val type = URLConnection.guessContentTypeFromName(value.name) ?: "application/octet-stream"
                        addFormDataPart(name, value.name, value.asRequestBody(type.toMediaTypeOrNull()))
                    } else {
                        addFormDataPart(name, value.toString())
                    }
                }
            }.build()
        } else {
            FormBody.Builder().apply { params.forEach { (name, value) -> add(name, value.toString()) } }.build()
        }
        return Request.Builder().url(url).post(body).build()
    }

    fun execute(job: Job?): Response {
        val call = NetConfig.okHttpClient.newCall(buildRequest())
        job?.invokeOnCompletion { if (it != null) call.cancel() }
        return call.execute()
    }

    fun download(response: Response): File {
        response.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} ${it.request.url}")
            val dir = NetConfig.app?.filesDir?.let { files -> File(files, "download") }
                ?: File(System.getProperty("java.io.tmpdir"), "download")
            dir.mkdirs()
            val name = downloadFileName ?: it.request.url.pathSegments.lastOrNull { s -> s.isNotEmpty() } ?: "download"
            val file = File(dir, name)
            val target = if (downloadTempFile) File(dir, "$name.downloading") else file
            val body = it.body ?: throw IOException("empty body ${it.request.url}")
            val total = body.contentLength()
            var current = 0L
            var percent = -1
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        current += n
                        val p = Progress(current, total)
                        if (p.progress() != percent) {
                            percent = p.progress()
                            listeners.forEach { l -> l.onProgress(p) }
                        }
                    }
                }
            }
            if (percent != 100) listeners.forEach { l -> l.onProgress(Progress(current, current)) }
            if (target != file) {
                file.delete()
                if (!target.renameTo(file)) throw IOException("can't rename $target")
            }
            return file
        }
    }

    fun <M> convert(type: Type, response: Response): M {
        @Suppress("UNCHECKED_CAST")
        return when (type) {
            File::class.java -> download(response) as M
            String::class.java -> response.use {
                if (!it.isSuccessful) throw IOException("HTTP ${it.code} ${it.request.url}")
                it.body?.string() as M
            }
            else -> response.use {
                val converter = NetConfig.converter ?: throw IllegalStateException("NetConfig has no converter")
                converter.convert<M>(type, it) as M
            }
        }
    }
}

/** The type argument of a subclass, kept past erasure. */
abstract class TypeRef<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}

fun <M> CoroutineScope.request(method: String, path: String, type: Type, block: (NetRequest.() -> Unit)?): Deferred<M> {
    val request = NetRequest(method, path).apply { block?.invoke(this) }
    // a supervisor child: a failure reaches await() but leaves the scope running
    val supervisor = SupervisorJob(coroutineContext[Job])
    val deferred = async(Dispatchers.IO + supervisor) {
        request.convert<M>(type, request.execute(coroutineContext[Job]))
    }
    supervisor.complete()
    return deferred
}

inline fun <reified M> CoroutineScope.Get(path: String, noinline block: (NetRequest.() -> Unit)? = null): Deferred<M> =
    request("GET", path, object : TypeRef<M>() {}.type, block)

inline fun <reified M> CoroutineScope.Post(path: String, noinline block: (NetRequest.() -> Unit)? = null): Deferred<M> =
    request("POST", path, object : TypeRef<M>() {}.type, block)
