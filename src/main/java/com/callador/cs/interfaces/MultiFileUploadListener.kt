/*
 * Callback that receives upload progress as an integer value.
 */
package com.callador.cs.interfaces

interface MultiFileUploadListener {
    fun progress(progress: Int)
}
