/*
 * Builds SignUpStartPresenter objects from a SignUpInteractor provider and a DataManager provider;
 * the class it builds does not share the factory's name. The providers are stored at creation.
 * Each get() passes them to newInstance, which resolves both and constructs a new presenter.
 */
package com.selrotro.selrotro.features.setup.signup.impl;

import app.data.DataManager;
import signup.SignUpInteractor;
import javax.inject.Provider;

public final class SignupPresenterFactory implements dagger.internal.Factory {
    private final Provider<SignUpInteractor> interactorProvider;

    private final Provider<DataManager> dataManagerProvider;

    public SignupPresenterFactory(
            Provider<SignUpInteractor> interactorProvider,
            Provider<DataManager> dataManagerProvider) {

        this.interactorProvider = interactorProvider;

        this.dataManagerProvider = dataManagerProvider;

    }

    public static SignupPresenterFactory create(
            Provider<SignUpInteractor> interactorProvider,
            Provider<DataManager> dataManagerProvider) {
        return new SignupPresenterFactory(
                interactorProvider,
                dataManagerProvider);
    }

    /**
     * The providers are read in argument order on each call. A null provider surfaces here as a
     * NullPointerException rather than in create.
     */
    public static SignUpStartPresenter newInstance(
            Provider<SignUpInteractor> interactorProvider,
            Provider<DataManager> dataManagerProvider) {
        return new SignUpStartPresenter(
                interactorProvider.get(),
                dataManagerProvider.get());
    }

    @Override
    public SignUpStartPresenter get() {
        return newInstance(
                interactorProvider,
                dataManagerProvider);
    }
}
