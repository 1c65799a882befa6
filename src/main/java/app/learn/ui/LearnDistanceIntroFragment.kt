/*
 * Shows the learn-distance introduction card. Once the view exists, it fills the texts and
 * illustration. It then wires the primary button to start a BLE scan and the secondary button to
 * the view model's cancel handling. This work runs in onViewCreated after the base class setup,
 * since it uses the binding and the shared viewModel.
 */
package app.learn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceBaseFragment
import app.ui.binding.ImageTextCardBinding

class LearnDistanceIntroFragment : LearnDistanceBaseFragment<ImageTextCardBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ImageTextCardBinding {
        // attachToRoot is false because the fragment returns this view and the framework attaches
        // it to the container.
        return ImageTextCardBinding.inflate(inflater, container, false)
    }

    private fun setupTexts() {
        // requireContext throws if the fragment is not attached, so these lookups are made only
        // from onViewCreated; a missing string resolves through getStringOrEmpty.
        binding.cardHeader.primaryButton.text = ResourceStrings.getStringOrEmpty(requireContext(), R.string.learn_distance_introduction_screen_pair)
        binding.cardHeader.secondaryButton.text = ResourceStrings.getStringOrEmpty(requireContext(), R.string.learn_distance_introduction_screen_cancel_pair_alert)
        binding.textContent.text = ResourceStrings.getStringOrEmpty(requireContext(), R.string.learn_distance_introduction_screen_subtitle)
        binding.title2.text = ResourceStrings.getStringOrEmpty(requireContext(), R.string.learn_distance_introduction_screen_title)
        binding.image.setImageResource(R.drawable.illustration_pair)
    }

    private fun setupEmptyState() {
    }

    private fun setupClickListeners() {
        binding.cardHeader.primaryButton.setOnClickListener { view ->
            handlePairClick(view)
        }
        
        binding.cardHeader.secondaryButton.setOnClickListener { view ->
            handleCancelPairClick(view)
        }
    }

    private fun handlePairClick(view: View) {
        viewModel.startBleScan()
    }

    private fun handleCancelPairClick(view: View) {
        viewModel.onCancelClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTexts()
        setupEmptyState()
        setupClickListeners()
    }
}
