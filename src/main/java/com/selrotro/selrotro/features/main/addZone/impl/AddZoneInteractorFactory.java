/*
 * Provides AddZoneInteractor objects through one shared, stateless factory; get delegates to
 * newInstance, so each request constructs a new interactor instead of returning a cached one.
 */
package com.selrotro.selrotro.features.main.addZone.impl;

import dagger.internal.Factory;

public final class AddZoneInteractorFactory implements Factory<AddZoneInteractor> {
  private static final AddZoneInteractorFactory INSTANCE = new AddZoneInteractorFactory();

  @Override
  public AddZoneInteractor get() {
    return newInstance();
  }

  public static AddZoneInteractorFactory getInstance() {
    return INSTANCE;
  }

  public static AddZoneInteractor newInstance() {
    return new AddZoneInteractor();
  }
}
