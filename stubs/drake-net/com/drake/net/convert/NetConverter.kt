// Stand-in for Drake Net (com.github.liangjingkanji:Net, not served): the converter interface,
// written from its one implementer, com.callador.csnet.convert.GsonConverter.
package com.drake.net.convert

import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    /** Turns a response into the requested type [succeed]. */
    fun <R> onConvert(succeed: Type, response: Response): R?
}
