/*
 * Draws the focus rectangle shown while the animated block is visible, passing the activity's
 * current focus idle state.
 */
package com.callador.cs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.callador.cs.ui.compose.FocusRect
import com.callador.cs.ui.compose.densityRate

/**
 * 对焦框内容，尺寸随屏幕密度缩放
 */
internal class FocusRectContent(private val activity: CameraKtActivity) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        FocusRect(
            Modifier.size(Dp(60 * densityRate)),
            activity.focusIdleState.value
        )
    }
}
