/*
 * Supplies ProfileApiImpl objects through one shared factory instance: getInstance returns that
 * instance, and each get call builds a fresh ProfileApiImpl with its no-argument constructor.
 */
package com.selrotro.selrotro.features.main.profile.impl;

import dagger.internal.Factory;

public final class ProfileInstanceFactory implements Factory<ProfileApiImpl> {
    private static final ProfileInstanceFactory INSTANCE = new ProfileInstanceFactory();

    public static ProfileInstanceFactory getInstance() {
        return INSTANCE;
    }

    public static ProfileApiImpl newInstance() {
        return new ProfileApiImpl();
    }

    @Override
    public ProfileApiImpl get() {
        return newInstance();
    }
}
