package com.selrotro.selrotro.features.main.rkManageZones.impl;

import javax.inject.Inject;

import managezones.ManageZonesApi;

public final class ManageZonesInteractor implements ManageZonesApi {
    /**
     * Empty injectable constructor; the interactor carries no state.
     */
    @Inject
    public ManageZonesInteractor() {
    }
}
