/*
 * Submits a daily record for circulation and acts on the result. On success it dismisses the
 * loading popup, shows a toast, and, if an id came back, launches UploadRecordDataSendMessage on
 * Main; on failure it shows the server message and dismisses.
 */
package com.callador.cs.dialog

import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.reposity.CirculationRepository
import com.callador.cs.reposity.CsResult
import com.callador.csnet.bean.response.CirculationRecordItemBean
import com.callador.csnet.bean.server.CirculationDailyRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

        internal class UploadRecordDataRequest(
                private val circulationDailyRecord: CirculationDailyRecord,
                private val popup: BottomCirculationPopup,
                private val shareLoadingPop: ShareLoadingPop?,
                private val receiveUserId:String
        ){
            suspend operator fun invoke() {
                // apply changes the record object itself, so the WBS id stays set on
                // circulationDailyRecord after this call.
                val result = CirculationRepository().addDailyRecordCirculation(circulationDailyRecord.apply {
                    if (popup.currentWbs!=null) {
                        // If params is null, the safe call skips the assignment and the record is
                        // sent without a WBS id.
                        params?.workWbsId = popup.currentWbs!!.id
                    }
                })
                val pop = shareLoadingPop
                val s = receiveUserId
                when (result) {
                    is CsResult.Success -> {
                        val data = result.data as CirculationRecordItemBean?
                        pop?.dismiss()
                        ToastUtils.showShort("发送成功，流转详情请在“我的”中查看")
                        // A null data or a null flow title falls back to the placeholder text.
                        val flowTitle = if(data!=null) data.flow?.title ?:"点击查看" else "点击查看"
                        val id = data?.id
                        // Without a returned id, no message is sent and this method leaves the
                        // bottom popup open.
                        if (data!=null && id!=null) {
                            // A new MainScope runs the message step rather than the caller's
                            // scope.
                            MainScope().launch(Dispatchers.Main) {
                                UploadRecordDataSendMessage(
                                    s,
                                    popup,
                                    flowTitle,
                                    id
                                ).invoke()
                            }
                        }
                    }
                    is CsResult.Failure -> {
                        val msg = result.errMsg
                        // A null error message shows no toast, but the loading popup is still
                        // dismissed.
                        if (msg!=null){
                            ToastUtils.showShort(msg)
                        }
                        pop?.dismiss()
                    }
                }
            }
        }
