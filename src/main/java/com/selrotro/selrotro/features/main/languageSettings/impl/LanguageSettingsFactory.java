/*
 * Dagger Factory that builds a LanguageSettingsPresenter from a LanguageSettingsInteractor
 * provider, held in repositoryProvider, and a DataManager provider, held in settingsProvider.
 */
package com.selrotro.selrotro.features.main.languageSettings.impl;

import app.data.DataManager;

import language.LanguageSettingsInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LanguageSettingsFactory implements Factory<LanguageSettingsPresenter> {
    private final Provider<LanguageSettingsInteractor> repositoryProvider;
    private final Provider<DataManager> settingsProvider;

    public LanguageSettingsFactory(Provider<LanguageSettingsInteractor> provider, Provider<DataManager> provider2) {
        this.repositoryProvider = provider;
        this.settingsProvider = provider2;
    }

    public static LanguageSettingsFactory create(Provider<LanguageSettingsInteractor> provider, Provider<DataManager> provider2) {
        return new LanguageSettingsFactory(provider, provider2);
    }

    /**
     * Each call resolves both providers and passes the interactor first and the DataManager
     * second, the order the LanguageSettingsPresenter constructor takes them; get forwards the
     * stored providers here.
     */
    public static LanguageSettingsPresenter newInstance(Provider<LanguageSettingsInteractor> provider, Provider<DataManager> provider2) {
        return new LanguageSettingsPresenter(provider.get(), provider2.get());
    }

    @Override
    public LanguageSettingsPresenter get() {
        return newInstance(repositoryProvider, settingsProvider);
    }
}
