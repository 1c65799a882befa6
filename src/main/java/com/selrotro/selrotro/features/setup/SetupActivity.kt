package com.selrotro.selrotro.features.setup

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.data.DataManager
import app.injection.members.SignInFragment
import com.selrotro.selrotro.features.base.BaseActivity
import javax.inject.Inject

/**
 * Hosts the screens of a user who is not signed in: it opens on the landing screen, from which
 * the log-in and sign-up forms are shown.
 */
class SetupActivity : BaseActivity() {

    @Inject
    lateinit var dataManager: DataManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) showFragment(SignInFragment::class.java, false)
    }

    /** Shows a new instance of the screen; with addToBackStack, back returns to the one before. */
    fun showFragment(screen: Class<out Fragment>, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, screen.newInstance(), screen.simpleName)
        if (addToBackStack) transaction.addToBackStack(screen.simpleName)
        transaction.commit()
    }
}
