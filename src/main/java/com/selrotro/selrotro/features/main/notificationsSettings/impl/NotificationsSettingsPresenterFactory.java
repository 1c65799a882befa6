package com.selrotro.selrotro.features.main.notificationsSettings.impl;

import javax.inject.Provider;

import app.data.DataManager;
import dagger.internal.Factory;

/**
 * Builds a NotificationsSettingsPresenterImpl whose only dependency is the data manager.
 */
public final class NotificationsSettingsPresenterFactory
  implements Factory
{
  private final Provider<DataManager> repositoryProvider;
  
  public NotificationsSettingsPresenterFactory(Provider<DataManager> paramProvider)
  {
    this.repositoryProvider = paramProvider;
  }
  
  public static NotificationsSettingsPresenterFactory create(Provider<DataManager> paramProvider)
  {
    return new NotificationsSettingsPresenterFactory(paramProvider);
  }
  
  public static NotificationsSettingsPresenterImpl newInstance(Provider<DataManager> paramProvider)
  {
    // The provider is resolved on each call, so each presenter gets whatever the provider yields
    // at that moment.
    return new NotificationsSettingsPresenterImpl((DataManager)paramProvider.get());
  }
  
  @Override
  public NotificationsSettingsPresenterImpl get()
  {
    return newInstance(this.repositoryProvider);
  }
}
