/*
 * Identifies, by its integer number, the single zone to delete.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.request

data class DeleteZoneRequest(
    val zone: Int,
)
