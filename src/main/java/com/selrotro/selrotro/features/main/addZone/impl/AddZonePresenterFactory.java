/*
 * Builds AddZonePresenterImpl objects from an AddZoneInteractorContract provider and a DataManager
 * provider. The constructor and create only store the providers. get passes them to newInstance,
 * which resolves each once and constructs a new presenter, so every get call yields a separate
 * presenter instance.
 */
package com.selrotro.selrotro.features.main.addZone.impl;

import app.addzone.AddZoneInteractorContract;
import app.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddZonePresenterFactory implements Factory<AddZonePresenterImpl> {
  private final Provider<AddZoneInteractorContract> interactorProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AddZonePresenterFactory(Provider<AddZoneInteractorContract> interactorProvider,
      Provider<DataManager> dataManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static AddZonePresenterFactory create(
      Provider<AddZoneInteractorContract> interactorProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AddZonePresenterFactory(interactorProvider, dataManagerProvider);
  }

  public static AddZonePresenterImpl newInstance(Provider<AddZoneInteractorContract> interactorProvider,
      Provider<DataManager> dataManagerProvider) {
    // The interactor provider is called before the DataManager provider, because Java evaluates
    // arguments left to right.
    return new AddZonePresenterImpl(interactorProvider.get(), dataManagerProvider.get());
  }

  @Override
  public AddZonePresenterImpl get() {
    return newInstance(interactorProvider, dataManagerProvider);
  }
}
