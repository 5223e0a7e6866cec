/*
 * Composable that draws the navi_back_black drawable as a Material 3 icon with no accessibility
 * label.
 */
package com.callador.cs.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.callador.cs.R

@Composable
internal fun PreviewBackIcon() {
    androidx.compose.material3.Icon(
        painter = painterResource(id = R.drawable.navi_back_black),
        contentDescription = null)
}
