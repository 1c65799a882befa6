/*
 * Builds the base Bundle attached to tracked events; subclasses may override toBundle to add their
 * own entries.
 */
package app.analytics4

import android.os.Bundle

abstract class EventParams {
    /**
     * Stays DASHBOARD unless setScope is called before toBundle; e.g. after
     * setScope(ScreenName.GENERAL) the "Scope" entry holds GENERAL's string.
     */
    private var scope: ScreenName = ScreenName.DASHBOARD

    companion object;

    open fun toBundle(
        communicationChannel: DeviceConnectionType,
        robotModelEnum: MowerModel,
        environment: Environment,
        isPowerUser: Boolean,
    ): Bundle {
        val bundle = Bundle()
        bundle.putString("Scope", scope.string)
        bundle.putString("Connection_Channel", communicationChannel.string)
        bundle.putString("Robot_Model", robotModelEnum.string)
        bundle.putString("Environment", environment.string)
        bundle.putBoolean("isPowerUser", isPowerUser)
        return bundle
    }

    fun setScope(scope: ScreenName) {
        this.scope = scope
    }
}
