/*
 * Stores a photo album entry keyed by its file name, or reuses the stored one, and links it to a
 * use place. The album DAO is queried first. An existing row gets a new use-case link only when no
 * link with the same album id, place id and place type exists yet. A new row is stamped with dept,
 * tenant and creator and inserted before its link. A link is made only when both place arguments
 * are non-null, and tag and storey attachment follow only when the link insert returns a positive
 * result.
 */
package com.callador.cs.utils

import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtPhotoUseCase
import com.callador.cs.ktext.AppExt
import kotlinx.coroutines.CoroutineScope
import unnamed.StoreyManager

suspend fun addOrGetPhotoAction(
    htPhotoAlbum: HtPhotoAlbum,
    usePlaceType: String?,
    usePlaceId: String?,
    coroutineScope: CoroutineScope,
): HtPhotoAlbum {

    // File name is the matching key: on a match the passed album object is ignored and the stored
    // one is returned instead.
    val dbHtPhotoAlbum = htPhotoAlbumDao.getPhotoAlbumByFileName(htPhotoAlbum.fileName)

    val createTime = System.currentTimeMillis()
    if (dbHtPhotoAlbum != null) {//数据库已经存在相同的相片名称，则判断更新关联关系
        if (usePlaceType != null && usePlaceId != null) {
            val relHtPhotoAlbum =
                htPhotoUseCaseDao.getPhotoByPidPlaceType(dbHtPhotoAlbum.id, usePlaceId, usePlaceType)
            // Skipping when a link already exists keeps repeated calls for the same place from
            // adding duplicate use-case rows.
            if (relHtPhotoAlbum == null) {//添加关联关系
                val addRelHtPhotoUseCase = HtPhotoUseCase(
                    UuidExt.getUUID(),
                    null,
                    usePlaceType,
                    usePlaceId,
                    null,
                    dbHtPhotoAlbum.id,
                    createTime,
                    createTime,
                    AppExt.currentUid,
                    false, appDeptId = SPManagerUtils.getDeptId(),
                    appTenantId = SPManagerUtils.getTenantId()
                )
                val htPhotoUseCaseAddResult = htPhotoUseCaseDao.add(addRelHtPhotoUseCase)
                if (htPhotoUseCaseAddResult > 0) {
                    TagManager.addPhotoUseForTagAttach(
                        coroutineScope,
                        dbHtPhotoAlbum.id,
                        usePlaceId,
                        usePlaceType
                    )
                    StoreyManager.addPhotoUseForStoreyAttach(
                        coroutineScope,
                        dbHtPhotoAlbum.id,
                        usePlaceId,
                        usePlaceType
                    )
                }
            }
        }
        // Returning here means the gallery page list refresh below runs only for newly added
        // photos.
        return dbHtPhotoAlbum
    } else {
        //数据库不存在该相片，新增相片及关联关系
        if (htPhotoAlbum.id.isEmpty()) {
            // An id is required before the insert because the use-case link below references
            // htPhotoAlbum.id.
            htPhotoAlbum.id = UuidExt.getUUID()
        }
        htPhotoAlbum.appDeptId = SPManagerUtils.getDeptId()
        htPhotoAlbum.appTenantId = SPManagerUtils.getTenantId()
        htPhotoAlbum.createBy = AppExt.currentUid

        htPhotoAlbumDao.add(htPhotoAlbum)

        if (usePlaceType != null && usePlaceId != null) {
            val addRelHtPhotoUseCase = HtPhotoUseCase(
                UuidExt.getUUID(),
                null,
                usePlaceType,
                usePlaceId,
                null,
                htPhotoAlbum.id,
                createTime,
                createTime,
                AppExt.currentUid,
                false, appDeptId = SPManagerUtils.getDeptId(),
                appTenantId = SPManagerUtils.getTenantId()
            )
            val htPhotoUseCaseAddResult = htPhotoUseCaseDao.add(addRelHtPhotoUseCase)
            if (htPhotoUseCaseAddResult > 0) {
                TagManager.addPhotoUseForTagAttach(
                    coroutineScope,
                    htPhotoAlbum.id,
                    usePlaceId,
                    usePlaceType
                )
                StoreyManager.addPhotoUseForStoreyAttach(
                    coroutineScope,
                    htPhotoAlbum.id,
                    usePlaceId,
                    usePlaceType
                )
            }
        }
    }

    AppExt.updateGalleryPageList()

    // The caller's own object is returned, now carrying the id, dept, tenant and creator set
    // above.
    return htPhotoAlbum

}
