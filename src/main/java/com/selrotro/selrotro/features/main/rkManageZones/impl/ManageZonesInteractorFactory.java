package com.selrotro.selrotro.features.main.rkManageZones.impl;

import o6.c_2;

/**
 * Shared stateless singleton; get() builds a new ManageZonesInteractor on each call and caches
 * nothing.
 */
public final class ManageZonesInteractorFactory implements c_2<ManageZonesInteractor> {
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
