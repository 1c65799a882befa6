/*
 * Declares the command side of a robot link: abstract requests for mowing, scheduling, settings,
 * zones, messages and status reads, plus no-op open hooks for power, connection, push and raw-data
 * events. It extends RobotEventHandler, so one subclass both issues these commands and receives
 * the handler callbacks. Most commands take a robotId defaulting to MqttClientWrapper.robotId, and
 * robotState reports which RobotNetworkManager.CommunicationType the subclass uses.
 */
package com.selrotro.selrotro.data.remote.robotnetwork

import android.os.Bundle
import com.selrotro.selrotro.data.remote.servernetwork.iot.mqtt.MqttClientWrapper
import app.data.PowerStateObserver
import app.geofence.ui.ZoneConfig
import com.selrotro.selrotro.data.remote.robotnetwork.RobotNetworkManager
import java.text.ParseException

abstract class RobotCommandClient : RobotEventHandler() {
    abstract fun getUserMessages()

    abstract fun onNotificationAck(messageId: String)

    abstract fun refreshStatus()

    /**
     * Kotlin evaluates this default at each call, so a robotId stored in MqttClientWrapper after
     * this object was created is still used by callers that omit it.
     */
    abstract fun clearUserMessages(robotId: String = MqttClientWrapper.robotId)

    abstract fun testPushNotifications(robotId: String = MqttClientWrapper.robotId)

    abstract fun setNotificationSetting(
        robotId: String = MqttClientWrapper.robotId,
        offset: Int,
        setting: Int,
    )

    abstract fun setSchedulerWeeklyState(
        robotId: String = MqttClientWrapper.robotId,
        enabled: Boolean,
    )

    abstract fun setScheduler(robotId: String = MqttClientWrapper.robotId)

    abstract fun resetScheduler(robotId: String = MqttClientWrapper.robotId)

    /**
     * Called with no arguments it passes pattern 0, operation index 0 and both flags false;
     * overrides cannot declare other defaults, so these values hold for every subclass.
     */
    abstract fun startMowing(
        robotId: String = MqttClientWrapper.robotId,
        patternId: Int = 0,
        operationIndex: Int = 0,
        edge: Boolean = false,
        noMapping: Boolean = false,
    )

    abstract fun stopMowing(robotId: String = MqttClientWrapper.robotId)

    @Throws(ParseException::class)
    abstract fun getRobotDetails(robotId: String = MqttClientWrapper.robotId)

    @Throws(ParseException::class)
    abstract fun getDashboardData(robotId: String = MqttClientWrapper.robotId)

    abstract fun getMowerSettings(robotId: String = MqttClientWrapper.robotId)

    abstract fun getConnectionData(robotId: String = MqttClientWrapper.robotId)

    abstract fun getScheduler(robotId: String = MqttClientWrapper.robotId)

    abstract fun getOperationHistory(robotId: String = MqttClientWrapper.robotId)

    /**
     * Open hooks do nothing by default, so a subclass overrides only the events it reacts to.
     */
    open fun onStateChanged(state: PowerStateObserver.PowerState) {}

    /** The cloud addresses the robot by its serial number. */
    fun setSerialNumber(serialNumber: String) {
        MqttClientWrapper.robotName = serialNumber
    }

    open fun onConnectionChanged(isConnected: Boolean) {}

    open fun closeSession(token: String = "") {}

    open fun onFetchDone() {}

    open fun onRawDataReceived(byteArray: ByteArray) {}

    open fun onPushReceived(bundle: Bundle) {}

    abstract val robotState: RobotNetworkManager.CommunicationType

    /**
     * settingId defaults to 6001, the same value setZoneSettings uses for loadBoundaries; zoneId,
     * zoneToSet and weeklyProgram are optional, so a plain setting needs only robotMessage.
     */
    abstract fun setMowerSetting(
        robotId: String = MqttClientWrapper.robotId,
        settingId: Int = 6001,
        robotMessage: Int,
        zoneId: Int = 0,
        zoneToSet: ZoneConfig? = null,
        weeklyProgram: Boolean = false,
    )

    abstract fun setZoneSettings(
        robotId: String = MqttClientWrapper.robotId,
        loadBoundaries: Int = 6001,
        loadPatterns: Int,
        zoneId: Int,
        boundary: ZoneConfig? = null,
        maximumLoops: Int? = null,
        maximumPoints: Int? = null,
        mappingOnlyAtEnd: Boolean = false,
    )
}
