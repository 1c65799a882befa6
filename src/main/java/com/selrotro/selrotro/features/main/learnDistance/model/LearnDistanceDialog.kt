/*
 * Shows a non-cancellable alert built from a LearnDistanceDialogModel. onCreate drops an instance
 * that has no model. onCreateDialog inflates AnimatedButtonRowBinding, fills it from the model,
 * and wires the two buttons to overridable hooks that forward to the listeners given at
 * construction. A null model field is skipped, so its view keeps its layout state.
 */
package com.selrotro.selrotro.features.main.learnDistance.model

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.binding.AnimatedButtonRowBinding
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.extensions.configureDialogWidth

open class LearnDistanceDialog(
    val learnDistanceDialogModel: LearnDistanceDialogModel?,
    private val positiveListener: View.OnClickListener?,
    private val negativeListener: View.OnClickListener?
) : DialogFragment() {

    /**
     * The system recreates the dialog through this after a rotation or a restore. Without a model
     * it goes at once, and LearnDistanceActivity shows it again from its view model.
     */
    constructor() : this(null, null, null)

    lateinit var binding: AnimatedButtonRowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With showsDialog false, DialogFragment builds no dialog, so onCreateDialog and the
        // binding are never reached. dismissAllowingStateLoss works even after the host state is
        // saved.
        if (learnDistanceDialogModel == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = AnimatedButtonRowBinding.inflate(
            layoutInflater,
            null,
            false
        )

        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create().apply {
                configureDialogWidth(0.9)
                // Cancelling is blocked on both the dialog and the fragment, because
                // DialogFragment applies its own isCancelable to the dialog and would override
                // setCancelable alone.
                setCancelable(false)
                this@LearnDistanceDialog.isCancelable = false
                setCanceledOnTouchOutside(false)
            }.apply {

                // This runs after binding is assigned above, because both helpers read the
                // lateinit binding.
                populateViews()
                bindClickListeners()
            }
    }

    private fun bindClickListeners() {
        // secondaryButton carries the positive action and primaryButton the negative one, matching
        // populateViews, which labels secondaryButton from positiveBtnTextRes.
        binding.secondaryButton.setOnClickListener {

            onPositiveClick(it)
        }
        binding.primaryButton.setOnClickListener {

            onNegativeClick(it);
        }
    }

    private fun populateViews() {
        val learnDistanceDialogModel = learnDistanceDialogModel ?: return
        learnDistanceDialogModel.positiveBtnTextRes?.let { binding.secondaryButton.visibility = View.VISIBLE; binding.secondaryButton.text = ResourceStrings.getString(requireActivity(), it) }
        learnDistanceDialogModel.negativeBtnTextRes?.let { binding.primaryButton.visibility = View.VISIBLE; binding.primaryButton.text = ResourceStrings.getString(requireActivity(), it) }
        learnDistanceDialogModel.titleRes?.let { binding.title.visibility = View.VISIBLE; binding.title.text = ResourceStrings.getString(requireActivity(), it) }
        learnDistanceDialogModel.subtitleRes?.let { binding.subtitle.visibility = View.VISIBLE; binding.subtitle.text = ResourceStrings.getString(requireActivity(), it) }
        learnDistanceDialogModel.imageRes?.let { binding.icon.setImageResource(it) }
        learnDistanceDialogModel.lottieAnim?.let {
            binding.animation.visibility = View.VISIBLE
            binding.animation.setAnimation(it)
            binding.animation.playAnimation()
        }
    }

    /**
     * This is open so a subclass can replace the action. With a null listener, a click does
     * nothing and the dialog stays up.
     */
    open fun onNegativeClick(view: View){
        negativeListener?.onClick(view)
    }


    open fun onPositiveClick(view: View){
        positiveListener?.onClick(view)
    }

    companion object
}
