/*
 * Supplies BarcodeScanPresenter instances built from a barcode-scan interactor and a data manager.
 * The two providers are stored once, through create or the constructor. Each get() call hands them
 * to newInstance, which resolves each provider and constructs a new presenter.
 */
package com.selrotro.selrotro.features.setup.barcodescan.impl;

import interactor.BarcodeScanInteractor;
import app.data.DataManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class BarcodeScanPresenterFactory implements Factory {
    private final Provider<BarcodeScanInteractor> interactorProvider;

    private final Provider<DataManager> dataManagerProvider;

    public BarcodeScanPresenterFactory(
            Provider<BarcodeScanInteractor> interactorProvider,
            Provider<DataManager> dataManagerProvider) {

        this.interactorProvider = interactorProvider;

        this.dataManagerProvider = dataManagerProvider;

    }

    public static BarcodeScanPresenterFactory create(
            Provider<BarcodeScanInteractor> interactorProvider,
            Provider<DataManager> dataManagerProvider) {
        return new BarcodeScanPresenterFactory(
                interactorProvider,
                dataManagerProvider);
    }

    /**
     * The providers are resolved on every call, the interactor first and then the data manager.
     * The presenter receives whatever those providers return, whether shared or new.
     */
    public static BarcodeScanPresenter newInstance(
            Provider<BarcodeScanInteractor> interactorProvider,
            Provider<DataManager> dataManagerProvider) {
        return new BarcodeScanPresenter(
                interactorProvider.get(),
                dataManagerProvider.get());
    }

    @Override
    public BarcodeScanPresenter get() {
        return newInstance(
                interactorProvider,
                dataManagerProvider);
    }
}
