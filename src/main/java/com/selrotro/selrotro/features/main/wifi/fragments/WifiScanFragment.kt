/*
 * Reads a network name and password typed in by hand, and hands both to the view model when
 * Connect is pressed.
 */
package com.selrotro.selrotro.features.main.wifi.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.selrotro.selrotro.R

/** Another network: its name and password, typed in. */
class WifiScanFragment : WifiStepFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title(getString(R.string.wifi_other_title))
        val name = show<EditText>(R.id.wifi_name)
        val password = show<EditText>(R.id.wifi_password)
        button(R.id.wifi_primary, R.string.wifi_connect) {
            // Neither field is trimmed, so any spaces around the name or the password are sent as
            // they are.
            viewModel.onCredentialsEntered(name.text.toString(), password.text.toString())
        }
    }
}
