/*
 * A no-argument action that hides the given Lottie view by setting it to GONE.
 */
package com.selrotro.selrotro.features.main.dashboard

import android.view.View
import com.airbnb.lottie.LottieAnimationView

internal class HideLottieAction(private val animation: LottieAnimationView) : () -> Unit {
    override fun invoke() {
        animation.visibility = View.GONE
    }
}
