/*
 * Finishes a circulation send. A receiver id of "0" shares a mini-program message that links to
 * the record details, passing the record id and the current user id. Any other receiver id simply
 * closes the popup.
 */
package com.callador.cs.dialog

import com.callador.cs.R
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.SPManagerUtils

        /**
         * 发送消息创建
         */
            internal class UploadRecordDataSendMessage(
                private val receiveUserId:String,
                private val popup: BottomCirculationPopup,
                private val flowTitle:String,
                private val id:String
            ){
            operator fun invoke() {
                // On this branch only UploadRecordDataSendCallback closes the popup, after the
                // share reports back.
                if (receiveUserId == "0") {
                    AppExt.sendMiniProgramMsg(
                        popup.ctx, flowTitle,
                        "/pages/transmit-daily-record-details/index?id=$id&source=app&fromUserId=${SPManagerUtils.getUserInfo()?.userId ?: 0}",
                        R.drawable.share_record_holder, UploadRecordDataSendCallback(popup)
                    )
                } else {
                    popup.dismiss()
                }
            }
        }
