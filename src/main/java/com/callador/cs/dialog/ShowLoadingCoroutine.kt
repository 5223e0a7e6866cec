/*
 * Makes the pop's loading view visible; the Hide classes reverse this.
 */
package com.callador.cs.dialog

import android.view.View

internal class ShowLoadingCoroutine(
    private val pop: BottomAnaTagFilterPop
) {

    suspend operator fun invoke() {
        pop.binding.loadingView.visibility = View.VISIBLE
    }

}
