package com.selrotro.selrotro.features.main.mainActivity

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.dialog.ConnectionEvent
import app.events.ScreenState
import app.injection.ViewModelFactory
import app.quamevia.QuameViaViewModel
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseActivity
import com.selrotro.selrotro.features.base.DialogView
import com.selrotro.selrotro.features.main.dashboard.AppModule
import com.selrotro.selrotro.features.main.mainActivity.impl.MainPresenter

/**
 * The main screen: it hosts the dashboard and the screens reached from it. Its presenter connects
 * to the selected robot while it is open.
 */
class MainActivity : BaseActivity(), DialogView {

    lateinit var presenter: MainPresenter

    /** The dashboard and the connection dialog reach the presenter under this name. */
    val viewModel get() = presenter

    lateinit var viewModelFactory: ViewModelFactory

    private val connectionModel by viewModels<QuameViaViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onDataLoaded(this)
        if (savedInstanceState == null) replaceFragment(AppModule::class.java)
    }

    override fun onDestroy() {
        presenter.onBackPressed()
        super.onDestroy()
    }

    override fun showLoadingDialog(cancelable: Boolean, showTimer: Boolean) {
        showLoadingOverlay(cancelable)
    }

    override fun showMessage(code: Int, state: ScreenState?, resId: String?) {
        resId?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }

    /** Returns to the screen before the current one. */
    fun goBack() = onBackPressedDispatcher.onBackPressed()

    /** The connection dialog: the link to the robot, Bluetooth or the cloud. */
    fun showConnectDialog() {
        AlertDialog.Builder(this)
            .setItems(arrayOf(getString(R.string.connection_bluetooth), getString(R.string.connection_cloud))) { _, which ->
                connectionModel.handleEvent(if (which == 0) ConnectionEvent.BleConnect else ConnectionEvent.IotConnect)
            }
            .show()
    }

    /** The robot could be reached neither over Bluetooth nor through the cloud. */
    fun showConnectionFailure() {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_not_connected)
            .setMessage(R.string.explain_not_connected)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
