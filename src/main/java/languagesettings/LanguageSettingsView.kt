package languagesettings

import com.selrotro.selrotro.data.model.robotmodel.Languages

/** The language screen, as its presenter calls it. */
interface LanguageSettingsView {
    /** The app's languages, with the id of the one in use. */
    fun showLanguages(languages: ArrayList<Languages>, selectedId: String)
}
