/*
 * Robot message record; every field defaults to null, so any of them may be omitted.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class RobotMessage(
    val id: Int? = null,
    val subjectId: Int? = null,
    val message: String? = null,
    val description: String? = null,
    val isFailure: Boolean? = null
)
