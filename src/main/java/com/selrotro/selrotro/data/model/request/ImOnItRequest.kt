package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Holds only the serial number, keyed "SerialNumber" despite the lowercase property.
 */
class ImOnItRequest (
    @field:c_2("SerialNumber")
    val serialNumber: String
    ) {


}
