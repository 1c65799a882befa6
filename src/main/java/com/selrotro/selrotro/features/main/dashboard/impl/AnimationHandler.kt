package com.selrotro.selrotro.features.main.dashboard.impl

import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import com.airbnb.lottie.LottieCompositionFactory
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.extensions.fadeOut
import com.selrotro.selrotro.extensions.withTypePrefix
import com.selrotro.selrotro.features.main.dashboard.AppModule

class AnimationHandler(private val dashboardFragment: AppModule) {
    fun playAnimation(baseAnimationName: String, stringResId: Int) {
        // Not attached to an activity, so there is nothing to animate.
        if (dashboardFragment.activity == null) return

        val lottieAnimation = buildAnimationName(baseAnimationName)

        // The status tag holds "<animation>_<stringResId>" for the current state; the same pair
        // again is ignored, so it does not restart.
        if (!isDifferentAnimation(lottieAnimation, stringResId)) return

        clearAnimation()
        postAnimation(lottieAnimation, stringResId)
    }

    /**
     * Posts an animation to the handler with a delay of 100 milliseconds.
     *
     * @param lottieAnimation the target animation to be played
     * @param stringResId     the resource ID of the string associated with the animation
     */
    private fun postAnimation(lottieAnimation: String, stringResId: Int) {
        // Runs on the main looper so the view work happens on the UI thread, 100 ms after the
        // request.
        Handler(Looper.getMainLooper()).postDelayed({
            startAnimation(lottieAnimation, stringResId)
        }, 100)
    }

    private fun startAnimation(lottieAnimation: String, stringResId: Int) {
        dashboardFragment.binding.dashboardRobotStatus.fadeOut(300, {
            // The tag written here is what isDifferentAnimation compares against on later calls.
            dashboardFragment.binding.dashboardRobotStatus.setTag("${lottieAnimation}_${stringResId}")
        }) {
            // Any throwable is printed and dropped; if playAnimation throws, the label and button
            // are not updated.
            try {
                dashboardFragment.viewModel.playAnimation(lottieAnimation)
                updateLabel(stringResId)
                handleButtonStage(stringResId)
            } catch (e: Throwable) {
                e.printStackTrace()
                println("AnimationHandler Exception: $e")
                dashboardFragment.binding.dashboardRobotStatus.setTag("")
            }
        }
    }

    /**
     * Clears the current animation.
     */
    private fun clearAnimation() {
        dashboardFragment.binding.dashboardRobotStatus.cancelAnimation()
        dashboardFragment.binding.dashboardRobotStatus.clearAnimation()
    }

    /**
     * Builds the full animation name from the given base name.
     *
     * @param animationName the base name of the animation
     * @return the combined animation name
     */
    private fun buildAnimationName(animationName: String): String {
        return animationName.withTypePrefix(
            type = dashboardFragment.viewModel.productCode
        )
    }

    /**
     * Handles the stage of the button.
     *
     * @param stringResId The string resource ID.
     */
    private fun handleButtonStage(stringResId: Int) {
        if (!dashboardFragment.viewModel.isRobotRunning()) {
            // Docked states with button stage 0 or 5 show the go-home animation; any other idle
            // state hides the status.
            if ((stringResId == R.string.docked || stringResId == R.string.docked_left) &&
                (dashboardFragment.binding.actionButton.buttonStage == 0 || dashboardFragment.binding.actionButton.buttonStage == 5)
            ) {
                goHome()
            } else {
                dashboardFragment.setStatusVisible(false)
            }
        } else {
            // While running, the tag is cleared, so the next request always counts as different.
            dashboardFragment.binding.dashboardRobotStatus.setTag("")
        }
    }

    /**
     * Checks if the animation is different from the given lottieAnimation and stringResId.
     *
     * @param lottieAnimation the lottie animation to compare against
     * @param stringResId     the resource ID of the string for the tag
     * @return true if the animation is different, false otherwise
     */
    private fun isDifferentAnimation(lottieAnimation: String, stringResId: Int): Boolean {
        return dashboardFragment.binding.dashboardRobotStatus.tag != "${lottieAnimation}_${stringResId}"
    }

    /**
     * Updates the label based on the string resource ID.
     *
     * @param stringResId The string resource ID.
     */
    private fun updateLabel(@StringRes stringResId: Int) {
        // Returns early if the fragment has lost its activity since the post.
        val context = dashboardFragment.activity ?: return

        with(dashboardFragment.binding.statusLabel) {
            text = ResourceStrings.getStringOrEmpty(context, stringResId)
            // Accessibility text is the label, a comma, then the details hint.
            contentDescription =
                "$text, ${ResourceStrings.getStringOrEmpty(context, R.string.double_tap_to_get_more_details)}"
        }
    }

    /**
     * Loads the go-home button animation and plays it.
     */
    private fun goHome() {
        val animationResId = dashboardFragment.resources.getIdentifier(
            "go_home_button",
            "raw",
            dashboardFragment.context?.packageName
        )
        // getIdentifier returns 0 when no raw resource has that name; nothing is shown then.
        if (animationResId != 0) {
            LottieCompositionFactory.fromRawRes(dashboardFragment.activity, animationResId)
                .addListener { composition ->
                    dashboardFragment.binding.goHomeAnimation.setComposition(composition)
                    dashboardFragment.binding.goHomeAnimation.setMinAndMaxFrame(0, 1000)
                    // Status becomes visible only once the composition has loaded.
                    dashboardFragment.setStatusVisible(true)
                    dashboardFragment.binding.goHomeAnimation.playAnimation()
                }
        }
    }
}
