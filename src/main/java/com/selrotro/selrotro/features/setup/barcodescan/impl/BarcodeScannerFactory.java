/*
 * Creates BarcodeScanInteractorImpl objects that need no dependencies; get() and the static
 * newInstance both build a new instance on each call.
 */
package com.selrotro.selrotro.features.setup.barcodescan.impl;

import dagger.internal.Factory;

public final class BarcodeScannerFactory implements Factory {
    /**
     * Shared factory handed out by getInstance; it holds no state.
     */
    private static final BarcodeScannerFactory INSTANCE = new BarcodeScannerFactory();

    public BarcodeScannerFactory() {
    }

    @Override
    public BarcodeScanInteractorImpl get() {
        return newInstance();
    }

    public static BarcodeScannerFactory getInstance() {
        return INSTANCE;
    }

    public static BarcodeScanInteractorImpl newInstance() {
        return new BarcodeScanInteractorImpl();
    }
}
