/*
 * Unzips the archive into mUnzipPath, and only then runs updateDB.
 */
package com.callador.cs.ui.compose

import com.blankj.utilcode.util.ZipUtils

/**
 * 解压任务
 */
internal suspend fun RecoverScreenVM.unzipTask(filePath: String) {
    ZipUtils.unzipFile(filePath, mUnzipPath)
    updateDB()
}
