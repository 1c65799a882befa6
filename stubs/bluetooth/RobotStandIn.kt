// Stand-in for a robot mower reached over Bluetooth LE (a device, not rebuilt), for the start and
// the tests: it runs on Robolectric's Bluetooth shadows, so the build compiles it with the tests.
package bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.protocol3.RobotMessageBuilder
import app.protocol3.RobotMowerProtocol
import app.protocol3.SettingsDefaults
import app.protocol3.ZoneCommandSet
import com.selrotro.selrotro.data.constant.RobotConstants.BleUuids
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A robot of one family at BleService's GATT: it advertises under its serial number, offers the
 * robot's service (a writable command characteristic, a data-out characteristic that notifies),
 * reads each frame the app writes and answers with the notification such a robot sends, from the
 * state it keeps. It speaks the protocol of its family's message builder: the config (its family
 * and versions), the date and time (its clock), the automatic operation (what it does), its status (its
 * shunt) and driving by hand; the
 * requests it does not know go unanswered.
 */
class RobotStandIn(val serialNumber: String, val family: Int, private val address: String = "00:11:22:33:44:55") {

    /** The clock the app set: day, month, year, hour, minute; null until set. */
    @Volatile var clock: List<Int>? = null

    /** The automatic operation the robot runs (0 none, 1 scan, 2 edge, 3 return to base) and in which zone. */
    @Volatile var operation = 0
    @Volatile var zone = 0

    /** The message types of the requests the robot received, oldest first. */
    val received = java.util.concurrent.CopyOnWriteArrayList<Byte>()

    /** The shunt levels the robot reports with its status; -1 each while it has none. */
    @Volatile var shunt = listOf(-1, -1, -1)

    /** The last drive by hand: speed (forward above 0), turn, and whether the touch is held. */
    @Volatile var drive = 0
    @Volatile var turn = 0
    @Volatile var driveHeld = false

    private val protocol: RobotMessageBuilder = when (family) {
        4 -> ZoneCommandSet()
        5 -> RobotMowerProtocol()
        else -> SettingsDefaults()
    }
    private val main = Handler(Looper.getMainLooper())
    private val adapter = (RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val device: BluetoothDevice = adapter.getRemoteDevice(address)
    private val service = BluetoothGattService(BleUuids.serviceUuid(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val command = BluetoothGattCharacteristic(BleUuids.commandUuid(),
        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
    private val dataOut = BluetoothGattCharacteristic(BleUuids.dataOutUuid(),
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)

    init {
        dataOut.addDescriptor(BluetoothGattDescriptor(BleUuids.notificationDescriptorUuid(), BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(command)
        service.addCharacteristic(dataOut)
        shadowOf(device).setName(serialNumber)
        shadowOf(device).setGattConnectionInterceptor { gatt -> main.post { accept(gatt) } }
    }

    /** Whether the app scans for robots. */
    fun isScannedFor() = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty()

    /** The robot comes into reach: each running scan sees its advertisement. */
    fun advertise() {
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.toList().forEach { callback: ScanCallback ->
            callback.onScanResult(ScanSettingsAllMatches, ScanResult(device, null, -50, 0L))
        }
    }

    /** The app opened a GATT connection: the robot offers its service and accepts the link. */
    private fun accept(gatt: BluetoothGatt) {
        val gattShadow = shadowOf(gatt)
        val app = gattShadow.gattCallback
        gattShadow.addDiscoverableService(service)
        gattShadow.allowCharacteristicNotification(dataOut)
        gattShadow.gattCallback = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
                app.onConnectionStateChange(gatt, status, newState)
            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)
            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)
            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
                app.onDescriptorWrite(gatt, descriptor, status)
            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                val written = characteristic.value.copyOf()
                app.onCharacteristicWrite(gatt, characteristic, status)
                main.post { frames(written).forEach { frame -> answer(frame)?.let { app.onCharacteristicChanged(gatt, dataOut, it) } } }
            }
        }
        gattShadow.notifyConnection(address)
    }

    /** The frames in one write: each starts with AA, its length in byte 1. */
    private fun frames(written: ByteArray): List<ByteArray> {
        val frames = mutableListOf<ByteArray>()
        var start = 0
        while (start + 1 < written.size && written[start] == 0xAA.toByte()) {
            val length = written[start + 1].toInt() and 0xFF
            if (length < 5 || start + length > written.size) break
            frames.add(written.copyOfRange(start, start + length))
            start += length
        }
        return frames
    }

    /** The robot's reply to a request frame: AA, length, 1F, command, [sequence], payload, checksum. */
    private fun answer(frame: ByteArray): ByteArray? {
        val type = frame[3]
        received.add(type)
        // The payload after the sequence number, of the requests that carry one.
        val payload by lazy { frame.copyOfRange(6, frame.size - 1).map { it.toInt() and 0xFF } }
        return when {
            type == CONFIG -> reply(CONFIG, family, SOFTWARE, SOFTWARE_RELEASE shr 8, SOFTWARE_RELEASE and 0xFF, MAINBOARD)
            type == protocol.getExternalDataCommand() -> {
                clock = listOf(payload[2], payload[3], (payload[4] shl 8) + payload[5], payload[7], payload[8])
                acknowledge(frame)
            }
            family == 4 && type == protocol.getAutomaticOperationCommand() -> {
                operation = payload[0]
                zone = payload[1] and 0x7F
                acknowledge(frame)
            }
            // The status: the request's sequence number, no user message, the shunt at bytes 14-16.
            family == 4 && type == protocol.getDeviceStatusCommand() ->
                reply(type, frame[4].toInt() and 0xFF, frame[5].toInt() and 0xFF, 0, 0, 0, 0, 0, 0, 0, 0, *shunt.map { it and 0xFF }.toIntArray())
            family == 4 && type == protocol.getRemoteControlCommand() -> {
                driveHeld = payload[0] and 2 != 0
                drive = frame[7].toInt()
                turn = frame[8].toInt()
                null
            }
            else -> null
        }
    }

    /** The generic acknowledgement: message type 4 with the request's sequence number. */
    private fun acknowledge(frame: ByteArray) = reply(ACKNOWLEDGE.toByte(), frame[4].toInt() and 0xFF, frame[5].toInt() and 0xFF)

    private fun reply(type: Byte, vararg payload: Int): ByteArray {
        val body = byteArrayOf(0xAA.toByte(), (payload.size + 5).toByte(), 0x1F, type) + payload.map { it.toByte() }.toByteArray()
        return body + body.sum().inv().toByte()
    }

    private companion object {
        const val CONFIG: Byte = 0x0F
        const val ACKNOWLEDGE = 4
        const val SOFTWARE = 3
        const val SOFTWARE_RELEASE = 300
        const val MAINBOARD = 5
        const val ScanSettingsAllMatches = 1
    }
}
