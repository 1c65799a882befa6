/*
 * Supplies PinCodeResetInteractor objects through one shared factory instance returned by
 * getInstance. get calls newInstance, which constructs a new interactor on every call because it
 * needs no dependencies.
 */
package com.selrotro.selrotro.features.main.rkPinCode.reset.impl;

import dagger.internal.Factory;

public final class PinCodeResetInteractorFactory implements Factory<PinCodeResetInteractor> {
    private static final PinCodeResetInteractorFactory INSTANCE = new PinCodeResetInteractorFactory();

    public static PinCodeResetInteractorFactory getInstance() {
        return INSTANCE;
    }

    public static PinCodeResetInteractor newInstance() {
        return new PinCodeResetInteractor();
    }

    @Override
    public PinCodeResetInteractor get() {
        return newInstance();
    }
}
