/*
 * Supplies ConnectionState objects to Dagger through one shared factory instance whose get builds
 * a new ConnectionState on every call, caching nothing.
 */
package com.selrotro.selrotro.data.local;

import dagger.internal.Factory;

public final class LocalStoreProvider implements Factory<ConnectionState> {

    private static final LocalStoreProvider instance = new LocalStoreProvider();

    public static LocalStoreProvider getInstance() {
        return instance;
    }
    public static ConnectionState createEntry(){
        return new ConnectionState();
    }


    @Override
    public ConnectionState get() {
        return createEntry();
    }
}
