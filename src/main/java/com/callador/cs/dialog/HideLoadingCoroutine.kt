/*
 * Hides the pop's loading view when invoked from a coroutine.
 */
package com.callador.cs.dialog

import android.view.View

internal class HideLoadingCoroutine(
    private val pop: BottomAnaTagFilterPop
) {

    suspend operator fun invoke() {
        pop.binding.loadingView.visibility = View.GONE
    }

}
