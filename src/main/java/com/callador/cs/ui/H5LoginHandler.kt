/*
 * Forwards an H5 login request and its callback to the activity's login.
 */
package com.callador.cs.ui

import com.telderia.sdbridgekotlin.Callback

class H5LoginHandler(
    private val activity: H5Activity,
    private val callback: Callback
) {
    suspend operator fun invoke() {
        activity.login(callback)
    }
}
