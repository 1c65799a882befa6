package com.selrotro.selrotro.features.main.rkPinCode.reset.impl;

import o6.c_2;

/**
 * Stateless, so one instance is shared; each get() still returns a new PinCodeResetInteractor.
 */
public final class PinCodeResetInteractorFactory implements c_2<PinCodeResetInteractor> {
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
