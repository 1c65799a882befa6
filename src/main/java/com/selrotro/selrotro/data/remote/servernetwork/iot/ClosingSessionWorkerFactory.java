/*
 * Builds ClosingSessionWorker.Factory objects for the dependency injection graph from a stored
 * DataManager provider. Each get call goes through newInstance, which calls the provider once, so
 * every request yields a new ClosingSessionWorker.Factory holding whatever DataManager the
 * provider returns at that moment.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot;

import app.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClosingSessionWorkerFactory implements Factory<ClosingSessionWorker.Factory> {
  private final Provider<DataManager> dataManagerProvider;

  public ClosingSessionWorkerFactory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static ClosingSessionWorkerFactory create(Provider<DataManager> dataManagerProvider) {
    return new ClosingSessionWorkerFactory(dataManagerProvider);
  }

  public static ClosingSessionWorker.Factory newInstance(Provider<DataManager> dataManagerProvider) {
    return new ClosingSessionWorker.Factory(dataManagerProvider.get());
  }

  @Override
  public ClosingSessionWorker.Factory get() {
    return newInstance(dataManagerProvider);
  }
}
