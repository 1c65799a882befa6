/*
 * Runs as a bound Android service that scans for, connects to and talks with a BLE robot through
 * one BluetoothGatt client, and reports asynchronous outcomes as numbered BluetoothServiceEvent
 * posts on the app EventBus. A client binds, gets the service through LocalBinder, and calls
 * initialize to obtain the adapter and scanner. It then calls scan to find a device by name and
 * connect with its address. BleGattCallback tracks connectionState and requests the MTU; after
 * service discovery it reads the name characteristic, which may lead to writeRobotName. The gatt
 * field, connectionState and the Rx disposables are shared by the public methods, the GATT
 * callbacks and the timers; readCharacteristic, writeCharacteristic, writeCharacteristicValue and
 * setCharacteristicNotification return false while no adapter or gatt exists.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import com.selrotro.selrotro.data.constant.RobotConstants.BleUuids
import app.common.DebugLogger.Logging.debug
import app.common.DebugLogger.Logging.logDebug
import app.common.DebugLogger.Logging.logError
import app.common.DebugLogger.Logging.logInfo
import app.common.DebugLogger.Logging.logVerbose
import app.common.DebugLogger.Logging.logWarning
import app.common.DebugLogger.Logging.verbose
import app.events.AppStateEvent
import app.events.BluetoothServiceEvent
import app.events.EventBus
import app.events.ScreenState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Lint checks for unused Rx results and for Bluetooth permissions are suppressed here, and no
 * method below checks permissions itself, so the runtime Bluetooth permissions must already be
 * granted before these calls run.
 */
@SuppressLint("CheckResult", "MissingPermission")

class BleService() : Service() {

    // region : Variables and variables initializations

    companion object {
        /**
         * Log tag shared by every log call in the service and its inner classes.
         */
        private val TAG = BleService::class.java.simpleName
        private var NIL_UUID  = UUID.fromString("00000000-0000-0000-0000-000000000000")
    }

    /**
     * Set by setDeviceInfo when the type byte is 5; together with isPrivateUser and serialNumber
     * it decides whether writeRobotName writes anything.
     */
    private var isRtType = false
    /**
     * True only when setDeviceInfo receives powerUser explicitly false; a null powerUser counts as
     * not private.
     */
    private var isPrivateUser = false
    private var bluetoothManager: BluetoothManager? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Device of the current or pending connection; connect compares its address to decide whether
     * to reuse gatt, and close clears it.
     */
    private var connectedDevice: BluetoothDevice? = null
    private var leScanner: BluetoothLeScanner? = null
    /**
     * Recreated on every scan start, so its foundDevice flag begins false for each new scan.
     */
    private var scanCallback: NameFilterScanCallback? = null
    private var legacyScanCallback: LegacyScanCallback? = null
    /**
     * Seven-second auto-stop timer armed for scans whose filter is not "PowerUser"; disposed when
     * a scan stops or fails.
     */
    private var scanTimeoutDisposable: Disposable? = null
    /**
     * Once-a-second poll created by startConnectionPolling and disposed by disconnect and
     * onDestroy.
     */
    private var connectionPollDisposable: Disposable? = null
    /**
     * Subscription to AppStateEvent made in onBind and disposed in onUnbind and onDestroy.
     */
    private var priorityDisposable: Disposable? = null
    /**
     * Shared by writeRobotName and readDeviceName, so scheduling either one disposes whichever of
     * the two is still pending.
     */
    private var writeDisposable: Disposable? = null
    /**
     * Chooses the branch taken in scan(); the timeout and onScanFailed also clear it.
     */
    private var scanning: Boolean = false
    /**
     * The single GATT client; it stays null until connect creates it and becomes null again after
     * close.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * One callback instance is passed to every connectGatt call, and startConnectionPolling also
     * invokes it directly to report a lost link.
     */
    private var gattCallback : BleGattCallback = BleGattCallback()
    // 0 = disconnected, 1 = connecting, 2 = connected
    private var connectionState: Byte = 0
    private var advertiser: BluetoothLeAdvertiser? = null
    private val advertiseCallback = AdvertiseListener()
    private val serverCallback = ServerCallback()
    /**
     * Maps the name of each device reported during a "PowerUser" scan to its address, so that
     * handleNamedDevice can tell first sightings (event 92) from repeats (event 9).
     */
    private val discoveredDevices = HashMap<String, String>()
    private val localBinder = LocalBinder()
    private var serialNumber: String = ""
    /**
     * Set only through setDeviceInfo; writeRobotName sends its bytes to the robot.
     */
    var botName: String = ""
        private set
    // endregion : Variables and variables initializations

