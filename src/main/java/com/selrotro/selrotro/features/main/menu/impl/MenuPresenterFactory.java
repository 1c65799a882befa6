/*
 * Builds MenuPresenter objects from a MenuInteractor provider and a DataManager provider that are
 * kept from construction. get() forwards both providers to newInstance, which resolves each one
 * and calls the presenter constructor.
 */
package com.selrotro.selrotro.features.main.menu.impl;

import javax.inject.Provider;

import menu.MenuInteractor;
import app.data.DataManager;
import dagger.internal.Factory;

public final class MenuPresenterFactory
  implements Factory
{
  private final Provider<MenuInteractor> serviceProvider;
  private final Provider<DataManager> repositoryProvider;
  
  public MenuPresenterFactory(Provider<MenuInteractor> paramProvider1, Provider<DataManager> paramProvider2)
  {
    this.serviceProvider = paramProvider1;
    this.repositoryProvider = paramProvider2;
  }
  
  public static MenuPresenterFactory create(Provider<MenuInteractor> paramProvider1, Provider<DataManager> paramProvider2)
  {
    return new MenuPresenterFactory(paramProvider1, paramProvider2);
  }
  
  public static MenuPresenter newInstance(Provider<MenuInteractor> paramProvider1, Provider<DataManager> paramProvider2)
  {
    // Argument order follows the MenuPresenter constructor, interactor first and data manager
    // second. Both providers are queried again for every presenter built.
    return new MenuPresenter((MenuInteractor)paramProvider1.get(), (DataManager)paramProvider2.get());
  }
  
  @Override
  public MenuPresenter get()
  {
    return newInstance(this.serviceProvider, this.repositoryProvider);
  }
}
