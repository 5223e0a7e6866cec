/*
 * Hides the supplied loading popup by calling its dismiss method.
 */
package com.callador.cs.fragments

import androidx.fragment.app.Fragment
import com.callador.cs.dialog.ShareLoadingPop

fun Fragment.exportPopupDismiss3(progressDialogUtil:ShareLoadingPop){
    progressDialogUtil.dismiss()
}
