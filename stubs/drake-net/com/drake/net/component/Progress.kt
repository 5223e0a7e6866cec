/*
 * Stand-in for Drake Net's Progress (com.github.liangjingkanji:Net is not served): how much of a download
 * has arrived.
 */
package com.drake.net.component

class Progress(val currentByteCount: Long, val totalByteCount: Long) {
    /** Percent done, 0 while the size is unknown. */
    fun progress(): Int = if (totalByteCount <= 0) 0 else (currentByteCount * 100 / totalByteCount).toInt()
}
