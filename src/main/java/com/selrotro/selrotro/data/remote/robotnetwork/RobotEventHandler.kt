/*
 * Declares the callback and action surface shared by robot transports: handleResponse is its only
 * abstract member, and every other method is an open no-op that a subclass overrides when it needs
 * it. Most are named as event callbacks such as onConnected or onZonesReceived, while a few, like
 * sendCommand, resetRobot and getWeeklySchedule, are actions whose empty default lets a transport
 * without that feature ignore the call.
 */
package com.selrotro.selrotro.data.remote.robotnetwork

import app.geofence.ui.ZoneConfig
import com.selrotro.selrotro.data.model.robotmodel.SetupProgress

abstract class RobotEventHandler {
    abstract fun handleResponse()
    open fun onReady() {}

    open fun onAck() {}

    /**
     * Overloads the onStatusFlags at the end of the class; Kotlin picks by the third argument, a
     * Boolean selecting this one and a Byte the other, so an override must match the intended
     * signature or it never runs.
     */
    open fun onStatusFlags(isWetGrass: Boolean, isBothDown: Short, isBatteryLow: Boolean) {}

    open fun onRequesterRegistered(robotRequesterClassName: String, index: Int) {}

    open fun onSettingReceived(setting: SetupProgress) {}

    /** The set-up wizard's status read and its zone commands (RobotBleCommander). */
    open fun requestOtsStatus() {}

    open fun resetRobot() {}

    open fun sendCommand(commandData: Int, commandId: Int, paramDatatype: Int) {}

    /**
     * Parameters after paramDatatype default to 0, null and false; overrides inherit these
     * defaults and cannot redeclare them, so a three-argument call reaches any override with
     * paramId 0 and commandCode 0.
     */
    open fun sendCommandWithParams(commandData: Int, commandId: Int, paramDatatype: Int, paramId: Int = 0, commandCode: Int = 0, zonesId: ZoneConfig? = null, enabled: Boolean = false) {}

    open fun onDetailsReceived(x: Int, y: Int, id: Int, code: Int, count: Int) {}

    open fun onVersionReceived(versionType: Byte, major: Byte, minor: Byte) {}

    open fun onMowingStarted() {}

    open fun onFinished() {}

    open fun onSuccess() {}

    open fun onFailure() {}

    open fun onConnected() {}

    open fun onDisconnected() {}

    open fun onTimeout(packetId: Int) {}

    open fun onZonesReceived(zonesId: List<ZoneConfig>) {}

    open fun onStart() {}

    open fun onStop() {}

    open fun onPause() {}

    open fun onResume() {}

    open fun onCancel() {}

    open fun onTimeoutSet() {}

    open fun onReboot() {}

    open fun onRetry(retries: Int) {}

    /**
     * startOffset defaults to 1005 in every override, by the same inherited-default rule.
     */
    open fun getWeeklySchedule(startOffset: Int = 1005) {}

    open fun onReset() {}

    open fun onRefresh() {}

    open fun onClose() {}

    open fun onOpen() {}

    open fun onSleep() {}

    open fun onWake() {}

    open fun onHeartbeat() {}

    open fun sendFakeButtonPress(fakeButton: Byte? = null) {}

    open fun onBatteryLow() {}

    open fun onBatteryFull() {}

    open fun onQueueEmpty() {}

    open fun onProgressChanged(progress: Int) {}

    open fun onConnectionLost() {}

    open fun onEnabledChanged(enabled: Boolean) {}

    open fun onErrorCount(count: Int) {}

    open fun onActiveChanged(active: Boolean) {}

    open fun onIdle() {}

    open fun onNotice() {}

    open fun onWarning() {}

    open fun onAlert() {}

    open fun onInfo() {}

    open fun onDebug() {}

    open fun onTick() {}

    open fun onLevelChanged(level: Int) {}

    open fun onPowerChanged(powerOn: Boolean) {}

    open fun onIndexChanged(index: Int) {}

    open fun onVoltageChanged(voltage: Int) {}

    open fun onRobotStatus(value: Int) {}

    open fun onSettingValue(settingId: Short, value: Byte) {}

    open fun onModeFlags(active: Boolean, flags: Short, enabled: Boolean) {}

    open fun onSensorData(errorState: Int, alarmType: Byte, alarmValue: Int) {}

    open fun onStatusFlags(active: Boolean, flags: Short, state: Byte) {}

    open fun onSessionStarted() {}

    open fun onSessionEnded() {}

    open fun onCredentialsReceived(credentials: ByteArray) {}

    open fun onCodeReceived(code: Int) {}

    open fun onUpdateComplete() {}

    open fun onTestResult(testResult: Short) {}
}
