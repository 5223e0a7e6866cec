/*
 * Stand-in for Skeleton's SkeletonScreen (ethanhua/Skeleton is not served): placeholder rows shown while a
 * list loads.
 */
package com.ethanhua.skeleton

interface SkeletonScreen {
    fun show()
    fun hide()
}
