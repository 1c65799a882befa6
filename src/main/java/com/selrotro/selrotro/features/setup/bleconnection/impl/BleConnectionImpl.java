/*
 * Implements BleConnection with no fields or methods beyond an injectable no-argument constructor.
 */
package com.selrotro.selrotro.features.setup.bleconnection.impl;

import javax.inject.Inject;

import bleconnection.BleConnection;

public final class BleConnectionImpl implements BleConnection {
    @Inject
    public BleConnectionImpl() {
    }
}
