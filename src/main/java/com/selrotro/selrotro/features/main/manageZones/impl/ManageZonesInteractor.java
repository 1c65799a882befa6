/*
 * Implements ManageZonesService with no fields or methods of its own, only an injectable
 * no-argument constructor.
 */
package com.selrotro.selrotro.features.main.manageZones.impl;

import javax.inject.Inject;

import A3.ManageZonesService;

public final class ManageZonesInteractor
  implements ManageZonesService
{
  @Inject
  public ManageZonesInteractor() {}
}
