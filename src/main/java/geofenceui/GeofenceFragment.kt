/*
 * Button and switch clicks go straight to the presenter, which answers through the GeofenceScreen
 * methods that write the labels, the switch, the Save button and the banner. The binding exists
 * from onCreateView until the view is destroyed, and the presenter is attached only while the view
 * exists. Calls for which the layout has no place leave the screen as it is.
 */
package geofenceui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.events.ScreenState
import app.geofence.ui.GeofenceMarker
import app.ui.binding.GeofenceScreenBinding
import com.google.android.gms.maps.model.LatLng
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.geofence.contracts.GeofenceError
import com.selrotro.selrotro.features.main.geofence.contracts.GeofenceRobotState
import com.selrotro.selrotro.features.main.geofence.contracts.GeofenceScreen
import com.selrotro.selrotro.features.main.geofence.impl.GeofencePresenter

/**
 * The geofence, opened from theft protection: whether it is on, its radius, the robot's position
 * and the geofence's base as labels (the map is a host service, not drawn here), Save, the base set
 * at the robot, and the "I'm on it" banner of a geofence alert.
 */
class GeofenceFragment : BaseFragment(), GeofenceScreen {

    /**
     * Set by the app component's injector when the fragment attaches, before the view is created;
     * it is used from onViewCreated on.
     */
    lateinit var presenter: GeofencePresenter

    lateinit var binding: GeofenceScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GeofenceScreenBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CompoundButton flips its state before it calls the click listener, so isChecked is
        // already the new state the user chose.
        binding.enableSwitch.setOnClickListener { presenter.onToggle(binding.enableSwitch.isChecked) }
        binding.primaryButton.setOnClickListener { presenter.onSave() }
        binding.secondaryButton.setOnClickListener { presenter.onSetBaseToRobot() }
        binding.geofenceBanner.setImOnItCallBack { presenter.onImOnIt() }
        // Attach before refreshView, which asks the presenter whether an alert is open.
        presenter.attachView(this)
        refreshView()
    }

    override fun onDestroyView() {
        // Detached before the view goes, so the presenter stops calling methods that touch the
        // binding.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun hideKeyboard() {}

    /**
     * The presenter can check this before calling the label methods, which need the view.
     */
    override fun isReady() = view != null

    override fun moveCamera(latLng: LatLng, status: Int) {
        // Writes the point's coordinates into the address label that showLocation also fills; the
        // status is not read.
        binding.addressLabel.text = getString(R.string.geofence_position, latLng.latitude, latLng.longitude)
    }

    /** The alert's banner shows while the robot's geofence alert is unanswered. */
    override fun refreshView() {
        binding.geofenceBanner.visibility = if (presenter.hasAlert()) View.VISIBLE else View.GONE
    }

    override fun setEnabled(enabled: Boolean) {
        binding.enableSwitch.isChecked = enabled
    }

    override fun setLoading(loading: Boolean) = showLoading(loading)

    override fun setSaveEnabled(enabled: Boolean) {
        binding.primaryButton.isEnabled = enabled
    }

    override fun showConnectionStatus(state: RobotConstants.ConnectionState, status: Boolean) {}

    override fun showCurrentRadius(distance: Int) = showRadius(distance)

    override fun showDialog(location: GeofenceMarker) {}

    override fun showEmptyState() {}

    override fun showErrorType(type: GeofenceError) {
        // Only NO_INTERNET gets the no-connection text; every other error type shows the generic
        // error.
        binding.statusLabel.setText(if (type == GeofenceError.NO_INTERNET) R.string.common_error_no_connection_description else R.string.error)
    }

    /** The robot's position and the geofence's base, as coordinates. */
    override fun showLocation(location: GeofenceMarker) {
        binding.addressLabel.text = getString(R.string.geofence_position, location.markerLocation.latitude, location.markerLocation.longitude)
        // Empty unless a base location exists and hasBaseLocation is true; a non-null base with
        // the flag false still clears the label.
        binding.valueLabel.text = location.baseLocation?.takeIf { location.hasBaseLocation() }
            ?.let { getString(R.string.geofence_base, it.latitude, it.longitude) }.orEmpty()
    }

    override fun showRadius(distance: Int) {
        binding.radiusLabel.text = getString(R.string.geofence_radius, distance)
    }

    override fun showRadiusError(position: Int) {}

    /**
     * The toast says saved or error by success alone; the location is not shown.
     */
    override fun showSnackbar(location: GeofenceMarker, success: Boolean) =
        Toast.makeText(requireContext(), if (success) R.string.geofence_saved else R.string.error, Toast.LENGTH_LONG).show()

    override fun showState(status: GeofenceRobotState) {}

    override fun showWarning(visible: Boolean, radius: Int) {}

    override fun startActivityFromIntent(intent: Intent) = startActivity(intent)

    /**
     * cancelable and showTimer are not read; setLoading(false) hides the loading view again.
     */
    override fun showLoadingDialog(cancelable: Boolean, showTimer: Boolean) = showLoading(true)

    override fun showMessage(code: Int, state: ScreenState?, resId: String?) {}
}
