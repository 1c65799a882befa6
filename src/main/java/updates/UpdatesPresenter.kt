package updates

/** The "no updates" screen's presenter, as VersionPresenter implements it. */
interface UpdatesPresenter {
    fun attachView(v: UpdatesView)
    fun detachView()
    val appVersion: String
}
