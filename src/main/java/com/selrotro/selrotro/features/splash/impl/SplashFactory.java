/*
 * Creates SplashApiAdapter objects with no dependencies; get() and newInstance each build a new
 * one per call.
 */
package com.selrotro.selrotro.features.splash.impl;

import dagger.internal.Factory;

public final class SplashFactory implements Factory {
  /**
   * Shared stateless factory returned by getInstance.
   */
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
