package com.selrotro.selrotro.features.main.info.mowerName.impl;

import o6.c_2;

/**
 * Produces MowerNameHelper, not a presenter; it needs no dependencies, so one static instance is
 * enough.
 */
public final class MowerNamePresenterFactory implements c_2<MowerNameHelper> {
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
