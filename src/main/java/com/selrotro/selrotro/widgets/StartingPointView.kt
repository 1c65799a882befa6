/*
 * Dialog card built from a ConfirmDialog that remembers the zone it was opened for. bindData sets
 * the texts and shows either a save button or a timer status line, depending on isCancelable, plus
 * an optional cancel label. showSingleAction can then repurpose the save button into a single
 * action that hands the remembered zone to its callback. setCustomView fills the content frame,
 * and setEnableSaveBtn changes how the save button is drawn.
 */
package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.constant.RobotConstants.ZoneId
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.extensions.applyAlpha
import com.selrotro.selrotro.extensions.getColorCompat
import com.selrotro.selrotro.extensions.resetAlphaAndEnabled
import app.ui.binding.StartingPointAlertBinding
import app.geofence.ui.ConfirmDialog

class StartingPointView : ConstraintLayout {

    /**
     * Set only by bindData when the dialog carries a zone id; a null zone id keeps the value from
     * an earlier bind.
     */
    private var selectedOption: ZoneId? = null
    lateinit var binding: StartingPointAlertBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateBinding()
    }

    fun inflateBinding() {
        binding = StartingPointAlertBinding.inflate(LayoutInflater.from(context), this, true)
        binding.contentLayout.setBackgroundColor(context.getColorCompat(R.color.dark_blue_transparent))
    }

    fun bindData(data: ConfirmDialog, cancelBlock: () -> Unit, okBlock: () -> Unit) {
        binding.subtitleLabel.text = data.text
        data.zoneId?.let {
            selectedOption = it
        }
        if (data.title.isNotEmpty()) {
            binding.valueLabel.text = data.title
        } else {
            binding.valueLabel.visibility = View.GONE
        }
        // A dialog that is not cancelable gets no save button and shows the prolong timer text
        // instead.
        if (data.isCancelable) {
            binding.statusLabel.visibility = View.GONE
            binding.startingPointAlertSaveBtn.text = data.okText
            binding.startingPointAlertSaveBtn.setOnClickListener {
                okBlock()
            }
        } else {
            binding.startingPointAlertSaveBtn.visibility = View.GONE
            binding.statusLabel.text =
                ResourceStrings.getStringOrEmpty(
                    context,
                    R.string.prolong_timer
                )
        }
        if (data.cancelText == null) {
            binding.titleLabel.visibility = View.GONE
        } else {
            binding.titleLabel.text = data.cancelText
            binding.titleLabel.setOnClickListener {
                cancelBlock()
            }
        }
    }

    /**
     * Always shows the save button and the general message, even if bindData hid them, and
     * replaces the click action that bindData set.
     */
    fun showSingleAction(okBlock: (ZoneId?) -> Unit?) {
        binding.statusLabel.visibility = View.GONE
        binding.startingPointAlertSaveBtn.visibility = View.VISIBLE
        binding.startingPointAlertSaveBtn.text = ResourceStrings.getStringOrEmpty(
            context,
            R.string.learn_how_homezone
        )
        binding.valueLabel.text = ResourceStrings.getStringOrEmpty(
            context,
            R.string.starting_point_general_dialog_msg
        )
        binding.valueLabel.visibility = View.VISIBLE
        binding.startingPointAlertSaveBtn.setOnClickListener {
            okBlock(selectedOption)
        }
    }

    fun setCustomView(customView: View) {
        // Clears the frame first so that only one custom view is present at a time.
        binding.containerFrame.removeAllViews()
        binding.containerFrame.addView(customView)
    }

    fun setEnableSaveBtn(isEnabled: Boolean) {
        if (isEnabled) {
            binding.startingPointAlertSaveBtn.resetAlphaAndEnabled()
        } else if (!isEnabled) {
            // Sets the button to half alpha; the other branch calls resetAlphaAndEnabled instead.
            binding.startingPointAlertSaveBtn.applyAlpha(0.5f)
        }
    }

}
