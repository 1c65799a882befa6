package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Holds only the serial number, keyed "SerialNumber" like the other serial requests.
 */
class ProductRequest (
    @field:c_2("SerialNumber")
    var SerialNumber: String
    ) {

}
