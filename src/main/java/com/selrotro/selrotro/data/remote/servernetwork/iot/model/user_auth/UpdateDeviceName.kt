/*
 * Wraps a single productName string as its own data class.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth

data class UpdateDeviceName (
    val productName: String
    )
