package routing

import android.content.Context
import injection.SignalItem

/** What the robot details screen asks its presenter: the rows to show and whether the robot is reached. */
interface Router {
    fun rows(context: Context): List<SignalItem>
    fun isConnected(): Boolean
}
