package com.callador.cs.ui.compose

import android.content.res.Resources

/**
 * 屏幕适配：按 375dp 宽的设计稿，屏幕宽度换算出的密度与系统密度之比。
 * 设计稿上的尺寸乘以它，在不同宽度的屏幕上占的比例相同（例如 360dp 宽的屏幕上为 0.96）。
 */
val densityRate: Float
    get() {
        val dm = Resources.getSystem().displayMetrics
        return minOf(dm.widthPixels, dm.heightPixels) / 375f / dm.density
    }
