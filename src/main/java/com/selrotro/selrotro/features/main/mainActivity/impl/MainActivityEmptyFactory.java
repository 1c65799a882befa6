package com.selrotro.selrotro.features.main.mainActivity.impl;

import o6.c_2;

/**
 * Takes no inputs, so one shared factory instance serves all callers.
 */
public final class MainActivityEmptyFactory
  implements c_2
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
    // Each call returns a new MainActivityRemoteSource.
    return newInstance();
  }
}
