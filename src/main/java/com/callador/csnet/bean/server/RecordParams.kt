package com.callador.csnet.bean.server

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 流转参数：接收人、标签 id（逗号分隔）、标题、组织、WBS、类型
 */
@Parcelize
data class RecordParams(
    var receiveUserId: String? = null,
    var tagIds: String? = null,
    var title: String? = null,
    var deptId: String? = null,
    var workWbsId: Long? = null,
    var type: Int? = null,
    var remark: String? = null,
) : Parcelable
