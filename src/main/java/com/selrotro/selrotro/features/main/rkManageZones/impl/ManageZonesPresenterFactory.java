/*
 * Builds ManageZonesPresenter objects from three providers: a ManageZonesApi, a DataManager and an
 * AnalyticsTracker. The constructor and create store them, get passes them to newInstance, and
 * newInstance resolves each provider once and calls the presenter constructor.
 */
package com.selrotro.selrotro.features.main.rkManageZones.impl;

import javax.inject.Provider;

import dagger.internal.Factory;
import managezones.ManageZonesApi;
import app.data.DataManager;
import app.analytics4.AnalyticsTracker;

public final class ManageZonesPresenterFactory implements Factory<ManageZonesPresenter> {
    private final Provider<ManageZonesApi> interactorProvider;
    private final Provider<AnalyticsTracker> trackerProvider;
    /**
     * Holds the DataManager provider, which is taken as the second constructor argument and passed
     * second to the presenter.
     */
    private final Provider<DataManager> triggerProvider;

    public ManageZonesPresenterFactory(Provider<ManageZonesApi> provider, Provider<DataManager> provider2, Provider<AnalyticsTracker> provider3) {
        this.interactorProvider = provider;
        this.triggerProvider = provider2;
        this.trackerProvider = provider3;
    }

    public static ManageZonesPresenterFactory create(Provider<ManageZonesApi> provider, Provider<DataManager> provider2, Provider<AnalyticsTracker> provider3) {
        return new ManageZonesPresenterFactory(provider, provider2, provider3);
    }

    public static ManageZonesPresenter newInstance(Provider<ManageZonesApi> provider, Provider<DataManager> provider2, Provider<AnalyticsTracker> provider3) {
        // The argument order is interactor, data manager, tracker. The three providers have
        // different types, so swapping two of them would not compile, and the types keep the
        // order.
        return new ManageZonesPresenter(provider.get(), provider2.get(), provider3.get());
    }

    @Override
    public ManageZonesPresenter get() {
        return newInstance(this.interactorProvider, this.triggerProvider, this.trackerProvider);
    }
}
