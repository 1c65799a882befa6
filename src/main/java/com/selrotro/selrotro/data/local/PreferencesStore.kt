/*
 * Keeps the app's settings and its cached robot, zone, history and account data in one
 * SharedPreferences file, each value under a fixed string key with a default for when nothing is
 * stored. Plain values use the typed put and get calls. Maps, lists, locations and account details
 * are turned into JSON with the shared Gson instance and parsed back with a TypeToken-derived
 * type, so generic element types survive erasure. Every write opens its own editor and calls
 * apply, which updates the in-memory values at once and writes to disk in the background, so a
 * read straight after a write sees the new value. Many values can be reached both through get/set
 * functions and through properties that forward to them, and both paths share the same keys.
 */
package com.selrotro.selrotro.data.local

import android.content.SharedPreferences
import android.util.SparseArray
import android.util.SparseIntArray
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.model.dataclasses.Country
import com.selrotro.selrotro.data.model.response.LinkToFileResponse
import com.selrotro.selrotro.data.model.response.ProductOperation
import com.selrotro.selrotro.data.model.robotmodel.Languages
import com.selrotro.selrotro.data.model.robotmodel.MowingState
import com.selrotro.selrotro.data.model.robotmodel.Product
import com.selrotro.selrotro.data.model.robotmodel.RcStartingPoints
import com.selrotro.selrotro.data.model.robotmodel.RobotState
import com.selrotro.selrotro.data.model.robotsZones.rxRobot.RxZoneModel
import com.selrotro.selrotro.data.model.usermodel.AccountDetails
import com.selrotro.selrotro.features.main.ots.utils.DistanceMode
import com.selrotro.selrotro.features.main.ots.utils.ZoneType
import app.common.ByteStringCodec
import java.util.Locale

/**
 * Both collaborators come from the caller. Every read and write in the class goes through this one
 * preferences file and this one Gson instance.
 */
