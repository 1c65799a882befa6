package factory.presenter;

import o6.c_2;

/**
 * The factory instance is shared, but every get() builds a new LoginRemoteDataSource.
 */
public final class SingletonFactory implements c_2 {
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
