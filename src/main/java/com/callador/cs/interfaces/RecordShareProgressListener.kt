/*
 * Generic listener for start, integer progress, a nullable result, or a Throwable failure.
 */
package com.callador.cs.interfaces

interface RecordShareProgressListener<T> {

    fun onSuccess(result: T?)

    fun onFailure(th: Throwable)

    fun onStart()

    fun progress(progress: Int)
}
