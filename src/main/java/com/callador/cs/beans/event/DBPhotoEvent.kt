package com.callador.cs.beans.event

import java.io.File

/**
 * 照片在数据库中有变化，eventTag 为 2 时表示 file 被删除
 */
class DBPhotoEvent(val eventTag: Int, val file: File? = null)
