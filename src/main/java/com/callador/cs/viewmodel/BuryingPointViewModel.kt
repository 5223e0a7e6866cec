package com.callador.cs.viewmodel

import androidx.lifecycle.ViewModel

/**
 * 用户埋点的viewmodel, 埋点数据暂存在 SPManagerUtils 的埋点数组中
 */
class BuryingPointViewModel : ViewModel()
