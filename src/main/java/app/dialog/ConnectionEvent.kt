package app.dialog

/**
 * What the user picks in the connection dialog: the link to use, and the saved cloud robots to
 * connect to, add or remove (by name). QuameViaViewModel.handleEvent takes them.
 */
sealed interface ConnectionEvent {
    object BleConnect : ConnectionEvent

    object IotConnect : ConnectionEvent

    data class StartConnection(val deviceName: String) : ConnectionEvent

    data class AddDevice(val deviceName: String) : ConnectionEvent

    data class RemoveDevice(val deviceName: String) : ConnectionEvent
}
