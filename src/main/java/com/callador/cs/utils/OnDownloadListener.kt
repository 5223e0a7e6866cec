/*
 * Callbacks for a download's outcome: progress updates, the saved file's local path, or failure.
 */
package com.callador.cs.utils

interface OnDownloadListener {
    /**
     * 下载成功
     * filePath 下载成功后的本地文件路径
     */
    fun onSuccess(filePath: String)

    /**
     * 下载进度
     */
    fun onProgress(progress: Float, secondCount: Int = 0, totalRead: Int = 0)

    /**
     * 下载异常信息
     */
    fun onError()
}
