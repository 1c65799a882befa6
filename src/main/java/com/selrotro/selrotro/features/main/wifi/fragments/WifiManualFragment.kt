package com.selrotro.selrotro.features.main.wifi.fragments

import android.os.Bundle
import android.view.View
import com.selrotro.selrotro.R

/** The robot did not join the network: try again, or diagnose its connection. */
class WifiManualFragment : WifiStepFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title(getString(R.string.wifi_failure))
        button(R.id.wifi_primary, R.string.wifi_try_again) { viewModel.onTryAgainClicked() }
        button(R.id.wifi_secondary, R.string.wifi_diagnose) { viewModel.onManualEntryClicked() }
    }
}
