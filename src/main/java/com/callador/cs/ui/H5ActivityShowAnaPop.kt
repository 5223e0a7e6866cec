/*
 * Forwards the analysis config unchanged to the activity's openAnaPop.
 */
package com.callador.cs.ui

import com.callador.cs.beans.WebAnaTagWbsConfig

/**
 * 打开分析弹窗
 */
fun H5Activity.showAnaPop(config: WebAnaTagWbsConfig) {
    openAnaPop(config)
}
