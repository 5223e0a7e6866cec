package com.callador.cs.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * 相机对焦框：对焦中为黄色，对焦完成（idle）后为白色
 */
@Composable
fun FocusRect(modifier: Modifier, idle: Boolean) {
    Canvas(modifier) {
        val stroke = 1.5.dp.toPx()
        drawRect(
            color = if (idle) Color.White else Color(0xFFFFD600),
            topLeft = androidx.compose.ui.geometry.Offset(stroke / 2, stroke / 2),
            size = androidx.compose.ui.geometry.Size(size.width - stroke, size.height - stroke),
            style = Stroke(stroke)
        )
    }
}
