/*
 * Builds AppSettingsPresenterImpl objects from a stored DataManager provider. Nothing is resolved
 * when the factory is created. Each get call reaches newInstance, which calls the provider once
 * and wraps the result in a new presenter, so this factory never caches a presenter.
 */
package com.selrotro.selrotro.features.main.appsettings.impl;

import app.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsPresenterFactory implements Factory<AppSettingsPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public AppSettingsPresenterFactory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static AppSettingsPresenterFactory create(Provider<DataManager> dataManagerProvider) {
    return new AppSettingsPresenterFactory(dataManagerProvider);
  }

  public static AppSettingsPresenterImpl newInstance(Provider<DataManager> dataManagerProvider) {
    return new AppSettingsPresenterImpl(dataManagerProvider.get());
  }

  @Override
  public AppSettingsPresenterImpl get() {
    return newInstance(dataManagerProvider);
  }
}
