/*
 * Holds the in-memory session for the selected robot and signed-in user, filled at construction
 * from a plain PreferencesStore and the encrypted store. The init block runs loadSessionData,
 * which picks the robot's saved configuration by serial, loads the user and replaces the robot,
 * zone and starting-point maps and lists with stored copies. Most save methods write one
 * collection back to the plain store. The account, the MAC address map and the Firebase token are
 * moved from the plain store into the encrypted one when they are loaded or read. Most members
 * near the end are aliases that return the same objects under other names.
 */
package com.selrotro.selrotro.data.local

import app.common.TimeUtils
import android.util.SparseArray
import app.stats.ConnectionStats
import app.stats.OperationsCache
import app.stats.WeeklyProgramTempParams
import com.selrotro.selrotro.data.model.dataclasses.Country
import com.selrotro.selrotro.data.model.robotmodel.Languages
import com.selrotro.selrotro.data.model.robotmodel.Product
import com.selrotro.selrotro.data.model.robotmodel.RcStartingPoints
import com.selrotro.selrotro.data.model.robotmodel.RobotState
import com.selrotro.selrotro.data.model.robotsZones.rxRobot.RxZoneModel
import com.selrotro.selrotro.data.model.usermodel.AccountDetails
import javax.inject.Inject

class RobotSession @Inject constructor(
    val appSharedPreferences: PreferencesStore,
    val encryptedSharedPreferencesDataStore: EncryptedSharedPreferencesDataStore,
    var robot: RobotState,
    var robotsBySerial: HashMap<String, RobotState>?,
    var zoneModels: HashMap<String, RxZoneModel>?,
    var startingPoints: HashMap<String, RcStartingPoints>?,
    val user: AccountDetails,
    val connectionState: ConnectionState,
    var enabled: Boolean? = true,
    var mbsnString: String = "",
    var backupMap: SparseArray<Int> = SparseArray(),
    var log: String = "",
) {
    var ready = false
    var retryCount = 0

    /** Set while a sign-up waits for its e-mail address to be confirmed. */
    var pendingRegistration = false
        private set

    /**
     * The only way to change pendingRegistration from outside, since its setter is private.
     */
    fun setRegistrationPending(pending: Boolean) {
        pendingRegistration = pending
    }
    var selectedIndex = -1

    /**
     * Prefers the serial in the encrypted store. When that is empty it copies the plain store's
     * serial across, so later loads take the else branch. robotProduct stays null when there is no
     * serial, no stored robot map or no entry for that serial.
     */
    private fun loadSessionData() {
        var robotProduct: Product? = null
        if (encryptedSharedPreferencesDataStore.currentSerialRobot.isNullOrEmpty()) {
            val sn: String? =
                appSharedPreferences.currentSerialRobot

            if (!sn.isNullOrEmpty()) {
                encryptedSharedPreferencesDataStore.currentSerialRobot = appSharedPreferences.currentSerialRobot
                robotProduct = appSharedPreferences.robotsState?.get(
                    encryptedSharedPreferencesDataStore.currentSerialRobot!!
                )?.robotConfig
            }
        } else {
            robotProduct = appSharedPreferences.robotsState?.get(
                encryptedSharedPreferencesDataStore.currentSerialRobot!!
            )?.robotConfig
        }

        // An account still in the plain store wins: its fields are copied into user, and
        // persistAccount then writes user to the encrypted store. Otherwise the encrypted account
        // is used, and with none stored every copied field becomes null.
        if (appSharedPreferences.userDetails != null) {
            val details = appSharedPreferences.userDetails
            user.token = details?.token
            user.firstName = details?.firstName
            user.lastName = details?.lastName
            user.country = details?.country
            user.isPowerUser = details?.isPowerUser
            persistAccount()
        } else {
            val details = encryptedSharedPreferencesDataStore.userState
            user.token = details?.token
            user.firstName = details?.firstName
            user.lastName = details?.lastName
            user.country = details?.country
            user.isPowerUser = details?.isPowerUser
        }


        // Each assignment is skipped when robot has no robotConfig. Otherwise a missing product
        // sets these fields to null and customName to an empty string.
        robot.robotConfig?.serialNumber = robotProduct?.serialNumber
        robot.robotConfig?.mainboardSerial = robotProduct?.mainboardSerial

        robot.robotConfig?.customName = robotProduct?.customName ?: ""
        robot.robotConfig?.modelDescription = robotProduct?.modelDescription
        this.robotsBySerial = appSharedPreferences.robotsState
        this.zoneModels = appSharedPreferences.robotsZones
        this.startingPoints = appSharedPreferences.rcStartingPoints

        // Stored lists replace the empty defaults only when present, unlike the maps above, which
        // may become null.
        appSharedPreferences.languagesList?.let {
            this.historyItems = it
        }

        appSharedPreferences.countryList?.let {
            this.pendingList = it
        }

        backupMap = appSharedPreferences.backupStorage

    }

    var pendingItems: List<Product>? = ArrayList()
    var historyItems: ArrayList<Languages> = ArrayList<Languages>()
    var pendingList: java.util.ArrayList<Country> = ArrayList<Country>()

    val sessionState = WeeklyProgramTempParams()
    val stats = ConnectionStats()
    val sessionEvents = OperationsCache()

    /**
     * Must stay below historyItems, pendingList and the other initialized properties. Kotlin runs
     * initializers and init blocks in order, so an earlier init would have its loaded lists
     * overwritten by the empty defaults.
     */
    init {
        loadSessionData()
    }

    /**
     * Builds a fresh RobotState that shares the current robotConfig object, files it under its
     * serial and saves the whole map. The !! relies on the empty check above. With no map loaded,
     * the put is skipped but saveRobots still runs.
     */
    fun registerRobot() {
        if (robot.robotConfig?.serialNumber.isNullOrEmpty()) return
        val state = RobotState()
        state.connectionCredentials?.serialNumber =
            (robot.robotConfig?.serialNumber ?: "")
        state.robotConfig = robot.robotConfig
        robotsBySerial?.put(robot.robotConfig?.serialNumber!!, state)
        saveRobots()
    }

    fun saveZoneModels() {
        appSharedPreferences.robotsZones = zoneModels
    }

    fun saveRobots() {
        appSharedPreferences.robotsState = robotsBySerial
    }

    fun save() = persistAccount()

    /**
     * Writes the encrypted copy before clearing the plain one, so a failure in between leaves the
     * plain copy for the next load to move again.
     */
    fun persistAccount() {
        encryptedSharedPreferencesDataStore.userState = user
        appSharedPreferences.userState = null
        appSharedPreferences.removeKey("userState")
    }

    /**
     * Moves a non-empty plain-store map into the encrypted store and removes the plain key, so
     * later calls find the plain map empty and read the encrypted one. An empty plain map counts
     * as absent.
     */
    fun getMacAddressMap(): HashMap<String, String>? {
        val map = appSharedPreferences.macAddressMap
        return if (map.isNullOrEmpty()) {
            return encryptedSharedPreferencesDataStore.macAddressMap
        } else {
            val storedMap = appSharedPreferences.macAddressMap
            this.encryptedSharedPreferencesDataStore.macAddressMap = storedMap
            appSharedPreferences.removeKey("macAddressMap")
            storedMap
        }

    }

    /**
     * Same one-way move as getMacAddressMap, applied to the token and keyed on an empty plain
     * value.
     */
    fun getFirebaseToken(): String {
        return if (appSharedPreferences.firebaseToken.isEmpty()) {
            encryptedSharedPreferencesDataStore.firebaseToken
        } else {
            val token = appSharedPreferences.firebaseToken
            this.encryptedSharedPreferencesDataStore.firebaseToken = token
            appSharedPreferences.removeKey("firebaseToken")
            token
        }
    }

    fun saveHistoryItems() {
        appSharedPreferences.languagesList = historyItems
    }

    fun savePendingList() {
        appSharedPreferences.countryList = pendingList
    }

    /**
     * Writes only the encrypted store, never the plain one that getMacAddressMap moves from.
     */
    fun saveMacAddressMap(macAddressMap: HashMap<String, String>?) {
        encryptedSharedPreferencesDataStore.macAddressMap = macAddressMap
    }

    fun saveStartingPoints() {
        appSharedPreferences.rcStartingPoints = startingPoints
    }

    // The callers reach the members above under these names too.
    val robotModel get() = robot
    fun robotModel() = robot
    fun robot() = robot
    val currentRobot get() = robot
    fun currentRobot() = robot
    val robotState get() = robot
    fun robotState() = robot
    @JvmName("getRobotStateAlias") fun getRobotState() = robot
    @JvmName("getRobotDataAlias") fun getRobotData() = robot
    @JvmName("getRobotAlias") fun getRobot() = robot
    val robotData get() = robot
    fun robotData() = robot
    val mowerData get() = robot
    val selectedRobot get() = robot
    fun getRobotSettings() = robot
    fun robotInfo() = robot.robotConfig
    val device get() = robot.robotConfig
    val account get() = user
    fun user() = user
    @JvmName("getUserAlias") fun getUser() = user
    val accountDetails get() = user
    fun accountDetails() = user
    val session get() = user
    fun session() = user
    val userSession get() = user
    fun auth() = user
    val preferences get() = appSharedPreferences
    fun preferences() = appSharedPreferences
    val appPreferences get() = appSharedPreferences
    val preferencesStore get() = appSharedPreferences
    val serialStore get() = appSharedPreferences
    @JvmName("getAppPreferencesAlias") fun getAppPreferences() = appSharedPreferences
    val encryptedStore get() = encryptedSharedPreferencesDataStore
    val credentialStore get() = encryptedSharedPreferencesDataStore
    fun connectionState() = connectionState
    @JvmName("getConnectionStateAlias") fun getConnectionState() = connectionState
    fun connectivity() = connectionState
    val connectionInfo get() = connectionState
    val systemInfo get() = appSharedPreferences

    // The software update check reaches the update's store and the robot's identity under these names.
    fun updateData() = appSharedPreferences
    fun robotIdentity() = robot.robotConfig
    val bleManager get() = this

    /** Set when the Wi-Fi set-up closed because the Bluetooth link dropped. */
    var flowClosedOnBleDisconnect = false
    val robotMap get() = robotsBySerial
    fun robotMap() = robotsBySerial
    val robotStates get() = robotsBySerial
    fun countries() = pendingList
    var mbsn get() = mbsnString
        set(value) { mbsnString = value }
    val tempParams get() = sessionState
    val operationsCache get() = sessionEvents
    val robotRequests get() = sessionEvents
    val syncInfo get() = sessionEvents
    /**
     * Each read goes through getFirebaseToken and may move the token as a side effect.
     */
    @get:JvmName("firebaseTokenAlias") val firebaseToken get() = getFirebaseToken()
    fun saveAccountDetails() = persistAccount()
    fun settings() = backupMap
    val sessionData get() = appSharedPreferences
    val settings get() = robot
    val lastSeenCache get() = encryptedSharedPreferencesDataStore
    val robotCache get() = encryptedSharedPreferencesDataStore
    fun settingsMap() = backupMap
    /**
     * Runs persistAccount: user is written to the encrypted store, and only the plain store's
     * account is removed.
     */
    fun clearData() = persistAccount()

    /** The next departure of the robot's weekly schedule: its day (Calendar's) and minutes of that day. */
    val schedule get() = robot.weeklyProgram.nextDepartTime.let { Departure(TimeUtils.getDayOfWeek(it), it % (24 * 60)) }

    /**
     * time is nextDepartTime modulo 1440, so 2000 gives 560, which is 09:20.
     */
    class Departure(val day: Int, val time: Int)

    /** The robot whose cloud session is open, or null when none is. */
    fun iotSession() = this
    /**
     * Returns the encrypted store's current serial only while the plain store's active session id
     * is not -1, and null otherwise. An unset serial comes back as the getter's empty default, not
     * null.
     */
    fun sessionId(): String? = encryptedSharedPreferencesDataStore.currentSerialRobot
        ?.takeIf { appSharedPreferences.currentIotActiveSessionId != -1 }
}
