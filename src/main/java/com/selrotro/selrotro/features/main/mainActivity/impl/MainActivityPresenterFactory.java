/*
 * Builds a MainPresenter from five providers: the remote-source contract, data manager, device
 * repository, navigator and connection-switching handler. The constructor and create only store
 * the providers. Each get() passes them to newInstance, which resolves every provider at that
 * moment and calls the presenter constructor. Nothing is cached, so repeated get() calls produce
 * separate presenters.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl;

import javax.inject.Provider;

import app.robot.ble.DeviceRepository;
import com.selrotro.selrotro.features.main.mainActivity.ConnectionSwitchingHandler;
import app.data.DataManager;
import wifi.MainActivityNavigator;
import dagger.internal.Factory;
import contracts.MainActivityRemoteSourceContract;

public final class MainActivityPresenterFactory
  implements Factory
{
  /**
   * Fields are filled by parameter position, not by name: interactorProvider holds the
   * remote-source contract, serviceProvider the navigator and routerProvider the
   * connection-switching handler.
   */
  private final Provider<MainActivityRemoteSourceContract> interactorProvider;
  private final Provider<DataManager> repositoryProvider;
  private final Provider<DeviceRepository> helperProvider;
  private final Provider<MainActivityNavigator> serviceProvider;
  private final Provider<ConnectionSwitchingHandler> routerProvider;
  
  public MainActivityPresenterFactory(Provider<MainActivityRemoteSourceContract> paramProvider1, Provider<DataManager> paramProvider2, Provider<DeviceRepository> paramProvider3, Provider<MainActivityNavigator> paramProvider4, Provider<ConnectionSwitchingHandler> paramProvider5)
  {
    this.interactorProvider = paramProvider1;
    this.repositoryProvider = paramProvider2;
    this.helperProvider = paramProvider3;
    this.serviceProvider = paramProvider4;
    this.routerProvider = paramProvider5;
  }
  
  public static MainActivityPresenterFactory create(Provider<MainActivityRemoteSourceContract> paramProvider1, Provider<DataManager> paramProvider2, Provider<DeviceRepository> paramProvider3, Provider<MainActivityNavigator> paramProvider4, Provider<ConnectionSwitchingHandler> paramProvider5)
  {
    return new MainActivityPresenterFactory(paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5);
  }
  
  public static MainPresenter newInstance(Provider<MainActivityRemoteSourceContract> paramProvider1, Provider<DataManager> paramProvider2, Provider<DeviceRepository> paramProvider3, Provider<MainActivityNavigator> paramProvider4, Provider<ConnectionSwitchingHandler> paramProvider5)
  {
    // Argument order is fixed by the MainPresenter constructor: contract, data manager, device
    // repository, navigator, then handler. Each provider's get() runs here on every call, never
    // when the factory is created.
    return new MainPresenter((MainActivityRemoteSourceContract)paramProvider1.get(), (DataManager)paramProvider2.get(), (DeviceRepository)paramProvider3.get(), (MainActivityNavigator)paramProvider4.get(), (ConnectionSwitchingHandler)paramProvider5.get());
  }
  
  @Override
  public MainPresenter get()
  {
    return newInstance(this.interactorProvider, this.repositoryProvider, this.helperProvider, this.serviceProvider, this.routerProvider);
  }
}
