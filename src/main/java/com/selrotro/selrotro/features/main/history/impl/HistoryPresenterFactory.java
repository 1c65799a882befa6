/*
 * Dagger Factory for HistoryApiImpl; it takes no dependencies, so one static INSTANCE serves all
 * callers while each get still returns a new HistoryApiImpl.
 */
package com.selrotro.selrotro.features.main.history.impl;

import dagger.internal.Factory;

public final class HistoryPresenterFactory implements Factory<HistoryApiImpl> {
    private static final HistoryPresenterFactory INSTANCE = new HistoryPresenterFactory();

    public static HistoryPresenterFactory getInstance() {
        return INSTANCE;
    }

    public static HistoryApiImpl newInstance() {
        return new HistoryApiImpl();
    }

    @Override
    public HistoryApiImpl get() {
        return newInstance();
    }
}
