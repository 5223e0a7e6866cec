/*
 * Forwards the tag config unchanged to the activity's openTagListPage.
 */
package com.callador.cs.ui

import com.callador.cs.beans.WebTagConfig

/**
 * 打开标签列表页
 */
fun H5Activity.showMultyTagList(config: WebTagConfig) {
    openTagListPage(config)
}
