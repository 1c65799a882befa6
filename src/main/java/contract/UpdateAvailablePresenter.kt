package contract

/** The update on offer at connect, as UpdateAvailableDialogFragment asks its presenter. */
interface UpdateAvailablePresenter {
    fun attachView(view: UpdateAvailableView)

    fun detachView()

    fun retryConnection()

    val currentVersion: String

    val newVersion: String
}
