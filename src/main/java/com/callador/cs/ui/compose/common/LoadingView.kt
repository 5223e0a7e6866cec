/*
 * Provides two loading widgets: a centred spinner overlay shown only while a LoadState is Loading,
 * and a horizontal progress bar whose fill animates between values. The overlay covers the full
 * available space with a pointer handler and draws a dark rounded panel holding a circular
 * indicator. The bar wraps a gradient LinearProgressIndicator in a white bordered pill.
 */
package com.callador.cs.ui.compose.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.callador.cs.beans.LoadState
import com.callador.cs.ui.compose.ui.theme.black_50
import com.callador.cs.ui.compose.ui.theme.blue148DFF
import com.callador.cs.ui.compose.ui.theme.blue2DC0FF
import com.callador.cs.ui.compose.ui.theme.compatDP

@Composable
fun LoadingView(loadState: LoadState){
    // Any other LoadState subtype renders nothing, so the overlay disappears as soon as the state
    // leaves Loading.
    if (loadState is LoadState.Loading){
        LoadingView()
    }
}

@Composable
fun LoadingView() {
    // The outer box fills its parent and centres a 100 by 100 translucent rounded panel that holds
    // the spinner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            // Empty pointer handler over the whole screen while loading
            .pointerInput(key1 = Unit) {
            },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(100.compatDP)
                .background(
                    black_50,
                    RoundedCornerShape(12.compatDP)
                ),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = blue148DFF
            )
        }
    }
}

/**
 * Preview renders the bar with progress 0.8.
 */
@Preview
@Composable
fun ProgressViewPrev(){
    ProgressView(0.8f)
}

@Composable
fun ProgressView(progress:Float,
                 modifier:Modifier = Modifier){
    // At exactly 0 no animation state is created and 0 is drawn directly; otherwise
    // animateFloatAsState begins at its first target, so a move from 0 to 0.5 appears at once
    // while a later change from 0.5 to 0.8 eases between them.
    val animatedProgress:State<Float>? = if (progress == 0f){
        null
    }else{
        animateFloatAsState(
            targetValue = progress,
            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
            label = "ProgressView"
        )
    }

    // The 2.dp padding on the bar keeps it inside the 1.dp border, so the pill stands 18 + 2 + 2 =
    // 22.dp tall.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Color.White,
                CircleShape
            )
            .border(
                1.dp,
                blue148DFF,
                CircleShape
            ),
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ){
        // Falls back to the raw progress when no animation state exists; the fill shades from
        // blue148DFF at stop 0 to blue2DC0FF at stop 1, starting at Offset(0, 12).
        LinearProgressIndicator(
            progress = animatedProgress?.value?:progress,
            modifier = Modifier
                .padding(2.dp)
                .fillMaxWidth()
                .height(18.dp),
            brush = Brush.linearGradient(
                colorStops = arrayOf(
                    0f to blue148DFF,
                    1f to blue2DC0FF
                ),
                start = Offset(0f,12f)
            ),
            strokeCap = StrokeCap.Round
        )

    }
}
