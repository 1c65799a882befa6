/*
 * Holds nullable Wi-Fi fields such as signal strength, disconnection count, network name and an
 * error RobotMessage.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class WifiInfo(
   val assembled :Boolean? = null,
   val enable :Boolean? = null,
   val connectionStatus :Int? = null,
   val rssi :Int? = null,
   val disconnectionCount :Int? = null,
   val networkName :String? = null,
   val error:RobotMessage? =null,
)
