/*
 * Pairs an enable flag with maxTrack and minTrack values, all nullable and null by default, with
 * no check that minTrack stays below maxTrack.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class NearWireFollow(
    val enable: Boolean? = null,

    val maxTrack: Int? = null,

    val minTrack: Int? = null
)
