/*
 * Row-scoped Material 3 text with a fixed label, sized 18 scaled by densityRate, and colored by
 * the surrounding content color.
 */
package com.callador.cs.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.PreviewConfirm() {
    androidx.compose.material3.Text(
        text = "确定",
        fontSize = (18 * densityRate).sp
    )
}
