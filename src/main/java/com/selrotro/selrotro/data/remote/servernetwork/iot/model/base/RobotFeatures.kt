/*
 * Immutable set of thirteen boolean flags; as a data class it compares by value, so two instances
 * are equal only when every flag matches.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class RobotFeatures (
    val defaultSchedulerFix: Boolean,
    val turnSettings: Boolean,
    val multizoneLearnDistance: Boolean,
    val pinCodeEncription: Boolean,
    val oneTimeSetup: Boolean,
    val geofence: Boolean,
    val falseHistoryFix: Boolean,
    val programIntensityLimit: Boolean,
    val subzoneDeleteFix: Boolean,
    val areaIdInfo: Boolean,
    val rkmTurnSettingsRemoved: Boolean,
    val wifiSupport: Boolean,
    val gsmEnableFix: Boolean
)
