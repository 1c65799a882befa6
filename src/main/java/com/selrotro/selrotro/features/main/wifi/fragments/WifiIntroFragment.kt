/*
 * Lists the networks the robot reports through the shared view model and lets the user pick one or
 * choose to type another in. The scan starts only after every observer is in place.
 */
package com.selrotro.selrotro.features.main.wifi.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrotro.selrotro.R
import wifi2.WifiNetworkAdapter

/** The networks the robot sees: a tap chooses one; "other network" types one in. */
class WifiIntroFragment : WifiStepFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title(getString(R.string.wifi_intro_title))
        val list = show<RecyclerView>(R.id.wifi_networks)
        list.layoutManager = LinearLayoutManager(requireContext())
        // Each new list replaces the adapter with one built from it. A tap hands the tapped
        // network to onNetworkSelected.
        viewModel.wifiNetworks.observe(viewLifecycleOwner) { networks ->
            list.adapter = WifiNetworkAdapter(requireContext(), networks) { viewModel.onNetworkSelected(it) }
        }
        val status = show<TextView>(R.id.wifi_status)
        // The status text changes only on true, so a false leaves whatever was last shown.
        viewModel.scanInProgress.observe(viewLifecycleOwner) { if (it) status.setText(R.string.wifi_searching) }
        viewModel.scanTimedOut.observe(viewLifecycleOwner) { if (it) status.setText(R.string.wifi_no_networks) }
        button(R.id.wifi_secondary, R.string.wifi_other_network) { viewModel.onJoinOtherNetwork() }
        viewModel.startScanMode()
    }
}
