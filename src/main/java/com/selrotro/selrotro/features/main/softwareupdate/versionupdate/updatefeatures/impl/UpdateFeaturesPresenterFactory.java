/*
 * Builds UpdateFeaturesPresenter objects from one DataManager provider, stored by the constructor
 * or create; get passes it to newInstance.
 */
package com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updatefeatures.impl;

import javax.inject.Provider;

import app.data.DataManager;
import dagger.internal.Factory;

public final class UpdateFeaturesPresenterFactory implements Factory<UpdateFeaturesPresenter> {
    private final Provider<DataManager> trackerProvider;

    public UpdateFeaturesPresenterFactory(Provider<DataManager> provider) {
        this.trackerProvider = provider;
    }

    public static UpdateFeaturesPresenterFactory create(Provider<DataManager> provider) {
        return new UpdateFeaturesPresenterFactory(provider);
    }

    public static UpdateFeaturesPresenter newInstance(Provider<DataManager> provider) {
        // The provider is resolved on every call and its value given to a new presenter, so no
        // presenter is cached here.
        return new UpdateFeaturesPresenter(provider.get());
    }

    @Override
    public UpdateFeaturesPresenter get() {
        return newInstance(this.trackerProvider);
    }
}
