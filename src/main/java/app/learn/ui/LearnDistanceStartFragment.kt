/*
 * Shows the learn-distance start panel for the current subzone. onViewCreated sets static texts
 * and attaches click handlers. It then observes the view model's zone, so the subtitle, footer
 * helper and icon update with each subzone emitted. The start button calls onReadyClick and the
 * secondary button calls onCancelClick.
 */
package app.learn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceBaseFragment
import app.ui.binding.DetailPanelBinding

class LearnDistanceStartFragment : LearnDistanceBaseFragment<DetailPanelBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DetailPanelBinding {
        return DetailPanelBinding.inflate(inflater, container, false)
    }

    private fun setupTexts() {
        // Hide skip button
        binding.buttonBar.secondaryButton.isVisible = false

        // The label and click handler are still set on the hidden button; they only take effect if
        // its visibility changes.
        binding.buttonBar.secondaryButton.text = ResourceStrings.getStringOrEmpty(requireContext(), R.string.learn_distance_start_screen_cancel)
        binding.status.text = ResourceStrings.getStringOrEmpty(requireContext(), R.string.learn_distance_start_screen_status)
    }
    
    private fun observeZone() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // binding is not touched after that; e.g. subZoneNumber 2 is formatted into both the
        // subtitle and the footer string.
        viewModel.zoneModelLiveData.observe(viewLifecycleOwner) { subzone ->
            binding.subtitle.text = ResourceStrings.getFormattedString(requireContext(), R.string.learn_distance_start_screen_subtitle, subzone.subZoneNumber)
            binding.footer.footerText.text = ResourceStrings.getFormattedString(requireContext(), R.string.learn_distance_start_button_helper, subzone.subZoneNumber)
            // A null starting-point image leaves the icon as it was.
            subzone.imageResLearnStartingPoint?.let { imageResId ->
                binding.icon.setImageResource(imageResId)
            }
        }
    }

    private fun setupClickListeners() {
        binding.footer.startButton.setOnClickListener { view ->
            handleStartClick(view)
        }
        
        binding.buttonBar.secondaryButton.setOnClickListener { view ->
            handleSkipClick(view)
        }
    }

    private fun handleStartClick(view: View) {
        viewModel.onReadyClick()
    }

    private fun handleSkipClick(view: View) {
        viewModel.onCancelClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTexts()
        setupClickListeners()
        observeZone()
    }
}
