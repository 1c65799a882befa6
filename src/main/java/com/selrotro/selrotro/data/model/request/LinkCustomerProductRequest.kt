package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Holds only the serial number; it is a var, so it can be reassigned.
 */
class LinkCustomerProductRequest (
    @field:c_2("SerialNumber")
    var SerialNumber: String
    ) {

}
