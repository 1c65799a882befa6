package com.selrotro.selrotro.features.main.languageSettings.impl

import app.data.DataManager
import com.selrotro.selrotro.data.model.robotmodel.Languages
import language.LanguageSettingsInteractor
import languagesettings.LanguageSettingsView

/**
 * The app's languages (the list the splash stores) and the one in use; a chosen language is stored
 * as the user's (users_lang_id), which App hands Lokalise at the next start.
 */
class LanguageSettingsPresenter(
    private val interactor: LanguageSettingsInteractor,
    private val dataManager: DataManager
) : languagesettingspresenter.LanguageSettingsPresenter {

    private var view: LanguageSettingsView? = null

    override fun attachView(view: LanguageSettingsView) {
        this.view = view
        showLanguages()
    }

    override fun detachView() {
        view = null
    }

    override fun selectLanguage(language: Languages) {
        val preferences = dataManager.localDataManager.preferences
        preferences.setSelectedLanguage(language)
        language.id?.let { preferences.setLangId(it) }
        showLanguages()
    }

    private fun showLanguages() {
        view?.showLanguages(dataManager.localDataManager.historyItems, dataManager.localDataManager.preferences.getLangId())
    }
}
