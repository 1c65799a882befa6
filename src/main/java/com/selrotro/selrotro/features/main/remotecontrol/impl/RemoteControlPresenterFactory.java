/*
 * Builds RemoteControlPresenter objects from a RemoteControlUseCase provider and a DataManager
 * provider. The constructor and create store both, and get forwards them to newInstance, which
 * resolves each provider once per call.
 */
package com.selrotro.selrotro.features.main.remotecontrol.impl;

import javax.inject.Provider;

import remotecontrol.RemoteControlUseCase;
import app.data.DataManager;
import dagger.internal.Factory;

public final class RemoteControlPresenterFactory implements Factory<RemoteControlPresenter> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<RemoteControlUseCase> interactorProvider;

    public RemoteControlPresenterFactory(Provider<RemoteControlUseCase> provider, Provider<DataManager> provider2) {
        this.interactorProvider = provider;
        this.dataManagerProvider = provider2;
    }

    public static RemoteControlPresenterFactory create(Provider<RemoteControlUseCase> provider, Provider<DataManager> provider2) {
        return new RemoteControlPresenterFactory(provider, provider2);
    }

    public static RemoteControlPresenter newInstance(Provider<RemoteControlUseCase> provider, Provider<DataManager> provider2) {
        // The use case goes first and the data manager second, the same order the constructor and
        // create take them. Each call gives a new presenter.
        return new RemoteControlPresenter(provider.get(), provider2.get());
    }

    @Override
    public RemoteControlPresenter get() {
        return newInstance(this.interactorProvider, this.dataManagerProvider);
    }
}
