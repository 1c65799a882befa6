package com.selrotro.selrotro.features.main.info.mowerName.impl;

import dagger.internal.Factory;

/**
 * Produces MowerNameInteractorImpl, not a presenter; it needs no dependencies, so one static instance is
 * enough.
 */
public final class MowerNamePresenterFactory implements Factory<MowerNameInteractorImpl> {
    private static final MowerNamePresenterFactory INSTANCE = new MowerNamePresenterFactory();

    public static MowerNamePresenterFactory getInstance() {
        return INSTANCE;
    }

    public static MowerNameInteractorImpl newInstance() {
        return new MowerNameInteractorImpl();
    }

    @Override
    public MowerNameInteractorImpl get() {
        return newInstance();
    }
}
