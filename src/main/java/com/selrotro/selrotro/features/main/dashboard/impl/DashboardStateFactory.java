/*
 * Provides DashboardRemoteSourceImpl objects through one shared, stateless factory; get calls
 * newInstance, so each request constructs a new remote source with no arguments.
 */
package com.selrotro.selrotro.features.main.dashboard.impl;

import dagger.internal.Factory;

public final class DashboardStateFactory implements Factory<DashboardRemoteSourceImpl> {
  private static final DashboardStateFactory INSTANCE = new DashboardStateFactory();

  @Override
  public DashboardRemoteSourceImpl get() {
    return newInstance();
  }

  public static DashboardStateFactory getInstance() {
    return INSTANCE;
  }

  public static DashboardRemoteSourceImpl newInstance() {
    return new DashboardRemoteSourceImpl();
  }
}
