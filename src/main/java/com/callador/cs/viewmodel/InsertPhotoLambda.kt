/*
 * Adapts a photo insertion request for insertPhotoDB by turning the StringBuilder of photo ids
 * into a String. It moves idInsertIndex after cTime and passes the album list and both callbacks
 * through unchanged. One callback takes a scope and the new detail, and the other takes nothing.
 */
package com.callador.cs.viewmodel

import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum

import kotlinx.coroutines.CoroutineScope

internal suspend fun CreateRecordViewModel.insertPhotoLambda(dailyRecordId: String,
                                               index: Int,
                                               idInsertIndex: Int,
                                               photoIdSb: StringBuilder,
                                               photoList: MutableList<String>,
                                               cTime: Long,
                                               formattedPhotos: List<PhotoAlbum>,
                                               onNewAudioOrPhotosCreated: (CoroutineScope, DailyRecordDetail) -> Unit,
                                               occupyInsert: () -> Unit) {
    insertPhotoDB(dailyRecordId, index, photoIdSb.toString(), photoList, cTime, idInsertIndex, formattedPhotos, onNewAudioOrPhotosCreated, occupyInsert)
}
