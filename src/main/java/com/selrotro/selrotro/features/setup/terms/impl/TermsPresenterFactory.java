/*
 * Builds TermsPresenterImpl objects from a TermsInteractor provider and a DataManager provider.
 * Either create or the constructor keeps the two providers. Every get() passes them to
 * newInstance, which resolves them in order and calls the TermsPresenterImpl constructor.
 */
package com.selrotro.selrotro.features.setup.terms.impl;

import app.data.DataManager;
import contract.TermsInteractor;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TermsPresenterFactory implements Factory {
    private final Provider<TermsInteractor> interactorProvider;

    private final Provider<DataManager> dataManagerProvider;

    public TermsPresenterFactory(
            Provider<TermsInteractor> interactorProvider,
            Provider<DataManager> dataManagerProvider) {

        this.interactorProvider = interactorProvider;

        this.dataManagerProvider = dataManagerProvider;

    }

    public static TermsPresenterFactory create(
            Provider<TermsInteractor> interactorProvider,
            Provider<DataManager> dataManagerProvider) {
        return new TermsPresenterFactory(
                interactorProvider,
                dataManagerProvider);
    }

    /**
     * Resolving at call time lets the factory exist before its dependencies are ready. A null
     * provider fails only here.
     */
    public static TermsPresenterImpl newInstance(
            Provider<TermsInteractor> interactorProvider,
            Provider<DataManager> dataManagerProvider) {
        return new TermsPresenterImpl(
                interactorProvider.get(),
                dataManagerProvider.get());
    }

    @Override
    public TermsPresenterImpl get() {
        return newInstance(
                interactorProvider,
                dataManagerProvider);
    }
}
