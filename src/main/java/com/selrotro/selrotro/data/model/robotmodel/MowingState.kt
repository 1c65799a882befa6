package com.selrotro.selrotro.data.model.robotmodel

/**
 * The robot's last known mowing state, kept across restarts: the state code and when it was seen
 * (milliseconds since the epoch).
 */
data class MowingState(val state: Int = 0, val time: Long = 0)
