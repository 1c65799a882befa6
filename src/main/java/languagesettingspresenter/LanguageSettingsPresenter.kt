package languagesettingspresenter

import com.selrotro.selrotro.data.model.robotmodel.Languages
import languagesettings.LanguageSettingsView

/** What the language screen asks of its presenter. */
interface LanguageSettingsPresenter {
    fun attachView(view: LanguageSettingsView)
    fun detachView()
    fun selectLanguage(language: Languages)
}
