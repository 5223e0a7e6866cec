/*
 * A shared (Boolean) -> Unit callback whose invoke ignores its argument.
 */
package com.callador.cs.ui

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {

    }
}
