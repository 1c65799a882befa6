/*
 * Runs a firmware-programming session over BLE. onStartCommand reads FILE.bin from the app's
 * external files directory, builds a fixed sixteen-step RobotRequest list and connects; the GATT
 * callbacks then walk that list through requestListIndex and currentState. Each request is either
 * written with a PendingWrite that chains the next write, or written without one so the write
 * completion can trigger a read whose reply advances, repeats or aborts the step. At the burning
 * step, sendNextChunk frames 256-byte file chunks, writeChunkSubChunk streams them in slices, and
 * a notification reply decides whether the next chunk or the same one follows. Progress, failure
 * and completion leave only through EventBus posts.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.core.content.ContextCompat

import com.selrotro.selrotro.data.constant.RobotConstants.BleUuids
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleUtil
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.extensions.logVerboseTagged

import app.common.DebugLogger

import i4.RobotRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.events.AppStateEvent
import app.events.EventBus

import io.reactivex.Single

import q4.BluetoothOffEvent
import q4.BurnEvent
import q4.ConnectionEvent
import q4.ErrorEvent
import q4.ProgressEvent
import q4.ReadyEvent
import q4.RssiEvent

import io.reactivex.disposables.Disposable

import app.protocol2.CommandsHolder

import x4.PendingWrite

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * All session state lives in the mutable fields below and is shared between the start command, Rx
 * timers, the main-thread handler and the GATT callbacks, which run on different threads; only
 * writeCallback is marked volatile.
 */
@SuppressLint("CheckResult")
class BurningFileService : Service() {

    /**
     * Fixed order of steps, built in onStartCommand; positions 0, 2 and 12 hold
     * authenticateRobotRequest, which the read callbacks judge separately by requiring every reply
     * byte to be 0x01.
     */
    lateinit var requestList: Array<RobotRequest>
    /**
     * Index of the step in progress. It may run one or two past the end: onConnectionStateChange
     * treats 16 as a reconnect after the last step and 17 as finished, ignoring later state
     * changes.
     */
    var requestListIndex = 0

    private var bluetoothManager: BluetoothManager? = null

    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bluetoothGatt: BluetoothGatt? = null
    private var notifyCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Last value read from the device; the read callbacks branch on its first two bytes.
     */
    private var lastResponse: ByteArray? = null
    /**
     * The one pending completion for the next write. onCharacteristicWrite runs it instead of
     * reading a reply, so it must be set before the write starts, and a write without callback
     * clears it so that the reply is read instead.
     */
    @Volatile
    private var writeCallback: PendingWrite? = null
    /**
     * Holds the 500 ms reset timer started after certain disconnect statuses; cleanupConnection
     * disposes it together with chunkDisposable.
     */
    var retryDisposable: Disposable? = null
    /**
     * Holds the 3-second delay in continueToNextRequest, so cleanupConnection can cancel a step
     * that has not been sent yet.
     */
    private var chunkDisposable: Disposable? = null
    /**
     * Assigned in listenToInitConnection before connect runs, so any path that sees a non-null
     * bluetoothGatt can dispose it.
     */
    lateinit var connectionDisposable: Disposable
    lateinit var bootStateListener: Disposable

    // Pre initialized fields

    private var fileBytes: ByteArray? = null
    private var pendingCount = 0
    /**
     * Number of whole chunks holding at least one non-0xFF byte; the divisor for progress
     * percentages in sendNextChunk.
     */
    private var totalChunks = 0
    /**
     * Length of one framed chunk as compared in writeChunkSubChunk; onStartCommand sets it to 258,
     * which is one prefix byte, 256 data bytes and one checksum byte.
     */
    var mtu = 256
    /**
     * Data bytes per chunk, both when counting chunks in onStartCommand and when cutting them in
     * sendNextChunk.
     */
    private var chunkSize = 256

    // Arguments (arrived from intent) - Fields

    var robotAddress = ""
    private var robotType: Byte = -1
    private lateinit var robotCommands: CommandsHolder

    /**
     * Largest slice sent in one characteristic write; a 258-byte frame goes out as twelve 20-byte
     * slices and one 18-byte slice.
     */
    var maxChunkLength = 20
    /**
     * First and second header bytes written before each chunk's address; onStartCommand replaces
     * these defaults with 0x31 and 0xCE.
     */
    private var commandByte1: Byte = 0x50
    private var commandByte2: Byte = 0x41


    // BLE fields

    lateinit var currentBleService: BluetoothGattService
    /**
     * Set by sendRequest and sendNextChunk and cleared by the reply handlers; the read and
     * notification callbacks choose their reaction from it.
     */
    var currentState: RequestState? = null
    private lateinit var clearMemoryPart1Request: RobotRequest
    private lateinit var clearMemoryPart2Request: RobotRequest

    private lateinit var authenticateRobotRequest: RobotRequest
    private lateinit var burningRequest: RobotRequest

    private lateinit var hardResetRequest: RobotRequest
    private lateinit var resetBaudRateRequest: RobotRequest
    private lateinit var highPIORequest: RobotRequest
    private lateinit var toggleResetPIORequest: RobotRequest
    private lateinit var enterBootModeRequest: RobotRequest
    private lateinit var endFileRequest: RobotRequest
    private lateinit var resetParityRequest: RobotRequest
    private lateinit var lowBootPioRequest: RobotRequest
    private lateinit var baudRateRobotRequest: RobotRequest
    private val serialPrefix = byteArrayOf(8, 0, 0, 0, 8)
    private val paddingByte: Byte = -1


    // Boolean fields

    private var serviceStarted = false
    var responseReceived = false
    /**
     * Once true it stays true, switching END_FILE and READ_STATUS acknowledgements from advancing
     * the sequence to sending the next chunk.
     */
    var burningActive = false
    /**
     * Set when sendNextChunk runs past the end of the file; after that, a drop at most positions
     * reconnects instead of ending the session with a failure.
     */
    var burningComplete = false
    /**
     * Set once by the Bluetooth state receiver and never cleared; while set, connection-failed
     * events are not posted.
     */
    var bleAlreadyTurnedOff = false
    /**
     * Tells the first service discovery, which only sends the current request, apart from later
     * ones that set up notifications.
     */
    var notificationsEnabled = false
    var descriptorReady = false

    // Int fields

    private var chunkCount = 0
    /**
     * Index of the chunk being sent; starts at -1 so the first increment in sendNextChunk selects
     * chunk 0, and a rejected chunk is retried by decrementing it before calling sendNextChunk
     * again.
     */
    var chunkCounter = -1
    var bytesWritten = 0
    private var progressCounter = 0
    /**
     * Counts failed authentication replies and is reset by a fully 0x01 reply. Reconnects at steps
     * 0, 2 and 12 stop once it reaches 5, and failed reads give up once it passes 10.
     */
    var failCount = 0
    private var chunkIndex = 0
    private var writeRetryCount = 0
    /**
     * Last state reported by onConnectionStateChange.
     */
    var connectionState = BluetoothProfile.STATE_DISCONNECTED

    // Boot address range (used for file programming operations)

    private val bootAddressLow = 0xE000
    private val bootAddressHigh = 0x14000
    private var bootAddressSpan = 0xA0000

    // Large-array fields (late-init)

    lateinit var arrBuf: ByteArray
    lateinit var arrBufOut: ByteArray
    /**
     * chunkBytes, chunkIndex and chunkSource record the slice, offset and frame last handled by
     * writeChunkSubChunk.
     */
    lateinit var chunkBytes: ByteArray
    lateinit var chunkSource: ByteArray

    // Average chunk-cycle timer (seed timestamp)

    private var averageCycleTime: Double = (System.currentTimeMillis() / 1000).toDouble()

    // Binder

    private val binder = ServiceBinder()

    /**
     * Returned from onBind so a bound client in the same process can reach the service instance
     * and call its public methods directly.
     */
    inner class ServiceBinder : Binder() {
        fun getService() = this@BurningFileService
    }

