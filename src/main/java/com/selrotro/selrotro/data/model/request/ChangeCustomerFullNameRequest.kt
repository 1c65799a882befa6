package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Holds one full-name value, keyed "Fullname" with a lowercase n.
 */
class ChangeCustomerFullNameRequest (
    @field:c_2("Fullname")
    val Fullname: String
    ) {

}
