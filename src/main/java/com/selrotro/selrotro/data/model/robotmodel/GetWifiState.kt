/*
 * Holds the robot's reported Wi-Fi and cloud link status: on/off, connection state, signal
 * strength, error code, AWS IoT state and error, and network name. Setting isAwsIotConnected to
 * true also moves awsIotState to Connected, so readers of either field see the link as up. Setting
 * it to false only clears the flag and leaves awsIotState as it was.
 */
package com.selrotro.selrotro.data.model.robotmodel

class GetWifiState {

    var wifiOn: Boolean = false

    /** The set-up wizard's Wi-Fi step was skipped. */
    var skipped = false

    var dnsResolved: Boolean = false

    var awsIotConnected: Boolean = false
    var isAwsIotConnected: Boolean
        get() = awsIotConnected
        /**
         * Renamed because isAwsIotConnected's default setter, setAwsIotConnected, would clash with
         * the setter of awsIotConnected on the JVM.
         */
        @JvmName("isAwsIotConnectedValue") set(value) {
            awsIotConnected = value
            // The diagnosis reads the robot's link to the cloud as its AWS IoT state.
            if (value) awsIotState = AwsIotState.Connected
        }

    var wifiReady: Boolean = false

    var state: WifiConnectionState = WifiConnectionState.Disconnected

    var rssi: Int = -999

    var error: WifiErrorCode = WifiErrorCode.None

    var awsIotState: AwsIotState = AwsIotState.Initialize

    var awsIotError: Int = -1

    var networkName: String = ""

    fun getConnectionState() = state

    var assembled = false

    fun updateOnOff(on: Boolean) {
        wifiOn = on
    }

    fun updateAssembled(assembled: Boolean) {
        this.assembled = assembled
    }

    /**
     * State and error are printed by enum name, while skipped, wifiReady, assembled and
     * awsIotConnected are left out of the text.
     */
    override fun toString(): String {
        return "GetWifiState(state=${state.name}, rssi= ${rssi}, error=${error.name}, wifiOnOff=$wifiOn, awsIotState=$awsIotState, awsIotError=$awsIotError, dnsResolved=$dnsResolved, networkName=$networkName, )"
    }

    /**
     * In all three enums the index given to each constant equals its declaration position,
     * counting from 0.
     */
    enum class WifiConnectionState(val stateIndex: Int) {
        SwitchedOff(0),
        Disconnected(1),
        Connecting(2),
        Connected(3)
    }

    enum class WifiErrorCode(val byteIndex: Int) {
        None(0),
        InvalidConfig(1),
        NetworkNotFound(2),
        WrongPassword(3),
        ConnectionFailure(4),
        HardwareFailure(5)
    }

    enum class AwsIotState(val byteIndex: Int) {
        Initialize(0),
        Active(1),
        ConfMode(2),
        Connected(3),
        Sleep(4),
        Sleep1(5),
        Size(6)
    }

}
