package com.callador.cs.view

import android.content.Context
import android.util.AttributeSet

/**
 * 可勾选的组织 / 部位一行，与 [UISingleCheckTextView] 相同
 */
class UISingleDeptCheckTextView(context: Context, attrs: AttributeSet? = null) : UISingleCheckTextView(context, attrs)
