package com.callador.cs.db.relationbean

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtWatermarkInfo

/**
 * 相册照片和它的水印；照片没有水印时 watermarkInfo 为 null。
 * recordDetailId 不是表的列: 列出记录里的照片时记下照片所在的记录明细。
 */
@Parcelize
data class PhotoAlbum(
    @Embedded
    var htPhotoAlbum: HtPhotoAlbum,
    @Relation(parentColumn = "watermark_id", entityColumn = "id", entity = HtWatermarkInfo::class)
    var watermarkInfo: DBWatermarkInfo? = null,
    var recordDetailId: String? = null
) : Parcelable
