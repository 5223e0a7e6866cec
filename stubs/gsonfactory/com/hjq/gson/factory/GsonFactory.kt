/*
 * Stand-in for GsonFactory (getActivity/GsonFactory is not served): a new GsonBuilder, to which the app
 * adds its own tolerant type adapter factory.
 */
package com.hjq.gson.factory

import com.google.gson.GsonBuilder

object GsonFactory {
    @JvmStatic
    fun newGsonBuilder(): GsonBuilder = GsonBuilder()
}
