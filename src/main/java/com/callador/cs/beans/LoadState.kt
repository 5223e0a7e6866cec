/*
 * Reports loading, success or failure, each with a message that defaults to empty.
 */
package com.callador.cs.beans

sealed class LoadState(val msg: String) {
    class Loading(msg: String = "") : LoadState(msg)
    class Success(msg: String = "") : LoadState(msg)
    class Fail(msg: String = "") : LoadState(msg)
}
