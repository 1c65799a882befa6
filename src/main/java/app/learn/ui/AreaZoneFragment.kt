/*
 * Shows the area-zone step of the learn-distance flow: it inflates the button-bar layout, fills
 * its texts, then binds view-model LiveData to the views and forwards clicks and picker changes to
 * the view model. `onViewCreated` runs these in a fixed order: labels, observers, listeners.
 * `toggleLiveData` is shared state. The picker's scroll listener sets it to true whenever
 * scrolling is not idle, and an observer then makes both zone buttons unclickable. The number
 * picker is rebuilt from the robot's area list each time a new maximum sub-zone area id arrives.
 */
package app.learn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import app.ui.binding.ButtonBarDetailBinding
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceBaseFragment
import com.selrotro.selrotro.features.main.ots.utils.SubZonePicker
import app.model.AreaParams
import com.selrotro.selrotro.features.main.ots.model.OtsSubZone as SubZone

class AreaZoneFragment : LearnDistanceBaseFragment<ButtonBarDetailBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ButtonBarDetailBinding {
        // Passing false leaves attaching to the fragment framework, which adds the returned root
        // view to the container itself.
        return ButtonBarDetailBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLabels()

        observeViewModel()
        setupListeners()
    }

    /**
     * Sets the text for all UI elements by pulling from the ResourceStrings Singleton.
     * Each line passes the Context directly and uses the Android R ID.
     */
    private fun setupLabels() {
        // Fetch all strings directly using the context
        val strings = ResourceStrings

        // These are the first-flow texts. The `getFirstFlow()` branch below replaces some of them.
        binding.buttonBar.primaryButton.text =
            strings.getStringOrEmpty(requireContext(), R.string.learn_distance_button_doitforme)
        binding.buttonBar.secondaryButton.text =
            strings.getStringOrEmpty(requireContext(), R.string.learn_distance_button_manually)
        // This button reads its text straight from the resource id rather than through
        // `ResourceStrings`. The footer click still calls `onBackClicked()`.
        binding.footer.btnNext.setText(R.string.landing_button_back)

        binding.subtitle.text =
            strings.getStringOrEmpty(requireContext(), R.string.learn_distance_area_zone_subtitle)
        binding.title.text =
            strings.getStringOrEmpty(requireContext(), R.string.learn_distance_area_zone_title)

        // Outside the first flow only the manual path stays. The auto button is removed, and the
        // title and secondary text change. The subtitle keeps its first-flow text.
        if (!viewModel.getFirstFlow()) {
            // GONE also frees the button's layout space, unlike INVISIBLE.
            binding.buttonBar.primaryButton.visibility = View.GONE
            binding.title.text =
                strings.getStringOrEmpty(
                    requireContext(),
                    R.string.learn_distance_area_zone_title_help
                )
            binding.buttonBar.secondaryButton.text = strings.getStringOrEmpty(
                requireContext(),
                R.string.place_the_robot_in_zone_number
            )
        }
    }

    private fun observeViewModel() {
        // Each emitted sub-zone rewrites the status with its `subZoneNumber` formatted into the
        // string. The caption is the same on every emission.
        viewModel.zoneModelLiveData.observe(viewLifecycleOwner) { it: SubZone ->
            binding.status.text = ResourceStrings.getFormattedString(
                requireContext(),
                R.string.centered_in_zone_number,
                it.subZoneNumber
            )

            binding.caption.text = ResourceStrings.getStringOrEmpty(
                requireContext(),
                R.string.learn_distance_caption_5
            )
        }

        //---------------------------------------------------
        // ENABLE AND DISABLE ZONE BUTTONS FOR TOGGLE
        //---------------------------------------------------
        viewModel.toggleLiveData.observe(viewLifecycleOwner) {
            // The value is true while the picker scrolls, so both buttons ignore taps until it is
            // idle again. Observers are delivered once the view lifecycle reaches STARTED, which
            // comes after `setupListeners()`. The clickable state written here therefore wins over
            // the one set by `setOnClickListener`.
            binding.buttonBar.primaryButton.isClickable = !it
            binding.buttonBar.secondaryButton.isClickable = !it
        }

        viewModel.maxSubZoneAreaIdLiveData.observe(viewLifecycleOwner) { maxAreaId ->
            val robotAreaList = viewModel.getRobotAreaList()
            logDebugFor(
                this,
                "LearnDistance: maxAllowedSubZoneAreaId: " + maxAreaId + " - list: " + robotAreaList
            )
            // Only `AreaParams` elements of the area list reach the picker. `maxAreaId` is passed
            // as its size.
            SubZonePicker.setupAreaPicker(
                numberPicker = binding.header.numberPicker,
                areaParamsList = viewModel.getRobotAreaList().filterIsInstance<AreaParams>(),
                size = maxAreaId,
                isMetric = viewModel.getRobotType()
            )
        }
    }

    // --- Navigation & Listener Methods ---
    private fun setupListeners() {
        binding.footer.btnNextContainer.setOnClickListener {
            viewModel.onBackClicked()
        }

        // BUTTON 1: Do it for me
        binding.buttonBar.primaryButton.setOnClickListener {
            // This logs the picker value for tracing only. `onDoItForMeClick()` takes no argument,
            // so the selection reaches the view model through `onZoneAreaChanged`.
            logDebugFor(
                this,
                "LearnDistanceAreaZoneFragment: onAutoClick - subZoneAreaId: " + binding.header.numberPicker.value
            )
            viewModel.onDoItForMeClick()
        }

        // BUTTON 2: Manually
        binding.buttonBar.secondaryButton.setOnClickListener {
            logDebugFor(
                this,
                "LearnDistanceAreaZoneFragment: onManuallyClick - subZoneAreaId: " + binding.header.numberPicker.value
            )
            // This works the same as the auto button, including the log line. The manual path is
            // the only button left when not in the first flow.
            viewModel.onManualClick()
        }

        // 1. ADD LISTENER FOR VALUE CHANGE EVENTS
        binding.header.numberPicker.setOnValueChangedListener { numberPicker: NumberPicker?, prevValue: Int, selectedValue: Int ->
            // Pass the newly selected value to the ViewModel
            viewModel.onZoneAreaChanged(selectedValue)
        }

        // 2. ADD LISTENER FOR SCROLL STATE CHANGES
        binding.header.numberPicker.setOnScrollListener { view: NumberPicker?, scrollState: Int ->
            // The toggle is active while the picker is not idle
            viewModel.toggleLiveData.value =
                scrollState != NumberPicker.OnScrollListener.SCROLL_STATE_IDLE
        }
    }
}
