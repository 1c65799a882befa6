/*
 * Formats text for a locale, returning the unformatted text when String.format throws, for example
 * on a mismatched placeholder.
 */
package com.selrotro.selrotro.data.local

import java.util.Locale

object LocalizedFormatter {
    fun format2(locale: Locale, text: String, vararg args: Any): String {
        var formatted = text
        try {
            formatted = String.format(locale, text, *args)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return formatted
    }
}
