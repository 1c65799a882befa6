package com.selrotro.selrotro.extensions

import app.data.DataManager
import android.content.Context
import android.content.ContextWrapper
import com.selrotro.selrotro.data.local.ResourceStrings
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * Parses timestamp string (e.g. "yyyy-MM-dd'T'HH:mm:ss") to timestamp in milliseconds. A null string gives 0.
 * If the string is empty or unparseable the default value of 2000-01-01 10:30:00 am is set.
 */
fun String?.parseTimestamp(): Long {
    if (this == null) return 0
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // Parsing uses the device time zone, and the fallback below does too.
        sdf.parse(this)?.time ?: 0L
    } catch (e: Exception) {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val date1 = sdf.parse("2000-01-01T10:30:00")
        date1?.time ?: 0L
    }
}

/**
 * Converts a yyyy-MM-dd'T'HH:mm:ss date in the given time zone (UTC if none) to the device time zone
 * and returns it in [toPattern] format.
 */
fun String.formatTime(timeZone: String?, toPattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String {
    return if (this.isEmpty()) ""
    else try {
        val from = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.getDefault()
        ).apply { this.timeZone = TimeZone.getTimeZone(if (timeZone.isNullOrEmpty()) "Etc/UTC" else timeZone) }
        val toDate = SimpleDateFormat(
            toPattern,
            Locale.getDefault()
        ).apply { this.timeZone = TimeZone.getDefault() }
        // For example, 10:00 in Etc/UTC becomes 12:00 on a device at UTC+2. A failed parse or a
        // null date lands in the catch and gives "".
        toDate.format(from.parse(this)!!)
    } catch (e: Exception) {
        logErrorFor("ExtensionsString", "converting time ( $this ) to locale is FAILED")
        ""
    }
}

/**
 * Prefixes the string with "rt_" for type 5 and with "rk_" otherwise.
 */
fun String.withTypePrefix(type: Byte) =
    when (type) {
        5.toByte() -> "rt_$this"
        4.toByte() -> "rk_$this"
        else -> "rk_$this"
    }

fun String.removeDigits(): String {
    val builder = StringBuilder()
    for (c in this) {
        if (!Character.isDigit(c)) {
            builder.append(c)
        }
    }
    return builder.toString()
}

fun String.getCountryCodeFromName(): String? {
    val countryCodes = Locale.getISOCountries()
    for (countryCode in countryCodes) {
        val locale = Locale("", countryCode)
        val countryName = locale.displayCountry
        // Names must exactly match the display name in the device's language, so a name in another
        // language gives null.
        if (countryName == this)
            return countryCode
    }
    return null
}

fun String.getRawResourceId(context: Context) =
    context.resources.getIdentifier(this, "raw", context.packageName)

/**
 * Returns the first two characters of the code, or "R" plus its first character for codes
 * matching only the second code format.
 */
fun String.getProductPrefix(): String {
    val codeV1Pattern = Pattern.compile("(RX|RC|RS|RT|RK|S\\*C|S\\*S)[0-9]{9,10}")
    val codeV2Pattern = Pattern.compile("[TtKk][a-zA-Z][0-9]{2}[0-9a-zA-Z][a-zA-Z][0-9]{5}")
    // The receiver must not be empty, since substring(0, 1) throws on it.
    val typeCode: String = substring(0, 1)
    val modelCode: String = take(2)

    return when {
        codeV1Pattern.matcher(this).matches() -> modelCode
        // Only the second format maps to "R" plus the first character as written, so "TB123C45678"
        // gives "RT". "RX123456789" matches the first format and gives "RX".
        codeV2Pattern.matcher(this).matches() -> "R$typeCode"
        else -> modelCode
    }
}

fun getCachedImageFile(name: String, context: Context): File? {
    val contextWrapper = ContextWrapper(context)
    val directory = contextWrapper.getDir("images", Context.MODE_PRIVATE)
    val file = File(directory, "$name.webp")
    return if (file.exists()) file
    else null
}

fun String.toLocale() = Locale(this)

/**
 * Returns the first product code found in the string (checking the first code format before the second),
 * or an empty string if there is none.
 */
fun String.extractSerialNumber(): String {
    val codeV1Pattern = Pattern.compile("(RX|RC|RS|RT|RK|S\\*C|S\\*S)[0-9]{9,10}")
    val codeV2Pattern = Pattern.compile("[TtKk][a-zA-Z][0-9]{2}[0-9a-zA-Z][a-zA-Z][0-9]{5}")

    val qrCodeV1 = codeV1Pattern.matcher(this)
    val qrCodeV2 = codeV2Pattern.matcher(this)

    // The first format is searched over the whole string before the second, so it wins even when a
    // second-format code appears earlier.
    return when {
        qrCodeV1.find() -> qrCodeV1.group(0) ?: ""
        qrCodeV2.find() -> qrCodeV2.group(0) ?: ""
        else -> ""
    }
}

/**
 * Returns the string resource named by this key, or an empty string if it can't be loaded.
 */
fun String.getLocalizedString(context: Context): String {
    return try {
        ResourceStrings.getStringOrEmpty(context,
            context.resources.getIdentifier(this, "string", context.packageName)
        )
    } catch (e: Exception) {
        logInfoFor(this, "string resource not found: \n $this")
        ""
    }
}

/**
 * Retrieves 'UpdateToken' entry from JSONObject string.
 */
fun String.getUpdateToken(): String = JSONObject(this).getString("UpdateToken")

/**
 * Parses time to number of minutes from midnight.
 */
fun String.parseTimeToMinutes(): Long {
    val beginningPart = substring(0, indexOf(":"))
    val hour = if (contains("PM")) {
        // 12 PM is noon, so only hours 1-11 are shifted by 12
        beginningPart.toInt() % 12 + 12
    } else if (contains("AM")) {
        beginningPart.toInt() % 12
    } else {
        beginningPart.toInt()
    }
    // Minutes are the two characters after the first colon, and a string without a colon makes
    // substring throw. For example "7:05 PM" gives 19 * 60 + 5 = 1145.
    val minutePart = substring(indexOf(":") + 1, indexOf(":") + 3)
    return (hour * 60 + minutePart.toInt()).toLong()
}

/**
 * An empty string splits into one element, so it counts as one word.
 */
fun String.isSingleWord() = split(" ").size == 1

/**
 * The value in binary, padded with leading zeros to at least width digits.
 */
fun Int.toBinaryPadded(width: Int) = Integer.toBinaryString(this).padStart(width, '0')

/**
 * The schedule being edited, with its saved copy.
 */
fun DataManager.getStatsRepository() = localDataManager.tempParams

fun DataManager.getBleManager() = getBleManager(this)

/** Runs the action after delayMs, then every intervalMs, times times in all (the burn's read-backs). */
fun executeAfterDelay(delayMs: Long, intervalMs: Long, times: Int, action: () -> Unit) {
    io.reactivex.Observable.interval(delayMs, intervalMs, java.util.concurrent.TimeUnit.MILLISECONDS)
        .take(times.toLong())
        .subscribe({ action() }, { app.common.DebugLogger.logError("executeAfterDelay", it.toString()) })
}
