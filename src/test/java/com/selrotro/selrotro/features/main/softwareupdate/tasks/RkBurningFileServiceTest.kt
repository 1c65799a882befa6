/*
 * Starts the firmware-burn service for a type-4 robot the way the update screen starts it, and
 * checks how it handles the Bluetooth link. One test captures the BluetoothGatt the service opens
 * and offers a service whose characteristic has no notification descriptor. It advances a test
 * clock by 30 seconds and expects the link to report only "initialized". It then expects
 * destroying the service to close the GATT. The other test removes Bluetooth support and only
 * requires that starting and destroying the service does not throw. Rx scheduler hooks are reset
 * after each test.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.events.EventBus
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import keystore.FakeAndroidKeyStore
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothAdapter
import q4.ConnectionEvent
import java.util.UUID
import java.util.concurrent.TimeUnit

/** The burn of a robot of type 4, started as SoftwareUpdateStepsFragment starts it. */
@RunWith(RobolectricTestRunner::class)
class RkBurningFileServiceTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val address = "00:11:22:33:44:55"

    /**
     * The intent carries the serial as bytes, the type as a byte and the device address. The
     * service is created and then given one start command with flags 0 and start id 1.
     */
    private fun burn() = Robolectric.buildService(RkBurningFileService::class.java, Intent(app, RkBurningFileService::class.java)
        .putExtra("robot_serial", "MB12345".toByteArray()).putExtra("robot_type", 4.toByte()).putExtra("robot_address", address))
        .create().startCommand(0, 1)

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun aRobotWhoseDataCharacteristicHasNoNotificationDescriptorIsLinkedWithoutATimeoutAndReleasedWhenTheBurnEnds() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val clock = TestScheduler()
        // Computation-scheduler timers now run only when clock is advanced by hand.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val statuses = mutableListOf<String>()
        // Every ConnectionEvent status is collected in order; the subscription is removed at the
        // end of the test.
        EventBus.subscribe(this, ConnectionEvent::class.java) { statuses.add(it.status) }
        // The robot offers the burn service; its data characteristic has no notification descriptor.
        val service = BluetoothGattService(UUID.fromString("ff00a501-d020-913c-1234-56d97200a6a6"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        // The characteristic is given the notify property but no descriptor is ever added to it.
        service.addCharacteristic(BluetoothGattCharacteristic(UUID.fromString("ff00a506-d020-913c-1234-56d97200a6a6"),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ))
        var gatt: BluetoothGatt? = null
        val device = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice(address)
        // The interceptor captures the GATT object the service connects with. The gatt!! below
        // depends on that connection being made while burn() runs.
        shadowOf(device).setGattConnectionInterceptor { gatt = it }

        val burn = burn()
        shadowOf(gatt!!).addDiscoverableService(service)
        // Notifications are allowed on this characteristic, so enabling them succeeds even without
        // a descriptor.
        shadowOf(gatt!!).allowCharacteristicNotification(service.characteristics[0])
        shadowOf(gatt!!).notifyConnection(address)
        // Thirty seconds on the test clock fires any computation timer of that length or shorter.
        // The single "initialized" status shows that no timeout status followed.
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("initialized"), statuses)

        burn.destroy()
        // Destroying the service must close the captured GATT.
        assertTrue(shadowOf(gatt!!).isClosed)
        EventBus.disposeSubscription(this, ConnectionEvent::class.java)
    }

    @Test
    fun onAPhoneWithoutBluetoothTheBurnEndsWithoutACrash() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        // There are no assertions: the test passes if creating, starting and destroying the
        // service throws nothing.
        burn().destroy()
    }
}
