package com.callador.cs.fragments

import androidx.lifecycle.lifecycleScope
import com.callador.cs.ktext.UpdateLocalByServerManager
import com.callador.csnet.bean.server.ServerPhotoAlbum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 照片编辑后服务器返回的照片写回本地相册, 再重新加载列表
 */
internal suspend fun DailyRecordsFragment.refreshPhotoAlbums(serverPhotos: List<ServerPhotoAlbum>) {
    withContext(Dispatchers.IO) {
        UpdateLocalByServerManager.updateServerPhotoData2DB(this, serverPhotos)
    }
    updateDailyRecord(lifecycleScope, isLoadMore = false, false)
}
