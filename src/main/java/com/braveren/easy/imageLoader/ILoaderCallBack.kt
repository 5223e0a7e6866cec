/*
 * Receives a load's outcome: the typed resource on success, or a failure message.
 */
package com.braveren.easy.imageLoader

interface ILoaderCallBack<T> {
    fun onSuccess(resource: T)

    fun onFail(msg: String)
}
