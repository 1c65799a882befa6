/*
 * Takes the serial number typed on the screen and hands it to the presenter on each tap of the add
 * button. The presenter answers through the BarcodeScanView methods. Attaching in onViewCreated
 * and detaching in onDestroyView keeps the presenter's calls within the view's lifetime. Every
 * message lands in one TextView, and a found robot swaps in FoundRobotFragment.
 */
package barcodescan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.analytics4.AnalyticsTracker
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.setup.barcodescan.impl.BarcodeScanPresenter
import com.selrotro.selrotro.features.setup.foundrobot.FoundRobotFragment

/**
 * Adds a robot to the account: its serial number, typed as printed on the robot's label (no
 * camera scanner is part of the app), goes to the presenter; a robot found opens its screen.
 */
class BarcodeScanFragment : BaseFragment(), BarcodeScanView {

    /**
     * Must be set before onViewCreated runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: BarcodeScanPresenter

    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_barcode_scan, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // The text is read at tap time and sent as typed, untrimmed, so surrounding spaces reach
        // the presenter.
        view.findViewById<View>(R.id.barcode_add).setOnClickListener {
            presenter.onSerialEntered(view.findViewById<EditText>(R.id.barcode_serial).text.toString())
        }
    }

    /**
     * Detaching before super stops the presenter from reaching a view whose layout is being torn
     * down.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showInvalidSerial() = showMessage(getString(R.string.barcode_invalid_serial))

    /**
     * A null message falls back to the generic error string, so the message line never shows
     * "null".
     */
    override fun showError(message: String?) = showMessage(message ?: getString(R.string.error))

    override fun showNetworkError() = showMessage(getString(R.string.common_error_no_connection_description))

    override fun showRobotFound() = (activity as MainActivity).replaceFragment(FoundRobotFragment::class.java, true)

    /**
     * Each message replaces the previous one in barcode_message; requireView throws if no view
     * exists.
     */
    private fun showMessage(message: String) {
        requireView().findViewById<TextView>(R.id.barcode_message).text = message
    }
}
