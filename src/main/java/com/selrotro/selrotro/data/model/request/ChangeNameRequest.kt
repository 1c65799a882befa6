package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Pairs a serial number with the new product name; neither has a default.
 */
class ChangeNameRequest (
    @field:c_2("SerialNumber")
    val SerialNumber: String,
    @field:c_2("ProductName")
    val ProductName: String
    ) {

}
