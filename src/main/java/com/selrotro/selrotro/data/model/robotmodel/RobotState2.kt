/*
 * Holds one robot's latest reported state as mutable fields that callers write and read directly,
 * with a few derived or aliased views. The companion turns numeric operation-mode and state codes
 * into names, and ModeChecks tests mode codes. setOperationState turns a RobotOperationState code
 * into an operation mode and the matching activity flags, while batteryLevel buckets the battery
 * percentage or reports charging. Several properties are alternate names over one backing field,
 * so writing either name changes both.
 */
package com.selrotro.selrotro.data.model.robotmodel

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotOperationState

class RobotState2
{
    // These are the codes batteryLevel returns; FULL is also the initial value of
    // currentBatteryLevel and the value it is reset to while charging.
    enum class BatteryLevel(val value: Int)
    {
        UNKNOWN(-1),
        EMPTY(0),
        ONE(1),
        TWO(2),
        FULL(3),
        CHARGING(4)
    }

    object StateDefaults {
        val zeroValue = 0
        val noneValue = -1
        private val oneValue = zeroValue + 1
        private val twoValue = zeroValue + 2
    }


    companion object StateNames
    {
        // The mode codes here match ModeChecks and setOperationState: 1 is scan, 2 is edge and 3
        // is return to base.
        fun operationModeName(mode: Int) = when (mode)
        {
            0 -> "NotInAutomaticOperation"
            1 -> "InScan"
            2 -> "InEdge"
            3 -> "InReturnToBase"
            4 -> "InLearnEntryPoint"
            else -> "Unspecified"
        }

        fun stateName(state: Int) = when (state)
        {
            1 -> "idle"
            2 -> "charging"
            3 -> "automatic_operation"
            4 -> "remote_control"
            5 -> "bit"
            else -> "Unspcified"
        }

    }
    /**
     * Checks on operation mode values.
     */
    object ModeChecks
    {
        fun isReturnToBase(operationMode: Int):Boolean = operationMode == 3

        fun isNotReturnToBase(operationMode: Int):Boolean = operationMode != 3

        fun isEdge(operationMode: Int):Boolean = operationMode == 2

        fun isScan(operationMode: Int):Boolean = operationMode == 1
    }

    private val sensorConfig = RainSensor(false, 0)
    var errorCode = StateDefaults.noneValue
    var connected = false
    var operationMode = -1
    var returnToBaseActive = false
    var inLearnEntry = false
    var edgeActive = false
    var scanActive = false
    var learnMode = false
    var chargingState = -1
    private var lastMode = -1
    var rainDetected = false
    var wireStatus = -1
    var bumperPressed = false
    var progressPercent = 0
    var timestamp = 0L
    var statusCode = -1
    var speed = 0
    var emergencyStop = false
    var mapVersion = -1
    var errorSource = -1
    private var currentBatteryLevel = BatteryLevel.FULL
    // Holds at most 10 samples, and each one counts toward the average for 50 seconds after it is
    // added.
    private val voltageHistory = MovingAverage(10, 50)
    var batteryPercent = -1
    var zoneId = -1
    var firmwareUpdate = false
    var paused = false
    var docked = false
    var actionCode = 0
    var statusText = ""
    var startTime = 0L
    var batteryState = 0
    var startedManually = false
    var intensiveMowing = false
    var state = -1
    private var stateActive = false
    private var timeZone = ""

    // The callers read and set the docked and rain flags under these names too.
    var isDocked: Boolean
        get() = docked
        // Without this name, the setter for isDocked would compile to setDocked, the same JVM
        // signature as the setter of docked itself.
        @JvmName("setIsDocked") set(value) {
            docked = value
        }
    var isRainDetected: Boolean
        get() = rainDetected
        // Sets the JVM name so this setter does not clash with the setRainDetected setter of
        // rainDetected.
        @JvmName("setIsRainDetected") set(value) {
            rainDetected = value
        }

    // The Rt family's state and telemetry fields.
    var programFlag = false
    var isFinishCycle = false
    var rainDelayState = 0
    var boundarySensorOk = false
    var isTelemetryActive = false
    var isEnergySaverActive = false
    var defaultState = StateDefaults.zeroValue
    var rainDelay = 0
    var scheduleEnabled: Boolean? = null
    var isEnabled: Boolean
        get() = isTelemetryActive
        @JvmName("isEnabledValue") set(value) {
            isTelemetryActive = value
        }
    var extraMowingTime: Int? = null
    var battery: Int
        get() = batteryPercent
        set(value) {
            batteryPercent = value
        }
    var error: Int
        get() = errorCode
        set(value) {
            errorCode = value
        }

    fun updateState(value: Int) {
        state = value
    }

    fun stateCode() = state

    fun setStateActive(active: Boolean) {
        stateActive = active
    }

    // Writes the same docked flag that docked and isDocked expose.
    fun setDisablingDeviceInstalled(installed: Boolean) {
        docked = installed
    }

    fun setTimeZoneId(id: String) {
        timeZone = id
    }

    /** The robot's time zone, which the diagnosis reads as its UTC offset. */
    val utcOffset get() = timeZone


    fun setOperationState(robotState: Int)
    {
        // Base, Depart and GoToSubZone all map to mode 0, which operationModeName reports as
        // NotInAutomaticOperation.
        operationMode = when (RobotOperationState.fromValue(robotState))
        {
            RobotOperationState.Base -> 0
            RobotOperationState.ReturnToBase -> 3
            RobotOperationState.Edge -> 2
            RobotOperationState.Scan -> 1
            RobotOperationState.Depart -> 0
            RobotOperationState.GoToSubZone -> 0
        }
        // All four flags are cleared first, so at most one is set after the call; the mapping
        // above yields only 0 to 3, so inLearnEntry always ends false here.
        scanActive = false
        edgeActive = false
        returnToBaseActive = false
        inLearnEntry = false
        when(operationMode)
        {
            3 -> returnToBaseActive = true
            2 -> edgeActive = true
            1 -> scanActive = true
            4 -> inLearnEntry = true
        }

    }

    // Reading this while chargingState is 2 also resets currentBatteryLevel to FULL and returns
    // CHARGING (4). Otherwise the percent buckets apply: 65 gives ONE (1), 98 gives TWO (2), 99
    // gives FULL (3) and the default -1 gives EMPTY (0).
    val batteryLevel: Int
        get() = if (chargingState == 2)
        {
            currentBatteryLevel = BatteryLevel.FULL
            BatteryLevel.CHARGING.value
        }
        else
        {
            if (batteryPercent < 33)
            {
                BatteryLevel.EMPTY.value
            }
            else if (batteryPercent < 66)
            {
                BatteryLevel.ONE.value
            }
            else if (batteryPercent < 99)
            {
                BatteryLevel.TWO.value
            }
            else
            {
                BatteryLevel.FULL.value
            }
        }
}
