package resetpin

/** The PIN reset screen, as its presenter shows the reset's progress and result. */
interface AnimationHandler {
    fun showLoadingDialog(show: Boolean)
    fun showResetSuccess()
    fun showResetFailure()
}
