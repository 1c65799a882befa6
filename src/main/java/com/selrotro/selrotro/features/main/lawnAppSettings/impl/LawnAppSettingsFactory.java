/*
 * Dagger Factory that builds a LawnAppSettingsPresenter from a single DataManager provider. The
 * constructor and create only store the provider, and get forwards it to newInstance, which
 * resolves it and constructs a new presenter on each call.
 */
package com.selrotro.selrotro.features.main.lawnAppSettings.impl;

import app.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LawnAppSettingsFactory implements Factory<LawnAppSettingsPresenter> {
    private final Provider<DataManager> provider;

    public LawnAppSettingsFactory(Provider<DataManager> provider2) {
        this.provider = provider2;
    }

    public static LawnAppSettingsFactory create(Provider<DataManager> provider2) {
        return new LawnAppSettingsFactory(provider2);
    }

    public static LawnAppSettingsPresenter newInstance(Provider<DataManager> provider2) {
        return new LawnAppSettingsPresenter(provider2.get());
    }

    @Override
    public LawnAppSettingsPresenter get() {
        return newInstance(provider);
    }
}
