/*
 * Gson type token for the generic type List<String>, which a plain class literal loses to erasure.
 */
package com.callador.cs.ui

import com.google.gson.reflect.TypeToken

class PhotoIdListTypeToken : TypeToken<List<String>>()
