/*
 * Supplies RtWeeklyBaseInteractor objects through one shared factory instance from getInstance.
 * get calls newInstance, which builds a fresh interactor with the no-argument constructor each
 * time.
 */
package com.selrotro.selrotro.features.main.weekly.rtWeekly.base.impl;

import dagger.internal.Factory;

public final class RtWeeklyBaseInteractorFactory implements Factory<RtWeeklyBaseInteractor> {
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
