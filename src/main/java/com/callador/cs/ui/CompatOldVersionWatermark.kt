/*
 * Forwards to VersionCompatUtil's watermark compatibility step for old versions.
 */
package com.callador.cs.ui

import com.callador.cs.utils.VersionCompatUtil

fun compatOldVersionWatermark() {
    VersionCompatUtil.compatWatermarkForOldVersion()
}
