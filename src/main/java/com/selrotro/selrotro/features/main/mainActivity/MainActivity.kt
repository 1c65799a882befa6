package com.selrotro.selrotro.features.main.mainActivity

import android.widget.Toast
import app.events.ScreenState
import com.selrotro.selrotro.features.base.BaseActivity
import com.selrotro.selrotro.features.base.DialogView

/**
 * The main screen: it hosts the dashboard and the screens reached from it.
 */
class MainActivity : BaseActivity(), DialogView {

    override fun showLoadingDialog(cancelable: Boolean, showTimer: Boolean) {
        showLoadingOverlay(cancelable)
    }

    override fun showMessage(code: Int, state: ScreenState?, resId: String?) {
        resId?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }
}
