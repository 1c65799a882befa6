package wifi

import com.selrotro.selrotro.R

/**
 * A Wi-Fi network that the robot sees: its name, whether it asks for a password, the signal the
 * robot measured (0 to 255, stronger is higher) and whether it is secured.
 */
data class WifiNetwork(
    val name: String,
    val passwordRequired: Boolean,
    val signal: Byte,
    val security: Boolean
) {
    val ssid: String
        get() = name

    val isSecured: Boolean
        get() = security

    /** The list's icon for the network. */
    fun icon() = R.drawable.wifi_icon

    /** True for the network the robot is connected to. */
    var isConnected = false

    /** Networks sort by signal strength in four steps, strongest first. */
    val sortOrder: Int
        get() = 3 - (signal.toInt() and 0xFF) / 64
}
