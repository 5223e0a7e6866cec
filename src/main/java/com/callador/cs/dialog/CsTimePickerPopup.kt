package com.callador.cs.dialog

import android.content.Context
import com.lxj.xpopupext.popup.TimePickerPopup

/**
 * 应用里的时间选择弹窗，沿用 XPopupExt 的 TimePickerPopup
 */
class CsTimePickerPopup(context: Context) : TimePickerPopup(context)
