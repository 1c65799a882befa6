/*
 * One operation's zone, dates and durations as unparsed strings, plus nested info; every field
 * defaults to null.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class RobotOperation(
    val zone: Int? = null,
    val startOperationDate: String? = null,
    val startMowingDate: String? = null,
    val endDate: String? = null,
    val start: String? = null,
    val end: String? = null,
    val operationDuration: String? = null,
    val mowingDuration: String? = null,
    val expectedDuration: String? = null,
    val info: RobotOperationInfo? = null
)
