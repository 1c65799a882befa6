/*
 * Shows the screen that follows a confirmed e-mail address. Its one button opens the log-in form
 * through the hosting SetupActivity.
 */
package app.setup.membership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.setup.SetupActivity
import com.selrotro.selrotro.features.setup.login.LoginFragment
import dagger.android.support.DaggerFragment

/**
 * Shown once the e-mail address of a new account is confirmed: the user can log in now.
 */
class MembershipConfirmedFragment : DaggerFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_membership_confirmed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes SetupActivity hosts this fragment. Under any other host, the tap throws
        // ClassCastException.
        view.findViewById<Button>(R.id.membership_confirmed_login).setOnClickListener {
            (activity as SetupActivity).showFragment(LoginFragment::class.java, true)
        }
    }
}