class PreferencesStore(
    private val preferences: SharedPreferences,
    private val gson: Gson
) {
    /**
     * These TypeToken subclasses capture the full generic type, for example HashMap<String,
     * RobotState>, which erasure would otherwise drop. With it, Gson builds maps and lists holding
     * the right element classes instead of generic maps.
     */
    class RobotsStateType : TypeToken<HashMap<String, RobotState>>()
    class LanguagesListType : TypeToken<ArrayList<Languages>>()
    class CountryListType : TypeToken<ArrayList<Country>>()
    class HistoryListType : TypeToken<List<ProductOperation>>()
    class MacAddressMapType : TypeToken<HashMap<String, String>>()
    class GraceMapType : TypeToken<HashMap<String, Long>>()
    class ProductsType : TypeToken<HashMap<String, Product>>()
    class RobotsZonesType : TypeToken<HashMap<String, RxZoneModel>>()
    class RcStartingPointsType : TypeToken<HashMap<String, RcStartingPoints>>()
    class BackupStorageType : TypeToken<SparseArray<Int>>()
    class OnBoardingType : TypeToken<Pair<Int, Long>>()


    /**
     * Each Type is resolved once per store and passed to gson.fromJson by the matching collection
     * getter below. A getter has to use the token that matches what its setter wrote, or the
     * elements come back as the wrong class.
     */
    private val robotsStateType = RobotsStateType().type
    private val languagesListType = LanguagesListType().type
    private val countryListType = CountryListType().type
    private val historyListType = HistoryListType().type
    private val macAddressMapType = MacAddressMapType().type
    private val graceMapType = GraceMapType().type
    private val productsType = ProductsType().type
    private val robotsZonesType = RobotsZonesType().type
    private val rcStartingPointsType = RcStartingPointsType().type
    private val backupStorageType = BackupStorageType().type
    private val onBoardingType = OnBoardingType().type


    /**
     * Gson returns null for an empty string, so this is null until something is stored. Storing
     * null writes the JSON text null, which also parses back to null.
     */
    var mowingState: MowingState?
        get() = gson.fromJson(preferences.getString("mowingState", ""), MowingState::class.java)
        set(value) = preferences.edit().putString("mowingState", gson.toJson(value)).apply()

    /**
     * The Byte is widened to Int on write and narrowed again on read, so any Byte round-trips
     * exactly: -5 is stored as the Int -5 and read back as -5. When unset, the read gives -1.
     */
    var robotType: Byte
        get() = preferences.getInt("robotType", -1).toByte()
        set(robotType) = preferences.edit().putInt("robotType", robotType.toInt()).apply()

    /**
     * Reads -1 until a sync time is stored.
     */
    var historySync: Long
        get() = preferences.getLong("historySync", -1)
        set(historySync) = preferences.edit().putLong("historySync", historySync).apply()

    /**
     * A Byte kept in an Int slot, like robotType, defaulting to 0. logFileNumber at the end of the
     * class reads and writes the same key.
     */
    var lastRemovedLog: Byte
        get() = preferences.getInt("lastRemovedLog", 0).toByte()
        set(lastRemovedLog) =
            preferences.edit().putInt("lastRemovedLog", lastRemovedLog.toInt()).apply()

    /**
     * Reads -1 until a version is stored.
     */
    var rbleVersion: Int
        get() = preferences.getInt("rbleVersion", -1)
        set(rbleVersion) = preferences.edit().putInt("rbleVersion", rbleVersion).apply()

    var tempMowerUnlockState: Boolean
        get() = preferences.getBoolean("tempMowerUnlockState", false)
        set(tempMowerUnlockState) =
            preferences.edit().putBoolean("tempMowerUnlockState", tempMowerUnlockState).apply()

    var supportsGeofence: Boolean
        get() = preferences.getBoolean("supportsGeofence", false)
        set(supportsGeofence) =
            preferences.edit().putBoolean("supportsGeofence", supportsGeofence).apply()

    var nextCheckForSWUpdates: Long
        get() = preferences.getLong("nextCheckForSWUpdates", 0L)
        set(nextCheckForSWUpdates) = preferences.edit()
            .putLong("nextCheckForSWUpdates", nextCheckForSWUpdates).apply()

    var wifiPopupDontShowAgain: Boolean
        get() = preferences.getBoolean("wifiPopupDontShowAgain", false)
        set(value) = preferences.edit().putBoolean("wifiPopupDontShowAgain", value).apply()

    var accountPopupDontShowAgain: Boolean
        get() = preferences.getBoolean("accountPopupDontShowAgain", false)
        set(value) = preferences.edit().putBoolean("accountPopupDontShowAgain", value).apply()

    var showAccountPopupByDate: Long
        get() = preferences.getLong("showAccountPopupByDate", 0L)
        set(value) = preferences.edit().putLong("showAccountPopupByDate", value).apply()

    /**
     * Nothing in this class writes firebaseToken. The empty-string default keeps the result
     * non-null.
     */
    val firebaseToken: String
        get() = preferences.getString("firebaseToken", "").toString()

    fun setSwUpdateRemindLater(remindLater: Int) {
        preferences.edit().putInt("swUpdateRemindLater", remindLater).apply()
    }

    fun setLastUpdatedSerialRobot(serialNumber: String?) {
        preferences.edit().putString("lastUpdatedSerialRobot", serialNumber).apply()
    }

    /**
     * Returns an empty string when unset. SharedPreferences treats putString with null as a
     * removal, so storing null through the setter brings the empty default back.
     */
    fun getLastUpdatedSerialRobot() =
        preferences.getString("lastUpdatedSerialRobot", "")

    fun setSoftwareVersionReleaseBurning(rxVersion: Int) {
        preferences.edit().putInt("softwareVersionReleaseBurning", rxVersion).apply()
    }

    fun setSoftwareUpdateStage(stage: String) {
        preferences.edit().putString("softwareUpdateStage", stage).apply()
    }

    /** The burn's state, kept across a restart (-1: none). */
    fun setBurnState(state: Int) {
        preferences.edit().putInt("burnState", state).apply()
    }

    /**
     * Falls back to not_started when no stage was stored, so a fresh install reads as an update
     * that has not begun.
     */
    fun getSoftwareUpdateStage(): String =
        preferences.getString("softwareUpdateStage", "not_started").toString()

    fun setNotificationHtmlString(notificationHtmlString: String?) {
        preferences.edit().putString("notificationHtmlString", notificationHtmlString).apply()
    }

    fun getNotificationHtmlString(): String? =
        preferences.getString("notificationHtmlString", "")

    /**
     * Parses the stored JSON into a SparseArray with Number values. It then copies each entry by
     * index into a new SparseArray<Int>, calling toInt on every value so the result really holds
     * Int values. With nothing stored, the default text is the string form of an empty
     * SparseIntArray.
     */
    fun getBackupStorage(): SparseArray<Int> {
        val stored: SparseArray<Number> = gson.fromJson(
            preferences.getString("backupStorage", SparseIntArray().toString()),
            backupStorageType
        )
        // The copy is sized to the stored entry count, so the loop never has to grow it.
        val result = SparseArray<Int>(stored.size())
        for (i in 0 until stored.size()) {
            result.put(stored.keyAt(i), stored.valueAt(i).toInt())
        }
        return result
    }

    /**
     * Writes the whole array as one JSON string. saveSettings and the backupStorage property both
     * route here, and getBackupStorage reads the same key.
     */
    fun setBackupStorage(backupStorage: SparseArray<Int>) {
        preferences.edit().putString("backupStorage", gson.toJson(backupStorage)).apply()
    }

    fun setShouldBlockBleConnectionCheckTimer(value: Boolean) {
        preferences.edit().putBoolean("shouldBlockBleConnectionCheckTimer", value).apply()
    }

    fun getShouldBlockBleConnectionCheckTimer(): Boolean {
        return preferences.getBoolean("shouldBlockBleConnectionCheckTimer", false)
    }

    fun setLearnDistanceCurrentlyActive(value: Boolean) {
        preferences.edit().putBoolean("learnDistanceCurrentlyActive", value).apply()
    }

    fun getLearnDistanceCurrentlyActive(): Boolean =
        preferences.getBoolean("learnDistanceCurrentlyActive", false)

    fun setLearnDistanceSubZoneAreaId(value: Int) {
        preferences.edit().putInt("learnDistanceSubZoneAreaId", value).apply()
    }

    /**
     * Defaults to 1, unlike getOtsSubZoneAreaId, which defaults to 0.
     */
    fun getLearnDistanceSubZoneAreaId(): Int =
        preferences.getInt("learnDistanceSubZoneAreaId", 1)

    fun setLearnDistanceSubZoneId(value: Int) {
        preferences.edit().putInt("learnDistanceSubZoneId", value).apply()
    }

    fun setLearnDistanceCurrentlyActiveSerial(serial: String?) {
        preferences.edit().putString("learnDistanceCurrentlyActiveSerial", serial).apply()
    }

    fun getLearnDistanceCurrentlyActiveSerial(): String? = preferences.getString(
        "learnDistanceCurrentlyActiveSerial", ""
    )

    fun setBleConnectionTime(connectionTime: Long) {
        preferences.edit().putLong("bleConnectionTime", connectionTime).apply()
    }

    fun getBleConnectionTime(): Long =
        preferences.getLong("bleConnectionTime", 0L)

    fun setMeasuringSystem(measuringSystem: Int) {
        preferences.edit().putInt("measurementUnitSettingInt", measuringSystem).apply()
    }

    /**
     * Both the stored value and the default are string resource ids (the default is
     * R.string.metric), so callers compare against resource ids rather than plain codes.
     */
    fun getMeasuringSystem(): Int =
        preferences.getInt("measurementUnitSettingInt", R.string.metric)

    fun setWeekFirstDaySetting(firstDay: Int) {
        preferences.edit().putInt("weekFirstDaySettingInt", firstDay).apply()
    }

    fun getWeekFirstDaySetting(): Int =
        preferences.getInt("weekFirstDaySettingInt", 0)

    fun setLawnTypeSelected(lawnType: Int) {
        preferences.edit().putInt("otsLawnTypeSelected", lawnType).apply()
    }

    /**
     * Stores a ZoneType ordinal and defaults to ZoneType.Main. Ordinals follow declaration order,
     * so reordering ZoneType's constants changes what a stored number means.
     */
    fun getLawnTypeSelected(): Int = preferences.getInt(
        "otsLawnTypeSelected",
        ZoneType.Main.ordinal
    )


    fun setCurrentSerialRobot(currentSerialRobot: String?) {
        preferences.edit().putString("currentSerialRobot", currentSerialRobot).apply()
    }

    /**
     * Returns an empty string when no robot is set. getIsSupportEnergySaving builds its key from
     * this value.
     */
    fun getCurrentSerialRobot(): String? = preferences.getString("currentSerialRobot", "")

    fun setOtsTestWireFinished(value: Boolean) {
        preferences.edit().putBoolean("otsTestWireFinished", value).apply()
    }

    fun getOtsTestWireFinished(): Boolean = preferences.getBoolean(
        "otsTestWireFinished",
        false
    )

    fun setOtsTestWireRestarted(value: Boolean) {
        preferences.edit().putBoolean("otsTestWireRestarted", value).apply()
    }

    fun getOtsTestWireRestarted(): Boolean = preferences.getBoolean(
        "otsTestWireRestarted",
        false
    )

    /** The set-up wizard's message (a string resource id; 0: none) and the robot's Wi-Fi switch. */
    fun otsMessageRes(): Int = preferences.getInt("otsMessageRes", 0)

    fun setWifiEnabled(enabled: Boolean) {
        preferences.edit().putBoolean("wifiEnabled", enabled).apply()
    }

    fun setOtsScheduleSplitMode(value: Boolean) {
        preferences.edit().putBoolean("otsScheduleSplitMode", value).apply()
    }

    fun getOtsScheduleSplitMode(): Boolean =
        preferences.getBoolean("otsScheduleSplitMode", false)


    fun setOtsSubZoneDistanceMethodSelected(distanceMethode: Int) {
        preferences.edit()
            .putInt("otsSubZoneDistanceMethodSelected", distanceMethode).apply()
    }

    /**
     * Stores DistanceMode type codes and defaults to DistanceMode.NotSelected.type when no method
     * was chosen.
     */
    fun getOtsSubZoneDistanceMethodSelected(): Int = preferences.getInt(
        "otsSubZoneDistanceMethodSelected",
        DistanceMode.NotSelected.type
    )


    fun setDisplayExtraMowingTimeExplanation(displayExplanation: Boolean) {
        preferences.edit().putBoolean("displayExtraMowingTimeExplanation", displayExplanation)
            .apply()
    }

    fun getDisplayExtraMowingTimeExplanation(): Boolean =
        preferences.getBoolean("displayExtraMowingTimeExplanation", false)

    fun setOtsSubZoneAreaId(start: Int) {
        preferences.edit().putInt("otsSubZoneAreaId", start).apply()
    }

    fun getOtsSubZoneAreaId(): Int = preferences.getInt("otsSubZoneAreaId", 0)

    fun setConnectionPatchWorked(connectionPatchWorked: Boolean) {
        preferences.edit().putBoolean("connectionPatchWorked", connectionPatchWorked).apply()
    }

    fun getConnectionPatchWorked(): Boolean = preferences.getBoolean(
        "connectionPatchWorked",
        false
    )

    fun setLearningSubZone(distance: Int) {
        preferences.edit().putInt("learningSubZone", distance).apply()
    }

    fun getLearningSubZone(): Int = preferences.getInt("learningSubZone", 0)


    /**
     * Stores the set under saved_iot_robots. Passing null removes the key, and savedDevices
     * converts any Set to a MutableSet before calling this.
     */
    fun setSavedIotRobots(savedIotRobots: MutableSet<String>?) {
        preferences.edit().putStringSet("saved_iot_robots", savedIotRobots).apply()
    }

    /**
     * Returns an empty set when nothing is stored. The set that getStringSet hands back must not
     * be changed in place, so copy it before editing.
     */
    fun getSavedIotRobots(): Set<String>? =
        preferences.getStringSet("saved_iot_robots", emptySet())

    fun setCurrentIotActiveSessionId(currentIotActiveSessionId: Int) {
        preferences.edit().putInt("currentIotActiveSessionId", currentIotActiveSessionId).apply()
    }

    /**
     * Reads -1 until a session id is stored.
     */
    fun getCurrentIotActiveSessionId(): Int = preferences.getInt("currentIotActiveSessionId", -1)

    fun setCurrentIotRobotName(currentIotRobotName: String?) {
        preferences.edit().putString("current_ iot_robot_name", currentIotRobotName).apply()
    }


    // The e-mail is stored encoded.
    fun setUserState(userDetails: AccountDetails?) {
        // A null argument returns early, so passing null leaves the previously stored account in
        // place rather than clearing it.
        if (userDetails == null) return
        // A separate AccountDetails is built, so replacing its email with the encoded form never
        // changes the caller's object.
        val accountDetails = AccountDetails()
        accountDetails.copy(userDetails)
        // A null email is stored as the encoding of an empty string, so getUserDetails has a
        // string to decode.
        accountDetails.email = ByteStringCodec.encodeBytes(userDetails.email ?: "")
        accountDetails.token = userDetails.token
        preferences.edit().putString("userState", gson.toJson(accountDetails)).apply()
    }

    /**
     * Parses the stored JSON, then swaps the encoded email for its decoded form. When nothing is
     * stored, Gson returns null, the safe call skips the decode, and null is returned.
     */
    fun getUserDetails(): AccountDetails? {
        val fromJson =
            gson.fromJson(preferences.getString("userState", ""), AccountDetails::class.java)
        fromJson?.email = ByteStringCodec.decodeByteString(fromJson.email ?: "")
        return fromJson
    }

    // Stored per robot, keyed by the current robot serial.
    fun getIsSupportEnergySaving(): Boolean {
        // The key is the current serial followed by a fixed suffix: a serial of AB12 reads
        // AB12isSupportEnergySaving. Changing the serial with setCurrentSerialRobot changes which
        // flag is read.
        return preferences.getBoolean(getCurrentSerialRobot() + "isSupportEnergySaving", false)
    }

    fun getForgotPinCode(): Boolean {
        return preferences.getBoolean("forgotPinCode", false)
    }

    fun setForgotPinCode(value: Boolean) {
        preferences.edit().putBoolean("forgotPinCode", value).apply()
    }

    fun getTermsState(): Boolean {
        return preferences.getBoolean("termsState", false)
    }

    fun setNewsletter(optIn: Boolean) {
        preferences.edit().putBoolean("newsletter", optIn).apply()
    }

    fun setTermsState(termsState: Boolean) {
        preferences.edit().putBoolean("termsState", termsState).apply()
    }

    fun getGeofenceStatusChanged(): Boolean {
        return preferences.getBoolean("geofenceStatusChanged", false)
    }

    fun setGeofenceStatusChanged(value: Boolean) {
        preferences.edit().putBoolean("geofenceStatusChanged", value).apply()
    }

    fun getGeofenceEvent(): Boolean {
        return preferences.getBoolean("geofenceEvent", false)
    }

    fun setGeofenceEvent(value: Boolean) {
        preferences.edit().putBoolean("geofenceEvent", value).apply()
    }

    fun getGeofenceSerial(): String {
        return preferences.getString("geofenceSerial", "").toString()
    }

    fun setGeofenceSerial(serial: String) {
        preferences.edit().putString("geofenceSerial", serial).apply()
    }

    /**
     * Removes any single key, including per-robot keys built from a serial, in its own apply.
     */
    fun removeKey(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * Removes seven set-up and display keys in one editor, so a single apply clears them together.
     * Afterwards each getter falls back to its default; getLawnTypeSelected, for example, returns
     * ZoneType.Main.ordinal. Keys not listed, such as the account and robot caches, are kept.
     */
    fun resetUserSettings() {
        preferences.edit()
            .remove("otsLawnTypeSelected")
            .remove("otsScheduleSplitMode")
            .remove("otsSubZoneDistanceMethodSelected")
            .remove("otsTestWireRestarted")
            .remove("otsSubZoneAreaId")
            .remove("measurementUnitSettingInt")
            .remove("wifiPopupDontShowAgain")
            .apply()
    }

    fun setRobotSyncEnabled(enabled: Boolean) {
        preferences.edit().putBoolean("robotSyncEnabled", enabled).apply()
    }

    fun setSessionToken(token: String) {
        preferences.edit().putString("sessionToken", token).apply()
    }

    /** Cleared while a new account waits for its e-mail address to be confirmed. */
    fun setEmailConfirmed(confirmed: Boolean) {
        preferences.edit().putBoolean("emailConfirmed", confirmed).apply()
    }

    fun setIsFirstTime(value: Boolean) {
        preferences.edit().putBoolean("isFirstTime", value).apply()
    }

    /**
     * Defaults to true, so a store with no value reads as a first launch until
     * setIsFirstTime(false) is called.
     */
    fun getIsFirstTime(): Boolean = preferences.getBoolean("isFirstTime", true)

    fun setTurnOffWeeklySchedule(value: Boolean) {
        preferences.edit().putBoolean("turnOffWeeklySchedule", value).apply()
    }

    fun getTurnOffWeeklySchedule(): Boolean = preferences.getBoolean("turnOffWeeklySchedule", false)

    fun setShouldBeThrownToDashboard(value: Boolean) {
        preferences.edit().putBoolean("shouldBeThrownToDashboard", value).apply()
    }

    fun getShouldBeThrownToDashboard(): Boolean = preferences.getBoolean(
        "shouldBeThrownToDashboard",
        false
    )

    fun setNumberOfDayToRemindMeLater(value: Int) {
        preferences.edit().putInt("numberOfDayToRemindMeLater", value).apply()
    }

    fun getNumberOfDayToRemindMeLater(): Int = preferences.getInt("numberOfDayToRemindMeLater", 0)

    fun setShouldShowSbdAccountPopup(value: Boolean) {
        preferences.edit().putBoolean("shouldShowSbdAccountPopup", value).apply()
    }

    fun getShouldShowSbdAccountPopup(): Boolean = preferences.getBoolean(
        "shouldShowSbdAccountPopup",
        false
    )

    fun setHideMultiRRobotUnSupportedPopup(value: Boolean) {
        preferences.edit().putBoolean("hideMultiRobotUnSupportedPopup", value).apply()
    }

    fun getHideMultiRRobotUnSupportedPopup(): Boolean =
        preferences.getBoolean("hideMultiRobotUnSupportedPopup", false)

    /**
     * Saved as Gson JSON of LatLng's latitude and longitude fields.
     */
    fun setGeofenceRobotLocation(robotLocation: LatLng) {
        preferences.edit().putString("geofenceRobotLocation", gson.toJson(robotLocation)).apply()
    }

    /**
     * With nothing stored, the default JSON parses to LatLng(0.0, 0.0), so the result is never
     * null. An unset location and one stored at 0,0 read the same.
     */
    fun getGeofenceRobotLocation(): LatLng = gson.fromJson(
        preferences.getString("geofenceRobotLocation", "{\"latitude\":0.0,\"longitude\":0.0}"),
        LatLng::class.java
    )

    /** The geofence reads and writes the robot's position the cloud reported, and when, under these names. */
    var geofenceServerLocation: LatLng
        /**
         * The JVM names change because the defaults would be getGeofenceServerLocation and
         * setGeofenceServerLocation, which clash with the functions of the same signature below.
         */
        @JvmName("geofenceServerLocationValue") get() = getGeofenceServerLocation()
        @JvmName("geofenceServerLocationValue") set(value) = setGeofenceServerLocation(value)
    /**
     * Renamed the same way, for the same clash with the update-time functions.
     */
    var geofenceServerLocationUpdateTime: Long
        @JvmName("geofenceServerLocationUpdateTimeValue") get() = getGeofenceServerLocationUpdateTime()
        @JvmName("geofenceServerLocationUpdateTimeValue") set(value) = setGeofenceServerLocationUpdateTime(value)

    fun setGeofenceServerLocation(robotLocation: LatLng) {
        preferences.edit().putString("geofenceServerLocation", gson.toJson(robotLocation)).apply()
    }

    /**
     * Uses the same zero default as getGeofenceRobotLocation, under its own key.
     */
    fun getGeofenceServerLocation(): LatLng = gson.fromJson(
        preferences.getString("geofenceServerLocation", "{\"latitude\":0.0,\"longitude\":0.0}"),
        LatLng::class.java
    )

    fun setGeofenceRobotLocationUpdateTime(value: Long) {
        preferences.edit().putLong("geofenceRobotLocationUpdateTime", value).apply()
    }

    /**
     * Reads 0 until a time is stored. The robotLocationTime property uses this key too.
     */
    fun getGeofenceRobotLocationUpdateTime(): Long =
        preferences.getLong("geofenceRobotLocationUpdateTime", 0)

    fun setGeofenceServerLocationUpdateTime(value: Long) {
        preferences.edit().putLong("geofenceServerLocationUpdateTime", value).apply()
    }

    fun getGeofenceServerLocationUpdateTime(): Long =
        preferences.getLong("geofenceServerLocationUpdateTime", 0)

    fun setClosingSessionUpdateTime(value: Long) {
        preferences.edit().putLong("closing_session_update_time_key", value).apply()
    }

    fun getClosingSessionUpdateTime(): Long =
        preferences.getLong("closing_session_update_time_key", 0)

    fun setLinkToFileResponse(response: LinkToFileResponse?) {
        preferences.edit().putString("linkTOFIleResponse", gson.toJson(response)).apply()
    }

    /**
     * Gson gives null for the empty default, so this is null until a response is stored.
     */
    fun getLinkToFileResponse(): LinkToFileResponse? = gson.fromJson(
        preferences.getString("linkTOFIleResponse", ""), LinkToFileResponse::class.java

    )

    fun setUsersConnectionCount(value: Int) {
        preferences.edit().putInt("usersConnectionCount", value).apply()
    }

    fun getUsersConnectionCount(): Int =
        preferences.getInt("usersConnectionCount", 0)


    fun setRemoteControlLandscapeModeIsInRightMode(isInRightMode: Boolean) {
        preferences.edit()
            .putBoolean("remoteControlLandscapeModeIsInRightMode", isInRightMode).apply()
    }

    /**
     * Defaults to false, while the portrait flag further down defaults to true.
     */
    fun getRemoteControlLandscapeModeIsInRightMode(): Boolean = preferences.getBoolean(
        "remoteControlLandscapeModeIsInRightMode", false
    )

    fun setRemoteControlPortraitModeIsInRightMode(isInRightMode: Boolean) {
        preferences.edit()
            .putBoolean("remoteControlPortraitModeIsInRightMode", isInRightMode).apply()
    }

    // The remote-control screen's switch, kept apart for while the mower mows (the remote flag)
    // and while it is idle (the local flag), and the open remote session.
    fun saveRemoteFlag(on: Boolean) {
        preferences.edit().putBoolean("remoteControlRemoteFlag", on).apply()
    }

    fun saveLocalFlag(on: Boolean) {
        preferences.edit().putBoolean("remoteControlLocalFlag", on).apply()
    }

    /**
     * Reads the key that saveRemoteFlag writes, and loadIdleSetting below pairs with
     * saveLocalFlag. Both default to false.
     */
    fun loadMowingSetting(): Boolean = preferences.getBoolean("remoteControlRemoteFlag", false)

    fun loadIdleSetting(): Boolean = preferences.getBoolean("remoteControlLocalFlag", false)

    /**
     * Passing null removes the session key, as with the other nullable putString setters here.
     */
    fun saveRemoteSession(session: String?) {
        preferences.edit().putString("remoteControlSession", session).apply()
    }

    fun getIsInMidBurning(): Boolean {
        return preferences.getBoolean("isInMidBurning", false)
    }

    fun getIsInMidPostBurning(): Boolean {
        return preferences.getBoolean("isInMidPostBurning", false)
    }

    fun setIsInMidBurning(isInMidBurning: Boolean) {
        preferences.edit().putBoolean("isInMidBurning", isInMidBurning).apply()
    }

    fun setIsInMidPostBurning(value: Boolean) {
        preferences.edit().putBoolean("isInMidPostBurning", value).apply()
    }

    /**
     * Null until a map is stored. The map is parsed with rcStartingPointsType, so its values come
     * back as RcStartingPoints.
     */
    fun getRcStartingPoints(): HashMap<String, RcStartingPoints>? {
        return gson.fromJson(
            preferences.getString(
                "RcStartingPoints",
                ""
            ), rcStartingPointsType
        )

    }

    fun setRcStartingPoints(value: HashMap<String, RcStartingPoints>?) {
        preferences.edit().putString(
            "RcStartingPoints",
            gson.toJson(value)
        ).apply()
    }

    /**
     * Defaults to true, unlike the landscape flag's false default.
     */
    fun getRemoteControlPortraitModeIsInRightMode(): Boolean = preferences.getBoolean(
        "remoteControlPortraitModeIsInRightMode", true
    )


    /**
     * Null until setRobotsState stores a map. The robotsState property forwards here.
     */
    fun getRobotsState(): HashMap<String, RobotState>? = gson.fromJson(
        preferences.getString("robotsState", ""), robotsStateType
    )


    fun setRobotsState(value: HashMap<String, RobotState>?) {
        preferences.edit().putString("robotsState", gson.toJson(value)).apply()
    }

    /**
     * The map is saved under robotsZones, not area, and the robotsZones property forwards to this
     * pair.
     */
    fun setArea(value: HashMap<String, RxZoneModel>?) {
        preferences.edit().putString("robotsZones", gson.toJson(value)).apply()
    }

    fun getArea(): HashMap<String, RxZoneModel>? = gson.fromJson(
        preferences.getString("robotsZones", ""), robotsZonesType

    )

    /** The language the software update check asks the release notes in. */
    val requestTag get() = getLangId()

    /**
     * Falls back to the device locale's language code when no id was chosen, so the result follows
     * the system locale until setLangId is called. requestTag, usersLangId and language all read
     * this.
     */
    fun getLangId(): String {
        return preferences.getString("users_lang_id", Locale.getDefault().language ?: "en")
            .toString()
    }

    fun setLangId(langId: String) {
        preferences.edit().putString("users_lang_id", langId).apply()
    }

    /**
     * With nothing stored, the default Languages object is serialized and parsed straight back, so
     * an unset store still yields a complete English Languages value.
     */
    fun getSelectedLanguage(): Languages = gson.fromJson(
        preferences.getString("selected_lang", gson.toJson(Languages("en", 7, "English", 1))),
        Languages::class.java
    )

    fun setSelectedLanguage(value: Languages) {
        preferences.edit().putString("selected_lang", gson.toJson(value)).apply()
    }

    fun setLanguagesList(value: ArrayList<Languages>?) {
        preferences.edit().putString("languagesList", gson.toJson(value)).apply()
    }

    fun getLanguagesList(): ArrayList<Languages>? = gson.fromJson(
        preferences.getString("languagesList", ""), languagesListType
    )

    fun setHistoryListSerialNumber(serialNumber: String?) {
        preferences.edit().putString("historyListSerialNumber", serialNumber).apply()
    }

    /** The robot whose history the saved list is (serialStore.currentSerial to the history). */
    var currentSerial: String?
        get() = preferences.getString("historyListSerialNumber", null)
        set(value) = setHistoryListSerialNumber(value)


    /**
     * Stores the operations list. currentSerial names the robot the list belongs to, and the two
     * are written by separate calls.
     */
    fun setHistoryList(productOperations: List<ProductOperation>?) {
        preferences.edit().putString("historyList", gson.toJson(productOperations)).apply()
    }

    /**
     * Null until a list is stored. It is parsed with historyListType, so the elements come back as
     * ProductOperation.
     */
    fun getHistoryList(): List<ProductOperation>? = gson.fromJson(
        preferences.getString("historyList", ""), historyListType
    )

    fun setCountryList(value: ArrayList<Country>?) {
        preferences.edit().putString("countryList", gson.toJson(value)).apply()
    }

    fun getCountryList(): ArrayList<Country>? = gson.fromJson(
        preferences.getString("countryList", ""), countryListType
    )

    /**
     * The Pair is stored as JSON with first and second fields.
     */
    fun setNextInfoOnBoarding(value: Pair<Int, Long>?) {
        preferences.edit()
            .putString("nextInfoOnBoarding", gson.toJson(value))
            .apply()
    }

    /**
     * The default is a JSON literal with unquoted keys, which Gson's lenient fromJson accepts. An
     * unset store therefore yields a non-null Pair built from that literal.
     */
    fun getNextInfoOnBoarding(): Pair<Int, Long>? = gson.fromJson(
        preferences.getString("nextInfoOnBoarding", "{first:1,second:1727280480534}"),
        onBoardingType
    )


    fun setDateFormat(dateFormat: String?) {
        preferences.edit().putString("dateFormat", dateFormat).apply()
    }

    fun getDateFormat(): String? = preferences.getString("dateFormat", "dd/MM/YYYY")

    fun setTimeZoneFormat(timeZoneFormat: Int) {
        preferences.edit().putInt("timeZoneFormat", timeZoneFormat).apply()
    }

    fun getTimeZoneFormat(): Int = preferences.getInt("timeZoneFormat", 24)

    /**
     * Stores the String-to-Long map as JSON. getGraceMap parses it back with graceMapType.
     */
    fun setGraceMap(robotLocation: HashMap<String, Long>?) {
        preferences.edit().putString("graceMap", gson.toJson(robotLocation)).apply()
    }

    fun getGraceMap(): HashMap<String, Long>? = gson.fromJson(
        preferences.getString("graceMap", ""), graceMapType
    )

    /**
     * Null when nothing is stored under macAddressMap.
     */
    fun getMacAddressMap(): HashMap<String, String>? = gson.fromJson(
        preferences.getString("macAddressMap", ""), macAddressMapType
    )


    // The callers read and write the values above as properties, under these names.

    var timeZoneFormat: Int
        /**
         * A property's default JVM accessor names here would be getTimeZoneFormat and
         * setTimeZoneFormat, which match existing functions with the same signature. JvmName gives
         * the accessors distinct names, while Kotlin callers still use the property; the renamed
         * properties below follow the same pattern.
         */
        @JvmName("timeZoneFormatValue") get() = getTimeZoneFormat()
        @JvmName("timeZoneFormatValue") set(value) = setTimeZoneFormat(value)

    /**
     * Every read parses the JSON again and returns a new map, so edits to the result are not saved
     * until the property is assigned again.
     */
    var robotsState: HashMap<String, RobotState>?
        @JvmName("robotsStateValue") get() = getRobotsState()
        @JvmName("robotsStateValue") set(value) = setRobotsState(value)

    var linkToFileResponse: LinkToFileResponse?
        @JvmName("linkToFileResponseValue") get() = getLinkToFileResponse()
        @JvmName("linkToFileResponseValue") set(value) = setLinkToFileResponse(value)
    /**
     * A read-only alias of linkToFileResponse.
     */
    val linkToFile get() = linkToFileResponse

    /**
     * For an is-prefixed property, the default setter name is setOtsScheduleSplitMode, which
     * clashes with the function above. The getter is renamed as well.
     */
    var isOtsScheduleSplitMode: Boolean
        @JvmName("isOtsScheduleSplitModeValue") get() = getOtsScheduleSplitMode()
        @JvmName("isOtsScheduleSplitModeValue") set(value) = setOtsScheduleSplitMode(value)

    var robotsZones: HashMap<String, RxZoneModel>?
        @JvmName("robotsZonesValue") get() = getArea()
        @JvmName("robotsZonesValue") set(value) = setArea(value)

    var rcStartingPoints: HashMap<String, RcStartingPoints>?
        @JvmName("rcStartingPointsValue") get() = getRcStartingPoints()
        @JvmName("rcStartingPointsValue") set(value) = setRcStartingPoints(value)

    var languagesList: ArrayList<Languages>?
        @JvmName("languagesListValue") get() = getLanguagesList()
        @JvmName("languagesListValue") set(value) = setLanguagesList(value)

    var historyList: List<ProductOperation>?
        @JvmName("historyListValue") get() = getHistoryList()
        @JvmName("historyListValue") set(value) = setHistoryList(value)

    var currentSerialRobot: String?
        @JvmName("currentSerialRobotValue") get() = getCurrentSerialRobot()
        @JvmName("currentSerialRobotValue") set(value) = setCurrentSerialRobot(value)

    var currentIotActiveSessionId: Int
        @JvmName("currentIotActiveSessionIdValue") get() = getCurrentIotActiveSessionId()
        @JvmName("currentIotActiveSessionIdValue") set(value) = setCurrentIotActiveSessionId(value)

    var countryList: ArrayList<Country>?
        @JvmName("countryListValue") get() = getCountryList()
        @JvmName("countryListValue") set(value) = setCountryList(value)

    /**
     * Uses the same key as getLangId, so usersLangId, language and requestTag always agree.
     */
    var usersLangId: String
        @JvmName("usersLangIdValue") get() = getLangId()
        @JvmName("usersLangIdValue") set(value) = setLangId(value)

    var geofenceRobotLocationUpdateTime: Long
        @JvmName("geofenceRobotLocationUpdateTimeValue") get() = getGeofenceRobotLocationUpdateTime()
        @JvmName("geofenceRobotLocationUpdateTimeValue") set(value) = setGeofenceRobotLocationUpdateTime(value)

    var dateFormat: String?
        @JvmName("dateFormatValue") get() = getDateFormat()
        @JvmName("dateFormatValue") set(value) = setDateFormat(value)

    var closingSessionUpdateTime: Long
        @JvmName("closingSessionUpdateTimeValue") get() = getClosingSessionUpdateTime()
        @JvmName("closingSessionUpdateTimeValue") set(value) = setClosingSessionUpdateTime(value)

    /**
     * Like the maps, each read builds a new array, so changing the returned array stores nothing
     * until it is assigned back.
     */
    var backupStorage: SparseArray<Int>
        @JvmName("backupStorageValue") get() = getBackupStorage()
        @JvmName("backupStorageValue") set(value) = setBackupStorage(value)

    /**
     * Another name for setBackupStorage.
     */
    fun saveSettings(settings: SparseArray<Int>) = setBackupStorage(settings)

    /**
     * No JvmName is needed, because getRobotLocation and setRobotLocation match no function here.
     * The property still uses the geofence robot location keys.
     */
    var robotLocation: LatLng
        get() = getGeofenceRobotLocation()
        set(value) = setGeofenceRobotLocation(value)

    var robotLocationTime: Long
        get() = getGeofenceRobotLocationUpdateTime()
        set(value) = setGeofenceRobotLocationUpdateTime(value)

    /**
     * Assigning null stores nothing, because setUserState returns early on null.
     */
    var userState: AccountDetails?
        @JvmName("userStateValue") get() = getUserDetails()
        @JvmName("userStateValue") set(value) = setUserState(value)

    val userDetails: AccountDetails?
        @JvmName("userDetailsValue") get() = getUserDetails()

    /**
     * Never null: when no account is stored, it returns a new empty AccountDetails, which is not
     * saved.
     */
    val session: AccountDetails
        get() = getUserDetails() ?: AccountDetails()

    val macAddressMap: HashMap<String, String>?
        @JvmName("macAddressMapValue") get() = getMacAddressMap()

    /**
     * Only the setter is renamed, since a setCurrentIotRobotName function exists but no matching
     * getter function does. Reads give null when unset.
     */
    var currentIotRobotName: String?
        get() = preferences.getString("current_ iot_robot_name", null)
        @JvmName("currentIotRobotNameValue") set(value) = setCurrentIotRobotName(value)

    /**
     * Another read of the users_lang_id value, the same as getLangId.
     */
    val language: String
        get() = getLangId()

    /**
     * The setter copies any Set into a MutableSet with toMutableSet so it fits setSavedIotRobots.
     * Null passes through and removes the key.
     */
    var savedDevices: Set<String>?
        get() = getSavedIotRobots()
        set(value) = setSavedIotRobots(value?.toMutableSet())

    /**
     * An alias for lastRemovedLog, so both names read and write the same stored byte.
     */
    var logFileNumber: Byte
        get() = lastRemovedLog
        set(value) {
            lastRemovedLog = value
        }
}
