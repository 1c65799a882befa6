/*
 * Builds BleConnectionPresenter objects from a BleConnection provider and a DataManager provider.
 * The providers are fixed when the factory is made through create or the constructor. Each get()
 * passes them to newInstance, which resolves both and constructs a new presenter.
 */
package com.selrotro.selrotro.features.setup.bleconnection.impl;

import bleconnection.BleConnection;
import app.data.DataManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class BleConnectionPresenterFactory implements Factory {
    private final Provider<BleConnection> bleConnectionProvider;

    private final Provider<DataManager> dataManagerProvider;

    public BleConnectionPresenterFactory(
            Provider<BleConnection> bleConnectionProvider,
            Provider<DataManager> dataManagerProvider) {

        this.bleConnectionProvider = bleConnectionProvider;

        this.dataManagerProvider = dataManagerProvider;

    }

    public static BleConnectionPresenterFactory create(
            Provider<BleConnection> bleConnectionProvider,
            Provider<DataManager> dataManagerProvider) {
        return new BleConnectionPresenterFactory(
                bleConnectionProvider,
                dataManagerProvider);
    }

    /**
     * Both providers are queried on every call, the BLE connection first. A null provider is only
     * noticed here, as a NullPointerException.
     */
    public static BleConnectionPresenter newInstance(
            Provider<BleConnection> bleConnectionProvider,
            Provider<DataManager> dataManagerProvider) {
        return new BleConnectionPresenter(
                bleConnectionProvider.get(),
                dataManagerProvider.get());
    }

    @Override
    public BleConnectionPresenter get() {
        return newInstance(
                bleConnectionProvider,
                dataManagerProvider);
    }
}
