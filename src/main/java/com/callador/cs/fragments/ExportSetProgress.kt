/*
 * Shows the count currently held in the shared IntRef as the loading popup's progress.
 */
package com.callador.cs.fragments

import androidx.fragment.app.Fragment
import com.callador.cs.dialog.ShareLoadingPop
import kotlin.jvm.internal.Ref

fun Fragment.exportSetProgress(progressDialogUtil:ShareLoadingPop,successCount: Ref.IntRef){
    progressDialogUtil.setProgress(successCount.element)
}
