/*
 * Gives each battery condition a fixed integer code in value, from DEAD at 0 up to OK at 3.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

enum class BatteryState (val value: Int){
    DEAD(0),
    LOW(1),
    RECHARGE(2),
    OK(3)
}