    // region : Functions
    fun discoverServices(): Boolean {
        // Returns false when no gatt exists; true only means the discovery request was issued, and
        // the outcome arrives later in onServicesDiscovered as event 102 or 103.
        val result = gatt?.discoverServices() ?: false
        logInfo(TAG, "Attempting to start service discovery:$result")
        return result
    }

    /**
     * Yields null when there is no gatt, when the service is not among those found (for example
     * before discovery finished), or when the service lacks the characteristic.
     */
    fun findCharacteristic(serviceUUID: UUID, characteristicUUID: UUID): BluetoothGattCharacteristic? {
        logDebug(TAG, "getCharacteristicUUID: $characteristicUUID")
        val gattService = gatt?.getService(serviceUUID)
        return gattService?.getCharacteristic(characteristicUUID)
    }

    fun clearCallbacks() {
    }

    private fun disconnect() {
        logWarning(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~ [fun disconnect] ~~~~~~~~~~~~~~~~~~~~~~~~~~")
        // Assigned before the null check, so connectionState becomes 0 even when there is nothing
        // to disconnect.
        connectionState = 0
        if (bluetoothAdapter == null || gatt == null) {
            logWarning(TAG,"~~~~~~~~~~~~~~~~~~~~~~~~~~ BluetoothAdapter not initialized ~~~~~~~~~~~~~~~~~~~~~~~~~~")
            return
        }
        // Only requests the disconnect; the gatt object stays open and non-null until close()
        // runs, and the new state is reported through onConnectionStateChange.
        gatt!!.disconnect()
        connectionPollDisposable?.dispose()
    }

    /**
     * Called from onServicesDiscovered for each service. Only the name characteristic gets a read
     * queued, and every other characteristic's cached value is replaced by a single zero byte. For
     * example, a service with three characteristics, one of them the name, yields one read and two
     * values set to [0].
     */
    private fun discoverCharacteristicList(gattService: BluetoothGattService) {
        val dec = gattService.characteristics.size
        logDebug(TAG, "discoverCharacteristicList:  $dec")
        for (characteristic in gattService.characteristics) {
            if (characteristic.uuid == BleUuids.nameCharacteristicUuid()) {
                // The read result comes back through onCharacteristicRead, where a value shorter
                // than two bytes leads to writeRobotName.
                val response = gatt?.readCharacteristic(characteristic)
                debug("reading the characteristic = ${characteristic.uuid}" + " was done successfully = $response")
            } else {
                characteristic.value = ByteArray(1)
            }
        }
    }

    private fun forgetBleDevice(deviceName: String?) {
        logVerbose(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~ [fun forgetBleDevice: $deviceName] ~~~~~~~~~~~~~~~~~~~~~~~~~~")
        // connect calls this before it creates the new GATT client, so this refresh acts on the
        // previous gatt, if there is one.
        BleUtil.refreshDeviceCache(gatt)
        // Both names are lowercased with Locale.ROOT, so the comparison ignores case and does not
        // depend on the device locale.
        val lowercaseDeviceName = deviceName?.lowercase(Locale.ROOT)
        val pairedDeviceList = bluetoothAdapter?.bondedDevices

        if (pairedDeviceList != null) {
            if (pairedDeviceList.size > 0) {
                for (device in pairedDeviceList) {
                    val lowercaseCurrentName = device.name?.lowercase(Locale.ROOT)
                    if (lowercaseCurrentName == lowercaseDeviceName) {
                        return
                    }
                }
            }
        }
    }

    /**
     * Must succeed before scan or connect can do anything, since both depend on the adapter and
     * scanner stored here. It returns false when the platform gives no Bluetooth adapter. Calling
     * it again re-reads the adapter, advertiser and scanner.
     */
    fun initialize(): Boolean {
        if (bluetoothManager == null) {
            bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
            if (bluetoothManager == null) {
                logError(TAG,"~~~~~~~~~~~~~~~~~~~~~~~~~~ Unable to initialize BluetoothManager. ~~~~~~~~~~~~~~~~~~~~~~~~~~")
                return false
            }
        }
        bluetoothAdapter = bluetoothManager?.adapter
        if (bluetoothAdapter == null) {
            logError(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~ Unable to obtain a BluetoothAdapter. ~~~~~~~~~~~~~~~~~~~~~~~~~~")
            return false
        }
        advertiser = bluetoothAdapter!!.bluetoothLeAdvertiser
        // The platform returns a null scanner while Bluetooth is turned off, and scan() then
        // starts and stops nothing through its safe calls.
        leScanner = bluetoothAdapter?.bluetoothLeScanner

        return true
    }

    /**
     * Called once a second by the connection poll while connectionState is 2. The RSSI read is
     * issued only when gatt.connect() returns true, and its value arrives in onReadRemoteRssi.
     */
    private fun readRssi() {
        val result = gatt?.connect() ?: false
        if (gatt != null && result) {
            gatt!!.readRemoteRssi()
        } else {
            logVerbose("RSSI", "Not connected, so not getting rssi")
        }
    }

    private fun resetConnection() {
        logWarning(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~ [fun resetAll] ~~~~~~~~~~~~~~~~~~~~~~~~~~")
        // Runs before close(), because close sets gatt to null and the cache refresh needs the
        // client.
        BleUtil.refreshDeviceCache(gatt)
        disconnect()
        close()
        // After five seconds the Rx timer, on its default computation scheduler, posts event 70,
        // whatever happened to the connection meanwhile.
        Single.timer(5, TimeUnit.SECONDS).subscribe({ _ ->
            EventBus.post(BluetoothServiceEvent(70))
        }, { logDebug("onError", "$it") })
    }

    /**
     * Starts a scan when enable is true and none is running; otherwise, if a scan is running,
     * stops it. Because the second branch tests only scanning, a call with enable true during a
     * running scan also stops that scan. A call with enable false while idle does nothing.
     */
    fun scan(enable: Boolean, deviceNameFilter: String = "") {
        logInfo(TAG, "CONNECTION LOG - SCAN STARTED [SCANNING FOR: $deviceNameFilter] is enabled $enable")
        logWarning(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~ [fun scan][$enable][filter: $deviceNameFilter] ~~~~~~~~~~~~~~~~~~~~~~~~~~")
        when {
            enable && !scanning -> {
                // A "PowerUser" scan gets no timeout and runs until scan(false) is called or the
                // scan fails.
                if (deviceNameFilter != "PowerUser") {
                    scanTimeoutDisposable?.dispose()
                    // The timer result is observed on the main thread, and it stops the scan and
                    // posts 91 only if the scan is still running, so a scan that was stopped
                    // earlier gets no 91.
                    scanTimeoutDisposable = Single.timer(7, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ _ ->
                            if (scanning) {
                                scan(false)
                                EventBus.post(BluetoothServiceEvent(91))
                            }
                        }, { logDebug("onError", "$it") })
                }
                scanning = true
                scanCallback = NameFilterScanCallback(deviceNameFilter)
                legacyScanCallback = LegacyScanCallback()
                // With an empty filter the flag is set and the timer armed, but no platform scan
                // starts; seven seconds later the timeout clears the flag and posts 91.
                if (deviceNameFilter != "") {
                    leScanner?.startScan(scanCallback)
                }
            }
            scanning -> {
                scanTimeoutDisposable?.dispose()
                scanning = false
                // The scanning flag is already cleared, so the service counts as idle even when
                // the adapter is off and stopScan is skipped.
                if (bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) {
                    leScanner?.stopScan(scanCallback)
                }
            }
        }
    }

    /**
     * Returns false when no adapter or gatt exists or when the characteristic has no notification
     * descriptor. On API 33 and later it returns true whether or not the descriptor write was
     * queued; before that it returns the write's own result. The write's outcome arrives in
     * onDescriptorWrite as event 120 or 121.
     */
    fun setCharacteristicNotification(characteristic: BluetoothGattCharacteristic, enabled: Boolean): Boolean {
        if (bluetoothAdapter == null || gatt == null) {
            logWarning(TAG, "setCharacteristicNotification BluetoothAdapter not initialized")
            return false
        }
        gatt!!.setCharacteristicNotification(characteristic, enabled)
        val descriptor = characteristic.getDescriptor(BleUuids.notificationDescriptorUuid())
        return if (descriptor != null) {
            // API 33 added the writeDescriptor overload that takes the value directly; older
            // versions need the value set on the descriptor first.
            if (Build.VERSION.SDK_INT >= 33) {
                gatt?.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                true
            } else {
                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                writeDescriptorWithoutResponse(descriptor)
            }
        } else {
            false
        }
    }
    // endregion : Functions

    // region : Local Helpers

    fun startConnectionPolling() {
        // Disposes any earlier poll, so only one runs at a time. The interval ticks at once and
        // then every 1000 ms, and each tick is handled on the main thread. Ticks do nothing unless
        // connectionState is 2.
        connectionPollDisposable?.dispose()
        connectionPollDisposable = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (connectionState == 2.toByte()) {
                    val bluetoothManager = bluetoothManager
                    if (bluetoothManager?.adapter?.isEnabled == true) {
                        readRssi()
                    } else {
                        // Passing newState 0, which equals BluetoothProfile.STATE_DISCONNECTED,
                        // takes the callback's disconnected branch: connectionState becomes 0 and
                        // event 101 is posted with status 2 under "wa". disconnect then disposes
                        // this poll when the adapter field is set.
                        gatt?.let {
                            // Bluetooth is off: report the link as lost, then disconnect
                            gattCallback.onConnectionStateChange(it, 2, 0)
                            disconnect()
                        }
                    }
                }
            }, { logDebug("onError", "$it") })
    }

    /**
     * writeRobotName reads these values, so they must be set before the name characteristic is
     * read. For example, type 5, powerUser false and serial "AB1234" satisfy all three of its
     * conditions. A null serial becomes the empty string.
     */
    fun setDeviceInfo(serialNumber: String?, type: Byte, powerUser: Boolean?, botName: String) {
        this.serialNumber = serialNumber ?: ""
        isRtType = type == 5.toByte()
        isPrivateUser = powerUser != null && !powerUser
        this.botName = botName
    }

    /**
     * Writes whatever value is currently stored on the characteristic and returns the platform's
     * queued result; completion arrives in onCharacteristicWrite as event 107 or 108.
     */
    fun writeCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean {
        if (bluetoothAdapter == null || gatt == null) {
            logWarning(TAG, "writeCharacteristic BluetoothAdapter not initialized")
            return false
        }
        return gatt!!.writeCharacteristic(characteristic)
    }

    /**
     * The status code of this API 33 overload is not inspected, so a return of true only means
     * that an adapter and a gatt existed.
     */
    fun writeCharacteristicValue(characteristic: BluetoothGattCharacteristic, value: ByteArray, writeType: Int = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT): Boolean {
        if (bluetoothAdapter == null || gatt == null) {
            logWarning(TAG, "writeCharacteristic BluetoothAdapter not initialized")
            return false
        }
        gatt?.writeCharacteristic(characteristic, value, writeType)
        return true
    }

    /**
     * Forces the parent characteristic's writeType to the default for the duration of the
     * descriptor write, then restores it, so the characteristic keeps its own write mode
     * afterwards. Returns false when there is no gatt or descriptor.
     */
    private fun writeDescriptorWithoutResponse(descriptor: BluetoothGattDescriptor?): Boolean {
        var result = false
        if (gatt != null && descriptor != null) {
            val characteristic = descriptor.characteristic
            val currentWriteType = characteristic.writeType
            characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            result = gatt!!.writeDescriptor(descriptor)
            characteristic.writeType = currentWriteType
            return result
        }
        return result
    }

    /**
     * Event codes are plain bytes here; the subscribers on EventBus give them meaning.
     */
    private fun sendAction(action: Byte) {
        EventBus.post(BluetoothServiceEvent(action))
    }

    private fun sendActionWithBundle(action: Byte, bundle: Bundle?) {
        EventBus.post(BluetoothServiceEvent(action, bundle))
    }

    /**
     * Writes botName (Kotlin's default UTF-8 bytes) to the given characteristic through a task
     * scheduled on EventBus.subscribeAfterDelay with 100 ms, then schedules readDeviceName to read
     * the name back. The value parameter is only logged.
     */
    fun writeRobotName(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        debug("characteristic = ${characteristic.uuid} and has the value = ${value.contentToString()} \ncurrently we are connected to the serial = $serialNumber which is a RT type = $isRtType and we are a private user = $isPrivateUser")
        // For example, a private user on a type-5 robot with serial "AB1234" (six characters)
        // passes; with "AB123" (five characters) nothing is written.
        if (isPrivateUser && isRtType && serialNumber.length > 5) {
            val nameInBytes: ByteArray = botName.toByteArray()
            if (Build.VERSION.SDK_INT >= 33) {
                writeDisposable?.dispose()
                writeDisposable = EventBus.subscribeAfterDelay(this, 100, TimeUnit.MILLISECONDS) {
                    val response = gatt?.writeCharacteristic(characteristic, nameInBytes, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                    debug("attempting to write the robot name $botName to the characteristic ${characteristic.uuid} with result = $response")
                    readDeviceName()
                }
            } else {
                writeDisposable?.dispose()
                writeDisposable = EventBus.subscribeAfterDelay(this, 100, TimeUnit.MILLISECONDS) {
                    characteristic.value = nameInBytes
                    val response = gatt?.writeCharacteristic(characteristic)
                    debug("attempting to write the robot name $botName to the characteristic ${characteristic.uuid} with result = $response")
                    readDeviceName()
                }
            }
        }
    }

    /**
     * Replaces any pending write or read with a read of the name characteristic scheduled at 500
     * ms. Its result reaches onCharacteristicRead, which calls writeRobotName again if the value
     * is still shorter than two bytes, so the write and read pair repeats until the name is longer
     * or a gate condition fails.
     */
    fun readDeviceName() {
        writeDisposable?.dispose()
        writeDisposable = EventBus.subscribeAfterDelay(this, 500, TimeUnit.MILLISECONDS) {
            val deviceCharacteristic = findCharacteristic(BleUuids.serviceUuid(), BleUuids.nameCharacteristicUuid())
            val response = gatt?.readCharacteristic(deviceCharacteristic)
            debug("reading the characteristic = ${deviceCharacteristic?.uuid} with the value = ${deviceCharacteristic?.value.contentToString()}" + " - was done successfully = $response")
        }
    }

    /**
     * Returns the platform's queued result; the value arrives in onCharacteristicRead as event
     * 104, or 105 on failure.
     */
    fun readCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean {
        if (bluetoothAdapter == null || gatt == null) {
            logWarning(TAG, "readCharacteristic BluetoothAdapter not initialized")
            return false
        }
        return gatt!!.readCharacteristic(characteristic)
    }

    /**
     * Releases the GATT client. A later connect then takes the new-client path, and disconnect
     * finds no gatt to act on.
     */
    fun close() {
        logWarning(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~ [fun close] ~~~~~~~~~~~~~~~~~~~~~~~~~~")
        if (gatt == null) {
            logWarning(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~ mGattClient not initialized ~~~~~~~~~~~~~~~~~~~~~~~~~~")
            return
        }
        gatt?.close()
        gatt = null
        connectedDevice = null
    }

    /**
     * Returns true when a connection attempt was started, not when it completed; completion is
     * reported through onConnectionStateChange as event 100 or 101.
     */
    fun connect(address: String?, resetAll: Boolean = false): Boolean {
        logDebug(TAG, "checkingFunction: connect")
        val bluetoothAdapter = bluetoothAdapter
        if (bluetoothAdapter == null || address == null) {
            logWarning(TAG,"~~~~~~~~~~~~~~~~~~~~~~~~~~ BluetoothAdapter not initialized or unspecified address. ~~~~~~~~~~~~~~~~~~~~~~~~~~")
            return false
        }
        // The platform accepts only the uppercase colon form, such as "00:11:22:AA:BB:CC"; a
        // lowercase address fails here.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            logWarning(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~ BluetoothAdapter address is no valid. ~~~~~~~~~~~~~~~~~~~~~~~~~~")
            return false
        }
        // Reuses the open client for the same address; connectionState becomes 1 only if
        // gatt.connect() accepted the request.
        if (address == connectedDevice?.address && gatt != null) {
            logDebug(TAG,"~~~~~~~~~~~~~~~~~~~~~~~~~~ Trying to use an existing mGattClient for connection. ~~~~~~~~~~~~~~~~~~~~~~~~~~")
            connectionState = if (gatt!!.connect()) 1 else 0
            return connectionState == 1.toByte()
        }

        val device = bluetoothAdapter.getRemoteDevice(address)
        if (device == null) {
            logWarning(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~ Device not found.  Unable to connect. [$address] ~~~~~~~~~~~~~~~~~~~~~~~~~~")
            return false
        }
        forgetBleDevice(device.name)
        // autoConnect false makes a direct connection attempt instead of waiting in the background
        // for the device to appear.
        gatt = device.connectGatt(this, false, gattCallback)
        BleUtil.refreshDeviceCache(gatt)
        // resetConnection runs on the client just created: it disconnects it, closes it and sets
        // gatt and connectedDevice to null, yet the lines below still record the device, set the
        // state to 1 and return true. Event 70 follows five seconds later.
        if (resetAll) {
             resetConnection()
        }
        logDebug(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~ Trying to create a new connection. ~~~~~~~~~~~~~~~~~~~~~~~~~~")
        connectedDevice = device
        // Remains 1 until onConnectionStateChange reports the connected state and sets it to 2.
        connectionState = 1
        return true
    }

    // endregion : Local Helpers

    // region inner class

    inner class BleGattCallback : BluetoothGattCallback() {

        /**
         * Only the connected and disconnected states are handled; the connecting and disconnecting
         * states leave connectionState unchanged.
         */
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    verbose("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[GattCallback][STATE_CONNECTED]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
                    // The MTU result arrives in onMtuChanged, which posts event 100 again, so a
                    // normal connection produces event 100 twice.
                    gatt.requestMtu(BleUuids.requestedMtu())
                    connectionState = 2
                    logInfo(TAG, "Connected to GATT server.")
                    sendAction(100)
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    verbose("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[GattCallback][STATE_DISCONNECTED][$status]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
                    val bundle = Bundle()
                    // The GATT status of the disconnect travels under key "wa" with event 101.
                    bundle.putInt("wa", status)
                    connectionState = 0
                    logInfo(TAG,"Disconnected from GATT server.")
                    sendActionWithBundle(101, bundle)
                }
            }
        }

        //Known as: Notify Callback
        //Used for receiving notifications of characteristic value change
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Older platforms call this overload, which takes the value from the characteristic
            // object.
            val bundle = Bundle()
            logDebug(TAG,"getCharacteristicsShowUUID: " + characteristic.uuid)
            bundle.putByteArray("c", characteristic.value)
            sendActionWithBundle(106, bundle)
        }

        /**
         * API 33 and later deliver the value as a parameter; both overloads post event 106 with
         * the bytes under "c".
         */
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            value: ByteArray
        ) {
            val bundle = Bundle()
            logDebug(TAG,"getCharacteristicsShowUUID: " + characteristic.uuid)
            bundle.putByteArray("c", value)
            sendActionWithBundle(106, bundle)
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            logDebug(TAG, "getCharacteristicsShowUUID: " + characteristic?.uuid)
            // Success posts event 107 only; any other status leads to the failure posts below.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                sendAction(107)
            } else {
                logInfo(TAG, "CONNECTION LOG - FAIL TO WRITE STATUS $status")
                // For status 14 an extra event 100 with reconnection=true is posted before the
                // ScreenState and 108 posts that every failure gets.
                if (status == 14) {
                    val bundle = Bundle()
                    bundle.putBoolean("reconnection", true)
                    EventBus.post(BluetoothServiceEvent(100, bundle))
                }
                EventBus.post(ScreenState(status))
                sendAction(108)
            }
        }

        /**
         * Older overload that reads the value from the characteristic object; the API 33 overload
         * below does the same with the passed value.
         */
        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (characteristic.uuid == BleUuids.nameCharacteristicUuid()) {
                    debug("Just read the Device name characteristic which is characteristic = ${characteristic.value.contentToString()}" + " and in string format = ${String(characteristic.value)}")
                    // Values of zero or one byte lead to writeRobotName: for example, a one-byte
                    // value triggers it and a two-byte value does not.
                    if (characteristic.value.size < 2) {
                        writeRobotName(characteristic, characteristic.value)
                    }
                }
                val bundle = Bundle()
                logDebug(TAG, "getCharacteristicsShowUUID: " + characteristic.uuid)
                bundle.putByteArray("b", characteristic.value)
                sendActionWithBundle(104, bundle)
            } else {
                // The short-name check also runs on a failed read, so writeRobotName can run even
                // when the read failed.
                if (characteristic.uuid == BleUuids.nameCharacteristicUuid()) {
                    debug("Just unsuccessfully read the Device name characteristic which is characteristic = ${characteristic.uuid}" + " with value = ${characteristic.value.contentToString()} and in string format = ${String(characteristic.value)}")
                    if (characteristic.value.size < 2) {
                        writeRobotName(characteristic, characteristic.value)
                    }
                }
                sendAction(105)
            }
        }

        /**
         * Successful reads post event 104 with the bytes under "b"; failures post event 105 with
         * no bundle.
         */
        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            value: ByteArray,
            status: Int
        ) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (characteristic.uuid == BleUuids.nameCharacteristicUuid()) {
                    debug("Just read the Device name characteristic which is characteristic = ${characteristic.uuid}" + " with value = ${value.contentToString()} and in string format = ${String(value)}")
                    if (value.size < 2) {
                        writeRobotName(characteristic, value)
                    }
                }
                val bundle = Bundle()
                logDebug(TAG, "getCharacteristicsShowUUID: " + characteristic.uuid)
                bundle.putByteArray("b", value)
                sendActionWithBundle(104, bundle)
            } else {
                if (characteristic.uuid == BleUuids.nameCharacteristicUuid()) {
                    debug("Just unsuccessfully read the Device name characteristic which is characteristic = ${characteristic.uuid}" + " with value = ${value.contentToString()} and in string format = ${String(value)}")
                    if (value.size < 2) {
                        writeRobotName(characteristic, value)
                    }
                }
                sendAction(105)
            }
        }

        //Used for readRemoteRssi
        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
            // Failed RSSI reads are dropped without an event; successful ones post event -126 with
            // the value under "RSSI READ".
            if (status != BluetoothGatt.GATT_SUCCESS) {
                logInfo("RSSI", "RSSI reading is not valid, will be ignored: $rssi, status $status")
                return
            }
            val bundle = Bundle()
            bundle.putInt("RSSI READ", rssi)
            sendActionWithBundle(-126, bundle)
        }


        //Used for discovering available services
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // High priority is requested right away, before the one-second wait below.
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
            // Waits one second on the Rx computation scheduler and uses the status captured from
            // this callback. On success every service is walked, which queues the name read, and
            // event 102 is posted; otherwise event 103 is posted.
            Single.timer(1000, TimeUnit.MILLISECONDS).subscribe({ _ ->
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    for (gattService in gatt.services) {
                        logDebug(TAG, " Found Service: " + gattService.uuid)
                        discoverCharacteristicList(gattService)
                    }
                    sendAction(102)
                } else {
                    sendAction(103)
                }
            }, { logDebug("onError", "$it") })

        }

        //Callback reporting the result of a descriptor read operation.
        override fun onDescriptorRead(
            gatt: BluetoothGatt,
            descriptor: BluetoothGattDescriptor,
            status: Int,
            value: ByteArray
        ) {
            // API 33 overload that receives the value as a parameter; success posts event 109 with
            // the bytes under "d", and failure posts event 110.
            super.onDescriptorRead(gatt, descriptor, status, value)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                val bundle = Bundle()
                bundle.putByteArray("d", value)
                sendActionWithBundle(109, bundle)
            } else {
                sendAction(110)
            }
        }

        override fun onDescriptorRead(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            // Older overload that takes the value from the descriptor object; it posts the same
            // events as the overload above.
            super.onDescriptorRead(gatt, descriptor, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                val bundle = Bundle()
                bundle.putByteArray("d", descriptor?.value)
                sendActionWithBundle(109, bundle)
            } else {
                sendAction(110)
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
            // The 3 bytes of ATT header are subtracted to give the usable payload. For example, a
            // negotiated MTU of 247 stores 244, and the default 23 stores 20. The status is not
            // checked, so a failed request also updates the value and posts event 100.
            BleUuids.updateMtu((mtu - 3).toDouble())
            logInfo(TAG, "CONNECTION LOG - MTU " + BleUuids.currentMtu())
            sendAction(100)
        }

        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            // Descriptor writes here come from setCharacteristicNotification; success posts event
            // 120 and failure posts event 121.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                sendAction(120)
            } else {
                sendAction(121)
            }
        }

    }

    /**
     * Bound clients use this to get the service instance and call its public methods directly.
     */
    inner class LocalBinder : Binder() {
        val service: BleService
            get() = this@BleService
    }

    /**
     * Listens for app state events to adjust the connection priority.
     */
    override fun onBind(intent: Intent): IBinder {
        verbose("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[BleService][onBind]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
        // An earlier subscription is disposed first, so repeated binds leave only one listener.
        priorityDisposable?.dispose()
        priorityDisposable = EventBus.listen(this, AppStateEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Balanced priority is requested for low-priority app states and high priority
                // otherwise; without a gatt neither request is made.
                if (it.isLowPriority) {
                    logInfo(TAG, "CONNECTION LOG - BLE SERVICE - SET LOW CONNECTION PRIORITY")
                    gatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED)
                } else if (!it.isLowPriority) {
                    logInfo(TAG, "CONNECTION LOG - BLE SERVICE - SET HIGH CONNECTION PRIORITY")
                    gatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                }
            }
        return localBinder
    }

    override fun onUnbind(intent: Intent): Boolean {
        // close runs before disconnect and sets gatt to null, so disconnect then only resets
        // connectionState and returns early.
        priorityDisposable?.dispose()
        writeDisposable?.dispose()
        scan(false)
        close()
        disconnect()
        return super.onUnbind(intent)
    }

    /**
     * Unlike onUnbind, it also stops the connection poll. After releasing the client it posts
     * events 82 and 83.
     */
    override fun onDestroy() {
        priorityDisposable?.dispose()
        connectionPollDisposable?.dispose()
        writeDisposable?.dispose()
        scan(false)
        close()
        disconnect()
        EventBus.post(BluetoothServiceEvent(82))
        EventBus.post(BluetoothServiceEvent(83))
        verbose("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[BleService][onDestroy]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        verbose("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[BleService][onStartCommand][START_NOT_STICKY]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
        // START_NOT_STICKY tells the system not to recreate the service after it is killed unless
        // new start intents are pending.
        return START_NOT_STICKY
    }

    /**
     * Forwards every legacy scan hit to the current NameFilterScanCallback; nothing happens while
     * scanCallback is null.
     */
    inner class LegacyScanCallback : BluetoothAdapter.LeScanCallback {

        override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
            scanCallback?.matchFilteredDevice(device)
        }

    }

    /**
     * One instance per scan. With the filter "PowerUser" it reports every device whose name
     * contains "Mo"; with any other filter it reports only the first name match, as event 90.
     */
    inner class NameFilterScanCallback(private val nameFilter: String) : ScanCallback() {
        private var foundDevice: Boolean = false

        /**
         * Devices without a name are skipped. Each hit sends the address ("a"), name ("aa"), bond
         * state ("aaaa") and, from API 30, the alias ("aaa").
         */
        private fun handleNamedDevice(device: BluetoothDevice?) {
            if (device != null && device.name != null) {
                val name = device.name
                // A case-sensitive substring test: "RoboMo1" matches, while "ROBOMO1" does not.
                if (name.contains("Mo")) {
                    val bundle = Bundle()
                    bundle.putString("a", device.address)
                    bundle.putString("aa", device.name)
                    bundle.putInt("aaaa", device.bondState)
                    if (Build.VERSION.SDK_INT >= 30) {
                        bundle.putString("aaa", device.alias)
                    }
                    if (!discoveredDevices.containsKey(device.name)) {
                        discoveredDevices[device.name] = device.address
                        sendActionWithBundle(92, bundle)
                    } else {
                        sendActionWithBundle(9, bundle)
                    }
                }
            }
        }

        /**
         * Names shorter than six characters never match. A six-character name is compared with the
         * filter on its last four characters, ignoring case: name "MoAB12" and filter "XXab12"
         * both end in "ab12" and match. A longer name must equal the whole filter, ignoring case.
         */
        fun matchFilteredDevice(device: BluetoothDevice?) {
            if (device != null && device.name != null) {
                val name = device.name
                when {
                    name.length == 6 -> {
                        val lastLetters = nameFilter.takeLast(4)
                        if (lastLetters.equals(name.takeLast(4) , true) && !foundDevice) {
                            logInfo(TAG, "CONNECTION LOG - FOUND DEVICE")

                            // Once set, later matches in this scan are ignored, so event 90 is
                            // posted at most once per scan.
                            foundDevice = true
                            val bundle = Bundle()
                            bundle.putString("a", device.address)
                            bundle.putString("aa", name)
                            sendActionWithBundle(90, bundle)
                        }
                    }
                    name.length > 6 -> {
                        // substring(0, name.length) is the whole name, so this is a full
                        // case-insensitive comparison.
                        if (nameFilter.equals(name.substring(0, name.length), true) && !foundDevice) {
                            logInfo(TAG, "CONNECTION LOG - FOUND DEVICE")
                            foundDevice = true
                            val bundle = Bundle()
                            bundle.putString("a", device.address)
                            bundle.putString("aa", name)
                            sendActionWithBundle(90, bundle)
                        }
                    }
                }
            }
        }

        /**
         * Batched results are only logged; devices are reported only through onScanResult.
         */
        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            verbose("~~~~~~~~~~~~~~~~~~~~~~~~~~~~[onBatchScanResults][${results?.size}]~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
        }

        /**
         * A failed scan cancels the timeout, clears the scanning flag and posts event 91, the same
         * event the seven-second timeout posts.
         */
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            verbose("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[onScanFailed][]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
            scanTimeoutDisposable?.dispose()
            scanning = false
            sendAction(91)
        }

        /**
         * The filter decides the matching rule: "PowerUser" reports every named device containing
         * "Mo", and any other filter looks for the one target device.
         */
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            val isFilteringForPowerUser = nameFilter == "PowerUser"
            val device = result?.device
            if (isFilteringForPowerUser) {
                handleNamedDevice(device)
            } else {
                matchFilteredDevice(device)
            }
        }

    }

    /**
     * Only logs the outcome of advertising; no other state is changed.
     */
    inner class AdvertiseListener : AdvertiseCallback() {
        override fun onStartFailure(errorCode: Int) {

            verbose("Peripheral advertising failed: $errorCode")
        }

        override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {

            verbose("Peripheral advertising started.")
        }
    }

    /**
     * Only logs server-side connection changes, with the device address, status and new state.
     */
    inner class ServerCallback : BluetoothGattServerCallback() {
        override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
            super.onConnectionStateChange(device, status, newState)
            verbose("onConnectionStateChange ${device.address}\nstatus $status\nnewState $newState")
        }
    }

    // endregion : inner class
}
