/*
 * Builds ResetPinCodePresenter objects from a DataManager provider and a PinCodeResetApi provider.
 * Both are stored by the constructor or create, and get hands them to newInstance, which resolves
 * each provider on every call.
 */
package com.selrotro.selrotro.features.main.rkPinCode.reset.impl;

import javax.inject.Provider;

import app.data.DataManager;
import pincodereset.PinCodeResetApi;
import dagger.internal.Factory;

public final class PinCodeResetPresenterFactory implements Factory<ResetPinCodePresenter> {
    private final Provider<PinCodeResetApi> interactorProvider;
    /**
     * Holds the DataManager provider, which is the first constructor argument.
     */
    private final Provider<DataManager> trackerProvider;

    public PinCodeResetPresenterFactory(Provider<DataManager> provider, Provider<PinCodeResetApi> provider2) {
        this.trackerProvider = provider;
        this.interactorProvider = provider2;
    }

    public static PinCodeResetPresenterFactory create(Provider<DataManager> provider, Provider<PinCodeResetApi> provider2) {
        return new PinCodeResetPresenterFactory(provider, provider2);
    }

    public static ResetPinCodePresenter newInstance(Provider<DataManager> provider, Provider<PinCodeResetApi> provider2) {
        // The data manager must come first and the API second, the same order the presenter
        // constructor expects.
        return new ResetPinCodePresenter(provider.get(), provider2.get());
    }

    @Override
    public ResetPinCodePresenter get() {
        return newInstance(this.trackerProvider, this.interactorProvider);
    }
}
