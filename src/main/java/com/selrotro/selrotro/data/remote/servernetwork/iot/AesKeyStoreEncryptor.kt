/*
 * Encrypts and decrypts byte arrays with an AES key kept in the Android Keystore under a fixed
 * alias, and creates that key on first use. encrypt returns the IV followed by the ciphertext.
 * decrypt reads a stream in that same layout, splits off the IV using the length of the shared
 * encryption cipher's IV, and decrypts the rest.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.InputStream
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject

class AesKeyStoreEncryptor @Inject constructor() {
    private val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    private val encryptCipher: Cipher = Cipher.getInstance(TRANSFORMATION_STRING).apply {
        init(Cipher.ENCRYPT_MODE, loadOrCreateKey())
    }

    private fun loadOrCreateKey(): SecretKey =
        (keyStore.getEntry(KEY_STORE_ALIAS, null) as? KeyStore.SecretKeyEntry)?.secretKey ?: createSecretKey()

    private fun createSecretKey(): SecretKey {
        val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGen.init(
            KeyGenParameterSpec.Builder(
                KEY_STORE_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build()
        )
        return keyGen.generateKey()
    }

    fun encrypt(bytes: ByteArray): ByteArray {
        // Re-initializing without an IV makes the cipher pick a fresh random IV on every call, so
        // identical inputs encrypt to different bytes.
        encryptCipher.init(Cipher.ENCRYPT_MODE, loadOrCreateKey())
        val encryptedBytes = encryptCipher.doFinal(bytes)
        val initializationVector = encryptCipher.iv
        // For AES/CBC the IV is 16 bytes, so a 5-byte input padded to one block yields 16 + 16 =
        // 32 bytes.
        return initializationVector + encryptedBytes
    }

    private fun createDecryptCipher(iv: ByteArray): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION_STRING)
        cipher.init(Cipher.DECRYPT_MODE, loadOrCreateKey(), IvParameterSpec(iv))
        return cipher
    }

    fun decrypt(inputStream: InputStream): ByteArray =
        inputStream.use {
            // Input shorter than the IV makes copyOfRange throw, and bytes not written by encrypt
            // fail in doFinal.
            val ivSize = encryptCipher.iv.size
            val allBytes = it.readBytes()
            val iv = allBytes.copyOfRange(0, ivSize)
            val encryptedBytes = allBytes.copyOfRange(ivSize, allBytes.size)
            val cipher = createDecryptCipher(iv)
            cipher.doFinal(encryptedBytes)
        }
    companion object {
        private const val KEY_STORE_ALIAS = "secret"
        private const val TRANSFORMATION_STRING = "AES/CBC/PKCS7Padding"
    }
}
