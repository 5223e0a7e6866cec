package com.callador.cs.ui.compose

import androidx.compose.runtime.Composable

/**
 * Renders RecoverScreen with a no-op onBack, so back navigation does nothing here.
 */
@Suppress("ktlint:standard:property-naming")
internal val `lambda-1`: @Composable (() -> Unit) = {
    RecoverScreen(
        onBack = {}
    )
}
