/*
 * Reports connection status in two matching groups, the unprefixed fields and the client-prefixed
 * fields, each with an AWS-connected flag and connected and last-seen dates. It also carries a
 * connection type and a turned-on flag with its date. Dates stay unparsed strings, and every field
 * defaults to null.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class Connectivity(
    val clientConnectedDate: String? = null,
    val clientConnectedToAws: Boolean? = null,
    val clientLastSeenDate: String? = null,
    val connectedDate: String? = null,
    val connectedToAws: Boolean? = null,
    val connectionType: String? = null,
    val lastSeenDate: String? = null,
    val turnedOn: Boolean? = null,
    val turnedOnDate: String? = null
)
