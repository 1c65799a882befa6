/*
 * Connects over Bluetooth LE to a robot whose address, serial and type arrive as start-intent
 * extras, and parses firmware image headers from a bundled asset into imageList. Control runs
 * through gattCallback: once the link is up, services are discovered, notifications are enabled on
 * the matching characteristic, the finished descriptor write sends the robot serial, and a write
 * to a characteristic whose UUID text contains 502 or 507 is read back. A read-back of the
 * RobotConstants characteristic made only of 0x01 bytes runs taskQueue at currentStep, whose tasks
 * advance that index and chain into each other, ending in flashImage for each parsed image.
 * bluetoothGatt, currentStep, retryCount and bleAlreadyTurnedOff are shared by the GATT callbacks,
 * the state receiver and the Rx timers. onStartCommand must read the extras before initBluetooth
 * connects, and onDestroy closes the link and undoes whatever set-up ran.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks

import android.Manifest
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.IBinder
import androidx.core.content.ContextCompat
import q4.BluetoothOffEvent
import q4.ConnectionEvent
import q4.ErrorEvent
import q4.RssiEvent
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.extensions.bytesToInt
import com.selrotro.selrotro.extensions.executeAfterDelay
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.extensions.logVerboseTagged
import io.reactivex.disposables.Disposable
import app.events.AppStateEvent
import app.events.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.TimeUnit
import app.common.DebugLogger
import x4.PendingWrite
import io.reactivex.Single
import i4.RobotRequest

/**
 * Bound clients reach the running instance through LocalBinder, while a start command carrying the
 * robot_address, robot_serial and robot_type extras is what begins the connection.
 */
class RkBurningFileService : Service() {

    companion object {
        private val TAG = RkBurningFileService::class.java.simpleName

    }

    /**
     * Byte widths of the header fields that readProgrammingImages reads for each image:
     * 1+1+4+4+1+1+1+4 = 17 header bytes, then the image data, then the 4 bytes counted by crcSize.
     */
    private val typeSize = 1 // Int8_type
    private val subtypeSize = 1 // Int8_type
    private val addressSize = 4 // Int32_type
    private val lengthSize = 4 // Int32_type
    private val flagSize = 1  // Int8_type
    private val reservedSize = 1   // Int8_type
    private val checksumSize = 1   // Int8_type
    private val dataSize = 4  // Int32_type
    private val crcSize = 4  // Int32_type crc


    /**
     * onDestroy disposes this without an initialization check, so it relies on onStartCommand
     * having called observeAppState.
     */
    private lateinit var appStateListener: Disposable
    /**
     * Holds the 30 s timer from startInitTimeout; onDestroy checks whether it is initialized to
     * tell whether initBluetooth got as far as registering the receiver.
     */
    private lateinit var connectionDisposable: Disposable
    /**
     * Assigned in onServicesDiscovered to the service with the hard-coded UUID; reading it before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var gattService: BluetoothGattService
    /**
     * flashImage reassigns this on every pass, so it only ever holds the most recently started
     * timer.
     */
    lateinit var timerDisposable: Disposable



    /**
     * The characteristic in gattService whose UUID text contains "506"; notifications are enabled
     * on it once it is found.
     */
    private var dataCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Set on the first STATE_OFF broadcast and never set back to false here; once set, it stops
     * the timeout and the write-failure path from posting the connection-failed event, and stops
     * the receiver from posting BluetoothOffEvent again.
     */
    var bleAlreadyTurnedOff = false
    /**
     * writeCharacteristicWithRetry clears this whenever a write expects no callback.
     */
    private var pendingWrite: PendingWrite? = null
    private var bluetoothGatt: BluetoothGatt? = null
    /**
     * Value of the latest successful characteristic read, which isAuthenticated then checks.
     */
    private var lastValue: ByteArray? = null
    /**
     * Index into taskQueue used by executeCurrentTask; initTask moves it 0 to 1 and
     * fiveSecondDelay moves it 1 to 2, and sendImages leaves it at 2.
     */
    var currentStep: Int = 0
    /**
     * Replaced by the robot_type extra in onStartCommand, which falls back to the same value 4
     * when the extra is absent.
     */
    private var robotType: Byte = 4
    /**
     * Filled by onStartCommand from the asset; when it comes back null or empty, the service stops
     * itself.
     */
    var imageList: List<UpdateTaskParams>? = null



