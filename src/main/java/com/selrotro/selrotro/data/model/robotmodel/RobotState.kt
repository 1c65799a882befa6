package com.selrotro.selrotro.data.model.robotmodel

import app.common.DebugLogger
import com.selrotro.selrotro.data.model.response.ProductOperation


class RobotState {

    /**
     * Sub-models declared with val keep one instance for this object's lifetime; only their
     * contents change.
     */
    val connectionCredentials = RobotIdentity()
    val telemetry = RobotState2()
    val weeklyProgram = WeeklyProgram()
    val userMessage = UserMessage()
    val rkShunt = ShuntModel()
    val lawn = ScheduleConfig()
    val childLock = ChargingState()
    val notifications = Notifications()
    val antiTheft = AntiTheftState()
    val edgeMode = ActivationState()
    val terminateEdgeMode = ActivationState()
    val energySaver = SafetyState()
    val mowDirection = LiftState()
    val signalType = TextValue()
    /**
     * Unlike the val members, robotConfig and rsRcStartingPoints can be replaced as whole objects.
     */
    var robotConfig: Product = Product()
    var rsRcStartingPoints: RcStartingPoints = RcStartingPoints()
    val supportedFeatures = MowerSettings2()
    val learnDistance = LearnDistance()
    val gsmProperties = GsmProperties()
    /**
     * Starts empty and, as a read-only List, changes only by assigning a new list.
     */
    var lastOperations: MutableList<ProductOperation> = ArrayList()
    val oneTimeSetup = OneTimeSetup()
    /** The set-up's wire test ended with the robot back in its base. */
    var oneTimeSetupCompleted = false
    val wifiState = GetWifiState()
    var wifiNetworksFound = WifiNetworkList()
    var communicationChannel = 0
    var smartTurnsAtWire = false
    var isWifiModuleOn = false
    var revision: Long = 0
    var wifiModuleOn: Boolean
        get() = isWifiModuleOn
        @JvmName("wifiModuleOnValue") set(value) {
            isWifiModuleOn = value
        }
    var audioEnabled = false

    // Ready when the robot is in the zone expected for its type and the battery is above 94%.
    fun isBatteryReadyToMowOnSchedule(): Boolean {
        var reslt = false
        // Type 5 needs zone 1 and type 4 needs zone 3. The strict check means the battery must
        // read at least 95.
        if (robotConfig.type == 5.toByte())
            reslt = (telemetry.zoneId == 1 && telemetry.batteryPercent > 94)
        else if (robotConfig.type == 4.toByte()) {
            reslt = (telemetry.zoneId == 3 && telemetry.batteryPercent > 94)
        } else {
            // Any other type is logged and reported as not ready.
            DebugLogger.log("Unexpected robot type in function- isBatteryReadyToMowOnSchedule")
        }
        return reslt
    }

    /** The robot's cloud name is its serial number. */
    fun robotName() = robotConfig.serialNumber

    /** While the one-time setup runs, the link is not switched away from BLE. */
    fun shouldBlockConnectionTimer() = oneTimeSetup.isActive

    @JvmName("setWifiModuleOnAlias")
    fun setWifiModuleOn(on: Boolean) {
        isWifiModuleOn = on
    }

    fun toBeImplemented(value: Int) {
        //-- ToBeImplemented
    }

    fun toBeImplemented(data: String) {
        //-- ToBeImplemented
    }

    var robotAccessCode: Int = 0
    var operationalData = false
    var isRobotHome = false
    var isGoingHome = false
    var lastSeenData = ""

}
