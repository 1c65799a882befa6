package app.injection2

import android.app.Activity

/**
 * A screen that lives in an activity and may keep a session open while it is shown.
 */
interface ActivityHost {
    fun getActivity(): Activity?

    fun isSessionActive(): Boolean

    fun endSession()
}
