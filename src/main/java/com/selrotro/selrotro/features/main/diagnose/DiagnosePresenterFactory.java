/*
 * Dagger Factory that builds a DiagnoseViewModel from a DataManager provider; create only wraps
 * the provider, and get delegates to the static newInstance so both paths construct the view model
 * the same way.
 */
package com.selrotro.selrotro.features.main.diagnose;

import app.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DiagnosePresenterFactory implements Factory<DiagnoseViewModel> {
    private final Provider<DataManager> provider;

    public DiagnosePresenterFactory(Provider<DataManager> provider) {
        this.provider = provider;
    }

    public static DiagnosePresenterFactory create(Provider<DataManager> provider) {
        return new DiagnosePresenterFactory(provider);
    }

    /**
     * Calls provider.get() on every invocation, so each call builds a new DiagnoseViewModel with
     * whatever DataManager the provider hands out at that moment.
     */
    public static DiagnoseViewModel newInstance(Provider<DataManager> provider) {
        return new DiagnoseViewModel(provider.get());
    }

    @Override
    public DiagnoseViewModel get() {
        return newInstance(provider);
    }
}
