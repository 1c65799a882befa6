/*
 * Two nullable flags, enable and active, stay null unless set.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class SystemEconomicMode(
   var enable: Boolean? = null,
   var active: Boolean? = null
)
