/*
 * Supplier that creates a new yyyy-MM-dd formatter with Locale.CHINA on each call.
 */
package com.callador.cs.ui.compose

import java.text.SimpleDateFormat
import java.util.Locale

private object DateFormatInitializer : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }

}
