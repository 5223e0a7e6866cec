package com.callador.cs.ui

import com.callador.cs.beans.WebTagWbsConfig1

/**
 * 打开分析弹窗
 */
fun H5Activity.showAnaPop(config: WebTagWbsConfig1) {
    // Delegates to openAnaPop and passes config through unchanged.
    openAnaPop(config)
}
