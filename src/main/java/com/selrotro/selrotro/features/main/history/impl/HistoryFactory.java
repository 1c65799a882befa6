/*
 * Dagger Factory that builds a HistoryPresenter from HistoryApi and DataManager providers; the
 * providers are stored unchanged and resolved anew on each get.
 */
package com.selrotro.selrotro.features.main.history.impl;

import app.data.DataManager;

import history.HistoryApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HistoryFactory implements Factory<HistoryPresenter> {
    private final Provider<HistoryApi> repositoryProvider;
    private final Provider<DataManager> settingsProvider;

    public HistoryFactory(Provider<HistoryApi> provider, Provider<DataManager> provider2) {
        this.repositoryProvider = provider;
        this.settingsProvider = provider2;
    }

    public static HistoryFactory create(Provider<HistoryApi> provider, Provider<DataManager> provider2) {
        return new HistoryFactory(provider, provider2);
    }

    /**
     * Argument order matters here: the HistoryApi instance goes first and the DataManager second
     * into the HistoryPresenter constructor.
     */
    public static HistoryPresenter newInstance(Provider<HistoryApi> provider, Provider<DataManager> provider2) {
        return new HistoryPresenter(provider.get(), provider2.get());
    }

    @Override
    public HistoryPresenter get() {
        return newInstance(repositoryProvider, settingsProvider);
    }
}
