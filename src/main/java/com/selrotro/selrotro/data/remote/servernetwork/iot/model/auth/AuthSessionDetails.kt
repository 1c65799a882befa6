/*
 * Bundles a user id, an access token and a parsed identity id into one immutable value.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.auth

data class AuthSessionDetails(
    val userId: String,
    val accessToken: String,
    val identityId: IdentityId
)
