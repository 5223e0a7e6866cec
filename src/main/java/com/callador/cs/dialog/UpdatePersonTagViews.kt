/*
 * Hides the loading indicator, lays out person tags, then refreshes the shared and top views.
 */
package com.callador.cs.dialog

import android.view.View

fun BottomNewTagListFilterPop.updatePersonTagViews(){
    binding.loadingView.visibility = View.GONE
    binding.personTagLayout.setup(personTagList, true)
    updateCommonViewStatus()
    realUpdateTopView()
}
