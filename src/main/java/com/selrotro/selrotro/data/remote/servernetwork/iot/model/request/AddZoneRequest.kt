/*
 * Groups a zone number with its area and entry point distance as integers.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.request

data class AddZoneRequest(
    val zone: Int,
    val zoneArea: Int,
    val entryPointDistance: Int,
)
