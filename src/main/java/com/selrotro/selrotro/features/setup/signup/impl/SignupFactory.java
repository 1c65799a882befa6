/*
 * Produces SignupImpl objects that need no dependencies; get() and newInstance both create a new
 * one on every call.
 */
package com.selrotro.selrotro.features.setup.signup.impl;

public final class SignupFactory implements dagger.internal.Factory {
    /**
     * Shared stateless factory returned by getInstance.
     */
    private static final SignupFactory INSTANCE = new SignupFactory();

    public SignupFactory() {
    }

    @Override
    public SignupImpl get() {
        return newInstance();
    }

    public static SignupFactory getInstance() {
        return INSTANCE;
    }

    public static SignupImpl newInstance() {
        return new SignupImpl();
    }
}
