package com.callador.cs.service

/**
 * Result is ignored; nothing is reported back to the caller.
 */
object AddAllStoreyUseCallback : (success: Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
