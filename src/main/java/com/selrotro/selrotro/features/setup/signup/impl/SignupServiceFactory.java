/*
 * Creates SignUpApiImpl objects with no dependencies; get() delegates to newInstance, which builds
 * a new instance each time.
 */
package com.selrotro.selrotro.features.setup.signup.impl;

public final class SignupServiceFactory implements dagger.internal.Factory {
    /**
     * Single stateless factory handed out by getInstance.
     */
    private static final SignupServiceFactory INSTANCE = new SignupServiceFactory();

    public SignupServiceFactory() {
    }

    @Override
    public SignUpApiImpl get() {
        return newInstance();
    }

    public static SignupServiceFactory getInstance() {
        return INSTANCE;
    }

    public static SignUpApiImpl newInstance() {
        return new SignUpApiImpl();
    }
}
