package com.selrotro.selrotro.features.main.mainActivity

import com.selrotro.selrotro.features.main.ots.OtsActivity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.AnalyticsTracker
import app.common.DebugLogger
import app.connection.ConnectionPresenter
import app.connection.contract.ConnectionView
import app.contract.connectivity.ConnectivityMvpView
import app.dialog.ConnectionEvent
import app.presenter.connectivity.ConnectivityPresenter
import app.dialog.DialogEvent
import app.dialog.SavedRobotsAdapter
import app.events.ScreenState
import app.injection.ViewModelFactory
import app.quamevia.QuameViaViewModel
import app.ui.home.HomeCardFragment
import barcodescan.BarcodeScanFragment
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseActivity
import com.selrotro.selrotro.features.base.DialogView
import com.selrotro.selrotro.features.main.dashboard.AppModule
import com.selrotro.selrotro.features.main.mainActivity.impl.MainPresenter
import kotlinx.coroutines.launch

/**
 * The main screen: it hosts the dashboard and the screens reached from it. Its presenter connects
 * to the selected robot while it is open.
 */
class MainActivity : BaseActivity(), DialogView, ConnectionView, ConnectivityMvpView {

    lateinit var presenter: MainPresenter

    lateinit var analyticsTracker: AnalyticsTracker

    /** The connection's state and the phone's connectivity, as their presenters report them. */
    lateinit var connectionPresenter: ConnectionPresenter
    lateinit var connectivityPresenter: ConnectivityPresenter

    /** The dialog that shows the connection's state. */
    private var stateDialog: AlertDialog? = null

    /** The dashboard and the connection dialog reach the presenter under this name. */
    val viewModel get() = presenter

    lateinit var viewModelFactory: ViewModelFactory

    private val connectionModel by viewModels<QuameViaViewModel> { viewModelFactory }

    /** The connection dialog's step on screen. */
    private var connectionDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onDataLoaded(this)
        connectionPresenter.attachView(this)
        connectivityPresenter.attachView(this)
        // An account without robots is offered the new robot's card instead of the dashboard.
        if (savedInstanceState == null) replaceFragment(if (presenter.hasRobots) AppModule::class.java else HomeCardFragment::class.java)
        lifecycleScope.launch { connectionModel.events.collect { showConnectionStep(it) } }
    }

    override fun onDestroy() {
        presenter.onBackPressed()
        connectionPresenter.detachView()
        connectivityPresenter.detachView()
        super.onDestroy()
    }

    override fun showLoadingDialog(cancelable: Boolean, showTimer: Boolean) {
        showLoadingOverlay(cancelable)
    }

    override fun showMessage(code: Int, state: ScreenState?, resId: String?) {
        resId?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }

    /** The new robot's card: the robot is added to the account by its serial number. */
    fun onCardClicked() = replaceFragment(BarcodeScanFragment::class.java, true)

    /** Returns to the screen before the current one. */
    fun goBack() = onBackPressedDispatcher.onBackPressed()

    /** The connection dialog: the link to the robot, Bluetooth or the cloud. */
    fun showConnectDialog() {
        connectionDialog = AlertDialog.Builder(this)
            .setItems(arrayOf(getString(R.string.connection_bluetooth), getString(R.string.connection_cloud))) { _, which ->
                connectionModel.handleEvent(if (which == 0) ConnectionEvent.BleConnect else ConnectionEvent.IotConnect)
            }
            .show()
    }

    /** The connection dialog's next step, as its model tells it. */
    private fun showConnectionStep(event: DialogEvent) {
        connectionDialog?.dismiss()
        connectionDialog = when (event) {
            is DialogEvent.ShowIotQuameViaDialog -> savedRobotsDialog(event.savedIotRobots)
            is DialogEvent.UpdateSavedRobotList -> savedRobotsDialog(event.savedIotRobots)
            DialogEvent.ShowConnectingDialog -> messageDialog(getString(R.string.connection_connecting))
            DialogEvent.ShowNoInternetDialog -> messageDialog(getString(R.string.common_error_no_connection_description))
            DialogEvent.ShowBluetoothOffDialog -> messageDialog(getString(R.string.connection_bluetooth_off))
            is DialogEvent.ShowWarningDialog -> messageDialog(getString(R.string.connection_robot_refused, event.robotName))
            DialogEvent.HideDialog -> null
        }
    }

    private fun messageDialog(message: String) =
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()

    /** The saved cloud robots: a tap connects to one; a typed name is added or removed. */
    private fun savedRobotsDialog(savedRobots: List<String>): AlertDialog {
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = SavedRobotsAdapter(savedRobots) { connectionModel.handleEvent(ConnectionEvent.StartConnection(it)) }
        }
        val name = EditText(this).apply { setHint(R.string.connection_robot_serial) }
        return AlertDialog.Builder(this)
            .setTitle(R.string.connection_cloud)
            .setView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(list)
                addView(name)
            })
            .setPositiveButton(R.string.connection_add_robot) { _, _ ->
                connectionModel.handleEvent(ConnectionEvent.AddDevice(name.text.toString()))
            }
            .setNegativeButton(R.string.connection_remove_robot) { _, _ ->
                connectionModel.handleEvent(ConnectionEvent.RemoveDevice(name.text.toString()))
            }
            .show()
    }

    override fun showNoInternet() = showState(getString(R.string.common_error_no_connection_description))

    override fun showOutOfRange() = showState(getString(R.string.common_popup_settings_out_of_range_description))

    override fun showBlackOut() = showConnectionFailure()

    override fun showConnectionLost() = showConnectionFailure()

    override fun showFullConnection() {
        stateDialog?.dismiss()
    }

    private fun showState(message: String) {
        stateDialog?.dismiss()
        stateDialog = messageDialog(message)
    }

    override fun isBluetoothEnabled() = presenter.isBluetoothEnabled

    override fun showNoInternetDialog() = showNoInternet()

    override fun showBluetoothOffDialog() = showState(getString(R.string.connection_bluetooth_off))

    override fun displayProgress() = showLoadingOverlay(true)

    override fun reportElapsedSeconds(seconds: String) = DebugLogger.logDebug("MainActivity: connectivity shown for $seconds s")

    /** The first-time set-up wizard, for a robot whose set-up is not complete. */
    fun startOts() = startActivity(Intent(this, OtsActivity::class.java))

    /** The robot could be reached neither over Bluetooth nor through the cloud. */
    fun showConnectionFailure() {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_not_connected)
            .setMessage(R.string.explain_not_connected)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
