/*
 * Card that shows a robot's shunt state from a ShuntModel. applyModel maps the model to a
 * temporary or permanent duration, then sets the icon background and the two labels. For a
 * permanent shunt, the isRKS flag also decides whether the title, background image and badge views
 * are shown and filled or hidden.
 */
package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.model.robotmodel.DisableDuration
import com.selrotro.selrotro.data.model.robotmodel.ShuntModel
import app.ui.binding.MotionCardBinding

class ShuntBanner : ConstraintLayout {

    lateinit var binding: MotionCardBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateBinding()
    }

    fun inflateBinding() {
        binding = MotionCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun ShuntModel.toShuntType(): DisableDuration {
        // A primary value of 2 maps to TEMP; any other value, such as 0 or 1, maps to PERMANENT.
        return if (this.primary == 2) DisableDuration.TEMP else DisableDuration.PERMANENT
    }

    private fun hideShuntViews() {
        binding.titleLabel.visibility = GONE
        binding.backgroundImage.visibility = GONE
        binding.badgeLabel.visibility = GONE
        binding.badgeImage.visibility = GONE
    }

    /**
     * Also sets the red circle background and the expiry title, so the permanent RKS case needs
     * nothing more after this call.
     */
    private fun showShuntViews() {
        binding.titleLabel.visibility = VISIBLE
        binding.backgroundImage.visibility = VISIBLE
        binding.backgroundImage.setImageResource(R.drawable.ic_gsm_on)
        binding.badgeLabel.visibility = VISIBLE
        binding.badgeImage.visibility = VISIBLE
        binding.badgeImage.setImageResource(R.drawable.ic_geofence_icon_vector)
        binding.imageOne.setBackgroundResource(R.drawable.background_red_circle)
        binding.labelTwo.text = context.getString(R.string.robot_shunt_details_no_exp)
        binding.labelOne.text = context.getString(R.string.robot_shunt_details_exp_title)
    }

    fun applyModel(model: ShuntModel, isRKS: Boolean) {
        when (model.toShuntType()) {
            DisableDuration.PERMANENT -> {
                if (isRKS) {
                    showShuntViews()
                } else {
                    hideShuntViews()
                    binding.imageOne.setBackgroundResource(R.drawable.background_white50_16dp_rect)
                    binding.labelTwo.text = context.getString(R.string.robot_shunt_details_no_exp)
                    binding.labelOne.text = context.getString(R.string.robot_shunt_details_title)
                }
            }
            // The temporary branch leaves the title, background and badge visibility as the
            // previous applyModel call set them, so a reused card keeps those views.
            DisableDuration.TEMP -> {
                binding.imageOne.setBackgroundResource(R.drawable.background_dark_blue_24dp_rect)
                binding.labelTwo.text =
                    context.getString(R.string.robot_shunt_details_temp_warning)
                binding.labelOne.text = context.getString(R.string.robot_shunt_details_temp_title)
            }
        }
    }

}
