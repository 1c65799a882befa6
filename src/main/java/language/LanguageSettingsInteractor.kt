package language

/** The language presenter's interactor, as LanguageSettingsFactory hands it; the presenter calls none of its members. */
interface LanguageSettingsInteractor
