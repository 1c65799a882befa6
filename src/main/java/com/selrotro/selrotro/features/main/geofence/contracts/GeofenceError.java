/*
 * Lists the three geofence error kinds passed to GeofenceScreen.showErrorType.
 */
package com.selrotro.selrotro.features.main.geofence.contracts;

public enum GeofenceError {
    NO_INTERNET,
    GENERAL_ERROR,
    VALUE_NOT_APPROVED
}
