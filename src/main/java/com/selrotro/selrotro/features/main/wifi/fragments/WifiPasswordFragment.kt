/*
 * Asks for the password of the network named in the title (the first of the view model's
 * credentials) and sends it to the view model exactly as typed.
 */
package com.selrotro.selrotro.features.main.wifi.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selrotro.selrotro.R

/** The chosen network's password; a password the robot refused is shown as wrong. */
class WifiPasswordFragment : WifiStepFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title(getString(R.string.wifi_password_title, viewModel.credentials.first))
        val password = show<EditText>(R.id.wifi_password)
        val status = show<TextView>(R.id.wifi_status)
        // True shows the wrong-password text and false blanks it, so a new attempt clears the old
        // verdict.
        viewModel.progressState.observe(viewLifecycleOwner) { wrong ->
            status.text = if (wrong) getString(R.string.wifi_wrong_password) else ""
        }
        button(R.id.wifi_primary, R.string.wifi_connect) { viewModel.onPasswordEntered(password.text.toString()) }
    }
}
