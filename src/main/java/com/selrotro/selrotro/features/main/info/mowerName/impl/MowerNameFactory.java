/*
 * Dagger Factory that builds a MowerNamePresenter from a DataManager provider and a
 * MowerNameInteractor provider, kept in repositoryProvider and settingsProvider respectively.
 */
package com.selrotro.selrotro.features.main.info.mowerName.impl;

import app.data.DataManager;

import contract.MowerNameInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MowerNameFactory implements Factory<MowerNamePresenter> {
    private final Provider<DataManager> repositoryProvider;
    private final Provider<MowerNameInteractor> settingsProvider;

    public MowerNameFactory(Provider<DataManager> provider, Provider<MowerNameInteractor> provider2) {
        this.repositoryProvider = provider;
        this.settingsProvider = provider2;
    }

    public static MowerNameFactory create(Provider<DataManager> provider, Provider<MowerNameInteractor> provider2) {
        return new MowerNameFactory(provider, provider2);
    }

    /**
     * Resolves both providers on each call and passes the DataManager first and the
     * MowerNameInteractor second. The providers have different generic types, so swapping them in
     * get would fail to compile.
     */
    public static MowerNamePresenter newInstance(Provider<DataManager> provider, Provider<MowerNameInteractor> provider2) {
        return new MowerNamePresenter(provider.get(), provider2.get());
    }

    @Override
    public MowerNamePresenter get() {
        return newInstance(repositoryProvider, settingsProvider);
    }
}
