package com.selrotro.selrotro.features.splash.impl;

import o6.c_2;

/**
 * get() always builds a new SplashApiAdapter; only the factory itself is shared through INSTANCE.
 */
public final class SplashFactory implements c_2 {
  private static final SplashFactory INSTANCE = new SplashFactory();

  public SplashFactory() {
  }

  @Override
  public SplashApiAdapter get() {
    return newInstance();
  }

  public static SplashFactory getInstance() {
    return INSTANCE;
  }

  public static SplashApiAdapter newInstance() {
    return new SplashApiAdapter();
  }
}
