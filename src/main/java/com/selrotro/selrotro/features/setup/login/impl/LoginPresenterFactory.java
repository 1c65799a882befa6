/*
 * Assembles LoginPresenter objects from a LoginApi provider and a DataManager provider. Either
 * create or the constructor stores both. Each get() forwards them to newInstance, which resolves
 * them and calls the LoginPresenter constructor.
 */
package com.selrotro.selrotro.features.setup.login.impl;

import app.data.DataManager;
import javax.inject.Provider;
import login.LoginApi;
import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory {
    private final Provider<LoginApi> loginApiProvider;

    private final Provider<DataManager> dataManagerProvider;

    public LoginPresenterFactory(
            Provider<LoginApi> loginApiProvider,
            Provider<DataManager> dataManagerProvider) {

        this.loginApiProvider = loginApiProvider;

        this.dataManagerProvider = dataManagerProvider;

    }

    public static LoginPresenterFactory create(
            Provider<LoginApi> loginApiProvider,
            Provider<DataManager> dataManagerProvider) {
        return new LoginPresenterFactory(
                loginApiProvider,
                dataManagerProvider);
    }

    /**
     * Resolution happens on every call, the login API first, so each presenter gets whatever the
     * providers yield at that moment.
     */
    public static LoginPresenter newInstance(
            Provider<LoginApi> loginApiProvider,
            Provider<DataManager> dataManagerProvider) {
        return new LoginPresenter(
                loginApiProvider.get(),
                dataManagerProvider.get());
    }

    @Override
    public LoginPresenter get() {
        return newInstance(
                loginApiProvider,
                dataManagerProvider);
    }
}
