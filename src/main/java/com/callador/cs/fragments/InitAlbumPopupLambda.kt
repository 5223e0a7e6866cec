/*
 * A no-argument callback; invoking it has no effect at all.
 */
package com.callador.cs.fragments

private object InitAlbumPopupLambda : () -> Unit {
    override fun invoke() {
    }
}
