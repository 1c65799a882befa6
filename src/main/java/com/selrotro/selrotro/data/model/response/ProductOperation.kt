package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * @ProductOperationDate is the operation start time.
 * @ProductOperationDateDisplay local time to display of [ProductOperationDate].
 * @LeavingBaseTimeDisplay is local time to display of operation departure.
 * @WorkingTime is the working time of the operation.
 * @Errors is the errors of the operation, if there is any.
 */

class ProductOperation (
    @c_2("ActivityId") var ProductOperationId: Int?,
    @c_2("IsSuccess") var IsSuccess: Boolean?,
    @c_2("ActivityDate") var ProductOperationDate: String?,
    @c_2("LastWorkingDay") var LastWorkingDay: String?,
    @c_2("ActivityDateDisplay") var ProductOperationDateDisplay: String?,
    @c_2("LeavingBaseTimeDisplay") var LeavingBaseTimeDisplay: String?,
    @c_2("WorkingTime") var WorkingTime: Int?,
    @c_2("Zone") var Zone: String?,
    @c_2("Errors") var Errors: List<Error>?
) {

    /**
     * Display method that will display the id, start time and working time of the Operation.
     * @return the details in string.
     */
    fun display() = "Operation record from robot: id : $ProductOperationId, Start time: $ProductOperationDate, working Time: $WorkingTime"
}
