/*
 * Builds a ProfileInteractor on demand from stored AccountRepository and DataManager providers.
 * The constructor or create keeps both providers, and each get call passes them to newInstance,
 * which resolves them.
 */
package com.selrotro.selrotro.features.main.profile.impl;

import javax.inject.Provider;

import app.account.AccountRepository;
import app.data.DataManager;
import dagger.internal.Factory;

public final class ProfileComponentFactory implements Factory<ProfileInteractor> {
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<DataManager> dataManagerProvider;

    public ProfileComponentFactory(Provider<AccountRepository> provider, Provider<DataManager> provider2) {
        this.accountRepositoryProvider = provider;
        this.dataManagerProvider = provider2;
    }

    public static ProfileComponentFactory create(Provider<AccountRepository> provider, Provider<DataManager> provider2) {
        return new ProfileComponentFactory(provider, provider2);
    }

    public static ProfileInteractor newInstance(Provider<AccountRepository> provider, Provider<DataManager> provider2) {
        // A new interactor is made on every call. The account repository must stay the first
        // constructor argument and the data manager the second.
        return new ProfileInteractor(provider.get(), provider2.get());
    }

    @Override
    public ProfileInteractor get() {
        return newInstance(this.accountRepositoryProvider, this.dataManagerProvider);
    }
}
