/*
 * Holds version numbers for controller, monitor, UI, boot, BLE and hardware; each is a nullable
 * Int defaulting to null, so any may be absent.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class DeviceSoftwareVersion(
    val ControllerMain: Int? = null,
    val ControllerTest: Int? = null,
    val MonitorMain: Int? = null,
    val MonitorTest: Int? = null,
    val UIMain: Int? = null,
    val UITest: Int? = null,
    val ControllerBoot: Int? = null,
    val UIBoot: Int? = null,
    val BleVersion: Int? = null,
    val HardwareVersion: Int? = null,
)
