package app.animation

import android.animation.Animator

/**
 * An adapter implementation of the [Animator.AnimatorListener]
 * interface. Classes that are interested in processing only
 * some of the event callback methods may extend this class
 * instead to avoid having to implement unused empty methods.
 */
open class AnimatorAdapter : Animator.AnimatorListener {
    /**
     * Overrides stay open, so subclasses can replace any of these empty bodies.
     */
    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
