/*
 * Builds UpdateStepPresenter objects from a DataManager provider and a SoftwareUpdateInteractor
 * provider. The constructor and create store them, and get forwards both to newInstance, which
 * resolves each provider once per call.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.impl;

import javax.inject.Provider;

import app.data.DataManager;
import dagger.internal.Factory;
import v4.SoftwareUpdateInteractor;

public final class UpdateStepPresenterFactory implements Factory<UpdateStepPresenter> {
    private final Provider<SoftwareUpdateInteractor> interactorProvider;
    /**
     * Holds the DataManager provider, which is taken as the first constructor argument.
     */
    private final Provider<DataManager> trackerProvider;

    public UpdateStepPresenterFactory(Provider<DataManager> provider, Provider<SoftwareUpdateInteractor> provider2) {
        this.trackerProvider = provider;
        this.interactorProvider = provider2;
    }

    public static UpdateStepPresenterFactory create(Provider<DataManager> provider, Provider<SoftwareUpdateInteractor> provider2) {
        return new UpdateStepPresenterFactory(provider, provider2);
    }

    public static UpdateStepPresenter newInstance(Provider<DataManager> provider, Provider<SoftwareUpdateInteractor> provider2) {
        // The data manager goes first and the interactor second, matching the presenter
        // constructor; every call yields a new presenter.
        return new UpdateStepPresenter(provider.get(), provider2.get());
    }

    @Override
    public UpdateStepPresenter get() {
        return newInstance(this.trackerProvider, this.interactorProvider);
    }
}