    private var bluetoothManager: BluetoothManager? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Both fields are filled from the start intent, which onStartCommand reads before
     * initBluetooth connects with robotAddress and before the serial is written.
     */
    private var robotSerial: ByteArray = byteArrayOf()
    private var robotAddress: String = ""



    /**
     * Built while the service object is constructed; the lambdas read fields such as imageList
     * only when they run.
     */
    private val taskQueue = createTaskQueue()

    private var lastResponseCode: Int = -1

    private var blockSize = 240
    /**
     * Index of the byte that gives where the headers start. For example, if the byte at fileStart
     * holds 5, the image count is read from byte 4 and the first header begins at byte 5.
     */
    private var fileStart = 0

    /**
     * One counter shared by all writes; it is reset to 0 after a request is accepted or after the
     * tenth failed attempt.
     */
    private var retryCount = 0

    /**
     * Hands bound clients in the same process the service instance itself, so they can call its
     * public methods directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): RkBurningFileService = this@RkBurningFileService
    }

    private val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder = binder

    /**
     * Events are handled on the main thread; while bluetoothGatt is null, each request is skipped
     * by the safe call.
     */
    private fun observeAppState() {
        appStateListener = EventBus.listen(this, AppStateEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { appStateEvent: AppStateEvent ->
                when {
                    // The two branches are complementary: an active app gets low-power priority
                    // and an inactive app gets high priority.
                    appStateEvent.isActive -> {
                        DebugLogger.logInfo(
                            TAG,
                            "CONNECTION LOG - BURNING SERVICE - SET LOW CONNECTION PRIORITY"
                        )
                        bluetoothGatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER)
                    }
                    !appStateEvent.isActive -> {
                        DebugLogger.logInfo(
                            TAG,
                            "CONNECTION LOG - BURNING SERVICE - SET HIGH CONNECTION PRIORITY"
                        )
                        bluetoothGatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                    }
                }
            }

    }


    /**
     * Returns false only when no manager or adapter can be had, and in that case no receiver is
     * registered and no timeout is started; otherwise it returns true once connectToDevice has
     * been called, without looking at that call's result.
     */
    private fun initBluetooth(): Boolean {
        if (bluetoothManager == null) {
            bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            if (bluetoothManager == null) {
                DebugLogger.logError(TAG, "Unable to initialize BluetoothManager.")
                return false
            }
        }

        // The adapter is fetched again on every call, even when the manager is already cached.
        @Suppress("DEPRECATION")
        bluetoothAdapter = bluetoothManager!!.adapter
        if (bluetoothAdapter == null) {
            DebugLogger.logError(TAG, "Unable to obtain a BluetoothAdapter.")
            return false
        }

        registerReceiver(
            bluetoothStateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
        // Posted before the connection attempt, so listeners hear of initialization even when
        // connecting later fails.
        EventBus.post(ConnectionEvent("initialized"))
        // The receiver and the timeout are set up before connecting, so a Bluetooth-off broadcast
        // or a 30 s stall during connection gets reported. The timer fires unless
        // connectionDisposable is disposed first, once the link is up or in onDestroy.
        startInitTimeout()
        connectToDevice(robotAddress)

        return true

    }

    /**
     * The receiver is registered only after bluetoothAdapter is set, which is why the non-null
     * assertion holds; it reads the adapter's current state rather than the broadcast's extras,
     * and reports only STATE_OFF, at most once per service instance.
     */
    private val bluetoothStateReceiver = object : BroadcastReceiver() {
         override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
             DebugLogger.error("receiver bleAlreadyTurnedOff $bleAlreadyTurnedOff action $action ")
            if (action != null && action == BluetoothAdapter.ACTION_STATE_CHANGED && bluetoothAdapter!!.state == BluetoothAdapter.STATE_OFF) {
                if (!bleAlreadyTurnedOff) {
                    bleAlreadyTurnedOff = true
                    EventBus.post(BluetoothOffEvent())
                }
            }
        }
    }



