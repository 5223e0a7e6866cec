/*
 * Stand-in for Drake Net's ProgressListener (com.github.liangjingkanji:Net is not served): told of a
 * download's progress, on the download's thread, each time the percent moves and at the end.
 */
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener {
    abstract fun onProgress(p: Progress)
}
