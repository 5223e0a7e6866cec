/*
 * Hides the pop's loading view, doing exactly what HideLoadingCoroutine does.
 */
package com.callador.cs.dialog

import android.view.View

internal class HideLoadingCoroutineAlt(
    private val pop: BottomAnaTagFilterPop
) {

    suspend operator fun invoke() {
        pop.binding.loadingView.visibility = View.GONE
    }

}
