/*
 * Shows how pairing with the robot goes, as the presenter reports it. Each state sets the status
 * line and whether Try again is visible, so a retry is offered only after the robot was not found
 * or the link was lost. Try again asks the presenter to connect again, and Cancel leaves through
 * the activity. The presenter is attached after both listeners are set and detached before the
 * view goes.
 */
package bleconnection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.dashboard.AppModule
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.setup.bleconnection.impl.BleConnectionPresenter

/** Pairs with the robot just added; once paired, the dashboard. Try again scans anew, Cancel goes back. */
class BleConnectionFragment : BaseFragment(), BleConnectionView {

    lateinit var bleConnection: BleConnectionPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ble_connection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.pairing_try_again).setOnClickListener { bleConnection.connect() }
        view.findViewById<View>(R.id.pairing_cancel).setOnClickListener { (activity as MainActivity).goBack() }
        // Attaching last means both buttons already answer by the time the presenter starts
        // reporting.
        bleConnection.attachView(this)
    }

    override fun onDestroyView() {
        bleConnection.detachView()
        super.onDestroyView()
    }

    /**
     * While connecting, Try again is hidden (GONE), so no second connect can be started from the
     * screen.
     */
    override fun showConnecting() = showStatus(R.string.connection_connecting, false)

    override fun showRobotNotFound() = showStatus(R.string.pairing_not_found, true)

    override fun showConnectionLost() = showStatus(R.string.pairing_connection_lost, true)

    /**
     * On success the dashboard replaces this screen.
     */
    override fun onPaired() = (activity as MainActivity).replaceFragment(AppModule::class.java)

    /**
     * Sets the text and the button together, so the status and the retry option always match.
     */
    private fun showStatus(text: Int, canRetry: Boolean) {
        requireView().findViewById<TextView>(R.id.pairing_status).setText(text)
        requireView().findViewById<View>(R.id.pairing_try_again).visibility = if (canRetry) View.VISIBLE else View.GONE
    }
}
