package com.callador.cs.ui.compose.ui.theme

import androidx.compose.ui.graphics.Color

val black_10 = Color(0x1A000000)
val black_30 = Color(0x4D000000)
val black_50 = Color(0x80000000)
val black_70 = Color(0xB3000000)
val black_90 = Color(0xE6000000)
val blue148DFF = Color(0xFF148DFF)
val blue2DC0FF = Color(0xFF2DC0FF)
val redF82626 = Color(0xFFF82626)
val redEA282E = Color(0xFFEA282E)
