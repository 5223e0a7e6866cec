package com.callador.cs.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.callador.cs.service.UploadExecutors
import com.callador.cs.utils.ImportPhotoMarkManager
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Copies picked media into the inner photo dir with a watermark. The finish steps run once, after
 * every non-null item has been tried.
 */
internal suspend fun CoroutineScope.initAlbumOnResult(result: ArrayList<LocalMedia?>, fragment: GalleryFragment) {
    val filterNotNull = result.filterNotNull()
    val dataSize = filterNotNull.size
    var sucSize = 0
    val popup = fragment.showProgressLoadingPop("正在导入", dataSize,

    ) {

    }
    filterNotNull.forEach {
        // From Android Q on, the path is parsed as a URI and resolved to a file. A null result
        // counts as a failed copy below.
        val copyFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uri = Uri.parse(it.path ?: "")
            UriUtils.uri2File(uri)
        } else {
            File(it.path ?: "")
        }

        val copyResult = copyFile != null && with(ImportPhotoMarkManager) { copy2InnerPhotoDirAndSavePWater(copyFile) }

        if (copyResult) {
            sucSize++
            popup.setProgress(sucSize)
        }
    }
    ToastUtils.showShort("导入完成")
    popup.dismiss()
    LogUtil.d("照片上传监控  initAlbum 685行  相册列表页")
    UploadExecutors.instance.addPhoto(null) {}
    LocalBroadcastUtil.sendLocalBroadcast(Intent("update_photo"))
}
