/*
 * A no-argument action that makes the given Lottie animation view visible.
 */
package com.selrotro.selrotro.features.main.dashboard

import android.view.View
import com.airbnb.lottie.LottieAnimationView

internal class ShowLottieAction(private val animation: LottieAnimationView) : () -> Unit {
    override fun invoke() {
        animation.visibility = View.VISIBLE
    }
}
