/*
 * Dagger Factory that builds a GeofencePresenter from a GeofenceRepository provider and a
 * DataManager provider. The constructor and create only hold the providers, while get and the
 * static newInstance resolve them.
 */
package com.selrotro.selrotro.features.main.geofence.impl;

import app.data.DataManager;

import com.selrotro.selrotro.features.main.geofence.contracts.GeofenceRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GeofenceWorkerFactory implements Factory<GeofencePresenter> {
    private final Provider<GeofenceRepository> repositoryProvider;
    private final Provider<DataManager> settingsProvider;

    public GeofenceWorkerFactory(Provider<GeofenceRepository> provider, Provider<DataManager> provider2) {
        this.repositoryProvider = provider;
        this.settingsProvider = provider2;
    }

    public static GeofenceWorkerFactory create(Provider<GeofenceRepository> provider, Provider<DataManager> provider2) {
        return new GeofenceWorkerFactory(provider, provider2);
    }

    /**
     * Resolves both providers on each call and passes the repository first and the DataManager
     * second, matching the order of the GeofencePresenter constructor.
     */
    public static GeofencePresenter newInstance(Provider<GeofenceRepository> provider, Provider<DataManager> provider2) {
        return new GeofencePresenter(provider.get(), provider2.get());
    }

    @Override
    public GeofencePresenter get() {
        return newInstance(repositoryProvider, settingsProvider);
    }
}
