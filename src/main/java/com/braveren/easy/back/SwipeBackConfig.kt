package com.braveren.easy.back

/**
 * 侧滑返回配置
 */
object SwipeBackConfig {
    // 左右边缘触发区占屏幕宽度的比例
    var sensorPercent = 0.1f

    // 滑动距离（乘以 slippageFactor 后）达到该像素值时进度为 1
    var moveMax = 300f

    // 手指滑动距离到进度距离的系数
    var slippageFactor = 0.5f
}
