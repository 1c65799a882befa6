package utils

/** Helpers of the dashboard's animations. */
object AnimationUtils {
    /** Told when an animation has run to its end. */
    interface AnimationCompletionListener {
        fun onAnimationComplete()
    }
}