    override fun onBind(intent: Intent): IBinder = binder

    /**
     * Decides how the read and notification callbacks interpret a reply; sendRequest copies it
     * from the request being sent, and the handlers usually set it back to null once they have
     * acted.
     */
    enum class RequestState {
        SUCCESS_REQUEST,
        READ_STATUS,
        ENTER_BOOT_MODE,
        B3_STATE,
        CLEAR,
        HARD_RESET,
        RESET_BAUD_RATE,
        BURNING_COMPLETED,
        BURNING,
        LOW_BOOT_PIO,
        END_FILE
    }

    /**
     * Releases the GATT connection when the last client unbinds; the started service itself is not
     * stopped here.
     */
    override fun onUnbind(intent: Intent): Boolean {
        cleanupConnection()
        return super.onUnbind(intent)
    }

    /**
     * Closes the GATT link and unregisters the Bluetooth state receiver that initBluetooth
     * registered.
     */
    override fun onDestroy() {
        disconnect()
        unregisterReceiver(bluetoothStateReceiver)
        super.onDestroy()
    }

    /**
     * Creates every RobotRequest from the robot serial and the CommandsHolder bytes. Each request
     * pairs bytes with a target characteristic, an optional RequestState that tells the callbacks
     * how to read the reply, and an optional PendingWrite that runs in place of reading a reply.
     * Must run before requestList is assembled, since the list holds these instances.
     */
    private fun buildRequests(mainBoardSerial: ByteArray) {
        // No state and no callback, so its outcome is settled by the read callbacks' 0x01 check at
        // positions 0, 2 and 12.
        authenticateRobotRequest = RobotRequest(mainBoardSerial, BleUuids.authUuid(), null, null)

        // Sends the serial to the command characteristic; sendCurrentRequest re-sends the request
        // at the current index after each chunk's last slice, which sets currentState to BURNING
        // when that index is this step's.
        burningRequest = RobotRequest(
            mainBoardSerial,
            BleUuids.commandUuid(),
            RequestState.BURNING,
            null
        )

        // Its callback reads the command characteristic and advances requestListIndex itself
        // before the read completes, so the reply is judged at the following position: from index
        // 1 that is position 2, and from index 11 position 12, both authentication slots.
        hardResetRequest = RobotRequest(
            robotCommands.commands.hardResetBytes(),
            BleUuids.commandUuid(),
            RequestState.HARD_RESET,
            object : PendingWrite {
                override fun onComplete() {
                    val service =
                        bluetoothGatt!!.getService(BleUuids.serviceUuid())
                    val characteristic =
                        service.getCharacteristic(BleUuids.commandUuid())
                    readCharacteristic(characteristic)
                    requestListIndex++
                }
            }
        )

        resetBaudRateRequest = RobotRequest(
            robotCommands.commands.resetBaudRateBytes(),
            BleUuids.commandUuid(),
            RequestState.RESET_BAUD_RATE,
            null
        )

        highPIORequest = RobotRequest(
            robotCommands.commands.getEnableRequest(),
            BleUuids.commandUuid(),
            null,
            null
        )

        toggleResetPIORequest = RobotRequest(
            robotCommands.commands.toggleResetPioBytes(),
            BleUuids.commandUuid(),
            null,
            null
        )

        // Goes to the data-out characteristic; under ENTER_BOOT_MODE the notification handler
        // advances the sequence on a first byte of 0x79.
        enterBootModeRequest = RobotRequest(
            robotCommands.commands.getFlagRequest(),
            BleUuids.dataOutUuid(),
            RequestState.ENTER_BOOT_MODE,
            null
        )

        // Both clear parts use CLEAR: a 0x79 notification advances, and a read reply advances
        // whatever its first byte is.
        clearMemoryPart1Request = RobotRequest(
            robotCommands.commands.getPairRequest(),
            BleUuids.dataOutUuid(),
            RequestState.CLEAR,
            null
        )

        clearMemoryPart2Request = RobotRequest(
            robotCommands.commands.getResetRequest(),
            BleUuids.dataOutUuid(),
            RequestState.CLEAR,
            null
        )

        // END_FILE makes the notification handler treat 0x79, or 0x80 0x6C, as acknowledgement;
        // while burningActive is set that acknowledgement starts the next chunk instead of the
        // next step.
        endFileRequest = RobotRequest(
            robotCommands.commands.getAckRequest(),
            BleUuids.dataOutUuid(),
            RequestState.END_FILE,
            null
        )
        resetParityRequest = RobotRequest(
            robotCommands.commands.resetParityBytes(),
            BleUuids.commandUuid(),
            null,
            null
        )

        // The last step; its read reply ends the session in the read callbacks with a disconnect
        // and completion events.
        lowBootPioRequest = RobotRequest(
            robotCommands.commands.getDisableRequest(),
            BleUuids.commandUuid(),
            RequestState.LOW_BOOT_PIO,
            null
        )

        baudRateRobotRequest = RobotRequest(
            robotCommands.commands.getSpeedRequest(),
            BleUuids.commandUuid(),
            null,
            null
        )
    }

    /**
     * Posts BluetoothOffEvent once, when the adapter reaches STATE_OFF. The flag it sets also
     * suppresses the connection-failed events posted elsewhere, so switching Bluetooth off is
     * reported only through this event.
     */
    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            DebugLogger.logErrorMessage("receiver bleAlreadyTurnedOff $bleAlreadyTurnedOff action $action ")

            if (action == null || action != BluetoothAdapter.ACTION_STATE_CHANGED) return

            // Intermediate states such as turning off or turning on are ignored; only STATE_OFF
            // counts.
            if (bluetoothAdapter!!.state != BluetoothAdapter.STATE_OFF) return
            if (bleAlreadyTurnedOff) return

