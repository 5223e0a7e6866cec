/*
 * Carries an update-check response; every field is a nullable String defaulting to null, flag-like
 * ones included, so callers must interpret the text themselves.
 */
package com.callador.csnet.bean.response

data class UpdateInfo(
    val isNeedUpdate: String? = null,
    val targetVersion: String? = null,
    val versionContent: String? = null,
    val isForceUpdate: String?= null,
    val isH5NeedUpdate :String?= null,
    val h5Version :String?= null,
    val keyboardVersion :String?= null,
    val h5ZipDownloadUrl  :String?=null,
    val auditStatus  :String?=null

)
