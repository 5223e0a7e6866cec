package com.callador.cs.ui.compose.common

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap

/**
 * 横向进度条，已完成的部分（progress 0..1）用 brush 填充，两端为 strokeCap
 */
@Composable
fun LinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    brush: Brush,
    strokeCap: StrokeCap = StrokeCap.Butt
) {
    Canvas(modifier) {
        val p = progress.coerceIn(0f, 1f)
        if (p == 0f) return@Canvas
        val stroke = size.height
        // 圆头会向两端各伸出半个线宽，起止点向内收半个线宽
        val inset = if (strokeCap == StrokeCap.Butt) 0f else stroke / 2
        val y = size.height / 2
        val end = inset + (size.width - 2 * inset) * p
        drawLine(brush, Offset(inset, y), Offset(end, y), stroke, strokeCap)
    }
}
