/*
 * Wraps one fullName value; data class supplies equality and copy.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth

data class UpdateFullName (
    val fullName: String
)
