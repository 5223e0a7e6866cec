/*
 * Stand-in for XPopup's PopupInfo (com.lxj:xpopup is not served): the options XPopup.Builder sets on a
 * popup. Only the ones the app sets are kept.
 */
package com.lxj.xpopup.core

class PopupInfo {
    var isDismissOnBackPressed = true
    var isDismissOnTouchOutside = true
    var isDestroyOnDismiss = false
    var isMoveUpToKeyboard = true
    var enableDrag = true
    var borderRadius = 0f
    var isDarkTheme = false
    var autoFocusEditText = true
}
