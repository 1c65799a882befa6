/*
 * Holds schedule state in nullable fields that all default to null, so a no-argument instance is
 * valid.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class Scheduler(
    val dailyOperationWindowRequired: String? = null,
    var intensiveMowing: IntensiveMowing? = null,
    val nextDepart: String? = null,
    val previousDepart: String? = null,
    val noDepartReasonId: Int? = null,
    val onOff: Boolean? = null,
    val separatedZoneOnOff: Boolean? = null,
    val validationRules: List<ValidationRule>?=null,
    val validationStatus: Int? = null,
    val validationStatusName: String? = null,
    var activeDays: List<ActiveDay>? = null,
    val workingHours: List<WorkingHour>? = null,
    var zoneSettings: List<ZoneSetting>? = null
)
