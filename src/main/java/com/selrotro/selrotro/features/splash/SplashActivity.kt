package com.selrotro.selrotro.features.splash

import android.widget.Toast
import app.events.ScreenState
import com.selrotro.selrotro.features.base.BaseActivity
import com.selrotro.selrotro.features.base.DialogView
import javax.inject.Inject
import navigation.MainView

/**
 * The launcher screen: it restores the session and routes to the next screen.
 */
class SplashActivity : BaseActivity(), DialogView {

    @Inject
    lateinit var presenter: MainView

    override fun showLoadingDialog(cancelable: Boolean, showTimer: Boolean) {
        showLoadingOverlay(cancelable)
    }

    override fun showMessage(code: Int, state: ScreenState?, resId: String?) {
        resId?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }
}
