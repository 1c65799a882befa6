package com.selrotro.selrotro.features.splash

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.data.DataManager
import app.di.NetworkMonitor
import app.events.ScreenState
import com.selrotro.selrotro.features.base.BaseActivity
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.setup.SetupActivity
import javax.inject.Inject
import navigation.MainView
import navigation.NavigationView

/**
 * The launcher screen: its presenter restores the session and syncs the account's robots, then
 * this screen opens the main screen for a signed-in user and the set-up screens for anyone else.
 */
class SplashActivity : BaseActivity(), NavigationView {

    @Inject
    lateinit var presenter: MainView

    @Inject
    lateinit var dataManager: DataManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.dataString?.let { presenter.showTitle(it) }
        presenter.onDataLoaded(this)
        presenter.setRefreshing(savedInstanceState != null)
    }

    override fun onDestroy() {
        presenter.onBackPressed()
        super.onDestroy()
    }

    /** Whether the phone is online: the presenter then waits for the sync instead of the cache. */
    override fun isLoggedIn() = NetworkMonitor.instance.isConnected

    override fun canGoBack() = !isTaskRoot

    override fun navigateHome() {
        showLoadingOverlay(true)
    }

    override fun setToolbarVisible(visible: Boolean) {
        supportActionBar?.let { if (visible) it.show() else it.hide() }
    }

    /**
     * screen is the token of the e-mail confirmation link the app was opened from, if any; extra
     * the update token of a session whose privacy policy is to be accepted first.
     */
    override fun navigateOn(screen: String?, extra: String?) {
        if (extra != null) navigateTo(SetupActivity::class.java) { putExtra(SetupActivity.EXTRA_UPDATE_TOKEN, extra) }
        else if (!dataManager.localDataManager.account.token.isNullOrEmpty()) navigateTo(MainActivity::class.java)
        else navigateTo(SetupActivity::class.java) { putExtra(SetupActivity.EXTRA_VERIFICATION_TOKEN, screen) }
    }

    override fun navigateBack() = navigateTo(SetupActivity::class.java)

    override fun navigateLogin() = navigateTo(SetupActivity::class.java)

    override fun navigateAbout() = navigateTo(MainActivity::class.java)

    override fun navigateSettings() = navigateTo(MainActivity::class.java)

    override fun navigateSplash() = recreate()

    private fun navigateTo(screen: Class<*>, extras: Intent.() -> Unit = {}) {
        if (isFinishing) return
        showLoadingOverlay(false)
        startActivity(Intent(this, screen).apply(extras))
        finish()
    }

    override fun showLoadingDialog(cancelable: Boolean, showTimer: Boolean) {
        showLoadingOverlay(cancelable)
    }

    override fun showMessage(code: Int, state: ScreenState?, resId: String?) {
        resId?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }
}
