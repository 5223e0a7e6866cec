/*
 * Gesture callback that multiplies a shared zoom scale by each pinch factor and ignores pan,
 * centroid and rotation.
 */
package com.callador.cs.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.blankj.utilcode.util.LogUtils

internal class PerPhotoZoomGesture(private val scale: MutableState<Float>) :
    Function4<Offset, Offset, Float, Float, Unit> {
    override fun invoke(
        centroid: Offset,
        pan: Offset,
        zoom: Float,
        rotation: Float
    ) {
        // There is no clamp, so a scale of 1.5 with a zoom of 2 becomes 3.
        scale.value = scale.value * zoom
        LogUtils.dTag("way", "zoom: $zoom")

    }
}
