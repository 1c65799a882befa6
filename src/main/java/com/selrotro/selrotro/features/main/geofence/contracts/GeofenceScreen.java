/*
 * Display contract for the geofence map screen, building on DialogView. A presenter drives it by
 * moving the camera, showing markers, radius values, warnings, loading and connection state,
 * errors and snackbars, and isReady lets a caller check the screen before pushing updates.
 */
package com.selrotro.selrotro.features.main.geofence.contracts;

import android.content.Intent;

import app.geofence.ui.GeofenceMarker;

import com.google.android.gms.maps.model.LatLng;
import com.selrotro.selrotro.data.constant.RobotConstants;
import com.selrotro.selrotro.features.base.DialogView;

public interface GeofenceScreen extends DialogView {
    void hideKeyboard();

    boolean isReady();

    void moveCamera(LatLng latLng, int status);

    void refreshView();

    void setEnabled(boolean enabled);

    void setLoading(boolean loading);

    void setSaveEnabled(boolean enabled);

    void showConnectionStatus(RobotConstants.ConnectionState state, boolean status);

    void showCurrentRadius(int distance);

    void showDialog(GeofenceMarker location);

    void showEmptyState();

    /**
     * Takes one GeofenceError value, so the screen chooses its message by error kind rather than
     * from a raw exception.
     */
    void showErrorType(GeofenceError type);

    void showLocation(GeofenceMarker location);

    void showRadius(int distance);

    void showRadiusError(int position);

    void showSnackbar(GeofenceMarker location, boolean success);

    void showState(GeofenceRobotState status);

    void showWarning(boolean visible, int radius);

    void startActivityFromIntent(Intent intent);
}
