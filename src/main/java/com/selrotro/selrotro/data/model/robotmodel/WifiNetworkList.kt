package com.selrotro.selrotro.data.model.robotmodel

import com.selrotro.selrotro.extensions.logDebugFor
import wifi.WifiNetwork

class WifiNetworkList (
    val networksList: MutableList<WifiNetwork> = mutableListOf()
){

    /**
     * Replaces the contents in place. The caller's list is changed as well, because sortNetworks
     * removes the first connected network from it.
     */
    fun updateNetworks(networks: MutableList<WifiNetwork>) {
        networksList.clear()
        val sortedNetworkList = sortNetworks(networks)
        networksList.addAll(sortedNetworkList)
        logDebugFor(this, "Wifi Flow: added ${sortedNetworkList.size} networks to the list")
    }

    // connected networks go first, the first of them is taken out of the remaining list which is then sorted
    private fun sortNetworks(list: MutableList<WifiNetwork>): MutableCollection<WifiNetwork> {
        val sortedWifiList = mutableListOf<WifiNetwork>()
        list.filter { it.isConnected }
            .let {
                sortedWifiList.addAll(it)
                if (sortedWifiList.isNotEmpty()) list.remove(sortedWifiList.first())
            }
        // Networks with the same sortOrder are ordered by SSID, ignoring case.
        sortedWifiList.addAll(list
            .sortedWith(compareBy<WifiNetwork>({ it.sortOrder }, { it.ssid.lowercase() }))
        )
        return sortedWifiList
    }

    var isSortingEnabled: Boolean = false

    /** Until the robot reports its scan finished, the Wi-Fi flow asks it to scan again. */
    var refreshRequested = false

    var networks: List<WifiNetwork>
        get() = networksList
        @JvmName("replaceNetworks") set(value) = updateNetworks(value.toMutableList())

    fun setNetworks(networks: List<WifiNetwork>) = updateNetworks(networks.toMutableList())

    fun setFinished(finished: Boolean) {
        refreshRequested = !finished
    }
}
