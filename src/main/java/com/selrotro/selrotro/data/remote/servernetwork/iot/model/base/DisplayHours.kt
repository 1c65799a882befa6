/*
 * Lists two hour display formats; each constructor number equals that constant's ordinal.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

enum class DisplayHours(value: Int) {
    H24(0),
    AM_PM(1)
}
