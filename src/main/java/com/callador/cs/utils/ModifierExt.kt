/*
 * Makes an element clickable without a ripple or other indication and, by default, hides the soft
 * keyboard first. The work runs inside composed so the keyboard controller and interaction source
 * are per call site.
 */
package com.callador.cs.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.debugInspectorInfo

// Clickable without indication that can hide the soft keyboard before invoking onClick.
fun Modifier.onClick(
    enabled: Boolean = true,
    hideKeyboard: Boolean = true,
    onClick: () -> Unit
): Modifier {
    // composed supplies the composable scope that the CompositionLocal read and the remember calls
    // below require.
    return this.composed(
        inspectorInfo = debugInspectorInfo {
            // Tooling sees this as "clickable" and records only enabled and onClick, not
            // hideKeyboard.
            name = "clickable"
            properties["enabled"] = enabled
            properties["onClick"] = onClick
        },
        factory = {
            val keyboardController =
                if (hideKeyboard) LocalSoftwareKeyboardController.current else null
            val interactionSource = remember { MutableInteractionSource() }
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = remember(keyboardController, onClick) {
                    {
                        // Runs before onClick; the controller is null when hideKeyboard is false,
                        // so nothing is hidden then.
                        keyboardController?.hide()
                        onClick()
                    }
                }
            )
        }
    )
}
