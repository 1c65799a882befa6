/*
 * Classifies a card number with two regular expressions and maps a match to the RT or RK type. The
 * first pattern is a two-letter or S*C/S*S prefix plus 9 or 10 digits. The second is an
 * 11-character letter and digit form. detectCardType returns the type as text, and
 * detectCardTypeId returns it as a byte code.
 */
package app.common

import java.util.regex.Pattern

object CardTypeDetector {
    fun detectCardType(cardNumber: String?) : String? {
        // Both patterns are compiled again on every call, and matches() requires the whole string
        // to fit, so trailing spaces fail.
        val ppsPattern =
            Pattern.compile("(RX|RC|RS|RT|RK|S\\*C|S\\*S)[0-9]{9,10}")
        val rfidPattern =
            Pattern.compile("[TtKk][a-zA-Z][0-9]{2}[0-9a-zA-Z][a-zA-Z][0-9]{5}")
        val first = cardNumber?.take(1)
        val firstTwo = cardNumber?.take(2)
        val result=if (cardNumber != null && ppsPattern.matcher(cardNumber).matches()) {
            // Only the RT and RK prefixes yield a type, so a valid RX123456789 still gives null.
            if (firstTwo == "RT" ||
                firstTwo == "RK"
            ) firstTwo else null
        } else if (cardNumber != null && rfidPattern.matcher(cardNumber).matches()) {
            // The RFID pattern accepts lower-case t and k, but only upper-case T and K map to a
            // type, so tA12bC12345 gives null.
            if (first == "T")
                "RT"
            else {
                if (first == "K")
                    "RK" else null
            }
        } else {
            null
        }
        return result
    }

    // 5 for RT, 4 for RK, -1 otherwise
    fun detectCardTypeId(cardNumber: String?) : Byte {
        val ppsPattern =
            Pattern.compile("(RX|RC|RS|RT|RK|S\\*C|S\\*S)[0-9]{9,10}")
        val rfidPattern =
            Pattern.compile("[TtKk][a-zA-Z][0-9]{2}[0-9a-zA-Z][a-zA-Z][0-9]{5}")
        val first = cardNumber?.take(1)
        val firstTwo = cardNumber?.take(2)
        // This uses the same branches as detectCardType. A null number skips both pattern checks
        // and falls to the last else.
        val result:Byte=if (cardNumber != null && ppsPattern.matcher(cardNumber).matches()) {
            if (firstTwo == "RT")
                5
            else {
                if (firstTwo == "RK")
                    4 else -1
            }
        } else if (cardNumber != null && rfidPattern.matcher(cardNumber).matches()) {
            if (first == "T")
                5
            else {
                if (first == "K")
                    4 else -1
            }
        } else {
            -1
        }
        return result
    }

}
