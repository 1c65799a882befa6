/*
 * Groups a non-null battery value and state text with connectivity, which may be null.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class Info(
    val battery: Int,
    val connectivity: Connectivity?,
    val state: String
)
