/*
 * Parses text to an Int, reading empty text as 0 and capping at 2999 except on the demo screen.
 */
package app.util.parse

object NumberParser {
    fun parseLimited(input: String, isDemoScreen: Boolean): Int {
        // Non-numeric text throws NumberFormatException here.
        var parsedInt = if (input.isEmpty()) 0 else input.toInt()
        parsedInt = when {
            isDemoScreen -> parsedInt
            else -> {
                if (parsedInt > 2999) 2999
                else parsedInt
            }
        }
        return parsedInt
    }
}
