/*
 * Creates LoginApiImpl objects that need no dependencies; get() delegates to newInstance, which
 * returns a new instance on each call.
 */
package com.selrotro.selrotro.features.setup.login.impl;

import dagger.internal.Factory;

public final class LoginFactory implements Factory {
    /**
     * Stateless shared factory returned by getInstance.
     */
    private static final LoginFactory INSTANCE = new LoginFactory();

    public LoginFactory() {
    }

    @Override
    public LoginApiImpl get() {
        return newInstance();
    }

    public static LoginFactory getInstance() {
        return INSTANCE;
    }

    public static LoginApiImpl newInstance() {
        return new LoginApiImpl();
    }
}
