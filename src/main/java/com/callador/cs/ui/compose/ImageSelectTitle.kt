/*
 * Composable that shows a fixed title in a color resource, centered both ways, with its size
 * scaled from 20 by densityRate.
 */
package com.callador.cs.ui.compose

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.callador.cs.R

@Composable
internal fun ImageSelectTitle() {
    // fillMaxHeight takes the parent's full height, and wrapContentHeight then centers the text's
    // own height vertically inside it.
    Text(
        text = "\u8d81\u624b\u76f8\u518c",
        modifier = Modifier
            .fillMaxHeight()
            .wrapContentHeight(),
        color = colorResource(id = R.color.color_e6000000),
        fontSize = (20 * densityRate).sp,
        textAlign = TextAlign.Center
    )
}
