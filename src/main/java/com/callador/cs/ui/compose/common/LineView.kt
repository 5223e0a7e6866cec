/*
 * Draws thin gray divider lines, one horizontal and one vertical, as composables that each render
 * an empty Box sized and colored by modifiers.
 */
package com.callador.cs.ui.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callador.cs.ui.compose.ui.theme.black_10
import com.callador.cs.ui.compose.ui.theme.compatDP

@Composable
fun LineGray(modifier: Modifier = Modifier, start: Int = 0) {
    // Padding comes before background, so the inset stays uncolored and only the remaining space
    // is filled with black_10.
    Box(
        modifier = modifier
            .padding(start = start.compatDP)
            .fillMaxWidth()
            .height(0.5f.compatDP)
            .background(black_10)
    )
}


/**
 * Vertical divider spanning the available height; vertical trims the same amount from the top and
 * the bottom.
 */
@Composable
fun LineGrayVertical(modifier: Modifier = Modifier, vertical: Int = 0) {
    Box(
        modifier = modifier
            .padding(vertical = vertical.compatDP)
            .fillMaxHeight()
            .width(0.5f.compatDP)
            .background(black_10)
    )
}
