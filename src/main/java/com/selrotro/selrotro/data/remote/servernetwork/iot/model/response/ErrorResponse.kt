/*
 * Holds error details for a request, each field nullable, and defines named integer codes to
 * compare errorCode against. The codes run from 0 to 35 without gaps, then jump to 404, 502, 503
 * and 504.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.response

/**
 * Every field, requestType included, is nullable, so callers must handle null for each before use.
 */
data class ErrorResponse(
    val requestType: Int?,
    val requestTypeName: String?,
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?
) {
    /**
     * These are const val Int values, so they can appear in when branches and are inlined at each
     * use site.
     */
    companion object {
        const val UnknownError = 0
        const val UnhandledError = 1
        const val MowerTurnedOff = 2
        const val MowerDisconnected = 3
        const val MowerNotMowing = 4
        const val MowerIsInStopEvent = 5
        const val MowerIsInMowingEvent = 6
        const val AddDeleteZoneError = 7
        const val GetShadowError = 8
        const val GetShadowsError = 9
        const val StoppedMowingWithoutStartedMowing = 10
        const val LinkCustomerDeviceFailed = 11
        const val UnLinkCustomerDeviceFailed = 12
        const val DeviceNotFound = 13
        const val DeviceNoAccess = 14
        const val CustomerNoAccess = 15
        const val TokenNotFound = 16
        const val TokenInvalid = 17
        const val TokenExpired = 18
        const val ClientTypeInvalid = 19
        const val CustomerNoId = 20
        const val CustomerNotFound = 21
        const val NotIotDevice = 22
        const val UnsupportedDeviceType = 23
        const val UnsupportedBrand = 24
        const val DeviceNoSerialNumber = 25
        const val DeviceOwnedByAnotherCustomer = 26
        const val DeviceDoesNotBelongToCustomer = 27
        const val UpdateDeviceNameFailed = 28
        const val UpdateCustomerNameFailed = 29
        const val DeviceActiveSession = 30
        const val DeviceReportedScraped = 31
        const val DeviceReportedStolen = 32
        const val NoActiveGeoFenceEvent = 33
        const val AntiTheftOldCodeMissing = 34
        const val AntiTheftOldCodeMismatch = 35
        /**
         * These four sit apart from the 0 to 35 run, so a check on the range 0..35 does not cover
         * them.
         */
        const val ServerError404 = 404
        const val ServerError502 = 502
        const val ServerError503 = 503
        const val ServerError504 = 504
    }
}
