/*
 * The factory keeps two providers that are supplied once, through the constructor or the static
 * create method. newInstance resolves both providers and passes them to the
 * ManageZonesPresenterImpl constructor, with the service first and the data manager second.
 */
package com.selrotro.selrotro.features.main.manageZones.impl;

import javax.inject.Provider;

import A3.ManageZonesService;
import app.data.DataManager;
import dagger.internal.Factory;

/**
 * Builds a ManageZonesPresenterImpl from the zones service and the data manager. Both are resolved lazily.
 */
public final class ManageZonesPresenterFactory
  implements Factory
{
  /**
   * interactorProvider supplies the ManageZonesService and settingsProvider supplies the
   * DataManager; they are matched to the constructor parameters by position.
   */
  private final Provider<ManageZonesService> interactorProvider;
  private final Provider<DataManager> settingsProvider;
  
  public ManageZonesPresenterFactory(Provider<ManageZonesService> paramProvider1, Provider<DataManager> paramProvider2)
  {
    this.interactorProvider = paramProvider1;
    this.settingsProvider = paramProvider2;
  }
  
  public static ManageZonesPresenterFactory create(Provider<ManageZonesService> paramProvider1, Provider<DataManager> paramProvider2)
  {
    return new ManageZonesPresenterFactory(paramProvider1, paramProvider2);
  }
  
  public static ManageZonesPresenterImpl newInstance(Provider<ManageZonesService> paramProvider1, Provider<DataManager> paramProvider2)
  {
    // Both providers are queried on every call, so whether presenters share one DataManager
    // depends only on how that provider is scoped.
    return new ManageZonesPresenterImpl((ManageZonesService)paramProvider1.get(), (DataManager)paramProvider2.get());
  }
  
  @Override
  public ManageZonesPresenterImpl get()
  {
    // Nothing is cached, so each get() yields a separate ManageZonesPresenterImpl.
    return newInstance(this.interactorProvider, this.settingsProvider);
  }
}
