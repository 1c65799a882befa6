package com.selrotro.selrotro.features.main.wifi.fragments

import android.os.Bundle
import android.view.View
import com.selrotro.selrotro.R

/** The robot joins the network; the step starts the connection's timeout. */
class WifiConnectingFragment : WifiStepFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title(getString(R.string.wifi_connecting))
        viewModel.onConnectPressed()
    }
}
