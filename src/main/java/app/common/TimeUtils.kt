/*
 * Converts between times and minute counts. It handles week-minute values through the Calendar
 * extensions, a date-time string into minutes from now, and HH:mm text to and from minutes. It
 * also turns a LatLng into a Location.
 */
package app.common

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.selrotro.selrotro.extensions.getMinutesOfWeek
import com.selrotro.selrotro.extensions.setCalendarFromDateString
import com.selrotro.selrotro.extensions.setWeekTimeFromMinutes
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtils {
    fun getDayOfWeek(minutes: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.setWeekTimeFromMinutes(minutes)
        // Calendar numbers days from 1 for Sunday to 7 for Saturday.
        val day = calendar.get(Calendar.DAY_OF_WEEK)

        return day
    }

    /**
     * The default time is taken at each call, not once.
     */
    fun toLocation(latLng: LatLng, time: Long = Calendar.getInstance().timeInMillis): Location {
        val location: Location = Location("").apply {
            latitude = latLng.latitude
            longitude = latLng.longitude
            this.time = time
        }
        return location
    }

    fun parseTimeOfDay(timeString: String): Int {
        val calLocal = Calendar.getInstance()
        calLocal.setCalendarFromDateString(timeString)
        return calLocal.getMinutesOfWeek().toInt()
    }

    @Throws(ParseException::class)
    fun minutesFromNow(timeString: String): Int {
        val cal = Calendar.getInstance()

        // Parsing uses the device's default time zone, and text that does not start in this form
        // throws ParseException.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(timeString)
        date?.let { cal.time = date }

        val now = Calendar.getInstance()

        val diffInMillis = if (date != null) {
            cal.timeInMillis - now.timeInMillis
        } else 0L

        // Integer division truncates toward zero, so 90 seconds ahead gives 1 and 90 seconds past
        // gives -1.
        val diffInMinutes = (diffInMillis / 1000 / 60).toInt()

        return diffInMinutes
    }

    fun formatMinutes(minutesTotal: Int): String {
        var hours = minutesTotal / 60
        var minutes = minutesTotal % 60

        // Negative totals, and totals of 1500 minutes or more, become 00:00:00. 1439 gives
        // 23:59:00, and 1440 gives 24:00:00.
        if (minutesTotal < 0 || hours >= 25) {
            hours = 0
            minutes = 0
        }

        val minutesPart = if (minutes < 10) "0$minutes" else "$minutes"
        val hoursPart = if (hours < 10) "0$hours" else "$hours"

        return "$hoursPart:$minutesPart:00"
    }

    /**
     * requiredParts only sets the minimum number of colon-separated parts, and only the first two
     * are read. So 07:30 and 07:30:15 both give 450, while non-numeric parts throw
     * NumberFormatException.
     */
    fun parseMinutes(timeString: String, requiredParts: Int = 2): Int {
        // Split the input string into hours and minutes
        val parts = timeString.split(":")

        // Validate input
        if (parts.size < requiredParts) {
            throw IllegalArgumentException("Invalid time string format. Use 'HH:mm:ss'.")
        }

        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()

        // Validate ranges
        if (hours !in 0..23 || minutes !in 0..59) {
            throw IllegalArgumentException("Invalid time values.")
        }

        return hours * 60 + minutes
    }
}
