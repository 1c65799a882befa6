/*
 * Dagger factory that creates a new MenuInteractorImpl on each get() call. The one static instance
 * from getInstance has no state of its own.
 */
package com.selrotro.selrotro.features.main.menu.impl;

import dagger.internal.Factory;

public final class MenuEmptyFactory
  implements Factory
{
  private static final MenuEmptyFactory instance = new MenuEmptyFactory();
  
  public static MenuEmptyFactory getInstance()
  {
    return instance;
  }
  
  public static MenuInteractorImpl newInstance()
  {
    return new MenuInteractorImpl();
  }
  
  @Override
  public MenuInteractorImpl get()
  {
    return newInstance();
  }
}
