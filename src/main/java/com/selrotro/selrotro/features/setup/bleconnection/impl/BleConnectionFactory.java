/*
 * Produces BleConnectionImpl objects with no dependencies: get() delegates to newInstance, which
 * constructs a new one on every call.
 */
package com.selrotro.selrotro.features.setup.bleconnection.impl;

import dagger.internal.Factory;

public final class BleConnectionFactory implements Factory {
    /**
     * Single shared, stateless factory returned by getInstance.
     */
    private static final BleConnectionFactory INSTANCE = new BleConnectionFactory();

    public BleConnectionFactory() {
    }

    @Override
    public BleConnectionImpl get() {
        return newInstance();
    }

    public static BleConnectionFactory getInstance() {
        return INSTANCE;
    }

    public static BleConnectionImpl newInstance() {
        return new BleConnectionImpl();
    }
}