            bleAlreadyTurnedOff = true
            EventBus.post(BluetoothOffEvent())
        }
    }


    /**
     * Arms a 30-second timeout, delivered on the main thread, that reports a failed connection
     * unless Bluetooth was switched off. onConnectionStateChange disposes it on the first
     * STATE_CONNECTED, so it fires only when no connection was made in time.
     */
    private fun listenToInitConnection() {
        connectionDisposable = Single.timer(30000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                DebugLogger.logError(TAG, "listenToInitConnection ${bleAlreadyTurnedOff}")
                if (!bleAlreadyTurnedOff) {
                    EventBus.post(ConnectionEvent("com.refact.init.connection.failed"))
                }
            }
    }

    // ========================= Start =========================

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        "0".toByteArray()
        // Reads the serial, robot type and address extras, builds the requests, then loads the
        // file and connects. Everything before the serviceStarted check runs on every start
        // command, including a new AppStateEvent subscription and a rebuilt requestList; the file
        // read and the connection happen only once.
        val mbsn = intent.getByteArrayExtra("robot_serial")
        robotType = intent.getByteExtra("robot_type", 3.toByte())
        robotCommands = CommandsHolder()

        // An empty serial is only logged; the requests are still built from it.
        if (mbsn == null || mbsn.isEmpty()) {
            DebugLogger.logErrorMessage("MBSN IS NOT VALID!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! ")
        }

        buildRequests(mbsn!!)

        // Lowers the connection priority to balanced while the app reports low priority and raises
        // it to high otherwise; nothing happens while bluetoothGatt is null.
        EventBus.listen(this, AppStateEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val inBackground = it.isLowPriority
                if (inBackground) {
                    DebugLogger.logInfo(TAG, "CONNECTION LOG - BURNING SERVICE - SET LOW CONNECTION PRIORITY")
                    bluetoothGatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED)
                } else if (!inBackground) {
                    DebugLogger.logInfo(TAG, "CONNECTION LOG - BURNING SERVICE - SET HIGH CONNECTION PRIORITY")
                    bluetoothGatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                }
            }

        // authenticateRobotRequest sits at 0, 2 and 12, hardResetRequest at 1 and 11,
        // toggleResetPIORequest at 5 and 14, burningRequest at 9 and lowBootPioRequest last at 15;
        // continueToNextRequest walks the list one step at a time.
        requestList = arrayOf(
            authenticateRobotRequest,
            hardResetRequest,
            authenticateRobotRequest,
            baudRateRobotRequest,
            highPIORequest,
            toggleResetPIORequest,
            enterBootModeRequest,
            clearMemoryPart1Request,
            clearMemoryPart2Request,
            burningRequest,
            endFileRequest,
            hardResetRequest,
            authenticateRobotRequest,
            resetParityRequest,
            toggleResetPIORequest,
            lowBootPioRequest
        )
        // A frame is 1 prefix byte, 256 data bytes and 1 XOR byte, so mtu 258 equals the frame
        // length that writeChunkSubChunk compares offsets against.
        commandByte1 = 0x31
        commandByte2 = 0xCE.toByte()
        maxChunkLength = 20
        mtu = 258

        DebugLogger.logVerbose(TAG, "~~~~~[onStartCommand]~~~~~")

        // Repeated start commands stop here, so the file is read and the connection opened only
        // once per service instance.
        if (serviceStarted) return START_NOT_STICKY
        serviceStarted = true


        EventBus.post(ErrorEvent("onStartCommand", "startingRefactoring"))

        descriptorReady = false

        // A read failure is printed and reported as a failed connection, and no connection is
        // started.
        try {
            // The whole file is read into memory; a missing file raises FileNotFoundException, an
            // IOException, and takes the catch branch.
            val binFile = File(baseContext.getExternalFilesDir(null), "FILE.bin")
            val fileInputStream = FileInputStream(binFile)
            fileBytes = fileInputStream.readBytes()

            fileBytes?.let {
                EventBus.post(ErrorEvent("FileLength", "" + it.size))
                // Counts whole 256-byte chunks that hold at least one non-0xFF byte; a trailing
                // partial chunk is not counted. A 1024-byte file with one all-0xFF chunk gives 3.
                // totalChunks holds this count, and progress is measured against it. chunkCount
                // keeps the number of whole chunks in the file.
                chunkCount = it.size / chunkSize
                DebugLogger.logVerbose(TAG, "File length: ${it.size}  Amount of chunks: $chunkCount")
                val bytes = fileBytes
                var counter = 0
                for (i in 0 until chunkCount) {
                    val nextArray: ByteArray = bytes!!.copyOfRange(i * chunkSize, (i+1) * chunkSize)
                    for (j in 0 until chunkSize) {
                        if (nextArray[j] != 0xFF.toByte()) {
                            counter++
                            break
                        }
                    }
                }
                totalChunks  = counter
                DebugLogger.logErrorMessage("AMOUNT OF CHUNKS ${counter}")
            }

            fileInputStream.close()
            // The sequence always starts at the first authentication step.
            requestListIndex = 0
            pendingCount = 0

        } catch (e: IOException) {
            e.printStackTrace()
            EventBus.post(ConnectionEvent("com.refact.init.connection.failed"))
            return START_NOT_STICKY
        }

        // Read only after the file loads; resetAll also matches this text against bonded device
        // names.
        robotAddress = intent.getStringExtra("robot_address")!!

        // The result of initBluetooth is not checked; START_NOT_STICKY keeps the system from
        // recreating the service after it is killed.
        initBluetooth()
        return START_NOT_STICKY
    }

    /**
     * Tears the session down before a stop: hands the GATT and each matching bonded device to
     * BleUtil, then disconnects, cancels timers and drops the GATT. Called on a reconnect after
     * the final step and 500 ms after a disconnect with one of the listed error statuses, both
     * followed by stopSelf.
     */
    private fun resetAll() {
        DebugLogger.logVerbose("REST ALL", "~~~~~~~~~~~~~~~~~~~~~~~~~~ [fun resetAll] ~~~~~~~~~~~~~~~~~~~~~~~~~~")

        // Called while bluetoothGatt still refers to the current connection, before disconnect and
        // cleanupConnection drop it.
        BleUtil.refreshDeviceCache(bluetoothGatt)

        val pairedDevices = bluetoothAdapter?.bondedDevices

        if (pairedDevices != null && pairedDevices.size > 0) {
            for (bluetoothDevice in pairedDevices) {
                // Matches bonded devices whose lowercased name contains the lowercased
                // robotAddress.
                val deviceName: String = bluetoothDevice.name.lowercase()
                if (deviceName.contains(robotAddress.lowercase())) {
                    BleUtil.unpairDevice(bluetoothDevice)
                }
            }
        }

        // disconnect only disconnects and closes; cleanupConnection then cancels the timers,
        // disables notifications and nulls bluetoothGatt.
        disconnect()
        cleanupConnection()

        // The 5-second timer has an empty success handler and only prints an error.
        Single.timer(5, TimeUnit.SECONDS).subscribe({
        }, {
            it.printStackTrace()
        })

    }

    /**
     * Move on to the next request in the sequence.
     */
    private fun continueToNextRequest() {
        // Advances requestListIndex by one. Reaching burningRequest starts chunk streaming at
        // once, after an RSSI read and a ReadyEvent; any other in-range step is sent after 3
        // seconds on the main thread; past the end nothing is sent. Callers that want to repeat a
        // step decrement the index first: index 7 stepped back to 6 and advanced again re-sends
        // clearMemoryPart1Request.
        DebugLogger.logVerbose(TAG, "~~~~~[continueToNextRequest]")
        DebugLogger.logError("RefactService ","currentPos:  ${requestListIndex} Current State: ${currentState}")
        requestListIndex++
        if(requestListIndex < requestList.size && requestList[requestListIndex].state == RequestState.BURNING){
            DebugLogger.logError("READY_FOR_WRITING_FILE ","currentPos:  ${requestListIndex}")
            bluetoothGatt?.readRemoteRssi()
            EventBus.post(ReadyEvent())
            sendNextChunk()
            return
        }
        if(requestListIndex < requestList.size) {
            chunkDisposable = Single.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The index is read when the timer fires, so a change during the 3-second wait
                    // changes which request is sent.
                    DebugLogger.logErrorMessage("CURRENT REQUEST ${requestListIndex} ${requestList[requestListIndex].state}")
                    val request = requestList[requestListIndex]
                    sendRequest(request)
                }
        }
    }

    /**
     * Disconnect from the remote GATT server and close the connection.
     */
    private fun disconnect() {

        // bluetoothGatt stays non-null after close; only cleanupConnection sets it to null.
        DebugLogger.logVerbose(TAG, "~~~~~[disconnect]")
        logVerboseTagged(
            TAG,
            "~~~~~~~~~~~~~~~~~~~~~~~~~~ [fun disconnect] ~~~~~~~~~~~~~~~~~~~~~~~~~~"
        )

        if (bluetoothAdapter != null && bluetoothGatt != null) {
            bluetoothGatt?.disconnect()
            bluetoothGatt?.close()
        } else {
            logVerboseTagged(
                TAG,
                "~~~~~~~~~~~~~~~~~~~~~~~~~~ BluetoothAdapter not initialized ~~~~~~~~~~~~~~~~~~~~~~~~~~"
            )
        }
    }


    /** Initialize BLE adapter and connect to the robot by address. */
    fun initBluetooth(): Boolean {

        // Returns false without connecting when no manager or adapter is available. Otherwise the
        // receiver and the 30-second timeout are set up before connect, so connectionDisposable
        // exists by the time any GATT callback reads it.
        if (bluetoothManager == null) {
            bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
            if (bluetoothManager == null) {
                DebugLogger.logError(TAG, "Unable to initialize BluetoothManager.")
                return false
            }
        }
        bluetoothAdapter = bluetoothManager!!.adapter


        if (bluetoothAdapter == null) {
            DebugLogger.logError(TAG, "Unable to obtain a BluetoothAdapter.")
            return false
        }

        // Registered only here and unregistered in onDestroy.
        registerReceiver(
            bluetoothStateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )

        EventBus.post(ConnectionEvent("initialized"))

        listenToInitConnection()



        connect(robotAddress)
        return true
    }

    /** Render one chunk to Renesas bootloader protocol. */
    fun programRenesasChunk(index: Int, bytes: ByteArray) {

        // Frames one 256-byte chunk and starts writing it. Data d0..d255 becomes 0xFF, d0..d255,
        // then X, where X is the XOR of 0xFF with every data byte: 258 bytes in all. The logged
        // percent divides chunkCounter by the file size over mtu.
        DebugLogger.logVerbose(
            TAG,
            "programRenesasChunk: cntChunk: $chunkCounter  address:  $index percent:  ${chunkCounter * 100 / (fileBytes!!.size / mtu)}  bytes:  ${
                bytes.contentToString()
            }"
        )

        arrBuf = bytes

        // With the field values the threshold is 0x14000 - 0xE000 = 0x6000: index 0x100 gives
        // 0xE100, and index 0x6000 gives 0xA0000.
        if (index < bootAddressHigh - bootAddressLow) {
            bytesWritten = bootAddressLow + index
        } else {
            bytesWritten = bootAddressSpan + index - (bootAddressHigh - bootAddressLow)
        }

        arrBufOut = arrBuf

        // Prefix the data with 0xFF and append the XOR checksum of the prefixed data
        arrBuf = byteArrayOf() + (-1).toByte() + arrBuf
        arrBuf = arrBuf + arrBuf.reduce { acc, b -> (acc.toInt() xor b.toInt()).toByte() }

        // Offset 0 makes writeChunkSubChunk send the header and the address before the first
        // slice.
        writeChunkSubChunk(0, arrBuf)
    }

    /**
     * Request a characteristic value read from the remote device.
     *
     * @param characteristic [BluetoothGattCharacteristic] to read from the remote device
     */
    fun readCharacteristic(characteristic: BluetoothGattCharacteristic) {
        // Check that we have a connection
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            logVerboseTagged(TAG, "BluetoothAdapter not initialized")
            return
        }

        // Only the request result is logged; the value arrives later in onCharacteristicRead,
        // which drives the sequence.
        bluetoothGatt?.let { bluetoothGatt ->
            val result = bluetoothGatt.readCharacteristic(characteristic)
            logVerboseTagged(
                "OnCharacteristicReadREA",
                "" + characteristic.uuid.toString() + " " + result
            )
        }
    }

    /**
     * Sends the next chunk of the file, skipping chunks that contain only 0xFF.
     */
    fun sendNextChunk() {
        // burningActive stays set for the rest of the session, so END_FILE and READ_STATUS
        // acknowledgements from here on start another chunk instead of the next step.
        currentState = RequestState.BURNING
        burningActive = true

        EventBus.post(BurnEvent("mid_burning"))

        var bytes = ByteArray(chunkSize)
        var emptyChunk = true
        var address = 0

        // Each pass takes the next chunk: a whole chunk while chunkCounter is below chunkCount,
        // the trailing remainder when they are equal, and nothing new beyond that. With a
        // 1000-byte file, chunkCount is 3: chunkCounter 3 takes bytes 768..999 plus 24 bytes of
        // 0xFF padding, and chunkCounter 4 starts at 1024, past 1000, so burning completes.
        do {
            chunkCounter++

            if (chunkCounter != 0) {
                averageCycleTime += (((System.currentTimeMillis() / 1000) / (chunkCounter + 1))).toDouble()
            }
            DebugLogger.logErrorMessage("average chunk cycle $averageCycleTime")
            // Estimates 1.05 seconds per remaining chunk: 120 chunks left gives 126 s, logged as
            // 2:6.
            val approxRemainingMinutes =
                (((chunkCount - chunkCounter) * 1.05) / 60).toInt()
            DebugLogger.logError(
                TAG,
                "CNT CHUNK: $chunkCounter amount of chunks = $chunkCount approximate end time = $approxRemainingMinutes:${((((chunkCount - chunkCounter) * 1.05) / 60 - approxRemainingMinutes) * 60).toInt()} "
            )
            if (chunkCounter < chunkCount ) {
              bytes = fileBytes!!.copyOfRange(chunkCounter * chunkSize,  ( chunkCounter + 1) *chunkSize)
            } else if (chunkCounter == chunkCount ) {
                bytes = fileBytes!!.copyOfRange(chunkCounter * chunkSize, fileBytes!!.size)
            }

            // A short chunk is padded up to chunkSize with 0xFF; diff is one less than the missing
            // count because 0..diff is inclusive. An empty remainder, when the file length is a
            // multiple of 256, becomes a full 0xFF chunk, which is then skipped.
            if (bytes.size < chunkSize) {
                val diff = chunkSize - bytes.size - 1
                var arr: ByteArray = ByteArray(0)
                if (diff >= 0) {
                    for (i in 0..diff) {
                        arr += 0xFF.toByte()
                    }
                }
                bytes = bytes + arr
            }

            address = chunkSize * chunkCounter
            // A chunk that starts at or before the end of the file counts as sendable; beyond it,
            // burning is marked complete, continueToNextRequest moves the sequence on and the loop
            // ends.
            val sendCorrect = chunkCounter * chunkSize <= fileBytes!!.size

            // Only sendable chunks are scanned; the first non-0xFF byte ends the skip loop.
            if (sendCorrect) {
                for (i in 0 until chunkSize) {
                    if (bytes[i] != 0xFF.toByte()) {
                        emptyChunk = false
                        break
                    }
                }
            } else {
                logDebugTagged(TAG, "newSendChunk: Burning has completed")
                burningComplete = true
                EventBus.post(BurnEvent("burning_completed"))
                currentState = RequestState.BURNING_COMPLETED
                continueToNextRequest()
                emptyChunk = true
            }

        } while (emptyChunk && !burningComplete)

        // Progress counts sent chunks against totalChunks with a floor of 1: with totalChunks 4
        // the sent chunks report 25, 50, 75 and 100, and with 200 the first chunk reports 1
        // instead of 0.
        if (!emptyChunk) {
            val progress = ((++progressCounter) * 100 / totalChunks)
            EventBus.post(ProgressEvent(if (progress < 1)  1 else progress))
            programRenesasChunk(address, bytes)
        }
    }

    /**
     * Enable or disable notifications/indications for a given characteristic.
     *
     * @param characteristic
     * Characteristic to act on.
     * @param enabled
     * If true, enable notification. False otherwise.
     */
    fun enableNotification(
        characteristic: BluetoothGattCharacteristic,
        enabled: Boolean
    ) {

        // Does nothing without a GATT or the BLUETOOTH_CONNECT permission. Enabling registers the
        // local notification flag, then writes the enable value to the descriptor twice, the
        // second time with the characteristic's write type temporarily set to default;
        // onDescriptorWrite then sends the current request. Disabling writes the disable value and
        // then clears the local flag.
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            logVerboseTagged(TAG, "BluetoothAdapter not initialized")
            return
        }

        // Check if the BLUETOOTH_CONNECT permission is granted at runtime
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            )!= PackageManager.PERMISSION_GRANTED) {
            return
        }


        EventBus.post(ErrorEvent("setCharacteristicNotification", "${characteristic.uuid}"))
        DebugLogger.logVerbose(TAG, "setCharacteristicNotificationA: " + characteristic.uuid)
        val setNotification = bluetoothGatt!!.setCharacteristicNotification(characteristic, enabled)
        EventBus.post(ErrorEvent("setCharacteristicNotification", "${setNotification}"))
        DebugLogger.logVerbose(TAG, "setCharacteristicNotificationAB: $setNotification")

        // When the local registration fails no descriptor is written, so onDescriptorWrite does
        // not send the current request.
        if(!setNotification) return

        val descriptor = characteristic.getDescriptor(BleUuids.descriptorUuid())

        if (descriptor != null && enabled) {
            // API 33 and later pass the value with the write; older releases take it from
            // descriptor.value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bluetoothGatt?.writeDescriptor(
                    descriptor,
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                )
            } else {
                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                bluetoothGatt?.writeDescriptor(descriptor)
            }
            // The write type is restored after the second descriptor write, leaving the
            // characteristic unchanged for later writes.
            val interactiveWriteType = characteristic.writeType
            characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bluetoothGatt?.writeDescriptor(
                    descriptor,
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                )
            } else {
                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                bluetoothGatt?.writeDescriptor(descriptor)
            }
            characteristic.writeType = interactiveWriteType

        } else if (descriptor != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bluetoothGatt?.writeDescriptor(
                    descriptor,
                    BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                )
            } else {
                descriptor.value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                bluetoothGatt?.writeDescriptor(descriptor)
            }
            bluetoothGatt?.setCharacteristicNotification(characteristic, false)
        }
    }

    fun sendCurrentRequest() {
        // Re-sends the request at requestListIndex without moving the index; used after the first
        // service discovery, after each successful descriptor write and after the last slice of a
        // chunk. requestListIndex must be within requestList.
        DebugLogger.logVerbose(TAG, "requestListIndex : $requestListIndex")
        val request = requestList[requestListIndex]
        sendRequest(request)
    }

    fun writeCharacteristicWithCallback(
        characteristic: BluetoothGattCharacteristic,
        data: ByteArray,
        callback: PendingWrite
    ): Boolean {
        // The callback is stored before the write so that onCharacteristicWrite finds it; passing
        // true keeps writeCharacteristic from clearing it.
        writeCallback = callback
        return writeCharacteristic(characteristic, data, true)
    }

    fun writeCharacteristic(
        characteristic: BluetoothGattCharacteristic?,
        data: ByteArray?,
        wCB: Boolean
    ): Boolean {

        // Returns false without writing when BLUETOOTH_CONNECT is not granted, and also when
        // characteristic or data is null, in which case writeCallback has already been cleared for
        // a write without callback.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            )!= PackageManager.PERMISSION_GRANTED
        ) {
            DebugLogger.logErrorMessage("writeCharacteristic: we dont have the required permission - BLUETOOTH_CONNECT")
            return false
        }


        // Without a callback, the write completion falls back to reading the characteristic, which
        // is how replies to plain requests are fetched.
        if (!wCB) {
            writeCallback = null
        }

        if (characteristic == null || data == null) {
            return false
        }

        // On API 33+ the returned status code is compared with success; older APIs return a
        // Boolean. A failed write can trigger retries.
        val success: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bluetoothGatt?.writeCharacteristic(
                characteristic,
                data,
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            ) == BluetoothStatusCodes.SUCCESS
        } else {
            characteristic.value = data
            bluetoothGatt!!.writeCharacteristic(characteristic)
        }

        // Retries immediately and recursively, sharing writeRetryCount: failures 1 to 9 lead to
        // another attempt, and the tenth resets the counter, disconnects, stops the service and
        // reports a failed connection unless Bluetooth is off. Any success resets the counter.
        // Each call returns the result of its own write, so the outermost caller sees false even
        // if a nested retry succeeded.
        if (!success) {
            if(++writeRetryCount < 10){
                writeCharacteristic(characteristic, data, wCB)
            }else{
                writeRetryCount = 0
                DebugLogger.logVerbose(TAG, "is disconnecting:  724")
                EventBus.post(ErrorEvent("disconnecting", "line:  724"))
                disconnect()
                stopSelf()
                if (!bleAlreadyTurnedOff) {
                    EventBus.post(ConnectionEvent("com.refact.init.connection.failed"))
                }
            }
        } else {
            writeRetryCount = 0
        }
        EventBus.post(ErrorEvent("CheckwriteCharacteristic","${characteristic.uuid.toString()}  value: ${data.contentToString()} write successful:  $success"))
        DebugLogger.logVerbose(TAG,"CheckwriteCharacteristic:   characteristic:  ${characteristic.uuid}  value: ${data.contentToString()} write successful:  $success")
        return success
    }

    fun sendRequest (request:RobotRequest):Boolean{
        DebugLogger.logVerbose(TAG, "writeCharacteristicCheckCallbackB: ${Arrays.toString(request.bytes)}")
        DebugLogger.logVerbose(TAG, "writeCharacteristicCheckCallbackBPosition: " + requestListIndex )
        // State, callback and currentRequest are set before writing, so replies are judged by this
        // request even when the write cannot start. Returns false when there is no GATT or the
        // service is not found.
        writeCallback = request.callback
        currentState = request.state
        currentRequest = request

        if (bluetoothGatt != null) {
        if (bluetoothGatt!!.getService(BleUuids.serviceUuid()) != null) {
            val service = bluetoothGatt!!.getService(BleUuids.serviceUuid())
            return writeCharacteristic(
                service.getCharacteristic(request.characteristic),
                request.bytes,
                request.callback != null
            )
            }
        }
        return false
    }

    /**
     * Split a chunk into sub-chunks of [maxChunkLength] bytes and write them one by one.
     */
    fun writeChunkSubChunk(index: Int, arrBuf: ByteArray) {
        // Writes the frame at offset index as one link of a callback chain. Offset 0 sends the
        // header bytes, then a 5-byte address, then the first slice; later offsets send one slice
        // each and recurse by maxChunkLength from the write completion. After the last slice the
        // current request is re-sent. The chain relies on writeCallback holding one pending
        // completion, so no other write may start until the chain ends.
        DebugLogger.logError("Index: ", "$index")
        var chunkIterator: ByteArray = ByteArray(0)
        // A slice is maxChunkLength bytes until offset plus length reaches mtu, or at every offset
        // of the last chunk, after which it is clipped to the frame end. For a 258-byte frame,
        // offsets 0 to 220 take 20 bytes and offset 240 takes bytes 240..257; an offset at or past
        // the end gives an empty slice.
        if(index < arrBuf.size) {
            if(index + maxChunkLength < mtu && chunkCounter != chunkCount){
                chunkIterator = arrBuf.copyOfRange(index, index + maxChunkLength)
            }else{
                chunkIterator =
                    if (index + maxChunkLength < arrBuf.size) arrBuf.copyOfRange(
                        index,
                        index + maxChunkLength
                    ) else arrBuf.copyOfRange(index, arrBuf.size)
            }
        }

        DebugLogger.logVerbose(TAG, "writeChunkSubChunk: index:  $index  array:  ${Arrays.toString(chunkIterator)}")

        // Save state
        chunkBytes = chunkIterator
        chunkIndex = index
        chunkSource = arrBuf

        // An offset equal to mtu starts the next chunk instead of writing; once chunkCounter
        // passes chunkCount nothing is written.
        if (index == mtu) {
            sendNextChunk()
        } else if (chunkCounter <= chunkCount) {
            // Send header
            if(index == 0){
                val header = byteArrayOf(commandByte1, commandByte2)

                val service = currentBleService
                val characteristic = service.getCharacteristic(BleUuids.dataOutUuid())
                writeCharacteristicWithCallback(
                    characteristic,
                    header,
                    object : PendingWrite {
                        override fun onComplete() {
                            // The address is 134217728 plus chunkCounter times 256, as four
                            // big-endian bytes followed by their XOR. For chunkCounter 1 that is
                            // 134217984, bytes 0x08 0x00 0x01 0x00 and check byte 0x09.
                            // chunkCounter is read when the header write completes.
                            val arr_addr = ByteArray(5)
                            DebugLogger.logError("", "cntChunk " + chunkCounter)
                            val v2 = (134217728 + chunkCounter * 256)
                            val longToByteArray = ByteBuffer.wrap(ByteArray(4)).putInt(v2).array()
                            var chx = 0
                            var idx = 0
                            for (b in longToByteArray) {
                                chx = chx xor b.toInt()
                                arr_addr[idx++] = b
                            }

                            arr_addr[4] = chx.toByte()

                            val service = currentBleService
                            val characteristic = service.getCharacteristic(BleUuids.dataOutUuid())
                            writeCharacteristicWithCallback(characteristic, arr_addr, object : PendingWrite {
                                override fun onComplete() {
                                    val dataCharacteristic = currentBleService.getCharacteristic(BleUuids.dataOutUuid())
                                    // chunkIterator is captured from this call, so the data
                                    // written after the address is the slice computed for offset
                                    // 0.
                                    writeCharacteristicWithCallback(dataCharacteristic, chunkIterator, object : PendingWrite {
                                        override fun onComplete() {
                                            writeChunkSubChunk((index + maxChunkLength), arrBuf)
                                        }
                                    })
                                }
                            })
                        }
                    })
            }else{
                val service = currentBleService
                val characteristic = service.getCharacteristic(BleUuids.dataOutUuid())
                writeCharacteristicWithCallback(characteristic, chunkIterator, object : PendingWrite{
                    override fun onComplete() {
                        // After the final slice, the request sequence resumes once the offset
                        // reaches mtu or this is the last chunk. Otherwise the chain ends here.
                        if(index + maxChunkLength >= arrBuf.size){
                            if(mtu <= index + maxChunkLength || chunkCounter == chunkCount){
                                sendCurrentRequest()
                            }
                            return
                        }
                        writeChunkSubChunk((index + maxChunkLength), arrBuf)
                    }
                })
            }
        }
    }

    /** Remove notification callback and null GATT to fully release radio. */
    fun cleanupConnection() {
        // Does anything only while bluetoothGatt is set, so a second call returns at once. Cancels
        // the reset, next-step and connection timers, disables notifications on the notify
        // characteristic if one was found, then closes and drops the GATT.
        if (bluetoothGatt == null) {
            return
        }

        retryDisposable?.dispose()
        chunkDisposable?.dispose()
        connectionDisposable.dispose()

        notifyCharacteristic?.let { enableNotification(it, false) }

        bluetoothGatt!!.close()
        bluetoothGatt = null
    }

    /** Get handle to remote device by address and establish GATT connection. */
    fun connect(address: String?, autoConnect: Boolean = false): Boolean {
        // Opens a new GATT client with gattCallback and replaces bluetoothGatt; true only means
        // the attempt started, and the outcome arrives in onConnectionStateChange. autoConnect
        // false asks for a direct connection.
        if (bluetoothAdapter == null || address == null) {
            logVerboseTagged(TAG, "BluetoothAdapter not initialized or unspecified address.")
            return false
        }

        val device = bluetoothAdapter!!.getRemoteDevice(address)
        if (device == null) {
            logVerboseTagged(TAG, "Device not found.  Unable to connect.")
            return false
        }

        bluetoothGatt = device.connectGatt(this, autoConnect, gattCallback)
        DebugLogger.logVerbose(TAG, "Trying to create a new connection.")

        return true
    }

    /**
     * Set by sendRequest to the request most recently written.
     */
    lateinit var currentRequest: RobotRequest

    // Gatt Callback

    private var gattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        // Counts notifications during burning that do not acknowledge a chunk; the eighth one
        // disconnects. Never reset.
        private var chunkAckCount = 0
        // Last state seen, so a repeated callback with the same newState takes the else branch,
        // which reacts only to error statuses.
        private var lastConnectionState = -1
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // A new STATE_CONNECTED cancels the connection timeout and starts service discovery. A
            // new STATE_DISCONNECTED with status 5, 22 or 133 closes and, after 500 ms, resets and
            // stops. Any other drop outside positions 0, 2 and 12 ends the session with a failure
            // unless burning is complete, in which case positions up to 14 reconnect; at those
            // three positions it reconnects while failCount is below 5 and otherwise reports an
            // authentication failure.
            DebugLogger.logVerbose(TAG, requestListIndex.toString() + " ~~~~~[onConnectionStateChange]~~~~~:   Status:  " + status + "  New State:  " + newState)
            // Index 17 is reached only through the branch below, after the service was reset and
            // stopped, so all later events are ignored.
            if(requestListIndex == 17){
                return
            }
            // Index 16 is one past lowBootPioRequest; a connection arriving then resets and stops
            // the service instead of restarting the sequence.
            if(requestListIndex == 16 && newState == BluetoothProfile.STATE_CONNECTED){
                resetAll()
                stopSelf()
                requestListIndex++
                return
            }
            if (lastConnectionState != newState) {
                lastConnectionState = newState
                connectionState = newState
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!connectionDisposable.isDisposed) {
                        connectionDisposable.dispose()
                    }
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    bluetoothGatt?.let { gatt ->
                        gatt.discoverServices()
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED ) {

                    if(status == 5 || status == 22 || status == 133){
                        disconnect()
                        retryDisposable = Single.timer(500, TimeUnit.MILLISECONDS)
                            .subscribe({
                                resetAll()
                                stopSelf()
                            },{
                                it.printStackTrace()
                            })
                        return
                    }

                    DebugLogger.logVerbose(TAG,"Disconnected - notifications are turned off ${descriptorReady} ${requestListIndex} ${failCount}")
                    if (requestListIndex != 0 && requestListIndex != 2 && requestListIndex != 12) {
                        if (!burningComplete) {
                            EventBus.post(
                                ErrorEvent(
                                    "Authentication failiure",
                                    "fileWritingCompleted fileWriting bleAlreadyTurnedOff $bleAlreadyTurnedOff"
                                )
                            )
                            if (!bleAlreadyTurnedOff) {
                                EventBus.post(ConnectionEvent("com.refact.init.connection.failed"))
                            }

                            stopSelf()
                        } else if (requestListIndex <= 14) {
                            DebugLogger.logVerbose(TAG, "~~~~~[CONNECT]~~~~~:   WTF:  " + requestListIndex + "  ")
                            connect(robotAddress)

                        }
                    } else if (failCount < 5) {
                           connect(robotAddress)
                    }else{
                        EventBus.post(ErrorEvent("Authentication failiure", "FAILED TO AUTHENTICATE"))
                        EventBus.post(ConnectionEvent("com.refact.authentication.failed"))
                    }
                }
            }else{
                // A repeated state with status 133, 19 or 22 gets the same delayed reset and stop.
                if(status == 133 || status == 19 || status == 22){
                    disconnect()
                    retryDisposable = Single.timer(500, TimeUnit.MILLISECONDS)
                        .subscribe({
                            resetAll()
                            stopSelf()
                        },{
                            it.printStackTrace()
                        })
                    return
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // Requests high priority on every discovery. The first discovery after start only
            // sends the current request; later ones find the service by UUID, keep it as
            // currentBleService, and enable notifications on each characteristic whose UUID text
            // contains "506", so that the descriptor write sends the current request.
            // currentBleService, which writeChunkSubChunk needs, is set only on these later
            // discoveries.
            DebugLogger.logInfo(TAG,"CONNECTION LOG - SET HIGH CONNECTION PRIORITY")
            bluetoothGatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
            if(!notificationsEnabled) {
                notificationsEnabled = true
                sendCurrentRequest()
                return
            }

            DebugLogger.logVerbose(TAG," service ~~~~~[onServicesDiscovered]~~~~~~ Services count:  "+  gatt.services.size )
            DebugLogger.logErrorMessage("notification enabled ${notificationsEnabled}")
            for (i in 0 until gatt.services.size) {
                if (gatt.services[i].uuid == (UUID.fromString("ff00a501-d020-913c-1234-56d97200a6a6"))) {
                    currentBleService = gatt.services[i]
                    for (x in 0 until gatt.services[i].characteristics.size){
                        val a = gatt.services[i].characteristics[x].uuid.toString()
                        if(a.contains("506")){
                            notifyCharacteristic = gatt.services[i].characteristics[x]
                            enableNotification(notifyCharacteristic!!,true)
                        }
                    }
                }
            }
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int
        ) {

            // Judges replies to writes made without callback. Away from positions 0, 2 and 12,
            // currentState picks the reaction and the sequence usually advances with the state
            // cleared; at those three positions every reply byte must be 0x01 to advance, and the
            // request at the resulting index is sent at once. The platform calls this overload on
            // API 33 and later and the deprecated one below on older releases; both hold the same
            // logic.
            DebugLogger.logVerbose(TAG, "~~~~~[OnCharacteristicRead]~~~~~~: UUID:  " + characteristic.uuid + "  Value:  " + value.contentToString() + " Status:  " + (status == BluetoothGatt.GATT_SUCCESS))
            DebugLogger.logVerbose(TAG, "~~~~~[OnCharacteristicRead]~~~~~~: UUID:  " + requestListIndex)
            lastResponse = value

            // Captured before any branch can change requestListIndex.
            val position = requestListIndex

            if (status == BluetoothGatt.GATT_SUCCESS) {
                DebugLogger.logVerbose(TAG, "~~~~~[status]~~~~~~: UUID:  " + status)

                if (position != 0 && position != 2 && position != 12) {

                    // RESET_BAUD_RATE replies are dropped without advancing.
                    if (currentState == RequestState.RESET_BAUD_RATE) {
                        return
                    } else if (currentState == RequestState.SUCCESS_REQUEST){
                        // SUCCESS_REQUEST needs 0xC8 as the second byte; otherwise the index is
                        // stepped back so continueToNextRequest below re-sends the same step.
                        if(lastResponse!!.size > 1 && lastResponse!![1].toInt() == 0xC8.toByte().toInt()) {

                        } else {
                            requestListIndex--
                        }
                    }else if(currentState == RequestState.CLEAR){
                        // A CLEAR reply that is empty or does not start with 0x79 advances without
                        // clearing currentState, while a 0x79 reply falls through and advances
                        // with the state cleared; BURNING below works the same way, so both states
                        // always advance on a successful read.
                        if(lastResponse!!.isEmpty() || lastResponse!![0] != (0x79).toByte()){
                            DebugLogger.logError("CLEAR DONE", "CLEAR DONE")
                            continueToNextRequest()
                            return
                        }
                    }
                    else if(currentState == RequestState.BURNING){
                        if(lastResponse!!.isEmpty() || lastResponse!![0] != (0x79).toByte()){
                            DebugLogger.logError("CLEAR DONE", "BURNING")
                            continueToNextRequest()
                            return
                        }
                    }
                    else if(currentState == RequestState.LOW_BOOT_PIO){
                        // Final step: blocks this callback thread for 1 s, disconnects, posts the
                        // completion events, then blocks another 5 s.
                        DebugLogger.logErrorMessage("COMPLETED BURNING")
                        Thread.sleep(1000)
                        disconnect()
                        EventBus.post(ConnectionEvent("com.refact.completed"))
                        EventBus.post(BurnEvent("burning_completed"))
                        currentState = null
                        Thread.sleep(5000)
                        return
                    }
                    currentState = null
                    continueToNextRequest()

                } else {

                    var failure = false
                    // Every byte other than 0x01 adds one to failCount, so a 4-byte reply with two
                    // bad bytes adds 2; an empty reply counts as success.
                    for (index in lastResponse!!.indices) {
                        if (lastResponse!![index] != 0x01.toByte()) {
                            failCount++
                            failure = true
                        }
                    }
                    if (!failure) {
                        failCount = 0
                        requestListIndex++
                    }
                    DebugLogger.logVerbose(TAG, "~~~~~[OnCharacteristicRead]~~~~~~: UUID:  " + requestListIndex + "  ")
                    // After a failure the index has not moved, so this re-sends the same
                    // authentication request immediately.
                    sendRequest(requestList[requestListIndex])
                }
            } else {
                DebugLogger.logVerbose(TAG, "~~~~~[OnCharacteristicRead]~~~~~~: UUID:  NOT_SUCCESFUL  " + requestListIndex)

                // Failed reads: position 2 does nothing, positions 0 and 12 re-send and give up
                // once failCount passes 10 (the re-send happens before that check), and any other
                // position disconnects.
                when (position) {
                    2 -> return
                    0, 12 -> {
                        failCount++
                        sendRequest(requestList[requestListIndex])
                        if (failCount > 10) {
                            disconnect()
                            stopSelf()
                            EventBus.post(ErrorEvent("Authentication failure", "FAILED TO AUTHENTICATE AUTHENTICATION_FAILED"))
                            EventBus.post(ConnectionEvent("com.refact.authentication.failed"))
                        }
                    }
                    else -> {
                        disconnect()
                    }
                }
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(
            gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int
        ) {

            // Same handling as the overload above, reading the reply from characteristic.value.
            DebugLogger.logVerbose(TAG, "~~~~~[OnCharacteristicRead]~~~~~~: UUID:  " + characteristic.uuid + "  Value:  " + Arrays.toString(characteristic.value) + " Status:  " + (status == BluetoothGatt.GATT_SUCCESS))
            DebugLogger.logVerbose(TAG, "~~~~~[OnCharacteristicRead]~~~~~~: UUID:  " + requestListIndex)
            lastResponse = characteristic.value

            val position = requestListIndex

            if (status == BluetoothGatt.GATT_SUCCESS) {
                DebugLogger.logVerbose(TAG, "~~~~~[status]~~~~~~: UUID:  " + status)

                if (position != 0 && position != 2 && position != 12) {

                    if (currentState == RequestState.RESET_BAUD_RATE) {
                        return
                    } else if (currentState == RequestState.SUCCESS_REQUEST){
                        if(lastResponse!!.size > 1 && lastResponse!![1].toInt() == 0xC8.toByte().toInt()) {

                        } else {
                            requestListIndex--
                        }
                    }else if(currentState == RequestState.CLEAR){
                        if(lastResponse!!.isEmpty() || lastResponse!![0] != (0x79).toByte()){
                            DebugLogger.logError("CLEAR DONE", "CLEAR DONE")
                            continueToNextRequest()
                            return
                        }
                    }
                    else if(currentState == RequestState.BURNING){
                        if(lastResponse!!.isEmpty() || lastResponse!![0] != (0x79).toByte()){
                            DebugLogger.logError("CLEAR DONE", "BURNING")
                            continueToNextRequest()
                            return
                        }
                    }
                    else if(currentState == RequestState.LOW_BOOT_PIO){
                        DebugLogger.logErrorMessage("COMPLETED BURNING")
                        Thread.sleep(1000)
                        disconnect()
                        EventBus.post(ConnectionEvent("com.refact.completed"))
                        EventBus.post(BurnEvent("burning_completed"))
                        currentState = null
                        Thread.sleep(5000)
                        return
                    }
                    currentState = null
                    continueToNextRequest()

                } else {

                    var failure = false
                    for (index in lastResponse!!.indices) {
                        if (lastResponse!![index] != 0x01.toByte()) {
                            failCount++
                            failure = true
                        }
                    }
                    if (!failure) {
                        failCount = 0
                        requestListIndex++
                    }
                    DebugLogger.logVerbose(TAG, "~~~~~[OnCharacteristicRead]~~~~~~: UUID:  " + requestListIndex + "  ")
                    sendRequest(requestList[requestListIndex])
                }
            } else {
                DebugLogger.logVerbose(TAG, "~~~~~[OnCharacteristicRead]~~~~~~: UUID:  NOT_SUCCESFUL  " + requestListIndex)

                when (position) {
                    2 -> return
                    0, 12 -> {
                        failCount++
                        sendRequest(requestList[requestListIndex])
                        if (failCount > 10) {
                            disconnect()
                            stopSelf()
                            EventBus.post(ErrorEvent("Authentication failure", "FAILED TO AUTHENTICATE AUTHENTICATION_FAILED"))
                            EventBus.post(ConnectionEvent("com.refact.authentication.failed"))
                        }
                    }
                    else -> {
                        disconnect()
                    }
                }
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            // Handles notifications according to currentState; states not listed here are ignored.
            // This overload serves API 33 and later, and the deprecated one below serves older
            // releases with the same logic.
            DebugLogger.logVerbose(TAG, "~~~~~[onCharacteristicChanged:] " + characteristic.uuid + Arrays.toString(value))
            DebugLogger.logVerbose(TAG, "~~~~~[onCharacteristicChanged:Detailed]  currentPosition:  " + requestListIndex + "  value:  " + Arrays.toString(value) + "currentState  " +currentState)

            when (currentState) {
                RequestState.B3_STATE -> {
                    // B3_STATE waits for a first byte of 0xB3; other notifications leave the state
                    // in place.
                    if(value.isNotEmpty() && value[0] == 0xB3.toByte()) {
                        currentState = null
                        bootStateListener.dispose()
                        continueToNextRequest()
                    }
                    return
                }

                RequestState.READ_STATUS,
                RequestState.END_FILE -> {
                    logDebugTagged(TAG, "${value.contentToString()} CURRENT STATE $currentState")
                    // An acknowledgement is either at least two bytes starting 0x80 0x6C or the
                    // single byte 0x79. During burning it schedules the next chunk; before burning
                    // it advances the sequence.
                    if ((value.size > 1 && value[0] == 0x80.toByte() && value[1] == 0x6C.toByte()) || (value.size == 1 && value[0] == 0x79.toByte())){
                        responseReceived = true
                        if (burningActive) {
                            // Posting with a 1 ms delay runs sendNextChunk on the main thread
                            // instead of inside this callback.
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                DebugLogger.logVerbose(TAG, "onCharacteristicChanged: Send next $mtu chunk")
                                sendNextChunk()
                            }, 1)
                        } else {
                            continueToNextRequest()
                        }
                    } else if (burningActive) {
                        // A rejected chunk is resent: chunkCounter is stepped back so the
                        // increment in sendNextChunk selects the same chunk again. Before burning,
                        // stepping requestListIndex back makes continueToNextRequest re-send the
                        // same step after 3 seconds.
                        if (++chunkAckCount == 8) {
                            disconnect()
                        }
                        bytesWritten = bytesWritten shl 8
                        chunkCounter--
                        sendNextChunk()
                    } else {
                        requestListIndex--
                        continueToNextRequest()
                    }
                    currentState = null
                    return
                }

                RequestState.ENTER_BOOT_MODE,
                RequestState.CLEAR -> {
                    // ENTER_BOOT_MODE and CLEAR advance only on a first byte of 0x79; other
                    // replies are ignored and the step keeps waiting.
                    if(value.isNotEmpty() && value[0] == (0x79).toByte()){
                        continueToNextRequest()
                    }
                    return
                }

                else -> {

                }
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            DebugLogger.logVerbose(TAG, "~~~~~[onCharacteristicChanged:] " + characteristic.uuid + Arrays.toString(characteristic.value))
            DebugLogger.logVerbose(TAG, "~~~~~[onCharacteristicChanged:Detailed]  currentPosition:  " + requestListIndex + "  value:  " + Arrays.toString(characteristic.value) + "currentState  " +currentState)
            // Same handling as the overload above, with the value taken from the characteristic.
            val currentResponse = characteristic.value

            when (currentState) {
                RequestState.B3_STATE -> {
                    if(currentResponse.isNotEmpty() && currentResponse[0] == 0xB3.toByte()) {
                        currentState = null
                        bootStateListener.dispose()
                        continueToNextRequest()
                    }
                    return
                }

                RequestState.READ_STATUS,
                RequestState.END_FILE -> {
                    logDebugTagged(TAG, "${Arrays.toString(currentResponse)} CURRENT STATE $currentState")
                    if ((currentResponse.size > 1 && currentResponse[0] == 0x80.toByte() && currentResponse[1] == 0x6C.toByte()) || (currentResponse.size == 1 && currentResponse[0] == 0x79.toByte())){
                        responseReceived = true
                        if (burningActive) {
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                DebugLogger.logVerbose(TAG, "onCharacteristicChanged: Send next $mtu chunk")
                                sendNextChunk()
                            }, 1)
                        } else {
                            continueToNextRequest()
                        }
                    } else if (burningActive) {
                        if (++chunkAckCount == 8) {
                            disconnect()
                        }
                        bytesWritten = bytesWritten shl 8
                        chunkCounter--
                        sendNextChunk()
                    } else {
                        requestListIndex--
                        continueToNextRequest()
                    }
                    currentState = null
                    return
                }

                RequestState.ENTER_BOOT_MODE,
                RequestState.CLEAR -> {
                    if(currentResponse.isNotEmpty() && currentResponse[0] == (0x79).toByte()){
                        continueToNextRequest()
                    }
                    return
                }

                else -> {

                }
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            super.onCharacteristicWrite(gatt, characteristic, status)

            DebugLogger.logVerbose(TAG, "~~~~~[onCharacteristicWrite]~~~~~: UUID:  " + characteristic.uuid.toString().substring((characteristic.uuid.toString().length - 4), characteristic.uuid.toString().length) + "  Value:  " + Arrays.toString(characteristic.value) + " Callback: " + writeCallback)

            // A stored callback takes over and no read is made; it stays stored until a later
            // write replaces or clears it.
            writeCallback?.let {
                it.onComplete()
                return
            }

            // If callback not defined then trigger read of response
            if (characteristic.uuid.toString().contains("502") || characteristic.uuid.toString().contains("507") ) {
                readCharacteristic(characteristic)
            }
        }

        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int, value: ByteArray) {
            super.onDescriptorRead(gatt, descriptor, status, value)
        }

        @Deprecated("Deprecated in Java")
        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            super.onDescriptorRead(gatt, descriptor, status)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            super.onDescriptorWrite(gatt, descriptor, status)
            DebugLogger.logVerbose(TAG, "~~~~~[onDescriptorWrite]~~~~~~~~~~~~~status: $status")
            // A successful write marks descriptorReady, blocks the callback thread for 1 s and
            // then sends the current request, once for every successful descriptor write; a
            // failure ends the session with descriptor_write_fail.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                descriptorReady = true
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                sendCurrentRequest()
            }else{
                EventBus.post(ErrorEvent("disconnecting", "line:  451"))
                disconnect()
                stopSelf()
                EventBus.post(ConnectionEvent("com.refact.descriptor_write_fail"))
            }
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
            super.onReadRemoteRssi(gatt, rssi, status)

            // Only successful readings are posted as RssiEvent; continueToNextRequest requests the
            // reading when the sequence reaches burningRequest.
            if(status != BluetoothGatt.GATT_SUCCESS) {
                DebugLogger.logInfo("RSSI", "RSSI reading is not valid, will be ignored: \$rssi, status \$status")
                return
            }

            EventBus.post(RssiEvent(rssi))
        }


        override fun onReliableWriteCompleted(gatt: BluetoothGatt, status: Int) {
            // Only logs the status; no reliable write is started in this service.
            super.onReliableWriteCompleted(gatt, status)
            logDebugTagged("", "onReliableWriteCompleted:   ${status}")
        }
    }

    // Companion class
    companion object {
        /**
         * Log tag shared by the service's log calls, including those in the GATT callback object.
         */
        val TAG = BurningFileService::class.java.simpleName
    }
}
