package com.callador.cs.ui.compose.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColors = lightColorScheme(
    primary = blue148DFF,
    secondary = blue2DC0FF,
    error = redF82626,
    background = Color.White,
    surface = Color.White
)

/**
 * App 的 Compose 主题（浅色，主色 #148DFF）
 */
@Composable
fun ChenShouTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = LightColors, content = content)
}

@Composable
fun CsTheme(content: @Composable () -> Unit) = ChenShouTheme(content)
