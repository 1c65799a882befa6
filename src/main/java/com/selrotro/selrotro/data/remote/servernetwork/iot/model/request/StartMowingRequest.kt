/*
 * Holds a zone, an edge flag, a duration given as a string and a return-to-base flag.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.request

data class StartMowingRequest(
    val zone: Int,
    val edge: Boolean,
    val duration: String,
    val returnToBase: Boolean,
)
