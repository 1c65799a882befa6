package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Carries the current and the new password; nothing here checks that they differ.
 */
class ChangeCustomerPasswordRequest (
    @field:c_2("CurrentPassword")
    val CurrentPassword: String,
    @field:c_2("NewPassword")
    val NewPassword: String
    ) {

}
