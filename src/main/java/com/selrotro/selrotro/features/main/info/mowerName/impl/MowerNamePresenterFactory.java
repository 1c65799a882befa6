package com.selrotro.selrotro.features.main.info.mowerName.impl;

import dagger.internal.Factory;

/**
 * Produces MowerNameHelper, not a presenter; it needs no dependencies, so one static instance is
 * enough.
 */
public final class MowerNamePresenterFactory implements Factory<MowerNameHelper> {
    private static final MowerNamePresenterFactory INSTANCE = new MowerNamePresenterFactory();

    public static MowerNamePresenterFactory getInstance() {
        return INSTANCE;
    }

    public static MowerNameHelper newInstance() {
        return new MowerNameHelper();
    }

    @Override
    public MowerNameHelper get() {
        return newInstance();
    }
}