    /**
     * Only the headers are parsed; count records where each image's data starts in the asset, and
     * the data itself is not copied. Any exception ends parsing and the images parsed so far are
     * returned, so an index error in the third header yields a list of two.
     */
    private fun readProgrammingImages(): List<UpdateTaskParams> {
        // Initialize an empty list to store UpdateTaskParams objects
        val fwLines = mutableListOf<UpdateTaskParams>()

        try {
            // Open the file from assets
            val inputStream = application.assets.open("SampleRksSoftware.rks")
            // Read all bytes from the file
            val fileBytes = inputStream.buffered().readBytes()
            // The byte at fileStart points one past the image count
            val numberOfImages = fileBytes[(fileBytes[fileStart]-1)]
            DebugLogger.error("number of images in file ${numberOfImages.toInt()}" )


            // Start reading from the initial offset
            var offset = fileBytes[fileStart].toInt()

            repeat(numberOfImages.toInt()) {
                // Create an UpdateTaskParams object to hold the data for this entry
                val fwLine = UpdateTaskParams()

                // Read the 'kind' field (1 byte)
                fwLine.kind = fileBytes[offset]
                offset += typeSize // Int8Size

                // Read the 'subKind' field (1 byte)
                fwLine.subKind = fileBytes[offset]
                offset += subtypeSize //Int8Size

                // Read the 'length' field (4 bytes)
                fwLine.length = fileBytes.sliceArray(offset until fileBytes.size)
                    .take(addressSize)
                    .toByteArray().bytesToInt()
                offset += addressSize

                // Read the 'address' field (4 bytes)
                fwLine.address = fileBytes.sliceArray(offset until fileBytes.size)
                    .take(lengthSize)
                    .toByteArray().bytesToInt()
                offset += lengthSize

                // Read the 'mode' field (1 byte)
                fwLine.mode = fileBytes[offset]
                offset += flagSize

                // Read the 'channel' field (1 byte)
                fwLine.channel = fileBytes[offset]
                offset += reservedSize //Int8Size

                // Read the 'code' field (1 byte)
                fwLine.code = fileBytes[offset]
                offset += checksumSize

                // Read the 'status' field (4 bytes)
                fwLine.status = fileBytes.sliceArray(offset until fileBytes.size)
                    .take(dataSize)
                    .toByteArray().bytesToInt()
                offset += dataSize

                // image data starting position
                fwLine.count = offset

                // The value stored in status is the length of the image data, so skipping it lands
                // on the 4 bytes stored in offset. Example: a header at 5 puts the data at 22;
                // with status 1000, offset is read from byte 1022 and the next header starts at
                // 1026.
                offset += fwLine.status

                // Read the 'crc32' field (4 bytes)
                fwLine.offset = fileBytes.sliceArray(offset until fileBytes.size)
                    .take(crcSize)
                    .toByteArray().bytesToInt()
                offset += crcSize

                // Add the 'fwLine' to the 'fwLines' list
                fwLines.add(fwLine)

            }

            // Log the number of images in the file
            DebugLogger.error("number of images in file ${numberOfImages.toInt()}" )
        } catch (e: IOException) {
            // Both catch branches fall through to return the partly filled list; only IOException
            // is logged.
            e.printStackTrace()
        } catch (e: Throwable) {
        }
        return fwLines // Return the list of UpdateTaskParams objects after reading from the file
    }

    /**
     * Returns true only when the response is non-null and every byte equals 0x01; an empty array
     * has no byte to fail the check, so it also returns true.
     */
    private fun isAuthenticated(currentResponse: ByteArray?): Boolean {
        if (currentResponse != null) {
            for (i in currentResponse.indices) {
                if (currentResponse[i].toInt() != 0x01) {
                    return false
                }
            }
            DebugLogger.logError(TAG, "Authenticated")
            return true
        }
        return false
    }

