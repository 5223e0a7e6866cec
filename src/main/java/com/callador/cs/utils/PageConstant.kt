/*
 * Index constants for three tabs, numbered from zero.
 */
package com.callador.cs.utils

object PageConstant {
    const val TAB_ONE = 0
    const val TAB_TWO = 1
    const val TAB_THREE = 2
}
