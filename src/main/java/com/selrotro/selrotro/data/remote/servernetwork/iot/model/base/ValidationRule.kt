/*
 * Holds an integer range with a status code; all three fields are required.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class ValidationRule(
   val maxValue: Int,
   val minValue: Int,
   val validationStatus: Int
)
