/*
 * Wraps a function as a LiveData Observer that equals any wrapper of an equal function, so a new
 * wrapper can remove it.
 */
package com.callador.cs.ui.tag

import androidx.lifecycle.Observer

internal class ObserverAdapter(private val function: (t: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean = other is ObserverAdapter && function == other.function

    override fun hashCode(): Int = function.hashCode()

}
