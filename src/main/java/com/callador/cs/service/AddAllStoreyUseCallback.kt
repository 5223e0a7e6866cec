/*
 * A no-op result callback: the success flag is ignored.
 */
package com.callador.cs.service

object AddAllStoreyUseCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
