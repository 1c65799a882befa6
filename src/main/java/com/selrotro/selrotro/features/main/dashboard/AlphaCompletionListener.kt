/*
 * Runs when an animation completes: applies the final alpha to one or two views, then clears the
 * dashboard's animator.
 */
package com.selrotro.selrotro.features.main.dashboard

import android.view.View
import utils.AnimationUtils

class AlphaCompletionListener(
    private val skipFirstAlpha: Boolean,
    private val firstView: View?, private val firstAlpha: Float,
    private val secondView: View, private val secondAlpha: Float,
    private val dashboard: AppModule
) : AnimationUtils.AnimationCompletionListener {
    override fun onAnimationComplete() {
        // firstView must be non-null whenever skipFirstAlpha is false, or the !! throws.
        if (!skipFirstAlpha)
            firstView!!.alpha = firstAlpha
        secondView.alpha = secondAlpha
        AppModule.clearAnimator(dashboard, null)
    }
}
