/*
 * Truncates the float progress to an Int and hands it to the loading dialog's progress detail.
 */
package com.callador.cs.ui

import android.annotation.SuppressLint
import com.callador.cs.dialog.ShareLoadingPop
import kotlin.jvm.internal.Ref

@SuppressLint("SetTextI18n")
fun updateProgressDetail(pop: ShareLoadingPop, progress: Ref.FloatRef) {
    pop.setProgressDetail(progress.element.toInt())
}
