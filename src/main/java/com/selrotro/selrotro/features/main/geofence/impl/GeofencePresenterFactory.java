/*
 * Dagger Factory for GeofenceRemoteApiImpl, which needs no dependencies, so one static INSTANCE is
 * shared while every get builds a fresh object through newInstance.
 */
package com.selrotro.selrotro.features.main.geofence.impl;

import dagger.internal.Factory;

public final class GeofencePresenterFactory implements Factory<GeofenceRemoteApiImpl> {
    private static final GeofencePresenterFactory INSTANCE = new GeofencePresenterFactory();

    public static GeofencePresenterFactory getInstance() {
        return INSTANCE;
    }

    public static GeofenceRemoteApiImpl newInstance() {
        return new GeofenceRemoteApiImpl();
    }

    @Override
    public GeofenceRemoteApiImpl get() {
        return newInstance();
    }
}
