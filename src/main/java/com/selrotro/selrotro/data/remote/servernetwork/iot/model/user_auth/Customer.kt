/*
 * Holds a customer's profile as a mutable data class, and turns it into a new AccountDetails
 * through an extension function that passes the profile fields to AccountDetails.updateVariables.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth

import com.selrotro.selrotro.data.model.usermodel.AccountDetails

/**
 * The Boolean flags are nullable and default to false, except isMultiRobotUser and
 * isAgreedToPrivatePolicy, which are non-null. email defaults to an empty string, while the other
 * strings default to null.
 */
data class Customer(
    var token: String? = null,
    var email: String? = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var phoneNumbers: String? = null,
    var birthDate: String? = null,
    var gender: String? = null,
    var city: String? = null,
    var street: String? = null,
    var zipCode: String? = null,
    var country: String? = null,
    var isPowerUser: Boolean? = false,
    var isMultiRobotUser: Boolean = false,
    var isAdmin: Boolean? = false,
    var isDealer: Boolean? = false,
    var language: String? = null,
    var selrotroBrand: RobotBrands? = null,
    var isAgreedToPrivatePolicy: Boolean = false
) {
    companion object {
        /**
         * Declared inside the companion, so callers need the companion in scope. selrotroBrand is
         * not copied.
         */
        fun Customer.transferToAccountDetails() = AccountDetails().also {
            // The arguments are passed by position, so this order must match the parameters of
            // updateVariables. Note that isAdmin comes before isPowerUser here, which is not their
            // order in the declaration above.
            it.updateVariables(
                token,
                email,
                firstName,
                lastName,
                phoneNumbers,
                birthDate,
                gender,
                city,
                street,
                zipCode,
                country,
                language,
                isAdmin,
                isPowerUser,
                isMultiRobotUser,
                isDealer,
                isAgreedToPrivatePolicy
            )
        }
    }
}
