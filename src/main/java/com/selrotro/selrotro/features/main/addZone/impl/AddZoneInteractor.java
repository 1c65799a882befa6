/*
 * Implements AddZoneInteractorContract with nothing beyond an injectable no-argument constructor.
 */
package com.selrotro.selrotro.features.main.addZone.impl;

import app.addzone.AddZoneInteractorContract;

import javax.inject.Inject;

public final class AddZoneInteractor implements AddZoneInteractorContract {
  @Inject
  public AddZoneInteractor() {
  }
}
