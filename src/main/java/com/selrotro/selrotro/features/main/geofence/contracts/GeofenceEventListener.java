/*
 * Callback contract for geofence UI events, where distances travel as short values and units as a
 * single byte.
 */
package com.selrotro.selrotro.features.main.geofence.contracts;

public interface GeofenceEventListener {
    void onCancel();

    void onDistanceSet(short distance);

    void onRadiusChanged(short distance, byte unit);

    void onResume();

    void onStateChanged(boolean state, short distance, byte unit);

    void onToggle(boolean enabled);
}
