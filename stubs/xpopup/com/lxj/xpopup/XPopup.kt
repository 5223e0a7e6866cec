/*
 * Stand-in for XPopup's entry point (com.lxj:xpopup is not served), written from the app's calls:
 * XPopup.Builder(context).<options>.asCustom(popup).show(), and asImageViewer for one picture.
 */
package com.lxj.xpopup

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.XPopupImageLoader

object XPopup {
    class Builder(private val context: Context) {
        private val info = PopupInfo()

        fun moveUpToKeyboard(value: Boolean) = apply { info.isMoveUpToKeyboard = value }
        fun enableDrag(value: Boolean) = apply { info.enableDrag = value }
        fun dismissOnBackPressed(value: Boolean) = apply { info.isDismissOnBackPressed = value }
        fun dismissOnTouchOutside(value: Boolean) = apply { info.isDismissOnTouchOutside = value }
        fun isDestroyOnDismiss(value: Boolean) = apply { info.isDestroyOnDismiss = value }
        fun borderRadius(value: Float) = apply { info.borderRadius = value }
        fun isDarkTheme(value: Boolean) = apply { info.isDarkTheme = value }

        fun asCustom(popupView: BasePopupView): BasePopupView = popupView.also { it.popupInfo = info }

        fun asImageViewer(srcView: ImageView?, url: Any, imageLoader: XPopupImageLoader): ImageViewerPopupView =
            ImageViewerPopupView(context, url, imageLoader).also { it.popupInfo = info }
    }
}
