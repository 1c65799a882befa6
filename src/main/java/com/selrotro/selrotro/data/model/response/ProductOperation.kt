package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * @ProductOperationDate is the operation start time.
 * @ProductOperationDateDisplay local time to display of [ProductOperationDate].
 * @LeavingBaseTimeDisplay is local time to display of operation departure.
 * @WorkingTime is the working time of the operation.
 * @Errors is the errors of the operation, if there is any.
 */

class ProductOperation (
    @SerializedName("ActivityId") var ProductOperationId: Int?,
    @SerializedName("IsSuccess") var IsSuccess: Boolean?,
    @SerializedName("ActivityDate") var ProductOperationDate: String?,
    @SerializedName("LastWorkingDay") var LastWorkingDay: String?,
    @SerializedName("ActivityDateDisplay") var ProductOperationDateDisplay: String?,
    @SerializedName("LeavingBaseTimeDisplay") var LeavingBaseTimeDisplay: String?,
    @SerializedName("WorkingTime") var WorkingTime: Int?,
    @SerializedName("Zone") var Zone: String?,
    @SerializedName("Errors") var Errors: List<Error>?
) {

    /**
     * Display method that will display the id, start time and working time of the Operation.
     * @return the details in string.
     */
    val productOperationId: Int?
        @JvmName("productOperationIdValue") get() = ProductOperationId
    val productOperationDate: String?
        @JvmName("productOperationDateValue") get() = ProductOperationDate

    fun display() = "Operation record from robot: id : $ProductOperationId, Start time: $ProductOperationDate, working Time: $WorkingTime"
}