    /**
     * Drives the whole sequence: connected leads to discoverServices, discovery leads to
     * enableNotifications, the descriptor write sends the serial, the write completion schedules a
     * read, and a successful read of the RobotConstants characteristic can run the task queue.
     */
    private var gattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            DebugLogger.logInfo( TAG,"CONNECTION LOG - onConnectionStateChange")

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The link is up, so the connection timeout ends. Services are discovered only
                // once the link is up; other state changes are only logged.
                connectionDisposable.dispose()
                // Only the STATE_CONNECTED branch acts, so a disconnect changes no state here; the
                // timeout already disposed means it cannot report one either.
                bluetoothGatt?.discoverServices()
            }
        }

        // New services discovered
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            DebugLogger.logInfo( TAG,"CONNECTION LOG - SET HIGH CONNECTION PRIORITY")
            bluetoothGatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
            DebugLogger.logError(TAG," service ~~~~~[onServicesDiscovered]~~~~~~ Services count:  ${gatt.services.size}")
             for (i in 0 until gatt.services.size) {
                 // The service is matched against a hard-coded UUID, while sendRobotRequest looks
                 // its service up through RobotConstants.BleUuids.serviceUuid().
                 if (gatt.services[i].uuid == UUID.fromString("ff00a501-d020-913c-1234-56d97200a6a6")) {
                     gattService = gatt.services[i]
                     // Get the characteristics
                     for (j in 0 until gatt.services[i].characteristics.size) {
                         // The match is by substring of the UUID text, so every characteristic of
                         // the service whose UUID contains "506" gets notifications enabled, and
                         // the last one found stays in dataCharacteristic.
                         if (gatt.services[i].characteristics[j].uuid.toString().contains("506")){
                             dataCharacteristic =  gatt.services[i].characteristics[j]

                             // Enable notifications
                             enableNotifications(dataCharacteristic!!, true)
                         }
                     }
                 }
             }
        }

        // Both read overloads hold the same logic; this one takes the value as a parameter, the
        // other reads characteristic.value.
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            DebugLogger.logInfo( TAG,"CONNECTION LOG - onCharacteristicRead")
            DebugLogger.logWtf(TAG,
                "~~~~~[OnCharacteristicRead]~~~~~~: UUID:  ${ characteristic.uuid } " +
                " Value:  ${ value.contentToString() } Status:  ${ status == BluetoothGatt.GATT_SUCCESS }" )
            if (status == BluetoothGatt.GATT_SUCCESS) {
                lastValue = value
                // Reads of other characteristics only update lastValue; only this characteristic,
                // when its value passes isAuthenticated, runs the task at currentStep.
                if (characteristic.uuid == RobotConstants.BleUuids.characteristicUuid()) {
                    if (isAuthenticated(lastValue)) {
                        // Each passing read runs whatever task currentStep points at, so once the
                        // queue has reached index 2, a later passing read runs sendImages again.
                        executeCurrentTask()
                    }
                }
            }
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            DebugLogger.logInfo( TAG,"CONNECTION LOG - onCharacteristicRead")
            DebugLogger.logWtf(TAG,
                "~~~~~[OnCharacteristicRead]~~~~~~: UUID:  ${ characteristic.uuid } " +
                        " Value:  ${ characteristic.value.contentToString() } Status:  ${ status == BluetoothGatt.GATT_SUCCESS }" )
            if (status == BluetoothGatt.GATT_SUCCESS) {
                lastValue = characteristic.value
                if (characteristic.uuid == RobotConstants.BleUuids.characteristicUuid()) {
                    if (isAuthenticated(lastValue)) {
                        executeCurrentTask()
                    }
                }
            }
        }


        override fun onReliableWriteCompleted(gatt: BluetoothGatt, status: Int) {
            super.onReliableWriteCompleted(gatt, status)
            logDebugTagged(
                "",
                "onReliableWriteCompleted:   $status"
            )
        }


        // Notification payloads are only logged in both overloads; nothing here reacts to their
        // content.
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            DebugLogger.logInfo( TAG,"CONNECTION LOG - onCharacteristicChanged")
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            DebugLogger.logInfo( TAG,"CONNECTION LOG - onCharacteristicChanged")
        }

        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int, value: ByteArray) {
            super.onDescriptorRead(gatt, descriptor, status, value)
            DebugLogger.logInfo( TAG,"CONNECTION LOG - onDescriptorRead")
        }

        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            super.onDescriptorRead(gatt, descriptor, status)
            DebugLogger.logInfo( TAG,"CONNECTION LOG - onDescriptorRead")
        }

        // Runs after every descriptor write, whatever its status, and each one sends the serial
        // again; enableNotifications issues two descriptor writes when enabling.
        override fun onDescriptorWrite (gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            super.onDescriptorWrite(gatt, descriptor, status)
            DebugLogger.logInfo( TAG,"CONNECTION LOG - onDescriptorWrite")
            sendRobotSerial()
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
            super.onReadRemoteRssi(gatt, rssi, status)
            // RSSI is posted only for successful reads, with the value as reported.
            if (status != BluetoothGatt.GATT_SUCCESS) return
            EventBus.post(RssiEvent(rssi))
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            // Only writes to characteristics whose UUID text contains "502" or "507" are read
            // back, and that read's result arrives in onCharacteristicRead, where authentication
            // is checked.
            if (characteristic.uuid.toString().contains("502") || characteristic.uuid.toString().contains("507")) {

                executeAfterDelay(500L, 200L, 5, { readCharacteristic(characteristic) })
            }
        }

    }

    /**
     * The return value reports only this attempt; retries run later on an Rx timer and their
     * outcome is seen only through the events and the log. Ten failed attempts in a row, the first
     * plus nine retries, end the connection and stop the service.
     */
    private fun writeCharacteristicWithRetry(characteristic: BluetoothGattCharacteristic?, data: ByteArray?, wCB: Boolean): Boolean {
        // The pending write is only kept when a write callback is expected
        if (!wCB) {
            pendingWrite = null
        }

        // A missing characteristic or missing data returns false at once, with no retry and no
        // event posted.
        if (characteristic == null || data == null) {
            return false
        }

        // Without BLUETOOTH_CONNECT granted, the write is dropped and false is returned, also
        // without a retry.
        if (ContextCompat.checkSelfPermission(this@RkBurningFileService, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return false
        }

        val writeRequestSent: Boolean

        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            bluetoothGatt?.writeCharacteristic(characteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            writeRequestSent = true
        } else {

            // Below API 33 the data is stored on the characteristic itself, and the boolean result
            // says whether the request was queued.
            characteristic.value = data
            writeRequestSent = bluetoothGatt!!.writeCharacteristic(characteristic)

        }
        if (!writeRequestSent){

            // Single.timer without a scheduler fires on RxJava's computation scheduler, so each
            // retry runs off the thread that called this method.
            if (++retryCount < 10) {
                // The link stays busy until its pending operation ends, so each retry waits for it.
                Single.timer(100, TimeUnit.MILLISECONDS).subscribe { _ -> writeCharacteristicWithRetry(characteristic, data, wCB) }
            } else {
                // After the tenth failure in a row: reset the counter, close the link and stop the
                // service, then report connection failure unless Bluetooth was already reported
                // off.
                retryCount = 0
                EventBus.post(ErrorEvent("disconnecting","line:  724"))
                disconnect()
                stopSelf()
                if (!bleAlreadyTurnedOff) {
                    EventBus.post(ConnectionEvent("com.refact.init.connection.failed"))

                }

            }
        }else{
            retryCount = 0
        }
        // With retries, this logs once per attempt, as each attempt returns.
        EventBus.post(ErrorEvent("CheckwriteCharacteristic",  characteristic.uuid.toString() + "  value: " + Arrays.toString(data) + " write successful:  $writeRequestSent"))

        DebugLogger.logWtf(TAG,
            "CheckwriteCharacteristic:   characteristic:  ${ characteristic.uuid } " +
                    " value: ${ Arrays.toString(data) } write successful:  $writeRequestSent"
        )

        return writeRequestSent
    }


    /**
     * Returns whether the read request was queued; the value itself arrives in
     * gattCallback.onCharacteristicRead.
     */
    fun readCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean {
        return if (bluetoothAdapter == null || bluetoothGatt == null) {
            logVerboseTagged(
                TAG,
                "BluetoothAdapter not initialized"
            )
            false
        } else {
            val readCharacteristic = bluetoothGatt!!.readCharacteristic(characteristic)
            logVerboseTagged("OnCharacteristicReadREA", characteristic.uuid.toString() + " " + readCharacteristic)
            readCharacteristic
        }
    }

    /**
     * Sent after the notification descriptor write completes, so the robot gets the serial only
     * once notifications are set up.
     */
    private fun sendRobotSerial() {
        sendRobotRequest(RobotRequest(robotSerial, RobotConstants.BleUuids.characteristicUuid(), null, null))
    }

    /**
     * No bounds check: the shown tasks keep currentStep within 0 to 2, but it is a public var, and
     * any other value makes this lookup throw IndexOutOfBoundsException.
     */
    private fun executeCurrentTask() {
        taskQueue[currentStep]()

    }

    /**
     * disconnect() ends the link and close() releases the GATT client; bluetoothGatt keeps
     * pointing at the closed object afterwards.
     */
    private fun disconnect(){
        logVerboseTagged(
            TAG,
            "~~~~~~~~~~~~~~~~~~~~~~~~~~ [fun disconnect] ~~~~~~~~~~~~~~~~~~~~~~~~~~"
        )
        if (bluetoothAdapter == null || bluetoothGatt == null) {

            logVerboseTagged(
                TAG,
                "~~~~~~~~~~~~~~~~~~~~~~~~~~ BluetoothAdapter not initialized ~~~~~~~~~~~~~~~~~~~~~~~~~~"
            )
        } else {
            bluetoothGatt?.disconnect()
            bluetoothGatt?.close()
        }
    }

    /**
     * Each of the three passes starts a 5 s timer that logs on the main thread and also blocks the
     * calling thread for 5 s, so one image takes about 15 s.
     */
    private fun flashImage(fw: UpdateTaskParams, force: Boolean, checkCrcPerBlock: Boolean = true) {
        val bytes = emptyList<Any>()

        for (i in 0 until 3) {
            timerDisposable = Single.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    DebugLogger.error("Download to flash")
                }
            Thread.sleep(5000)
           }



    }

    /**
     * The tasks chain by bumping currentStep and calling executeCurrentTask themselves, so one
     * call at step 0 runs all three back to back on the same thread. With two images that is about
     * 0.4 s + 5 s + 30 s.
     */
    private fun createTaskQueue(): ArrayList<() -> Unit> {
        val initTask : () -> Unit = {
            for (i in 0 until 4) {
                 // Four requests, each from a new createTask() call and 100 ms apart;
                 // sendRobotRequest's result is not checked, so the step advances either way.
                 sendRobotRequest(UpdateTaskFactory.INSTANCE.createTask())

                Thread.sleep(100)
            }
            currentStep++

            executeCurrentTask()


        }

        val fiveSecondDelay : () -> Unit = {

            for (i in 0 until 5) {
                // Five one-second sleeps, 5 s in all, block the thread running the queue before
                // images are sent.
                Thread.sleep(1000)
            }
            currentStep++

            executeCurrentTask()

        }

        // Being last, this task does not advance currentStep; a null or empty list sends nothing.
        val sendImages : () -> Unit = {

            imageList?.let { images ->
                if(images.isNotEmpty()) {
                    for (image in images) {
                        flashImage(image, false)
                    }
                }
            }

        }

        return arrayListOf(initTask, fiveSecondDelay, sendImages)
    }


    /**
     * Only reports the failure after 30 s: it neither disconnects nor stops the service, and it
     * stays silent if Bluetooth was already reported off.
     */
    private fun startInitTimeout() {
        val timeoutInMillis = 30000L
        connectionDisposable = Single.timer(timeoutInMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                DebugLogger.logError(TAG, "listenToInitConnection $bleAlreadyTurnedOff")
                if (!bleAlreadyTurnedOff) {
                    EventBus.post(ConnectionEvent("com.refact.init.connection.failed"))

                }
            }

    }

    /**
     * Each start command repeats the whole set-up. START_NOT_STICKY keeps the system from
     * recreating the service after it is killed.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        robotType = intent.getByteExtra("robot_type", 4)
        intent.getByteArrayExtra("robot_serial")?.let { robotSerial = it }
        intent.getStringExtra("robot_address")?.let { robotAddress = it }
        initBluetooth()
        observeAppState()
        imageList = readProgrammingImages()
        // The connection attempt has already started by now; stopping here leads to onDestroy,
        // which disconnects it.
        if (imageList.isNullOrEmpty()){

            DebugLogger.error("Cannot Generate programming file ")
            stopSelf()
        }

        return START_NOT_STICKY
    }



    override fun onDestroy() {
        disconnect()
        // Bluetooth set-up that returned early registered no receiver and started no timeout.
        val bluetoothSetUp = ::connectionDisposable.isInitialized
        if (bluetoothSetUp) unregisterReceiver(bluetoothStateReceiver)
        appStateListener.dispose()
        if (bluetoothSetUp) connectionDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Returns true once connectGatt has been called; whether the link comes up is reported later
     * through gattCallback.onConnectionStateChange. With autoConnect false, this is a direct
     * connection attempt.
     */
    fun connectToDevice(address: String?, autoConnect: Boolean = false): Boolean {
        return if (bluetoothAdapter == null || address == null) {
            logVerboseTagged(TAG,"BluetoothAdapter not initialized or unspecified address.")
            false
        } else {
            val device = bluetoothAdapter!!.getRemoteDevice(address)
            if (device == null) {
                logVerboseTagged(TAG,"Device not found.  Unable to connect.")
                false
            } else {
                // Each call replaces bluetoothGatt, which every other method uses.
                bluetoothGatt = device.connectGatt(this, autoConnect, gattCallback)

                DebugLogger.logWtf(TAG, "Trying to create a new connection.")
                true
            }
        }
    }

    /**
     * When enabling, the local notification flag is set first and the client configuration
     * descriptor is then written twice; when disabling, the descriptor is written first and the
     * local flag cleared after. If the local flag call fails, no descriptor is written, and
     * without a descriptor only the local flag changes.
     */
    fun enableNotifications(characteristic: BluetoothGattCharacteristic, enabled : Boolean) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
                logVerboseTagged(TAG,"BluetoothAdapter not initialized")
        } else {

            if (ContextCompat.checkSelfPermission(this@RkBurningFileService, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return
            }

            val success = bluetoothGatt!!.setCharacteristicNotification(characteristic, enabled)
            // Posts the result of turning the local flag on or off as an ErrorEvent, whether or
            // not the call succeeded.
            EventBus.post(ErrorEvent("setCharacteristicNotification", "${characteristic.uuid} $success"))

            if (!success)
                return

            val descriptor = characteristic.getDescriptor(RobotConstants.BleUuids.descriptorUuid())
            if (descriptor != null && enabled) {

                // Enable to receive notifications
                if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bluetoothGatt?.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                }
                else
                {
                    descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    bluetoothGatt?.writeDescriptor(descriptor)
                }

                // For the second descriptor write, the write type is set to WRITE_TYPE_DEFAULT and
                // then put back, so later writes to this characteristic keep their original type.
                val oldType = characteristic.writeType
                characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bluetoothGatt?.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                } else {
                    @Suppress("DEPRECATION")
                    descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    @Suppress("DEPRECATION")
                    bluetoothGatt?.writeDescriptor(descriptor)
                }
                characteristic.writeType = oldType


            } else if (descriptor != null) {
                if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bluetoothGatt?.writeDescriptor(descriptor, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)
                } else {
                    @Suppress("DEPRECATION")
                    descriptor.value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                    @Suppress("DEPRECATION")
                    bluetoothGatt?.writeDescriptor(descriptor)
                }

                bluetoothGatt?.setCharacteristicNotification(characteristic, false)

            }

            }

        }

    /**
     * Before service discovery, getService returns null, so the request returns false and nothing
     * is written. The write expects a callback only when the request carries one, and a
     * characteristic UUID missing from the service makes writeCharacteristicWithRetry return
     * false.
     */
    fun sendRobotRequest(request: RobotRequest): Boolean {
        DebugLogger.logWtf(TAG,  "writeCharacteristicCheckCallbackB: " + Arrays.toString(request.data))
        return if (bluetoothGatt != null && bluetoothGatt!!.getService(RobotConstants.BleUuids.serviceUuid()) != null) {
            writeCharacteristicWithRetry(
                bluetoothGatt!!.getService(RobotConstants.BleUuids.serviceUuid()).getCharacteristic(request.uuid),
                request.data,
                request.callback != null
            )

        } else {

            false
        }
    }

}
