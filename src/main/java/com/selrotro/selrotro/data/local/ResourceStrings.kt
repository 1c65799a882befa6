package com.selrotro.selrotro.data.local

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Helpers for reading string resources without throwing.
 */
object ResourceStrings {

    val instance: ResourceStrings
        get() = this

    /**
     * Returns the string for [resourceId], or an empty string if the id is 0 or the lookup fails.
     */
    fun getStringOrEmpty(context: Context, resourceId: Int): String {
        // Id 0 is never a valid resource, so it returns "" without a lookup.
        return try {
            if (resourceId != 0) {
                context.getString(resourceId)
            } else {
                ""
            }
        } catch (e: Exception) {
            // The failure is logged and reported, and callers always get "" instead of an
            // exception.
            e.printStackTrace()
            // Report to Crashlytics
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }
    
    /**
     * Returns the formatted string for [resourceId], or an empty string if the lookup fails.
     */
    fun getFormattedString(context: Context, resourceId: Int, vararg formatArgs: Any): String {
        // Format errors, such as arguments that do not match the pattern, are caught here too and
        // give "".
        return try {
            context.getString(resourceId, *formatArgs)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }

    fun getString(context: Context, resourceId: Int): String = getStringOrEmpty(context, resourceId)
}
