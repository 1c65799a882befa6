/*
 * Drives MyFirebaseMessagingService directly with hand-built RemoteMessage bundles, then checks
 * what each delivery leaves behind: values in the "selrotro" shared preferences,
 * NotificationReceivedEvent posts on the EventBus, and notifications in the shadowed
 * NotificationManager. Each test builds a bundle with message(), hands it to a freshly created
 * service through deliver(), and reads posted notifications through shownNotifications(). The
 * @Before hook marks the app as backgrounded before every test, so only a screen the test itself
 * resumes can keep a notification from showing. The fake key store is installed once for the
 * class, before any test's application starts.
 */
package com.selrotro.selrotro.data.remote.fcm

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.events.EventBus
import com.google.firebase.messaging.RemoteMessage
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.model.dataclasses.NotificationReceivedEvent
import com.selrotro.selrotro.features.App
import com.selrotro.selrotro.features.setup.SetupActivity
import keystore.FakeAndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    companion object {
        /**
         * Declared static so JUnit can run it once, before the first test of the class creates its
         * application.
         */
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    /**
     * JUnit builds a new instance for each test, so this field holds the application Robolectric
     * made for that test.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** Screens that earlier tests left resumed keep the app in the foreground. */
    @Before
    fun appInTheBackground() = App.markBackground()

    /** The service as the platform starts it for a message the push service delivers. */
    private fun deliver(message: RemoteMessage) =
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

    /** A message as the push service hands it over: its sender, data and notification fields. */
    private fun message(data: Map<String, String>, title: String? = null, body: String? = null) = RemoteMessage(Bundle().apply {
        // Gives the message a sender field. No test here checks its value.
        putString("from", "cloud")
        // Data entries go in as top-level bundle keys, where RemoteMessage reads its data map
        // from; the JSON payload travels under one such key.
        data.forEach { (key, value) -> putString(key, value) }
        // The notification part is only added when a title is given, so data-only messages carry
        // no notification fields; the "gcm.n.e" flag marks the bundle as holding a notification
        // part.
        title?.let { putString("gcm.n.e", "1"); putString("gcm.n.title", it) }
        body?.let { putString("gcm.n.body", it) }
    })

    /**
     * The shadow lists every notification posted so far in this test's application, so a count of
     * one means exactly one delivery produced a notification.
     */
    private fun shownNotifications() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aDataMessageIsStoredPostedOnTheBusAndShownWhileTheAppIsInTheBackground() {
        val received = ArrayList<NotificationReceivedEvent>()
        // The subscription collects every event of this type until it is disposed at the end of
        // the test.
        val subscription = EventBus.listen(this, NotificationReceivedEvent::class.java).subscribe { received.add(it) }
        val payload = """{"userMsgId":"007","body":"<b>Mowing</b> finished","title":"RT1234567","popup":false,"action":0,"SerialNumber":"RT1234567"}"""

        // The "type" data key travels beside the JSON payload and comes back as the event's type.
        deliver(message(mapOf("NotificationMessage" to payload, "type" to "status")))

        val preferences = context.getSharedPreferences("selrotro", Context.MODE_PRIVATE)
        // The stored text is the payload body with its markup removed: "<b>Mowing</b> finished"
        // becomes "Mowing finished".
        assertEquals("Mowing finished", preferences.getString("notificationHtmlString", null))
        // The id "007" is expected back as "7", so the message id is read as a number and loses
        // its leading zeros on the way into the event.
        assertEquals(listOf("7" to "status"), received.map { it.notificationMessage.id to it.type })
        // single() also fails unless exactly one notification was posted; its title is taken from
        // the payload's title field.
        assertEquals("RT1234567", shadowOf(shownNotifications().single()).contentTitle)
        // Disposed so that events from later tests are not added to this test's list.
        subscription.dispose()
    }

    @Test
    fun aDataMessageIsNotShownWhileAScreenOfTheAppIsInTheForeground() {
        // setup() runs create, start and resume, so this screen puts the app in the foreground for
        // the first delivery.
        val screen = Robolectric.buildActivity(SetupActivity::class.java).setup()
        val payload = """{"userMsgId":"3","body":"Low battery","title":"RT1234567","popup":false,"action":0,"SerialNumber":"RT1234567"}"""

        deliver(message(mapOf("NotificationMessage" to payload)))
        assertTrue(shownNotifications().isEmpty())

        // Once the screen is paused, the same payload yields one notification, so the foreground
        // check is made anew on each delivery.
        screen.pause()
        deliver(message(mapOf("NotificationMessage" to payload)))
        assertEquals(1, shownNotifications().size)
    }

    @Test
    fun aNotificationMessageIsShownWithItsTitleAndBody() {
        // No data entries at all: only the notification part's title and body reach the service.
        deliver(message(emptyMap(), "Rain delay", "Mowing resumes at 14:00"))

        val shown = shadowOf(shownNotifications().single())
        assertEquals("Rain delay", shown.contentTitle)
        assertEquals("Mowing resumes at 14:00", shown.contentText)
        // Posted to the channel the app made at its start, which the user sees under its name.
        val channel = context.getSystemService(NotificationManager::class.java).getNotificationChannel(shownNotifications().single().channelId)
        assertEquals(context.getString(R.string.channel_name), channel?.name)
    }

    @Test
    fun aGeofenceAlarmRaisesTheGeofenceFlagForItsRobot() {
        // The payload carries "AlarmStatus" set to "1" and a serial number; the service stores
        // both as the geofence flag and serial checked below.
        val payload = """{"userMsgId":"1001","body":"","title":"RT1234567","popup":false,"action":0,"AlarmStatus":"1","SerialNumber":"RT1234567"}"""

        deliver(message(mapOf("NotificationMessage" to payload)))

        val preferences = context.getSharedPreferences("selrotro", Context.MODE_PRIVATE)
        assertTrue(preferences.getBoolean("geofenceEvent", false))
        assertEquals("RT1234567", preferences.getString("geofenceSerial", null))
    }
}
