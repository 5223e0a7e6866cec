/*
 * Zero-argument callback that asks the popup to send the circulation.
 */
package com.callador.cs.dialog

class CirculationSendAction(private val popup: BottomSecondCirculationPopup) : () -> Unit {
    override fun invoke() {
        popup.sendCirculation(true, null)
    }
}
