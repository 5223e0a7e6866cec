/*
 * Forwards an audio use case to insertAudioDB, passing only its id together with the record id,
 * index, time and insert index, in that order.
 */
package com.callador.cs.viewmodel

import com.callador.cs.db.entity.HtAudioUseCase

internal suspend fun CreateRecordViewModel.insertAudioLambda(dailyRecordId: String,
                                                             audioUse: HtAudioUseCase,
                                                             cTime: Long,
                                                             index: Int,
                                                             idInsertIndex: Int
) {
    insertAudioDB(dailyRecordId, index, audioUse.id, cTime, idInsertIndex)
}
