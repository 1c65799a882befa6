/*
 * Dagger factory that builds a new MainActivityRemoteSource on every get() call. The factory holds
 * no state, so every caller shares the single static instance that getInstance returns.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl;

import dagger.internal.Factory;

public final class MainActivityEmptyFactory
  implements Factory
{
  private static final MainActivityEmptyFactory instance = new MainActivityEmptyFactory();
  
  public static MainActivityEmptyFactory getInstance()
  {
    return instance;
  }
  
  public static MainActivityRemoteSource newInstance()
  {
    return new MainActivityRemoteSource();
  }
  
  @Override
  public MainActivityRemoteSource get()
  {
    return newInstance();
  }
}
