package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the SerializedName keys, e.g. radius is keyed "GeoFenceRadius".
 */
class GeofenceUpdateServerRequest (
    @field:SerializedName("SerialNumber")
    val serialNumber: String,
    @field:SerializedName("IsEnabled")
    val isEnabled: Boolean,
    @field:SerializedName("GeoFenceRadius")
    val radius: Int,
    @field:SerializedName("BaseLatitude")
    val baseLat: Double,
    @field:SerializedName("BaseLongitude")
    val baseLon: Double
    ) {

}
