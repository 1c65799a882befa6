/*
 * Implements ManageZonesService with no fields or methods of its own; injection builds it through
 * the empty constructor.
 */
package com.selrotro.selrotro.features.main.rkManageZones.impl;

import javax.inject.Inject;

import A3.ManageZonesService;

public final class ManageZonesInteractor implements ManageZonesService {
    @Inject
    public ManageZonesInteractor() {
    }
}
