/*
 * Hosts the Wi-Fi setup flow as one screen whose content WifiViewModel decides. onCreate copies
 * the launch extras into the view model and routes back presses to it. It then observes the setup
 * step, which swaps fragments or closes the flow; a reconnect flag, which raises a dialog; and a
 * connection event, which closes the flow. Both close paths remove every fragment, finish, and
 * then clear the view model store.
 */
package com.selrotro.selrotro.features.main.wifi

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.selrotro.selrotro.R
import com.selrotro.selrotro.extensions.addFragment
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.extensions.removeSelf
import com.selrotro.selrotro.extensions.replaceFragment
import com.selrotro.selrotro.extensions.showConfirmationDialog
import com.selrotro.selrotro.features.base.BaseActivity
import com.selrotro.selrotro.features.main.diagnose.DiagnoseFragmentFactory
import com.selrotro.selrotro.features.main.wifi.fragments.WifiConnectingFragment
import com.selrotro.selrotro.features.main.wifi.fragments.WifiIntroFragment
import com.selrotro.selrotro.features.main.wifi.fragments.WifiManualFragment
import com.selrotro.selrotro.features.main.wifi.fragments.WifiPasswordFragment
import com.selrotro.selrotro.features.main.wifi.fragments.WifiScanFragment
import com.selrotro.selrotro.features.main.wifi.fragments.WifiSuccessFragment
import app.injection.ViewModelFactory
import javax.inject.Inject

class WifiActivity : BaseActivity() {

    companion object {
        private const val TAG = "WifiActivity"
        const val EXTRA_FROM_MENU = "FROM_MENU"
        const val EXTRA_DEPARTURE_POINT = "departure_point"

        /**
         * Only the departure point is put in the intent, so a flow launched here reads
         * EXTRA_FROM_MENU as false.
         */
        fun start(context: Context, departurePoint: DeparturePoint) {
            val intent = Intent(context, WifiActivity::class.java)
            intent.putExtra(EXTRA_DEPARTURE_POINT, departurePoint)
            context.startActivity(intent)
        }
    }

    enum class DeparturePoint {
        LawnAndMowerSettings
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily through the injected factory, so it must not be touched before
     * viewModelFactory is set; an unset lateinit throws.
     */
    private val wifiViewModel: WifiViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi_connection)

        val fromLawnAndMowerSettings = intent.getBooleanExtra(EXTRA_FROM_MENU, false)
        wifiViewModel.lawnAndMowerSettingsFlow = fromLawnAndMowerSettings

        wifiViewModel.entryPoint = getDeparturePoint()

        logDebugTagged(TAG, "onCreate: starting the Wifi Setup flow")

        // The callback is enabled from the start, so back presses go to the view model instead of
        // finishing the activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                logDebugTagged(TAG,"onBackPressed: back pressed")
                wifiViewModel.onBackClicked()
            }
        })

        // show the screen for the current setup step, -1 closes the flow
        wifiViewModel.wifiUiState.observe(this) { state ->
            when (state) {
                // Steps 0 and 2 to 6 replace the shown fragment, while step 7 adds the diagnose
                // fragment on top. A value not listed, such as 1, changes nothing.
                0 -> {
                    replaceFragment(WifiIntroFragment())
                }
                3 -> replaceFragment(WifiPasswordFragment())
                2 -> replaceFragment(WifiScanFragment())
                4 -> replaceFragment(WifiConnectingFragment())
                6 -> replaceFragment(WifiManualFragment())
                5 -> {
                    wifiViewModel.disposeTimers()
                    replaceFragment(WifiSuccessFragment())
                }
                7 -> addFragment(DiagnoseFragmentFactory())
                -1 -> {
                    // finish() must come before clearViewModelIfFinishing, because isFinishing
                    // only turns true after finish() is called, and the store is cleared only
                    // then.
                    logDebugFor(this, "finishing the Wifi Flow")
                    clearAllFragments()
                    finish()
                    clearViewModelIfFinishing()
                }
            }
        }

        wifiViewModel.reconnectSignal.observe(this) {
            // alert the user for reconnection
            logDebugTagged(TAG, "Wifi Flow: show wifi module issue popup")

            // Every emission is logged, but only true shows the dialog. Closing it writes false
            // back, so LiveData redelivering its last value to a new observer does not raise the
            // dialog again.
            if (it) {
                showConfirmationDialog(
                    onClose = {
                        wifiViewModel.reconnectSignal.setValue(false)
                    },
                    allowedToDismiss = true
                )
            }
        }

        // Any emission closes the flow, whatever its value.
        wifiViewModel.connectedEvent.observe(this) {
            // close flow
            closeFlowOnDisconnect()
        }
    }

    private fun clearViewModelIfFinishing() {
        if(isFinishing) {
            logDebugFor(this, "Wifi Flow: requesting to clear the viewModel - onCleared??")
            wifiViewModel.disposeTimers()
            // Clearing the store calls onCleared on the view models it holds, after their timers
            // are disposed.
            viewModelStore.clear()
        }
    }

    private fun getDeparturePoint(): DeparturePoint? {
        // API 33 and above use the typed overload, while older versions cast with as?. Both yield
        // null when the extra is absent or is not a DeparturePoint.
        val departurePoint =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_DEPARTURE_POINT, DeparturePoint::class.java)
            } else {
                intent.getSerializableExtra(EXTRA_DEPARTURE_POINT) as? DeparturePoint
            }

        return departurePoint
    }

    private fun closeFlowOnDisconnect() {
        logDebugFor(this, "closing the Wifi Flow due to ble disconnection")
        // Runs the same close sequence as step -1, after telling the view model about the
        // disconnection.
        wifiViewModel.closeOnBleDisconnect()
        clearAllFragments()
        finish()
        clearViewModelIfFinishing()
    }

    private fun clearAllFragments() {
        logDebugFor(this, "clearAllFragments called")

        val allFragments = supportFragmentManager.fragments

        allFragments.forEach {
            it.removeSelf()
        }
    }

}
