/*
 * Relays geofence listener callbacks to the robot network's event handler, forwarding each
 * callback's arguments to one handler method. While eventHandler is null, the ?. call skips the
 * forward and the callback does nothing.
 */
package com.selrotro.selrotro.features.main.geofence.impl

import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender
import com.selrotro.selrotro.features.main.geofence.contracts.GeofenceEventListener
import javax.inject.Inject
import app.data.DataManager

/**
 * Implementation of [BleRobotRequestSender] which implements specific functions to control the robot.
 */
class RobotCommandGateway @Inject constructor(
    private val dataManager: DataManager
) : BleRobotRequestSender(), GeofenceEventListener {

    /**
     * The status and level values are passed through unchanged as named arguments to onModeFlags.
     */
    override fun onStateChanged(enabled: Boolean, status: Short, level: Byte) {
        dataManager.remoteDataManager.robotNetwork.eventHandler?.onModeFlags(
            enabled = enabled,
            status = status,
            level = level)
    }

    /**
     * The callback and handler names differ here: onCancel reaches onBatteryFull. Check this
     * mapping before renaming either side.
     */
    override fun onCancel() {
        dataManager.remoteDataManager.robotNetwork.eventHandler?.onBatteryFull()
    }

    override fun onToggle(on: Boolean) {
        dataManager.remoteDataManager.robotNetwork.eventHandler?.onEnabledChanged(on)
    }

    override fun onRadiusChanged(percent: Short, radius: Byte) {
        dataManager.remoteDataManager.robotNetwork.eventHandler?.onSettingValue(percent, radius)
    }

    /**
     * onResume reaches the handler's onCancel, not a resume method.
     */
    override fun onResume() {
        dataManager.remoteDataManager.robotNetwork.eventHandler?.onCancel()
    }

    /**
     * The interval is passed unchanged to onVoltageChanged.
     */
    override fun onDistanceSet(onInterval: Short) {
        dataManager.remoteDataManager.robotNetwork.eventHandler?.onVoltageChanged(onInterval)
    }
}
