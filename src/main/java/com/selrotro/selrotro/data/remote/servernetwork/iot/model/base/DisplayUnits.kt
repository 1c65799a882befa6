/*
 * Lists the unit system choice; by ordinal, METRIC is 0 and IMPERIAL is 1.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

enum class DisplayUnits {
    METRIC,
    IMPERIAL
}
