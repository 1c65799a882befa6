package wifi2

import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.utils.KeyUtils
import kotlin.experimental.xor

object WifiEncryptor {

    private val key: ByteArray = loadKey()

    private fun loadKey(): ByteArray {
        val key = KeyUtils.wifiEncryptor().substring(12, 34)
        return key.toByteArray()
    }

    private fun randomByte(): Byte {
        return (Math.random() * 255).toInt().toByte()
    }

    fun encrypt(credential: Pair<String, String>): ByteArray {
        var encrypted = byteArrayOf()

        // Basic scrambling: bytewise XOR with the key
        var textToEncrypt = byteArrayOf()

        // Add the network name
        textToEncrypt += credential.first.toByteArray() + 9.toByte() // 9 being a separator

        // Add the password
        // WARN : must always be the last element
        textToEncrypt += credential.second.toByteArray()

        val textLengthToSend = textToEncrypt.size.toByte() // Store the length from here

        for (i in textToEncrypt.indices) {
            encrypted += textToEncrypt[i] xor key[i % key.size]
        }

        // Length of the encrypted block, masked with the first key byte
        val typeAndLength = textLengthToSend xor key[0]

        // Add some randomness
        while (encrypted.size < 128)
            encrypted += randomByte()

        // The masked length goes at a fixed position
        encrypted[102] = typeAndLength

        logDebugFor(this, "wifi encryption encrypted the network name ${credential.first}")

        return encrypted
    }
}
