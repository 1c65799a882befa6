package q4

// What BurningFileService reports of the burn.

class BluetoothOffEvent

class BurnEvent(val stage: String)

class ConnectionEvent(val status: String)

class ErrorEvent(val tag: String, val message: String)

class ProgressEvent(val progress: Int)

class ReadyEvent

class RssiEvent(val rssi: Int)
