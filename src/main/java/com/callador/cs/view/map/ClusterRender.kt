package com.callador.cs.view.map

import android.graphics.drawable.Drawable

/**
 * 聚合点的背景图，clusterNum 为聚合的点数
 */
interface ClusterRender {
    fun getDrawAble(clusterNum: Int): Drawable
}
