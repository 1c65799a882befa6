/*
 * Holds display options as plain Int codes, all required, with no defaults.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class DisplaySettings(
    val hours: Int,
    val language: Int,
    val startOfTheWeek: Int,
    val unit: Int
)
