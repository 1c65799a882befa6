/*
 * Fragment for learning a sub-zone starting point, built on DetailPanelBinding and the viewModel
 * it inherits. onViewCreated wires the click listeners and observers, then hides the divider and
 * labels the status button. Every subZoneState emission rewrites the subtitle, the footer help
 * text and the icon. A refresh event removes the fragment.
 */
package features.zone.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.extensions.removeSelf
import com.selrotro.selrotro.features.main.ots.OtsFragment
import app.ui.binding.DetailPanelBinding

class ZoneSetupFragment : OtsFragment<DetailPanelBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DetailPanelBinding {
        return DetailPanelBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()

        binding.buttonBar.divider.visibility = View.GONE
        binding.buttonBar.statusButton.text = ResourceStrings.getStringOrEmpty(requireContext(), R.string.status_learn_another_starting_point)
    }

    private fun observeViewModel() {
        viewModel.refreshEvent.observe(viewLifecycleOwner) { removeSelf() }
        // Both texts are formatted with subZoneNumber. The icon changes only when
        // imageResLearnStartingPoint is non-null; otherwise the previous image stays.
        viewModel.subZoneState.asLiveData().observe(viewLifecycleOwner) { subZone ->
            binding.subtitle.text = ResourceStrings.getFormattedString(requireContext(), R.string.subzone_rc_cutting_anchor_point, subZone.subZoneNumber)
            binding.footer.footerText.text = ResourceStrings.getFormattedString(requireContext(), R.string.subzone_rc_cutting_relocate_anchor_point_help, subZone.subZoneNumber)
            subZone.imageResLearnStartingPoint?.let { binding.icon.setImageResource(it.toInt()) }
        }
    }

    private fun setupClickListeners() {
        // Removal is not done here; it happens when the viewModel emits refreshEvent.
        binding.footer.refreshButton.setOnClickListener { viewModel.refresh() }
        // Selection is delegated to subZoneState, and its emissions then drive the observer above.
        binding.buttonBar.statusButton.setOnClickListener { viewModel.subZoneState.select() }
    }
}
