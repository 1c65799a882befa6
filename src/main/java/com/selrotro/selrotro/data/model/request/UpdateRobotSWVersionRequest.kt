/*
 * Carries a robot serial number with software and test version ids as strings; the property
 * softwareVersion is written to JSON as SoftwareVersionId.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class UpdateRobotSWVersionRequest(

    @SerializedName("SerialNumber")
    val serialNumber : String,

    @SerializedName("SoftwareVersionId")
    val softwareVersion : String,

    @SerializedName("SoftwareTestVersionId")
    val softwareTestVersionId: String

)
