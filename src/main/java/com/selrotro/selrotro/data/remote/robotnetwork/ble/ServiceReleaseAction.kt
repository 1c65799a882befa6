/*
 * When a service release event arrives, starts connection polling on the manager's BLE service, if
 * it has one.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import events.ServiceReleaseEvent

class ServiceReleaseAction(
    private val manager: BleRobotNetworkManager
) {
    fun releaseService(event: ServiceReleaseEvent) {
        manager.bleService?.startConnectionPolling()
    }
}
