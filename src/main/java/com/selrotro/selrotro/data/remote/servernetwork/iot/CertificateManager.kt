/*
 * Fetches, stores and reads a per-robot client certificate that is kept encrypted in the app's
 * files directory. ensureCertificate runs on a private IO scope. If the robot's file already
 * exists, it only resets session data. Otherwise it asks the REST client for a Base64 certificate,
 * resets session data, then decodes, encrypts and writes the certificate before reporting success.
 * Server errors are parsed and may be posted on the event bus, while thrown exceptions reach the
 * caller's handler on the main thread. readCertificate later decrypts the same file.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.selrotro.selrotro.data.local.EncryptedSharedPreferencesDataStore
import com.selrotro.selrotro.data.local.PreferencesStore
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ClientCertificateResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ErrorResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.mqtt.MqttClientWrapper
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.RobotRestClient
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.extensions.logDebugMessage as logDebug
import app.events.EventBus
import app.events.RobotIotErrorEvent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class CertificateManager @Inject constructor(
    private val context: Context,
    private val cryptoManager: AesKeyStoreEncryptor,
    private val iotApiClient: RobotRestClient,
    private val appSharedPreferences: PreferencesStore,
    private val encryptedSharedPreferencesDataStore: EncryptedSharedPreferencesDataStore
) {
    /**
     * Shared by every ensureCertificate call; once cancel has run, jobs launched on it are
     * cancelled right away, so the manager does not start new work after cancel.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Carries the caller's failure callback into the launched coroutine; an uncaught exception is
     * handed to onException on the main dispatcher and its stack trace is logged.
     */
    private class ExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val onException: (Throwable) -> Unit
    ): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The callback runs in a new main-thread scope, so it does not depend on the IO scope
            // that just failed.
            CoroutineScope(Dispatchers.Main).launch { onException(exception) }
            logDebug(exception.stackTraceToString())
        }

    }

    fun cancel() {
        scope.cancel()
    }

    /**
     * onSuccess runs on the IO thread, while onNoCertificate and onException run on the main
     * thread; the token is only sent when no certificate file exists yet.
     */
    fun ensureCertificate(
        token: String,
        robotName: String,
        onSuccess: () -> Unit,
        onNoCertificate: suspend () -> Unit,
        onException: (Throwable) -> Unit
    ) {
        scope.launch(ExceptionHandler(CoroutineExceptionHandler.Key, onException)) {
            // An existing file is reused without any network request; it is only replaced after
            // deleteCertificate removes it.
            if (hasCertificateFile(robotName)) {
                clearSessionData(robotName)
                onSuccess()
                return@launch
            }
            val certificate = requestCertificate(robotName, token)

            // Null covers both a failed HTTP response and a successful one with an empty body or
            // no file field.
            if(certificate == null)
                withContext(Dispatchers.Main) { onNoCertificate() }
            else {
                // Session data is reset before the write, so if writing throws, the session fields
                // have already changed.
                clearSessionData(robotName)
                writeCertificate(robotName, certificate)
                onSuccess()
            }

        }
    }

    /**
     * The result of delete is ignored; a missing file causes no error, and the next
     * ensureCertificate call fetches a new certificate.
     */
    fun deleteCertificate(robotName: String) {
        File(context.filesDir, certificateFileName(robotName)).delete()
    }

    /**
     * The server sends Base64 text; the decoded bytes are what get encrypted and stored, and
     * malformed Base64 throws IllegalArgumentException, which reaches the caller's exception
     * handler.
     */
    private suspend fun writeCertificate(robotName: String, certificate: String) {
        withContext(Dispatchers.IO) {
            Base64.decode(certificate, Base64.DEFAULT).also { certificateAsBytes ->
                File(context.filesDir, certificateFileName(robotName)).also { file ->
                    // Encrypted before the file is opened, so a failed encryption leaves it as it was.
                    val encryptedData = cryptoManager.encrypt(certificateAsBytes)
                    val outputStream = FileOutputStream(file)

                    if (file.exists().not()) file.createNewFile()
                    outputStream.use {
                        it.write(encryptedData)
                    }
                }
            }
        }
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Returns the bytes that writeCertificate encrypted; if no file exists, opening the stream
     * throws FileNotFoundException, which is one of the listed IOExceptions.
     */
    fun readCertificate(robotName: String): ByteArray =
        File(context.filesDir, certificateFileName(robotName)).run {
            cryptoManager.decrypt(inputStream())
        }

    private fun hasCertificateFile(robotName: String) =
        File(context.filesDir, certificateFileName(robotName)).exists()

    private suspend fun requestCertificate(robotName: String, token: String): String? =
        withContext(Dispatchers.IO) {
            val response = iotApiClient.getClientCertificate(robotName, token)

            // The body is cast to the expected response type; a null body gives null rather than
            // an exception.
            if(response.isSuccessful)
                (response.body() as ClientCertificateResponse?)?.file
            else {
                handleErrorResponse(response.errorBody())
                null
            }
        }

    /**
     * A null or empty error body makes Gson return null, so nothing is logged or posted.
     */
    private fun handleErrorResponse(errorBody: ResponseBody?) {
        val errorResponse = Gson().fromJson(
            errorBody?.string(),
            ErrorResponse::class.java
        ) ?: return

        logDebugFor("errorResponse: $errorResponse")
        // Only codes 30, 31 and 32 are posted as a RobotIotErrorEvent carrying every field of the
        // response; any other code is only logged.
        when (errorResponse.errorCode) {
            30 -> EventBus.post(
                RobotIotErrorEvent(
                    errorResponse.requestType,
                    errorResponse.requestTypeName,
                    errorResponse.errorCode,
                    errorResponse.errorCodeName,
                    errorResponse.errorMessage
                )
            )

            31, 32 -> EventBus.post(
                RobotIotErrorEvent(
                    errorResponse.requestType,
                    errorResponse.requestTypeName,
                    errorResponse.errorCode,
                    errorResponse.errorCodeName,
                    errorResponse.errorMessage
                )
            )
        }
    }

    /**
     * For robot "R1" this gives "crtR1.pfx", so each robot name has its own file in filesDir.
     */
    private fun certificateFileName(robotName: String) =
        "crt${robotName}.pfx"

    /**
     * Clears the current robot fields in the plain preferences and sets both fields in the
     * encrypted store to robotName, then passes that robot to MqttClientWrapper.clearRobot.
     */
    private fun clearSessionData(robotName: String) {
        appSharedPreferences.apply {
            currentIotRobotName = null
            currentSerialRobot = null
        }
        encryptedSharedPreferencesDataStore.apply {
            currentIotRobotName = robotName
            currentSerialRobot = robotName
        }
        MqttClientWrapper.clearRobot(robotName)
    }
}
