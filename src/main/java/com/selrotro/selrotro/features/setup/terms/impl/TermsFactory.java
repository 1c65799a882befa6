/*
 * Produces TermsInteractorImpl objects that need no dependencies; get() delegates to newInstance,
 * which creates a new one per call.
 */
package com.selrotro.selrotro.features.setup.terms.impl;

import dagger.internal.Factory;

public final class TermsFactory implements Factory {
    /**
     * Stateless shared factory returned by getInstance.
     */
    private static final TermsFactory INSTANCE = new TermsFactory();

    public TermsFactory() {
    }

    @Override
    public TermsInteractorImpl get() {
        return newInstance();
    }

    public static TermsFactory getInstance() {
        return INSTANCE;
    }

    public static TermsInteractorImpl newInstance() {
        return new TermsInteractorImpl();
    }
}
