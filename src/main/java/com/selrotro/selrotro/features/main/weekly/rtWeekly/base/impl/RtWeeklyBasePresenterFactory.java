/*
 * Builds WeeklyPresenter objects from a DataManager provider and an RtWeeklyBaseApi provider. The
 * constructor and create store both, and get forwards them to newInstance, which resolves each
 * provider once per call.
 */
package com.selrotro.selrotro.features.main.weekly.rtWeekly.base.impl;

import javax.inject.Provider;

import app.data.DataManager;
import rtweekly.RtWeeklyBaseApi;
import dagger.internal.Factory;

public final class RtWeeklyBasePresenterFactory implements Factory<WeeklyPresenter> {
    private final Provider<RtWeeklyBaseApi> interactorProvider;
    /**
     * Holds the DataManager provider, which is the first constructor argument.
     */
    private final Provider<DataManager> trackerProvider;

    public RtWeeklyBasePresenterFactory(Provider<DataManager> provider, Provider<RtWeeklyBaseApi> provider2) {
        this.trackerProvider = provider;
        this.interactorProvider = provider2;
    }

    public static RtWeeklyBasePresenterFactory create(Provider<DataManager> provider, Provider<RtWeeklyBaseApi> provider2) {
        return new RtWeeklyBasePresenterFactory(provider, provider2);
    }

    public static WeeklyPresenter newInstance(Provider<DataManager> provider, Provider<RtWeeklyBaseApi> provider2) {
        // The data manager goes first and the API second, as the WeeklyPresenter constructor takes
        // them; each call makes a new presenter.
        return new WeeklyPresenter(provider.get(), provider2.get());
    }

    @Override
    public WeeklyPresenter get() {
        return newInstance(this.trackerProvider, this.interactorProvider);
    }
}
