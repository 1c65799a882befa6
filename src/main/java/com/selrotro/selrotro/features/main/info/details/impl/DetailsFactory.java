/*
 * Dagger Factory that builds a DetailsPresenter from a DataManager provider. get delegates to
 * newInstance, which calls provider.get each time, so every call yields a new presenter with a
 * freshly resolved DataManager.
 */
package com.selrotro.selrotro.features.main.info.details.impl;

import app.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DetailsFactory implements Factory<DetailsPresenter> {
    private final Provider<DataManager> provider;

    public DetailsFactory(Provider<DataManager> provider) {
        this.provider = provider;
    }

    public static DetailsFactory create(Provider<DataManager> provider) {
        return new DetailsFactory(provider);
    }

    public static DetailsPresenter newInstance(Provider<DataManager> provider) {
        return new DetailsPresenter(provider.get());
    }

    @Override
    public DetailsPresenter get() {
        return newInstance(provider);
    }
}
