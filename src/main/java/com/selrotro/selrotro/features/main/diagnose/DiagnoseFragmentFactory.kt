/*
 * Renders DiagnoseViewModel's state stream into three labels. The view's coroutine collects
 * uiState, and each emission maps the state to network, signal and result text. Each text comes
 * either from a formatted string resource or from a raw value.
 */
package com.selrotro.selrotro.features.main.diagnose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.injection.ViewModelFactory
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.diagnose.DiagnoseState.FormattedText
import kotlinx.coroutines.launch

/**
 * The diagnosis of the robot's connectivity (the name DiagnoseMembersInjector gives the screen):
 * the state its view model reports, its network, signal and result, or when it was last seen.
 */
class DiagnoseFragmentFactory : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first access and scoped to the fragment, using viewModelFactory, which
     * must be set by then.
     */
    private val viewModel by viewModels<DiagnoseViewModel> { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_diagnose, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.uiState.collect { show(it) } }
    }

    private fun show(state: DiagnoseState) {
        // For LastSeenState, the network label shows the last-seen time and the signal label shows
        // the connection state.
        val (network, signal, result) = when (state) {
            is DiagnoseState.WifiResultState -> Triple(text(state.networkName), text(state.rssi), text(state.testResult))
            is DiagnoseState.ResultState.NetworkInfoState -> Triple(text(state.networkName), text(state.rssi), text(state.testResult))
            is DiagnoseState.ResultState.LastSeenState -> Triple(state.lastSeen, text(state.connectionState), text(state.testResult))
            // Idle clears all three labels.
            DiagnoseState.IdleState -> Triple("", "", "")
        }
        label(R.id.diagnose_network).text = network
        label(R.id.diagnose_signal).text = signal
        label(R.id.diagnose_result).text = result
    }

    private fun label(id: Int): TextView = ViewCompat.requireViewById(requireView(), id)

    /**
     * A resource id takes priority and is formatted with formatArgs. Without one, the plain value
     * is used.
     */
    private fun text(text: FormattedText): String =
        text.resId?.let { getString(it, *text.formatArgs) } ?: text.value
}
