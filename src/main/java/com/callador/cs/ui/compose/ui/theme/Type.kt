package com.callador.cs.ui.compose.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.callador.cs.ui.compose.densityRate

/** 字号（sp）与尺寸一样按屏幕宽度适配 */
private fun font(size: Int, color: Color, bold: Boolean = false) = TextStyle(
    fontSize = (size * densityRate).sp,
    color = color,
    fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal
)

val font14Black_50 get() = font(14, black_50)
val font14RedEA282E get() = font(14, redEA282E)
val font16Black_90 get() = font(16, black_90)
val font17Black_90_Bold get() = font(17, black_90, true)
val font18Black_30 get() = font(18, black_30)
val font18Black_50 get() = font(18, black_50)
val font18Black_70 get() = font(18, black_70)
val font18Black_90 get() = font(18, black_90)
val font18Blue148DFF get() = font(18, blue148DFF)
val font18White_Bold get() = font(18, Color.White, true)
val font20Black_90 get() = font(20, black_90)
