package contract

/** UpdateAvailableDialogFragment: where to go, and the link's state as the presenter reports it. */
interface UpdateAvailableView {
    fun navigateToMainScreen()

    fun showNoInternet()

    fun showRobotOutOfRange()

    fun showNoInternetAndOutOfRange()

    fun onQuameViaRestored()
}
