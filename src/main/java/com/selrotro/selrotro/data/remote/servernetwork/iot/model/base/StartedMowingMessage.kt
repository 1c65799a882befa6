/*
 * Holds the values reported when mowing starts; every field is nullable and defaults to null.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class StartedMowingMessage(
   var zone: Int? = null,
   var start: String? = null,
   var operationState: Int? = null,
   var startManual: Boolean? = null,
   var startFromBase: Boolean? = null,
   var edge: Boolean? = null
)
