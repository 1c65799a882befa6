package com.selrotro.selrotro.features.setup.bleconnection.impl

import app.data.DataManager
import app.events.BluetoothServiceEvent
import app.events.EventBus
import app.events.QuameViaEvent
import bleconnection.BleConnection
import bleconnection.BleConnectionView
import com.selrotro.selrotro.data.remote.robotnetwork.RobotNetworkManager

/**
 * Pairs the phone with the robot just added: BleService is told the robot (its serial number,
 * type and name) and scans for it; the robot network connects to it and the connection flow runs
 * on the link, as the main screen's connection does. A scan that ends without the robot, or a lost
 * link, is shown, and the pairing can be tried again.
 */
class BleConnectionPresenter(private val bleConnection: BleConnection, private val dataManager: DataManager) {

    private var view: BleConnectionView? = null

    private val network get() = dataManager.remoteDataManager.robotNetworkManager

    private val bleService get() = network.getBleManager(dataManager).bleService

    fun attachView(view: BleConnectionView) {
        this.view = view
        EventBus.subscribe(this, BluetoothServiceEvent::class.java) { event ->
            when (event.action) {
                SCAN_TIMED_OUT -> this.view?.showRobotNotFound()
                DISCONNECTED -> this.view?.showConnectionLost()
            }
        }
        EventBus.subscribe(this, QuameViaEvent::class.java) { if (it.isSuccess) this.view?.onPaired() }
        connect()
    }

    fun connect() {
        val robot = dataManager.localDataManager.robot.robotConfig
        val serial = robot.serialNumber ?: return
        view?.showConnecting()
        bleService?.setDeviceInfo(serial, robot.type, dataManager.localDataManager.account.isPowerUser, robot.customName.orEmpty())
        network.setCommunicationType2(RobotNetworkManager.CommunicationType.BLE, dataManager)
        network.quameVia?.startInitialConnectionFlow(serial)
        bleService?.scan(true, serial)
    }

    fun detachView() {
        EventBus.disposeSubscription(this, BluetoothServiceEvent::class.java)
        EventBus.disposeSubscription(this, QuameViaEvent::class.java)
        bleService?.scan(false)
        view = null
    }

    private companion object {
        const val SCAN_TIMED_OUT: Byte = 91
        const val DISCONNECTED: Byte = 101
    }
}
