/*
 * Pairs two required strings, from and until; neither can be null.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class WorkingHour(
   val from: String,
   val until: String
)
