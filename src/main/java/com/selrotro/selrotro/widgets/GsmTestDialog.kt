/*
 * Overlay card for a GSM test that shows a progress bar while the test runs and offers a cancel
 * label and an action button. bindData fills the texts from an InfoMessage and wires the two
 * callbacks. okBlock receives this view, so the caller can later call setButtonsVisibility(true)
 * to show the success texts and both buttons.
 */
package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.extensions.getColorCompat
import app.ui.binding.ProgressFormBinding
import app.geofence.ui.InfoMessage

class GsmTestDialog : ConstraintLayout {

    lateinit var binding: ProgressFormBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateBinding()
    }

    fun inflateBinding() {
        binding = ProgressFormBinding.inflate(LayoutInflater.from(context), this, true)
        binding.contentLayout.setBackgroundColor(context.getColorCompat(R.color.dark_blue_transparent))
    }

    fun bindData(
        data: InfoMessage,
        cancelBlock: () -> Unit?,
        okBlock: (GsmTestDialog) -> Unit?
    ) {
        binding.subLabelFirst.text = data.text
        if (data.title == null || data.title.isEmpty()) {
            binding.subLabelSecond.visibility = View.GONE
        } else {
            binding.subLabelSecond.text = data.title
        }
        if (data.hint == null) {
            binding.titleLabel.visibility = View.GONE
        } else {
            binding.titleLabel.text = data.hint
            binding.titleLabel.setOnClickListener {
                cancelBlock()
            }
        }
        // Without an action label the card enters its progress state, which also hides the cancel
        // label even when a hint was bound.
        if (data.actionLabel == null || data.actionLabel.isEmpty()) {
            setButtonsVisibility(false)
        } else {
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.text = data.actionLabel
            binding.actionButton.setOnClickListener {
                okBlock(this)
            }
            // INVISIBLE rather than GONE keeps the cancel label's space in the layout while the
            // action button is shown.
            binding.titleLabel.visibility = View.INVISIBLE

        }
    }

    /**
     * true swaps in the success texts and shows both buttons while hiding the progress bar; false
     * shows the progress bar and hides both buttons without touching the texts.
     */
    fun setButtonsVisibility(isSuccess: Boolean) {
        if (isSuccess) {
            binding.progressBar.visibility = View.GONE
            binding.subLabelSecond.text =
                ResourceStrings.getStringOrEmpty(
                    context,
                    R.string.gsm_card_test_success
                )
            binding.subLabelFirst.text = ResourceStrings.getStringOrEmpty(
                context,
                R.string.gsm_card_test_success_text
            )
            binding.actionButton.visibility = View.VISIBLE
            binding.titleLabel.visibility = View.VISIBLE
        } else if (!isSuccess) {
            binding.progressBar.visibility = View.VISIBLE
            binding.actionButton.visibility = View.GONE
            binding.titleLabel.visibility = View.GONE
        }
    }


}
