/*
 * Lists the app's languages and passes a tapped one to the presenter. The list's layout manager is
 * set when the view is made, but the adapter only arrives when the presenter calls showLanguages
 * after attachView. A tap goes first to the presenter's selectLanguage and is then reported to
 * analytics with the language's id. The presenter stays attached while the view exists and is
 * detached before the view goes away.
 */
package languagesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.settings.SettingsEvents
import app.analytics4.AnalyticsTracker
import app.language.LanguagesAdapter
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.model.robotmodel.Languages
import com.selrotro.selrotro.features.base.BaseFragment
import languagesettingspresenter.LanguageSettingsPresenter

/** The app's languages, the one in use checked; a tap on another chooses it. */
class LanguageSettingsScreen : BaseFragment(), LanguageSettingsView, LanguagesAdapter.OnLanguageClickListener {

    lateinit var presenter: LanguageSettingsPresenter

    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_language_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before attachView, so the list can lay out an adapter even if showLanguages is
        // called from inside attachView.
        view.findViewById<RecyclerView>(R.id.language_settings_list).layoutManager = LinearLayoutManager(requireContext())
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Each call builds a new adapter, so a second call replaces the whole list. requireView throws
     * if there is no view at that moment.
     */
    override fun showLanguages(languages: ArrayList<Languages>, selectedId: String) {
        requireView().findViewById<RecyclerView>(R.id.language_settings_list).adapter =
            LanguagesAdapter(requireContext(), languages, selectedId, this)
    }

    override fun onLanguageSelected(language: Languages) {
        presenter.selectLanguage(language)
        // A language without an id is reported with an empty string.
        analyticsTracker.trackEvent(SettingsEvents.LanguageEvent(language.id.orEmpty()))
    }
}
