/*
 * Supplies SignUpFormPresenter objects built from a SignUpApi provider and a DataManager provider.
 * Both providers are stored on creation. Each get() hands them to newInstance, which resolves them
 * and constructs a new presenter.
 */
package com.selrotro.selrotro.features.setup.signup.impl;

import app.data.DataManager;
import signup.SignUpApi;
import javax.inject.Provider;

public final class SignupViewModelFactory implements dagger.internal.Factory {
    private final Provider<SignUpApi> signUpApiProvider;

    private final Provider<DataManager> dataManagerProvider;

    public SignupViewModelFactory(
            Provider<SignUpApi> signUpApiProvider,
            Provider<DataManager> dataManagerProvider) {

        this.signUpApiProvider = signUpApiProvider;

        this.dataManagerProvider = dataManagerProvider;

    }

    public static SignupViewModelFactory create(
            Provider<SignUpApi> signUpApiProvider,
            Provider<DataManager> dataManagerProvider) {
        return new SignupViewModelFactory(
                signUpApiProvider,
                dataManagerProvider);
    }

    /**
     * Both providers are queried on every call, the API first, so this factory caches nothing
     * between presenters.
     */
    public static SignUpFormPresenter newInstance(
            Provider<SignUpApi> signUpApiProvider,
            Provider<DataManager> dataManagerProvider) {
        return new SignUpFormPresenter(
                signUpApiProvider.get(),
                dataManagerProvider.get());
    }

    @Override
    public SignUpFormPresenter get() {
        return newInstance(
                signUpApiProvider,
                dataManagerProvider);
    }
}
