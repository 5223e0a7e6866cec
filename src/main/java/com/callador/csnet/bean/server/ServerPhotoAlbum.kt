package com.callador.csnet.bean.server

/**
 * 照片（服务器数据）。上传时带 photoName 等 photo 字段、addTime/takePhotoTime/createTime/remarks(创建人)/appTenantId/appDeptId，
 * 服务器返回 fileName/fileUrl/terminal*Time/createBy/tenantId/deptId。
 */
data class ServerPhotoAlbum(
    var remarks: String? = null,
    var id: Long? = null,
    var terminalPhotoId: String = "",
    var photoType: String? = null,
    var photoAddress: String? = null,
    var photoName: String? = null,
    var photoWidth: Int = 0,
    var photoHeight: Int = 0,
    var photoSize: Long = 0L,
    var terminalWatermarkId: String? = null,
    var addTime: Long? = null,
    var takePhotoTime: Long? = null,
    var createTime: Long? = null,
    var delFlag: String = "0",
    var appTenantId: String? = null,
    var appDeptId: String? = null,
    var watermarkId: Long? = null,
    var watermarkInfo: ServerWatermarkInfo? = null,
    var fileName: String = "",
    var fileUrl: String? = null,
    var terminalTakePhotoTime: Long = 0L,
    var terminalCreateTime: Long = 0L,
    var terminalUpdateTime: Long = 0L,
    var createBy: String = "0",
    var tenantId: String? = null,
    var deptId: String? = null,
)
