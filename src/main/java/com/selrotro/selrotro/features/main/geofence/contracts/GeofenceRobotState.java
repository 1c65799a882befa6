/*
 * Lists the three robot states that GeofenceScreen.showState can display.
 */
package com.selrotro.selrotro.features.main.geofence.contracts;

public enum GeofenceRobotState {
    ROBOT_IN_OPERATION,
    ROBOT_IN_BASE,
    ROBOT_OBTAINING_LOCATION
}
