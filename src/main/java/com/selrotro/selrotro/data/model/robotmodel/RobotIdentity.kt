/*
 * Holds the robot's serial number and mainboard identifiers, each defaulting to "0", along with
 * private connection settings that are written through setter methods.
 */
package com.selrotro.selrotro.data.model.robotmodel

class RobotIdentity (
    var serialNumber: String = "0",
    var mainboardVersionName: String = "0",
    var mainboardSerialNumber: String = "0"
    ) {
    // What the robot's EEPROM holds for its connection: Wi-Fi (Rt) or server (Rk).
    private var ssid = ""
    /**
     * Each of these fields can be written through the methods below, but nothing in this class
     * reads them back out.
     */
    private var password = ""
    private var key = ""
    private var serverUrl = ""
    private var serverPort = ""
    private var macAddress = ""

    fun setSsid(value: String) {
        ssid = value
    }

    fun setPassword(value: String) {
        password = value
    }

    fun setKey(value: String) {
        key = value
    }

    fun updateServerUrl(value: String) {
        serverUrl = value
    }

    fun updateServerPort(value: String) {
        serverPort = value
    }

    fun updateMacAddress(value: String) {
        macAddress = value
    }
}
