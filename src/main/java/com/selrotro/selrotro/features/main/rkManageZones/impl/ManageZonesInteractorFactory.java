/*
 * Supplies ManageZonesInteractor objects through one shared factory instance. get defers to
 * newInstance, which builds a fresh interactor with the no-argument constructor each time it is
 * called.
 */
package com.selrotro.selrotro.features.main.rkManageZones.impl;

import dagger.internal.Factory;

public final class ManageZonesInteractorFactory implements Factory<ManageZonesInteractor> {
    private static final ManageZonesInteractorFactory INSTANCE = new ManageZonesInteractorFactory();

    public static ManageZonesInteractorFactory getInstance() {
        return INSTANCE;
    }

    public static ManageZonesInteractor newInstance() {
        return new ManageZonesInteractor();
    }

    @Override
    public ManageZonesInteractor get() {
        return newInstance();
    }
}
