package com.selrotro.selrotro.features.main.info.details.impl

import android.content.Context
import android.net.wifi.WifiManager
import app.data.DataManager
import com.selrotro.selrotro.R
import injection.SignalItem
import injection.SignalKind.SignalKindType
import routing.Router
import javax.inject.Inject

/**
 * The robot details screen's presenter, as DetailsFactory builds it: the selected robot's serial
 * number and the versions it reported, and its Wi-Fi signal as it last reported it.
 */
class DetailsPresenter @Inject constructor(private val dataManager: DataManager) : Router {

    override fun rows(context: Context): List<SignalItem> {
        val robot = dataManager.localDataManager.robotModel
        val config = robot.robotConfig
        // A value the robot has not reported (null, or -1) has no row.
        fun label(name: Int, value: Any?) = value?.takeIf { it != -1 }
            ?.let { SignalItem(context.getString(name), it.toString(), 0, SignalKindType.DETAILS.type, 0) }
        val rows = listOfNotNull(
            label(R.string.details_serial_number, config.serialNumber),
            label(R.string.details_software_version, config.softwareVersionRelease),
            label(R.string.details_mainboard_version, config.mainboardVersion),
            label(R.string.details_ble_version, config.rbleVersion)
        ).toMutableList()
        // An rssi of -999 is no reading; the bars show the platform's level of the reading in percent.
        val rssi = robot.wifiState.rssi
        if (rssi != -999) rows.add(SignalItem(context.getString(R.string.details_wifi_signal),
            WifiManager.calculateSignalLevel(rssi, 101).toString(), R.drawable.wifi_icon, SignalKindType.CONNECTIVITY.type, 1))
        return rows
    }

    override fun isConnected() = dataManager.remoteDataManager.robotNetworkManager.isConnected
}
