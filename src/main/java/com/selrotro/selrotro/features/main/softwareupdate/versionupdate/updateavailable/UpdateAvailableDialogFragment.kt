/*
 * Shows the update-available screen, whose description joins the current and new version from the
 * presenter. Tapping labelOne checks for a cellular, Wi-Fi or Ethernet network before asking the
 * presenter to retry. With no network it shows a retry dialog that loops back to the same check.
 * The presenter is attached once the view exists and detached when the view is destroyed. Most
 * presenter callbacks only log. The exceptions are navigateToMainScreen, which swaps in
 * ResultScreen, and showRobotOutOfRange, which shows an out-of-range dialog through the shared
 * alertDialog.
 */
package com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updateavailable

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.common.LeftPanelStyler
import app.geofence.ui.InfoMessage
import app.ui.binding.SpaceImageRowBinding
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.extensions.logInfo
import com.selrotro.selrotro.extensions.showInfoDialog
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import contract.UpdateAvailablePresenter
import contract.UpdateAvailableView
import result.ResultScreen
import javax.inject.Inject

public class UpdateAvailableDialogFragment : BaseFragment(), UpdateAvailableView {
    /**
     * Set in onCreateView; as a lateinit, reading it before then throws.
     */
    lateinit var binding: SpaceImageRowBinding

    @Inject
    lateinit var mPresenter: UpdateAvailablePresenter

    /**
     * Set to true when the out-of-range dialog opens and to false when its action is taken.
     */
    private var dialogShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SpaceImageRowBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Attached here and detached in onDestroyView before the base class runs.
        mPresenter.attachView(this)
        
        // Set the Left-Panel button styles
        LeftPanelStyler.applyLeftPanelStyle(
            activity,
            binding.includedFooter.button,
            binding.includedFooter.progress,
            binding.includedFooter.container,
            binding.spacer
        )
        
        // Set description text
        setDescriptionText()
        
        // Set up click listener
        setupClickListeners()
    }

    override fun onDestroyView() {
        mPresenter.detachView()
        super.onDestroyView()
    }

    private fun setupClickListeners() {
        binding.labelOne.setOnClickListener { checkConnectionAndRetry() }
    }
    
    /**
     * With a network, any open dialog is dismissed before the retry so it does not stay over the
     * screen. Without one, the no-connection dialog is shown, and its action calls this method
     * again.
     */
    private fun checkConnectionAndRetry() {
        if (isNetworkAvailable()) {
            alertDialog?.dismiss()
            mPresenter.retryConnection()
        } else {
            showNoConnectionDialog()
        }
    }
    
    private fun showNoConnectionDialog() {
        // Any existing dialog is dismissed first, so repeated failed retries replace the dialog
        // instead of stacking new ones on top.
        alertDialog?.dismiss()
        val infoMessage = InfoMessage(
            title = "",
            text = activity?.let {
                ResourceStrings.getStringOrEmpty(
                    it,
                    R.string.common_error_no_connection_description
                )
            },
            hint = activity?.let {
                ResourceStrings.getStringOrEmpty(
                    it,
                    R.string.common_error_no_or_weak_connection
                )
            },
            actionLabel = activity?.let {
                ResourceStrings.getStringOrEmpty(
                    it,
                    R.string.common_retry_upper_case
                )
            }
        )
        
        alertDialog = (
            activity?.showInfoDialog(
                infoMessage,
                action = { checkConnectionAndRetry() },
                cancelAction = { alertDialog?.dismiss() }
            )
        )
    }
    
    private fun isNetworkAvailable(): Boolean {
        // Availability is judged by transport alone. An active network over cellular, Wi-Fi or
        // Ethernet gives true. With no active network the capabilities are null, which falls
        // through to false.
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        
        return when {
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true
            else -> false
        }
    }
    
    private fun setDescriptionText() {
        val label = binding.labelTwo
        // The five parts are joined with no separator, so any spaces or punctuation must come from
        // the string resources themselves.
        label.text = String.format(
            "%s%s%s%s%s",
            getString(R.string.software_update_current_version_prefix),
            mPresenter.currentVersion,
            getString(R.string.software_update_new_version_prefix),
            mPresenter.newVersion,
            getString(R.string.software_update_question)
        )
    }

    override fun navigateToMainScreen() {
        (activity as MainActivity).replaceFragment(ResultScreen::class.java)
    }

    /**
     * Only logs; this fragment shows no dialog for this case.
     */
    override fun showNoInternet() {
        logInfo("Connection", "noInternetConnection")
    }

    override fun showRobotOutOfRange() {
        logInfo("Connection", "robotOutOfRange")
        // The null check stops repeated out-of-range reports from opening a second dialog while
        // one is showing.
        if(alertDialog == null){
            val infoMessage = InfoMessage(title = "",
                text = activity?.let {
                    ResourceStrings.getStringOrEmpty(it, R.string.common_popup_settings_out_of_range_description)
                },
                hint = activity?.let {
                    ResourceStrings.getStringOrEmpty(it, R.string.connectivity_in_app_possible_failure)
                },
                actionLabel = "")

            dialogShown = true

            // Both the action and the cancel path clear alertDialog, so the next out-of-range
            // report can show the dialog again.
            alertDialog = (
                activity?.showInfoDialog(
                    infoMessage,
                    action = {
                        dialogShown = false
                        alertDialog?.dismiss()
                        alertDialog = null
                    }, cancelAction = { alertDialog = null }
                )
            )
        }
    }

    override fun showNoInternetAndOutOfRange() {
        logInfo("Connection", "noInternetAndOutOfRange")
    }

    override fun onQuameViaRestored() {
        logInfo("Connection", "robotConnectionrestored")
    }
}
