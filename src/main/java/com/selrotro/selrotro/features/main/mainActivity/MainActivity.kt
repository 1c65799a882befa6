package com.selrotro.selrotro.features.main.mainActivity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.events.ScreenState
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseActivity
import com.selrotro.selrotro.features.base.DialogView
import com.selrotro.selrotro.features.main.mainActivity.impl.MainPresenter

/**
 * The main screen: it hosts the dashboard and the screens reached from it. Its presenter connects
 * to the selected robot while it is open.
 */
class MainActivity : BaseActivity(), DialogView {

    lateinit var presenter: MainPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onDataLoaded(this)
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

    /** The robot could be reached neither over Bluetooth nor through the cloud. */
    fun showConnectionFailure() {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_not_connected)
            .setMessage(R.string.explain_not_connected)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
