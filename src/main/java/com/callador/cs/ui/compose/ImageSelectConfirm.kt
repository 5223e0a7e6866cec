/*
 * Row-scoped composable that shows a fixed label in white Material text, with its size scaled from
 * 18 by densityRate.
 */
package com.callador.cs.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.ImageSelectConfirm() {
    Text(
        text = "\u786e\u5b9a",
        color = Color.White,
        fontSize = (18 * densityRate).sp
    )
}
