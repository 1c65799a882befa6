package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Property names differ from the c_2 keys, e.g. radius is keyed "GeoFenceRadius".
 */
class GeofenceUpdateServerRequest (
    @field:c_2("SerialNumber")
    val serialNumber: String,
    @field:c_2("IsEnabled")
    val isEnabled: Boolean,
    @field:c_2("GeoFenceRadius")
    val radius: Int,
    @field:c_2("BaseLatitude")
    val baseLat: Double,
    @field:c_2("BaseLongitude")
    val baseLon: Double
    ) {

}
