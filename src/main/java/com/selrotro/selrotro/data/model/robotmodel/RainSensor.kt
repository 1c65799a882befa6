package com.selrotro.selrotro.data.model.robotmodel

/**
 * Rain sensor settings and current reading.
 *
 * @property enabled Whether the rain sensor is enabled
 * @property sensitivity Rain detection sensitivity level
 * @property currentReading Current rain sensor reading (-1 by default)
 */
data class RainSensor(
    var enabled: Boolean = true,
    var sensitivity: Int = 25,
    var currentReading: Int = -1
)
