/*
 * Sends a circulation daily record to the server and drives the second circulation popup from the
 * outcome. On success the loading popup is closed, and on a new main-thread scope either the flow
 * is finished, or the reply is confirmed, listeners are refreshed by callback and local broadcast,
 * and the popup is closed or a mini program share is sent. On failure the server message is shown
 * and the loading popup is closed.
 */
package com.callador.cs.dialog

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.R
import com.callador.cs.ktext.AppExt
import com.callador.cs.reposity.CirculationRepository
import com.callador.cs.reposity.CsResult
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.bean.response.CirculationRecordItemBean
import com.callador.csnet.bean.server.CirculationDailyRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

suspend fun BottomSecondCirculationPopup.uploadRecordDataTask(
    circulationDailyRecord: CirculationDailyRecord,
    shareLoadingPop: ShareLoadingPop?,
    isFinish: Boolean,
    receiveUserId: String?
) {
    // Suspends until the repository returns; only Success and Failure results are acted on below,
    // and a result of any other type leaves both popups open.
    val uploadDailyRecordResult =
        CirculationRepository().flowDailyRecordCirculation(circulationDailyRecord)

    if (uploadDailyRecordResult is CsResult.Success) {
        val circulationRecordItemBean = uploadDailyRecordResult.data as CirculationRecordItemBean
        //上传成功后 弹窗消失
        shareLoadingPop?.dismiss()
        val currentCoroutineScope = MainScope()
        currentCoroutineScope.launch(Dispatchers.Main) {
            if (isFinish) {
                this@uploadRecordDataTask.run {
                    finishFlowOver()
                }
            } else {
                ToastUtils.showShort("流转回复成功")
                //通知流转刷新
                this@uploadRecordDataTask.run {
                    successCallBack(true)
                }
                //发送刷新信号
                LocalBroadcastUtil.sendLocalBroadcast(Intent("circulation_record_reply_success"))
                //有接收人时继续处理
                if (!receiveUserId.isNullOrEmpty()) {
                    // An id of "0" shares a mini program card and closes the popup 2000 ms later;
                    // any other non-empty id closes it at once, while a null or empty id leaves it
                    // open.
                    if (receiveUserId == "0") {
                        val currentCoroutineScope = MainScope()
                        currentCoroutineScope.launch(Dispatchers.Main) {

                        }
                        //小程序分享逻辑
                        AppExt.sendMiniProgramMsg(
                            ctx,
                            currentTitle ?: "点击查看",
                            "/pages/transmit-daily-record-details/index?id=${currentId}&source=app&fromUserId=${SPManagerUtils.getUserInfo()?.userId ?: 0L}",
                            R.drawable.share_record_holder
                        ){
                            binding.tvSend.postDelayed(Runnable {
                                dismiss()
                            }, 2000)

                        }
                    } else {
                        dismiss()
                    }
                }
            }
        }
    }
    if (uploadDailyRecordResult is CsResult.Failure) {
        val errorCode = uploadDailyRecordResult.code
        val errorMsg = uploadDailyRecordResult.errMsg
        if (errorMsg != null) {
            ToastUtils.showShort(errorMsg)
        }
        // Code 301 still closes this popup and reports success to the caller, so the circulation
        // list refreshes even though the upload failed.
        if (errorCode == 301) {
            //通知流转刷新
            this@uploadRecordDataTask.run {
                dismiss()
                successCallBack(true)
            }
        }
        shareLoadingPop?.dismiss()
    }
}
