package com.selrotro.selrotro.features.main.weekly.rtWeekly.base.impl;

import o6.c_2;

/**
 * One shared factory instance; get() never caches and returns a new RtWeeklyBaseInteractor on each
 * call.
 */
public final class RtWeeklyBaseInteractorFactory implements c_2<RtWeeklyBaseInteractor> {
    private static final RtWeeklyBaseInteractorFactory INSTANCE = new RtWeeklyBaseInteractorFactory();

    public static RtWeeklyBaseInteractorFactory getInstance() {
        return INSTANCE;
    }

    public static RtWeeklyBaseInteractor newInstance() {
        return new RtWeeklyBaseInteractor();
    }

    @Override
    public RtWeeklyBaseInteractor get() {
        return newInstance();
    }
}
