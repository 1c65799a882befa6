package com.selrotro.selrotro.features.setup

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.data.DataManager
import app.injection.members.SignInFragment
import app.membership.MembershipPresenter
import app.membership.MembershipView
import app.setup.view.SetupFragment
import com.selrotro.selrotro.features.base.BaseActivity
import com.selrotro.selrotro.features.setup.terms.TermsFragment
import com.selrotro.selrotro.features.splash.SplashActivity
import javax.inject.Inject

/**
 * Hosts the screens of a user who is not signed in: it opens on the landing screen, from which
 * the log-in and sign-up forms are shown. Opened from an e-mail confirmation link, it confirms
 * the address with the link's token while the confirmation screen waits for the result. When the
 * cloud asks for the privacy policy to be accepted, it shows the terms.
 */
class SetupActivity : BaseActivity(), MembershipView {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var presenter: MembershipPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        if (savedInstanceState != null) return
        val token = intent.getStringExtra(EXTRA_VERIFICATION_TOKEN)
        val updateToken = intent.getStringExtra(EXTRA_UPDATE_TOKEN)
        if (updateToken != null) {
            showTerms(updateToken)
        } else if (token == null) {
            showFragment(SignInFragment::class.java, false)
        } else {
            showFragment(SetupFragment::class.java, false)
            showLoadingOverlay(true)
            presenter.checkVersion(token)
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onVerificationFinished() = showLoadingOverlay(false)

    /** The set-up screens' name for replaceFragment. */
    fun showFragment(screen: Class<out Fragment>, addToBackStack: Boolean) = replaceFragment(screen, addToBackStack)

    /** The terms, to accept with the update token the cloud answered a 555 or 568 with. */
    fun showTerms(updateToken: String) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, TermsFragment.newInstance(updateToken), TermsFragment::class.java.simpleName)
            .commit()
    }

    fun setProgressVisible(visible: Boolean) = showLoadingOverlay(visible)

    /** The answer is sent: the launcher restores the session with the token it brought. */
    fun navigateAfterTerms() {
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    fun setNavigationEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    companion object {
        /** The token of an e-mail confirmation link the app was opened from. */
        const val EXTRA_VERIFICATION_TOKEN = "membershipVerificationToken"

        /** The update token of a session whose privacy policy is to be accepted. */
        const val EXTRA_UPDATE_TOKEN = "updateToken"
    }
}
