/*
 * Dagger factory for LoginPresenter that reads a DataManager and a LoginDataSource from providers
 * on every get, so each call builds a new presenter. The providers must be passed in that order;
 * otherwise the casts in newInstance throw ClassCastException.
 */
package factory.presenter;

import javax.inject.Provider;

import app.data.DataManager;
import login.LoginDataSource;
import dagger.internal.Factory;

public final class ServiceFactory implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ServiceFactory(Provider provider, Provider provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static ServiceFactory create(Provider provider, Provider provider2) {
        return new ServiceFactory(provider, provider2);
    }

    public static LoginPresenter newInstance(Provider provider, Provider provider2) {
        return new LoginPresenter((DataManager) provider.get(), (LoginDataSource) provider2.get());
    }

    @Override
    public LoginPresenter get() {
        return newInstance(this.firstProvider, this.secondProvider);
    }
}
