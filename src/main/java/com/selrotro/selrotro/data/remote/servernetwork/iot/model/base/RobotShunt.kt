/*
 * Immutable holder of three nullable integer ids, each defaulting to null.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class RobotShunt(
    val safetyEventTypeId : Int? = null,
    val safetyEventGroupId : Int? = null,
    val shuntStopReasonId : Int? = null,
)
