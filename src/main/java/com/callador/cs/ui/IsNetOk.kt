/*
 * Reports whether a network connection is currently available, via NetworkUtils.
 */
package com.callador.cs.ui

import com.blankj.utilcode.util.NetworkUtils

suspend fun isNetOk(): Boolean {
   return NetworkUtils.isAvailable()
}
