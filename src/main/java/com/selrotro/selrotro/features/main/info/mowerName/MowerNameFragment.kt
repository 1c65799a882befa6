/*
 * Shows the robot's serial number and lets the user edit and save its name through the
 * MowerNameContract presenter, which answers through this view's callbacks. Setup runs in a fixed
 * order: the serial number is filled in, the save listener is set, and only then is the presenter
 * attached. A successful save returns to the previous screen.
 */
package com.selrotro.selrotro.features.main.info.mowerName

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics4.AnalyticsTracker
import app.ui.binding.MowerNameBinding
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment2
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import contract.MowerNameContract
import contract.MowerNameView

/**
 * The mower's name, opened from the dashboard's robot info: the robot's serial number and its
 * name, saved at the cloud and on the phone.
 */
class MowerNameFragment : BaseFragment2<MowerNameBinding>(), MowerNameView {

    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Must be assigned before the view is created, because onViewCreated and onDestroyView both
     * use it and an unset lateinit throws.
     */
    lateinit var settings: MowerNameContract

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MowerNameBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.serialNumber.text = settings.getSerialNumber()
        binding.saveButton.setOnClickListener {
            showLoading(true)
            // Surrounding spaces are trimmed before the name is sent. The loading indicator stays
            // on until hideLoading or showSaveError turns it off.
            settings.saveName(binding.name.text.toString().trim())
        }
        // The presenter is attached last, so its first callbacks find the serial number and the
        // save listener already set.
        settings.attach(this)
    }

    override fun onDestroyView() {
        // Releases the presenter before the base class tears the view down.
        settings.onDestroy()
        super.onDestroyView()
    }

    // The screen offers no power-user or shunt option of its own.
    override fun showPowerUserOptions() {}

    override fun showShuntOption() {}

    override fun hideLoading() = showLoading(false)

    override fun showFetchError() {
        binding.name.error = getString(R.string.mower_info_not_loaded)
    }

    override fun showMowerInfo() {}

    override fun showNameTooShort() {
        binding.name.error = getString(R.string.mower_name_too_short)
    }

    override fun showSaveError() {
        showLoading(false)
        binding.name.error = getString(R.string.mower_name_not_saved)
    }

    override fun showName(name: String) = binding.name.setText(name)

    /**
     * The cast assumes the host activity is MainActivity; any other host throws
     * ClassCastException.
     */
    override fun onNameSaved() = (activity as MainActivity).goBack()
}
