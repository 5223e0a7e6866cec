/*
 * Ignores the success flag and closes the bottom popup two seconds after the send result arrives.
 */
package com.callador.cs.dialog

internal class UploadRecordDataSendCallback(
    private val popup: BottomCirculationPopup
): (Boolean)->Unit{
    override fun invoke(succeed: Boolean) {
        popup.binding.tvSend.postDelayed(
            {
                popup.dismiss()
            }, 2000
        )
    }
}
