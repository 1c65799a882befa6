/*
 * Handles incoming Firebase Cloud Messaging messages for the app. onMessageReceived splits on the
 * kind of payload. Data messages are parsed from JSON into a NotificationMessage, geofence and
 * HTML-body ids are saved to the "selrotro" shared preferences, and a NotificationReceivedEvent
 * goes onto the EventBus. For data messages a system notification is shown only while the app is
 * in the background. Messages that carry only a notification part are always posted to the
 * EventBus and shown. sendNotification2 builds the notification with an intent that relaunches the
 * app carrying the message. New tokens are only logged.
 */
package com.selrotro.selrotro.data.remote.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.text.Html
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.model.dataclasses.NotificationMessage
import com.selrotro.selrotro.data.model.dataclasses.NotificationReceivedEvent
import com.selrotro.selrotro.features.App
import app.common.DebugLogger
import app.events.EventBus

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        const val TAG = "MyFirebaseMsgService"
    }

    /*
    *
    * Methods
    *
    * */

    private fun shouldShowNotification(): Boolean {
        var shouldShow = true
        // if the app is in foreground do not send a notification
        if (App.isForeground) {
            shouldShow = false
        }
        return shouldShow
    }

    /*
    * Receives message payloads and data payloads
    * */

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        DebugLogger.Logging.logWtf(TAG, "From: ${remoteMessage.from}")

        // Determine the payload of the notification
        remoteMessage.data.let {
            // The data map takes priority. The notification part is read only when the data map is
            // empty.
            if (it.isNotEmpty()) {

                DebugLogger.Logging.logWtf(TAG, "Message data payload: ${remoteMessage.data}")

                // The message itself arrives as a JSON string under the "NotificationMessage" data
                // key.
                val notificationMessage =
                    Gson().fromJson(
                        "${remoteMessage.data["NotificationMessage"]}",
                        NotificationMessage::class.java
                    ) as NotificationMessage
                // String interpolation turns a missing "type" key into the text "null", not a
                // Kotlin null.
                val notificationType = "${remoteMessage.data["type"]}"

                // Only ids "6", "1001" and "7" write preferences. Every other id goes straight to
                // the event and notification steps below.
                when (notificationMessage.id) {
                    "6", "1001" -> {

                        // geofence event: if status = 1 then geofence triggered
                        val log = "alicetest geofence notification received. setting geofence flag to " + (notificationMessage.alarmStatus == "1")
                        println(log)
                        // geofenceEvent is true only for alarmStatus "1". geofenceStatusChanged is
                        // always set true so a reader can tell a new event arrived. The message
                        // title is stored as the serial.
                        getSharedPreferences("selrotro", Context.MODE_PRIVATE).edit()
                            .putBoolean("geofenceEvent", notificationMessage.alarmStatus == "1")
                            .putBoolean("geofenceStatusChanged", true)
                            .putString("geofenceSerial", notificationMessage.title)
                            .apply()
                    }

                    "7" -> {
                        // COMPACT mode drops the markup and keeps the text, so "<b>Hi</b>" is
                        // stored as "Hi".
                        val withoutHtml = Html.fromHtml(
                            notificationMessage.body,
                            Html.FROM_HTML_MODE_COMPACT
                        ).toString()

                        DebugLogger.debug("we received the sendNotification = $withoutHtml")

                        getSharedPreferences("selrotro", Context.MODE_PRIVATE).edit()
                            .putString("notificationHtmlString", withoutHtml)
                            .apply()

                    }
                }


                // Posted for every data message, whatever its id and whether or not the app is in
                // the foreground.
                EventBus.post(
                    NotificationReceivedEvent(
                        notificationMessage,
                        notificationType
                    )
                )

                // In the foreground, listeners of the event above are the only ones told about the
                // message.
                if (shouldShowNotification()) {
                    sendNotification2(notificationMessage, notificationType)
                }

            } else if (remoteMessage.notification != null) {
                // Builds a message with id "0" and popup true. The !! operators throw a
                // NullPointerException if the body or title is missing.
                val notificationMessage = NotificationMessage(
                    "0",
                    remoteMessage.notification?.body!!,
                    remoteMessage.notification?.title!!,
                    true,
                    0,
                    null,
                    ""
                )
                // popup was set true just above, so the event is always posted here.
                if (notificationMessage.popup) {
                    EventBus.post(
                        NotificationReceivedEvent(
                            notificationMessage,
                            "message"
                        )
                    )
                }
                // Shown even while the app is in the foreground, since this path skips
                // shouldShowNotification.
                sendNotification2(notificationMessage, "message")
            }
        }
    }

    override fun onNewToken(token: String) {
        DebugLogger.Logging.logDebug(TAG, "Refreshed token: $token")
        sendRegistrationTokenToServer2(token)
    }

    private fun sendRegistrationTokenToServer2(token: String?) {
        DebugLogger.Logging.logDebug(TAG, "sendRegistrationTokenToServer($token)")
    }

    /* Create and show a pre configured notification */
    private fun sendNotification2(notificationMessage: NotificationMessage, notificationType: String) {

        DebugLogger.Logging.logDebug(
            TAG,
            "sendNotification() called with: NotificationMessage = [$notificationMessage], notificationType = [$notificationType]"
        )

        // On notification press open the app
        val intent = application.applicationContext.packageManager.getLaunchIntentForPackage(
            application.applicationContext.packageName
        )
        // The message is re-serialised to JSON under the same key it arrived with, so the launched
        // screen can parse it the same way.
        intent?.putExtra("NotificationMessage", Gson().toJson(notificationMessage))
        intent?.putExtra("type", notificationType)

        // With a fixed request code of 0, FLAG_CANCEL_CURRENT replaces the previous pending intent
        // and its extras each time. FLAG_IMMUTABLE is required for pending intents on recent
        // Android versions.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0 /* Request code */,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // string resource holding the notification channel id
        val channelId = this.getString(2131952240)
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_launcher_monochrome)
                .setContentTitle(notificationMessage.title)
                .setContentText(notificationMessage.body)
                .setColor(
                    ContextCompat.getColor(
                        this,
                        R.color.resetColor
                    )
                )
                .setAutoCancel(true) // Remove the notification after its selected
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri)
                .setStyle(NotificationCompat.BigTextStyle())
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A fixed ID of 0 means each new notification replaces the one already shown.
        notificationManager.notify(
            0 /* ID of notification */,
            notificationBuilder.build()
        )
    }
}
