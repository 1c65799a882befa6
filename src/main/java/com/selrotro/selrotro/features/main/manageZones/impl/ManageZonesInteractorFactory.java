/*
 * Dagger factory that returns a new ManageZonesInteractor on each get() call. The factory keeps no
 * state, so every caller shares the one static instance from getInstance.
 */
package com.selrotro.selrotro.features.main.manageZones.impl;

import dagger.internal.Factory;

public final class ManageZonesInteractorFactory
  implements Factory
{
  private static final ManageZonesInteractorFactory instance = new ManageZonesInteractorFactory();
  
  public static ManageZonesInteractorFactory getInstance()
  {
    return instance;
  }
  
  public static ManageZonesInteractor newInstance()
  {
    return new ManageZonesInteractor();
  }
  
  @Override
  public ManageZonesInteractor get()
  {
    return newInstance();
  }
}
