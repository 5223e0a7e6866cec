package com.callador.cs.ui.compose.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.callador.cs.ui.compose.densityRate

/**
 * 设计稿尺寸（dp）按屏幕宽度适配，例如 16.compatDP
 */
val Number.compatDP: Dp
    get() = (toFloat() * densityRate).dp

val roundedShape4 get() = RoundedCornerShape(4.compatDP)
