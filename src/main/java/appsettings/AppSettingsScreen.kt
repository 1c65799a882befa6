/*
 * Shows three settings rows and forwards taps: language opens another screen, while units and date
 * format ask the presenter to switch and then log an analytics event. showSettings, from
 * AppSettingsView, stores the values it receives and writes them into the rows, so later events
 * report them.
 */
package appsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.settings.SettingsEvents
import app.analytics4.AnalyticsTracker
import appsettingspresenter.AppSettingsPresenter
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import languagesettings.LanguageSettingsScreen

/**
 * App settings, opened from the menu: the language (its own screen), the measuring system and the
 * date format, each switched by a tap.
 */
class AppSettingsScreen : BaseFragment(), AppSettingsView {

    /**
     * Both lateinit properties must be assigned before onViewCreated runs, or the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: AppSettingsPresenter

    lateinit var analyticsTracker: AnalyticsTracker

    private var measuringSystem = R.string.metric

    private var dateFormat: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_app_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.app_settings_language).setOnClickListener {
            (activity as MainActivity).replaceFragment(LanguageSettingsScreen::class.java, true)
        }
        view.findViewById<View>(R.id.app_settings_units).setOnClickListener {
            presenter.switchMeasuringSystem()
            // Reports measuringSystem as it stands after switchMeasuringSystem returns: the new
            // value only if showSettings ran during that call, otherwise the previous one, or
            // R.string.metric before any showSettings.
            analyticsTracker.trackEvent(SettingsEvents.MeasurementUnitEvent(getString(measuringSystem)))
        }
        view.findViewById<View>(R.id.app_settings_date_format).setOnClickListener {
            presenter.switchDateFormat()
            analyticsTracker.trackEvent(SettingsEvents.DateFormatEvent(dateFormat.orEmpty()))
        }
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showSettings(language: String?, measuringSystem: Int, dateFormat: String?) {
        this.measuringSystem = measuringSystem
        this.dateFormat = dateFormat
        // requireView throws IllegalStateException if this runs after the view is gone;
        // onDestroyView calls detachView before super, while the view still exists.
        val view = requireView()
        view.findViewById<TextView>(R.id.app_settings_language).text = getString(R.string.app_settings_language, language.orEmpty())
        view.findViewById<TextView>(R.id.app_settings_units).text = getString(R.string.app_settings_units, getString(measuringSystem))
        view.findViewById<TextView>(R.id.app_settings_date_format).text = getString(R.string.app_settings_date_format, dateFormat.orEmpty())
    }
}
