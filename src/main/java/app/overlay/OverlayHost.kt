/*
 * Gives a host a dark, clickable overlay that fades in over a ConstraintLayout and can be faded
 * out and removed. Implementers store the isOverlayShown flag and the overlay view, and the
 * default methods read and write both. The flag turns a repeated show or hide into a no-op. The
 * callback runs once the fade-in ends.
 */
package app.overlay

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrotro.selrotro.R

interface OverlayHost {
    var isOverlayShown: Boolean
    var darkOverlayView: View?

    fun showOverlay(inside: ConstraintLayout, context: Context, callback: () -> Unit) {
        if (!isOverlayShown) {
            isOverlayShown = true
            // A size of 0×0 with all four edges constrained to the container stretches the overlay
            // to fill it.
            val overlayParams = ConstraintLayout.LayoutParams(0, 0)
            darkOverlayView = View(context)

            darkOverlayView?.layoutParams = overlayParams
            darkOverlayView?.setBackgroundResource(R.color.new_black_transparent)
            // Because the overlay is clickable, taps are consumed by it and do not reach the views
            // beneath.
            darkOverlayView?.isClickable = true
            darkOverlayView?.let { overlay ->
                // Stretch the overlay over the whole container
                val constraints = overlay.layoutParams as ConstraintLayout.LayoutParams
                constraints.leftToLeft = inside.id
                constraints.rightToRight = inside.id
                constraints.topToTop = inside.id
                constraints.bottomToBottom = inside.id
                overlay.layoutParams = constraints
            }

            inside.addView(darkOverlayView)

            // Despite its name, this animation fades the overlay in from alpha 0 to 1. The
            // callback fires when it ends, about 1000 ms later.
            val dismissAnimation = AlphaAnimation(0f, 1f)

            dismissAnimation.duration = 1000
            dismissAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    callback()
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })

            darkOverlayView?.startAnimation(dismissAnimation)
        }
    }

    fun hideOverlay(inside: ConstraintLayout) {
        if (isOverlayShown) {
            // The flag is cleared first, so a second call to hideOverlay does nothing.
            isOverlayShown = false

            val dismissAnimation = AlphaAnimation(1f, 0f)
            dismissAnimation.duration = 1000
            dismissAnimation.fillAfter = true

            darkOverlayView?.startAnimation(dismissAnimation)
            // The overlay is removed in the same call that starts the fade-out. darkOverlayView
            // keeps its reference until the next showOverlay replaces it.
            inside.removeView(darkOverlayView)
        }
    }
}
