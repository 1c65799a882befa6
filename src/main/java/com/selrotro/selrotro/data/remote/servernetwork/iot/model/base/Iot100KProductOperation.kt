/*
 * Describes one activity record with its success flag, date strings, working time, zone and nested
 * HistoryErrors entries; every field defaults to null, so it can be built empty.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class Iot100KProductOperation(
    var activityId: Int? = null,
    var isSuccess: Boolean? = null,
    var activityDate: String? = null,
    var lastWorkingDay: String? = null,
    var activityDateDisplay: String? = null,
    var leavingBaseTimeDisplay: String? = null,
    var workingTime: Int? = null,
    var zone: String? = null,
    var errors: List<HistoryErrors>? = null,
)
