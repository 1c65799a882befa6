/*
 * Shows a detail screen with a yes/no header and a footer, both driven by the view model. Once the
 * view exists, it observes view-model data tied to the view's lifecycle and then wires the
 * buttons. The buttons only forward choices back to the view model.
 */
package app.ui.zonesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.extensions.removeSelf
import com.selrotro.selrotro.extensions.toVisibility
import com.selrotro.selrotro.features.main.ots.BaseBindingFragment
import com.selrotro.selrotro.features.main.ots.utils.ZoneType
import app.ui.binding.FrameDetailBinding

class ZoneSettingsFragment : BaseBindingFragment<FrameDetailBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FrameDetailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupClickListeners()
    }

    private fun observeViewModel() {
        // Any zoneEvent emission removes this fragment, whatever value it carries.
        viewModel().zoneEvent.observe(viewLifecycleOwner) { removeSelf() }

        // The footer is visible only while back is enabled; its message is set only on enabled
        // emissions, so a hidden footer keeps its last text.
        viewModel().backEnabled.observe(viewLifecycleOwner) { enabled ->
            if (enabled) {
                // An index of zero does not count as an extra zone, so the extra-zone text also
                // needs an index of one or more.
                val isExtraZone = viewModel().learnSetup.zoneIndex() > 0
                val isMainZone = viewModel().lawnType.current() === ZoneType.Main
                // The extra-zone message is only shown outside the main zone
                val message =
                    if (!isMainZone && isExtraZone) ResourceStrings.getStringOrEmpty(
                        requireContext(),
                        R.string.rk_footer_message_sonar_cycle_extra_zone
                    )
                    else ResourceStrings.getStringOrEmpty(requireContext(), R.string.rk_footer_message_sonar_cycle_main_zone)
                binding.footer.message.text = message
            }
            binding.footer.container.visibility = enabled.toVisibility()
        }
    }

    private fun setupClickListeners() {
        // The header buttons pass the user's answer to learnSetup: true for yes, false for no.
        binding.header.noButton.setOnClickListener { viewModel().learnSetup.select(false) }
        binding.header.yesButton.setOnClickListener { viewModel().learnSetup.select(true) }
        binding.footer.actionButton.setOnClickListener { viewModel().onFooterActionClicked() }
    }
}
