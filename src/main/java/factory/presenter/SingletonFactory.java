/*
 * Dagger factory kept as one shared instance; each get creates a new LoginRemoteDataSource.
 */
package factory.presenter;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {
    private static final SingletonFactory INSTANCE = new SingletonFactory();

    public static SingletonFactory getInstance() {
        return INSTANCE;
    }

    public static LoginRemoteDataSource newInstance() {
        return new LoginRemoteDataSource();
    }

    @Override
    public LoginRemoteDataSource get() {
        return newInstance();
    }
}
