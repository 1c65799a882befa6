/*
 * Builds DashboardViewModelImpl objects from three stored providers: a MowerRepository, a
 * DataManager and an AnalyticsTracker. The constructor and create only keep the providers. get
 * passes them to newInstance, which resolves each once and constructs a new view model, so this
 * factory never caches a view model.
 */
package com.selrotro.selrotro.features.main.dashboard.impl;

import app.analytics4.AnalyticsTracker;

import app.data.DataManager;

import app.overlay.MowerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModelFactory implements Factory<DashboardViewModelImpl> {
    private final Provider<MowerRepository> repositoryProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * The unnamed parameters provider, provider2 and provider3 are stored as the repository, data
     * manager and analytics tracker providers, in that order.
     */
    public DashboardViewModelFactory(Provider<MowerRepository> provider, Provider<DataManager> provider2, Provider<AnalyticsTracker> provider3) {
        this.repositoryProvider = provider;
        this.dataManagerProvider = provider2;
        this.analyticsTrackerProvider = provider3;
    }

    public static DashboardViewModelFactory create(Provider<MowerRepository> provider, Provider<DataManager> provider2, Provider<AnalyticsTracker> provider3) {
        return new DashboardViewModelFactory(provider, provider2, provider3);
    }

    public static DashboardViewModelImpl newInstance(Provider<MowerRepository> provider, Provider<DataManager> provider2, Provider<AnalyticsTracker> provider3) {
        // The providers are resolved left to right, so the repository is fetched before the
        // DataManager and the AnalyticsTracker.
        return new DashboardViewModelImpl(provider.get(), provider2.get(), provider3.get());
    }

    @Override
    public DashboardViewModelImpl get() {
        return newInstance(this.repositoryProvider, this.dataManagerProvider, this.analyticsTrackerProvider);
    }
}
