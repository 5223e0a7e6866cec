/*
 * Composable that draws the cs_close_x drawable as a Material 3 icon, with no accessibility label.
 */
package com.callador.cs.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.callador.cs.R

@Composable
internal fun ImageSelectCloseIcon() {
    Icon(
        painter = painterResource(id = R.drawable.cs_close_x),
        contentDescription = null
    )
}
