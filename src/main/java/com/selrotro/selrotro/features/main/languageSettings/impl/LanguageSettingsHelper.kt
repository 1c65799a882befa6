package com.selrotro.selrotro.features.main.languageSettings.impl

import language.LanguageSettingsInteractor

/** The language presenter's interactor, as LanguageSettingsPresenterFactory builds it; the presenter calls none of its members. */
class LanguageSettingsHelper : LanguageSettingsInteractor
