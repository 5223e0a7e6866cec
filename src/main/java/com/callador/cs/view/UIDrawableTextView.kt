package com.callador.cs.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 键盘顶部菜单的按钮文字（语音、拍照、符号），图标用 TextView 自带的 compound drawable，文字居中
 */
class UIDrawableTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }
}
