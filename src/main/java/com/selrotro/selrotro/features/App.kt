/*
 * Builds the Dagger graph, gives WorkManager an injected worker factory and, in onCreate, starts
 * app-wide services in a fixed order: network monitor, plain and encrypted preferences, Lokalise
 * translations, the log file, Firebase and its token, the notification channel, and a global
 * RxJava error handler. The built component and the app instance are kept in the lateinit
 * companion fields, so reading them before applicationInjector and onCreate have run throws. The
 * FCM token arrives asynchronously and is written to encrypted preferences only when it differs
 * from the stored one. The companion also keeps a foreground flag for other code to read.
 */
package com.selrotro.selrotro.features

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.work.Configuration
import app.common.DebugLogger
import app.di.NetworkMonitor
import app.injection.AppComponent
import injection.DaggerAppComponent2
import app.injection.WorkerFactory
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.ota.LokaliseOtaUpdateCallback
import com.lokalise.sdk.ota.LokaliseOtaUpdateErrorType
import com.selrotro.selrotro.R
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.utils.KeyUtils
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.util.Locale
import javax.inject.Inject

/**
 * Main app instance
 */
class App : DaggerApplication(), Configuration.Provider {

    /**
     * Bound to the main looper, so anything posted through handler runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Filled by Dagger during super.onCreate(); if WorkManager asks for its configuration before
     * that, reading it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var customWorkerFactory: WorkerFactory

    val handler: Handler
        get() = mainHandler

    /**
     * WorkManager calls this for on-demand setup, so every worker is built by the injected
     * factory.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(customWorkerFactory) // use the injected factory
            .build()

    /**
     * Besides returning the component for Dagger to inject this app, it keeps it in the companion
     * so code without an injector can reach the graph statically.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        appComponent = DaggerAppComponent2
            .builder()
            .application(this)
            .build()

        return appComponent
    }

    private fun injectDependencies() {
        NetworkMonitor.instance.init(this)
    }

    private fun createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val descriptionText = "test"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The id is the one MyFirebaseMessagingService posts its notifications to.
            val channel: NotificationChannel =
                NotificationChannel(getString(R.string.notification_channel_id), name, importance)
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }


    }

    /**
     * The master key lives in the Android Keystore. Preference names use deterministic AES256_SIV
     * so the same key always maps to the same stored entry, while values use AES256_GCM.
     */
    private fun createEncryptedPreferences(): SharedPreferences {
        val masterKey = MasterKey.Builder(this)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return EncryptedSharedPreferences.create(
            this,
            "secret_shared_prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Takes indices 83 through 113, which is 31 characters; a string shorter than 114 characters
     * makes substring throw.
     */
    private fun getLokaliseToken(): String = KeyUtils.lokaliseString().substring(83, 114)

    /**
     * Takes indices 26 through 65 of the same string, which is 40 characters.
     */
    private fun getLokaliseProjectId(): String =
        KeyUtils.lokaliseString().substring(26, 66)

    /**
     * Lokalise.init must come first because the locale, callback and update calls below use the
     * initialised SDK. The locale is the saved users_lang_id, or the device language when none is
     * saved.
     */
    private fun initLokalise(sharedPreferences: SharedPreferences) {
        Lokalise.init(
            this,
            getLokaliseProjectId(),
            getLokaliseToken()
        )

        // Set the current locale of the app
        Lokalise.setLocale(
            sharedPreferences.getString(
                "users_lang_id",
                Locale.getDefault().language ?: "en"
            ).toString()
        )

        // Add a translation update listener
        Lokalise.addCallback(LokaliseUpdateListener())

        // Tell the Lokalise SDK to manually call the update of translations
        Lokalise.updateTranslations()
    }

    /**
     * On failure it only logs and leaves preferences alone. On success the stored token, read as
     * "" when absent, is compared, so the first token always counts as new: it is saved and the
     * "android" topic is subscribed. Later launches with the same token skip both steps, but still
     * log.
     */
    private fun handleFcmToken(
        encryptedPreferences: SharedPreferences,
        task: Task<String?>
    ) {
        if (!task.isSuccessful) {
            DebugLogger.logErrorWithThrowable("FIREBASE ", "Fetching FCM registration token failed", task.exception)
            return
        }
        // Get new FCM registration token
        val token = task.result

        // Save the token to preferences && subscribe to topics
        if (encryptedPreferences.getString("firebaseToken", "") != token) {
            encryptedPreferences.edit().putString("firebaseToken", token).apply()
            FirebaseMessaging.getInstance().subscribeToTopic("android")
        }
        logDebugTagged("FIREBASE ", "FIREBASE TOKEN received")
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else so appContext works for code run during the steps below.
        instance = this

        injectDependencies()

        val sharedPreferences = getSharedPreferences("selrotro", MODE_PRIVATE)
        val encryptedSharedPreferences = createEncryptedPreferences()

        initLokalise(sharedPreferences)
        DebugLogger.storeLogFile(externalCacheDir)

        // Create FirebaseApp from resource file
        FirebaseApp.initializeApp(this)

        // Get the Firebase token
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            handleFcmToken(encryptedSharedPreferences, it)
        }

        createNotificationChannel2()

        // Replaces RxJava's default global handler, so errors that no subscriber can receive are
        // routed through RxErrorHandler instead.
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            // Custom error handling for RxJava errors
            RxErrorHandler.handleError(throwable)
        }
    }


    companion object AppCompanion {
        lateinit var appComponent: AppComponent
        lateinit var instance: DaggerApplication
        val appContext: DaggerApplication get() = instance

        /**
         * A plain field with no synchronisation; only markForeground and markBackground change it.
         */
        private var foreground = false
        val isForeground: Boolean
            get() = foreground
        fun markForeground() {
            foreground = true
        }

        fun markBackground() {
            foreground = false
        }

    }

    // Lokalise OTA Update Callback
    class LokaliseUpdateListener: LokaliseOtaUpdateCallback {
        /**
         * All three callbacks only write a debug line; the error type and the language and key
         * counts are not read.
         */
        override fun onUpdateFailed(error: LokaliseOtaUpdateErrorType) {
            logDebugFor(this, "Lokalise update failed")
        }
        override fun onUpdateNotNeeded() {
            logDebugFor(this, "Lokalise -> onUpdateNotNeeded()")
        }
        override fun onUpdated(languages: Long, keys: Long) {
            logDebugFor(this, "Lokalise -> onUpdated()")
        }
    }

    // Private object to handle RxJava errors
    private object RxErrorHandler {
        /**
         * An UndeliverableException is only logged, so the app keeps running. Any other error goes
         * to the current thread's uncaught-exception handler. If the thread has none, the safe
         * call skips it and the error is dropped.
         */
        fun handleError(throwable: Throwable) {
            if (throwable is UndeliverableException) {
                // Log the undeliverable error
                DebugLogger.debug(throwable.message)
            } else {
                // Pass other errors to the current thread's uncaught exception handler
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                    Thread.currentThread(),
                    throwable
                )
            }
        }
    }
}
