package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Holds the new email twice, under the keys "NewEmail" and "ReapeatEmail".
 */
class ChangeCustomerEmailRequest (
    @field:c_2("NewEmail")
    val NewEmail: String,
    @field:c_2("ReapeatEmail")
    val ReapeatEmail: String
    ) {

}
