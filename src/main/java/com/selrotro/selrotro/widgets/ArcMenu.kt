package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ArcMenuBinding

/**
 * The arc-shaped action menu: a progress ring, which ArcMenuProgressTicker and ArcMenuCurveTicker
 * advance tick by tick, and the sub-items it opens (ArcMenuSubItemHider hides them as it closes).
 */
class ArcMenu(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: ArcMenuBinding = ArcMenuBinding.inflate(LayoutInflater.from(context), this, true)

    /** The sub-item views, in the order they open. */
    val subItems = mutableListOf<View>()

    /** The progress, 0 to 100, the ring moves to. */
    var targetProgress = 0f

    /** Whether the ring moves step by step to the target; if not, it shows a fixed arc. */
    var isProgressAnimated = true

    /** Redraws the ring after a step. */
    fun refreshProgress() = binding.progressView.invalidate()

    /** Ends the movement with the ring at its target. */
    fun finishProgress() = binding.progressView.setProgress(targetProgress)

    /** The opening curve has run: the sub-items show. */
    fun onCurveFinished() = subItems.forEach { it.visibility = View.VISIBLE }
}
