/*
 * Hands out RemoteControlInteractor objects through a single shared factory. get delegates to
 * newInstance, which calls the no-argument constructor, so every call yields a distinct interactor
 * with no dependencies to resolve.
 */
package com.selrotro.selrotro.features.main.remotecontrol.impl;

import dagger.internal.Factory;

public final class RemoteControlInstanceFactory implements Factory<RemoteControlInteractor> {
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
