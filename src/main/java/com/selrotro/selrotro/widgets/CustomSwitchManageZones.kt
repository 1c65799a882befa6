/*
 * Wraps an inflated switch row. Its toggle swaps which of two labels is shown, and only changes
 * the user presses are reported to an OnToggleListener. setOnCheckedListener must be called before
 * the user first taps the toggle, because the callback reads the listener field. Changes made
 * through setChecked run later on the toggle's message queue; they update the labels but do not
 * notify the listener.
 */
package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SwitchRowBinding

class CustomSwitchManageZones : ConstraintLayout {

    lateinit var binding: SwitchRowBinding
    private lateinit var listener: OnToggleListener

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        inflateBinding()
    }

    fun inflateBinding() {
        binding = SwitchRowBinding.inflate(LayoutInflater.from(context), this, true)
        binding.toggle.setOnCheckedChangeListener { buttonView, isChecked ->
            val switchChecked = binding.toggle.isChecked
            if (switchChecked) {
                binding.labelSecond.visibility = View.VISIBLE
                binding.labelFirst.visibility = View.GONE
            } else if (!switchChecked) {
                binding.labelSecond.visibility = View.GONE
                binding.labelFirst.visibility = View.VISIBLE
            }
            // isPressed is true only during a touch, so changes made by setChecked skip the
            // listener.
            if (buttonView.isPressed) {
                listener.onToggled(buttonView, isSwitchChecked())
            }
        }
    }

    fun setOnCheckedListener(listener: OnToggleListener) {
        this.listener = listener
    }


    fun setContentDescription(description: String) {
        binding.toggle.contentDescription = description
    }

    fun setTag(tag: String) {
        binding.toggle.tag = tag
    }

    fun setChecked(state: Boolean) {
        // Because this is posted, isSwitchChecked called straight after still returns the old
        // state.
        binding.toggle.post { binding.toggle.isChecked = state }
    }

    fun isSwitchChecked(): Boolean {
        val switchStatus = binding.toggle.isChecked
        return switchStatus
    }

    fun setSwitchEnabled(state: Boolean) {
        binding.toggle.isClickable = state
    }
    interface OnToggleListener {
        fun onToggled(view: View, isChecked: Boolean)
    }

}
