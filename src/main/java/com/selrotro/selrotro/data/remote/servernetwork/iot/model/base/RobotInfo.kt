/*
 * Immutable robot status snapshot where every field is nullable and defaults to null, so callers
 * may supply any subset by name.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class RobotInfo(
    val state: Int? = null,
    val connectivity: Connectivity? = null,
    val userMessage: RobotMessage? = null,
    val systemFailure: RobotMessage? = null,
    val wifiInfo: WifiInfo? = null,
    val gsmInfo: GsmInfo? = null,
    val robotShunt: RobotShunt? = null,
    val chargingInfo: ChargingInfo? = null,
    val batteryInfo: BatteryInfo? = null,
    val mowingDeckHeight: Double? = null,
    val disablingDeviceIntalled: Boolean? = null,
    val robotDateTime: String? = null
)
