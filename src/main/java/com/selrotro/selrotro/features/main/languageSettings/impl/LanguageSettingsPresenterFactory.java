/*
 * Dagger Factory for LanguageSettingsHelper, which has no dependencies, so one static INSTANCE is
 * shared while each get constructs a new LanguageSettingsHelper via newInstance.
 */
package com.selrotro.selrotro.features.main.languageSettings.impl;

import dagger.internal.Factory;

public final class LanguageSettingsPresenterFactory implements Factory<LanguageSettingsHelper> {
    private static final LanguageSettingsPresenterFactory INSTANCE = new LanguageSettingsPresenterFactory();

    public static LanguageSettingsPresenterFactory getInstance() {
        return INSTANCE;
    }

    public static LanguageSettingsHelper newInstance() {
        return new LanguageSettingsHelper();
    }

    @Override
    public LanguageSettingsHelper get() {
        return newInstance();
    }
}
