package com.callador.csnet.bean.response

/**
 * 上传水印 logo 的结果
 */
data class UploadLogoPicResult(
    val picUrl: String? = null,
)
