package wifi

/**
 * The robot's Wi-Fi module: its status, on/off, the networks it sees and joining one.
 */
interface MainActivityNavigator {
    fun requestWifiStatus()

    fun switchWifiModule(state: Int)

    fun connectWifi(credentials: ByteArray)

    fun scanWifiNetworks()
}
