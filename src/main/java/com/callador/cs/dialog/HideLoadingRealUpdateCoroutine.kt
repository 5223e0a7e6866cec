/*
 * Hides the pop's loading view first, then has the pop run realUpdateTopView.
 */
package com.callador.cs.dialog

import android.view.View

internal class HideLoadingRealUpdateCoroutine(
    private val pop: BottomAnaTagFilterPop
) {

    suspend operator fun invoke() {
        pop.binding.loadingView.visibility = View.GONE
        pop.realUpdateTopView()
    }

}
