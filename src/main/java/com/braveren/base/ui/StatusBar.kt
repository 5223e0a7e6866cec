package com.braveren.base.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * 白色状态栏，darkIcons 为 true 时状态栏图标为深色
 */
@Composable
fun StatusBar(darkIcons: Boolean) {
    val systemUiController = rememberSystemUiController()
    SideEffect {
        systemUiController.setStatusBarColor(Color.White, darkIcons = darkIcons)
    }
}
