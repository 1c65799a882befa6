package com.selrotro.selrotro.features.main.profile.impl;

import o6.c_2;

/**
 * Stateless, so one shared instance serves all callers; each get() still builds a fresh
 * ProfileApiImpl.
 */
public final class ProfileInstanceFactory implements c_2<ProfileApiImpl> {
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
