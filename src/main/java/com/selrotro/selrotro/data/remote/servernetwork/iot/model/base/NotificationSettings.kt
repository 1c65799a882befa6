/*
 * Holds two mutable notification flags, theft and operational alerts, both null until set.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class NotificationSettings (
    var theftNotification: Boolean?=null,
    var operationalAlert: Boolean? = null
)
