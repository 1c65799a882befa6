package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Both version ids are Strings, not numbers, and none of the three fields may be null.
 */
class UpdateRobotSWVersionRequest(

    @c_2("SerialNumber")
    val serialNumber : String,

    @c_2("SoftwareVersionId")
    val softwareVersion : String,

    @c_2("SoftwareTestVersionId")
    val softwareTestVersionId: String

)
