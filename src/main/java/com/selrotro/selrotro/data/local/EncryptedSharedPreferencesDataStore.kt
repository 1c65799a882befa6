/*
 * Keeps the selected robot serial, robot name, Firebase token, password, two JSON maps and the
 * user's account in SharedPreferences whose keys and values are encrypted under a MasterKey.
 * Scalar properties read and write one key each, while the maps and the account go through Gson.
 * The account's email passes through ByteStringCodec on the way in and out. Several members at the
 * end read and write the same keys under other names, so a write through one is seen through all.
 */
package com.selrotro.selrotro.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrotro.selrotro.data.model.usermodel.AccountDetails
import app.common.ByteStringCodec
import java.lang.reflect.Type
import java.util.HashMap

class EncryptedSharedPreferencesDataStore(
    private val gson: Gson,
    context: Context
) {
    /**
     * Subclassing TypeToken keeps the generic map type that erasure would drop, so Gson can
     * rebuild the right key and value types.
     */
    class MacAddressMapType : TypeToken<HashMap<String?, String?>?>()

    class GraceMapType : TypeToken<HashMap<String?, Long?>?>()

    private val preferences: SharedPreferences
    private val macAddressMapType: Type
    private val graceMapType: Type

    /**
     * Reads the empty string, not null, when the key was never written.
     */
    var currentSerialRobot: String?
        get() = preferences.getString("currentSerialRobot", "")
        set(value) {
            // apply() updates the in-memory copy at once and writes to disk in the background.
            preferences.edit().putString("currentSerialRobot", value).apply()
        }

    var historyListSerialNumber: String?
        get() = preferences.getString("historyListSerialNumber", "")
        set(value) {
            preferences.edit().putString("historyListSerialNumber", value).apply()
        }

    fun setPassword(password: String) {
        preferences.edit().putString("password", password).apply()
    }

    var firebaseToken: String
        get() = preferences.getString("firebaseToken", "").toString()
        set(value) {
            preferences.edit().putString("firebaseToken", value).apply()
        }

    var macAddressMap: HashMap<String, String>?
        get() {
            // Gson returns null for the empty default, so this is null until a map has been
            // stored.
            return gson.fromJson<HashMap<String, String>?>(
                preferences.getString("macAddressMap", ""),
                macAddressMapType
            )
        }
        set(macAddressMap) {
            preferences.edit()
                .putString("macAddressMap", gson.toJson(macAddressMap))
                .apply()
        }

    var graceMap: HashMap<String, Long>?
        get() {
            return gson.fromJson<HashMap<String, Long>?>(
                preferences.getString("graceMap", ""),
                graceMapType
            )
        }
        set(graceMap) {
            preferences.edit()
                .putString("graceMap", gson.toJson(graceMap))
                .apply()
        }

    var userState: AccountDetails?
        get() {
            val userModel: AccountDetails? = gson.fromJson(
                preferences.getString("userState", ""),
                AccountDetails::class.java
            )
            // The setter below stores the email encoded, so it is decoded here after parsing.
            if (userModel != null) {
                userModel.email = ByteStringCodec.decodeByteString(userModel.email ?: "")
            }
            return userModel
        }
        set(state) {
            // A null account leaves the stored one in place rather than clearing it.
            if (state == null) return
            val u = AccountDetails()
            u.copy(state)
            // The encoded email goes on a new AccountDetails, not on the caller's object.
            u.email = ByteStringCodec.encodeBytes(state.email ?: "")
            u.token = state.token
            preferences.edit().putString("userState", gson.toJson(u))
                .apply()
        }

    var currentIotRobotName: String?
        get() = preferences.getString("current_iot_robot_name", "")
        set(value) {
            preferences.edit().putString("current_iot_robot_name", value)
                .apply()
        }

    /**
     * Builds or opens the AES-256-GCM master key in the Android keystore and opens the encrypted
     * file. Names are encrypted deterministically with AES-256-SIV, so the same key name always
     * finds the same entry.
     */
    init {
        val masterKeyAlias =
            MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

        preferences = EncryptedSharedPreferences.create(
            context,
            "secret_shared_prefs",
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        macAddressMapType = MacAddressMapType().getType()
        graceMapType = GraceMapType().getType()
    }

    // The callers read these under other names too.
    val robotName: String?
        get() = currentIotRobotName

    /**
     * Reads and writes the same key as currentSerialRobot, as do currentKey and cacheKey below.
     */
    var selectedSerialNumber: String?
        get() = currentSerialRobot
        set(value) {
            currentSerialRobot = value
        }

    /** Seen-at seconds by serial number, as the user-message parser reads them. */
    var timestamps: HashMap<String, Long>?
        get() = graceMap
        set(value) {
            graceMap = value
        }
    val currentKey get() = currentSerialRobot
    val cacheMap get() = graceMap
    val cacheKey get() = currentSerialRobot
    /**
     * Same write as assigning graceMap or timestamps.
     */
    fun setCacheMap(map: HashMap<String, Long>?) {
        graceMap = map
    }
}
