package app.common

object ByteStringCodec {
    fun decodeByteString(strBytes: String): String {
        if (strBytes.isEmpty()) return ""

        val byteArray = try {
            // Each number becomes one char, e.g. "97, 98" decodes to "ab".
            strBytes.split(", ").map { it.toInt() }
        } catch (e: NumberFormatException) {
            // not a byte list: keep the text only if it looks like an e-mail address
            return if (!strBytes.contains('@')) "" else strBytes
        }
        val sb = StringBuilder()
        byteArray.forEach { sb.append(it.toChar()) }
        return sb.toString()
    }

    fun encodeBytes(email: String): String {
        if (email.isEmpty()) return ""

        // Example: "ab" gives "[97, 98]", and the brackets are dropped to leave "97, 98".
        return email.toByteArray().contentToString().drop(1).dropLast(1)
    }
}
