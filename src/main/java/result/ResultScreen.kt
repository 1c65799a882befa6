/*
 * A fragment that inflates the update-features layout and fills the version line and release notes
 * from its presenter once the view exists. Its start button switches the main activity to the
 * software update steps screen.
 */
package result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.SoftwareUpdateStepsFragment
import com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updatefeatures.impl.UpdateFeaturesPresenter

/** The software update on offer: the robot's version, the new one and its release notes; Update starts it. */
class ResultScreen : BaseFragment() {

    /**
     * Must be assigned before onViewCreated runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: UpdateFeaturesPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_update_features, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The update_versions string takes two format arguments, the current version first and
        // then the new one.
        view.findViewById<TextView>(R.id.update_versions).text =
            getString(R.string.update_versions, presenter.currentVersion(), presenter.newVersion())
        view.findViewById<TextView>(R.id.update_release_notes).text = presenter.releaseNotes()
        // The cast throws ClassCastException unless the hosting activity is a MainActivity.
        view.findViewById<View>(R.id.update_start).setOnClickListener {
            (activity as MainActivity).replaceFragment(SoftwareUpdateStepsFragment::class.java, true)
        }
    }
}
