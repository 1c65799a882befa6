package com.selrotro.selrotro.features.main.remotecontrol.impl;

import o6.c_2;

/**
 * One shared stateless factory; every get() returns a new RemoteControlInteractor rather than a
 * cached one.
 */
public final class RemoteControlInstanceFactory implements c_2<RemoteControlInteractor> {
    private static final RemoteControlInstanceFactory INSTANCE = new RemoteControlInstanceFactory();

    public static RemoteControlInstanceFactory getInstance() {
        return INSTANCE;
    }

    public static RemoteControlInteractor newInstance() {
        return new RemoteControlInteractor();
    }

    @Override
    public RemoteControlInteractor get() {
        return newInstance();
    }
}
