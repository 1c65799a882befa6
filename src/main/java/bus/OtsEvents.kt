package bus

// The set-up wizard's Bluetooth scan and progress events (OtsViewModel subscribes to them).

class EnableBleScanEvent

class DisableBleScanEvent(private val stopScan: Boolean) {
    fun shouldStopScan() = stopScan
}

class OtsProgressEvent
