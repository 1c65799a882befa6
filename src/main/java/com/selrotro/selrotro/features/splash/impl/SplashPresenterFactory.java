/*
 * Builds SplashPresenter objects from an AuthRepository provider and a DataManager provider. Both
 * providers are stored when the factory is created. Each get() forwards them to newInstance, which
 * resolves them and constructs a new presenter.
 */
package com.selrotro.selrotro.features.splash.impl;

import app.data.DataManager;
import javax.inject.Provider;
import navigation.AuthRepository;
import dagger.internal.Factory;

public final class SplashPresenterFactory implements Factory {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SplashPresenterFactory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DataManager> dataManagerProvider) {

    this.authRepositoryProvider = authRepositoryProvider;

    this.dataManagerProvider = dataManagerProvider;

  }

  public static SplashPresenterFactory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SplashPresenterFactory(
        authRepositoryProvider,
        dataManagerProvider);
  }

  /**
   * The repository provider is read first, then the data manager, on every call; nothing is cached
   * between presenters here.
   */
  public static SplashPresenter newInstance(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SplashPresenter(
        authRepositoryProvider.get(),
        dataManagerProvider.get());
  }

  @Override
  public SplashPresenter get() {
    return newInstance(
        authRepositoryProvider,
        dataManagerProvider);
  }
}
