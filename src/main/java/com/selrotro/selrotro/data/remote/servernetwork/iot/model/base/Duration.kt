/*
 * Holds a time span as separate day, hour, minute, second and millisecond parts, plus ticks and
 * totals in each unit; every field is a required Int.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class Duration(
    val days: Int,
    val hours: Int,
    val milliseconds: Int,
    val minutes: Int,
    val seconds: Int,
    val ticks: Int,
    val totalDays: Int,
    val totalHours: Int,
    val totalMilliseconds: Int,
    val totalMinutes: Int,
    val totalSeconds: Int
)
