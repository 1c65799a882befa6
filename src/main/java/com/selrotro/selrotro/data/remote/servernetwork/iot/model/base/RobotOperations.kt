/*
 * Groups the previous, current and next operations; any may be null.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class RobotOperations(
    val previousOperation: RobotOperation?,
    val currentOperation: RobotOperation?,
    val nextOperation: RobotOperation?
)
