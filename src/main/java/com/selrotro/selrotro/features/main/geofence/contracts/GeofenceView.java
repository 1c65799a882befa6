/*
 * View contract for a geofence settings screen built on BaseView, covering map visibility, radius
 * display and limits, progress, errors and navigation; getRadius is the one member that reads a
 * value back from the view.
 */
package com.selrotro.selrotro.features.main.geofence.contracts;

import com.selrotro.selrotro.features.base.BaseView;

public interface GeofenceView extends BaseView {
    void clearFields();

    void dismissDialog();

    void enableSave();

    int getRadius();

    void hideMap();

    void navigateBack();

    void showError();

    void showMap();

    void showMaxRadius(Integer radius);

    void showMinRadius(Integer radius);

    void showProgress();

    void showRadius(Integer radius);

    void showRadiusLabel(Integer radius);

    void showSavedMessage();
}
