/*
 * Immutable pair holding a feature identifier and its revision number.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class RobotFeature(
    val featureID: Int,
    val revision: Int
)
