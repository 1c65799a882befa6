package updates

/** The "no updates" screen's presenter, as VersionPresenter implements it. */
interface UpdatesPresenter {
    fun attachView(v: UpdatesView)
    fun detachView()
    val appVersion: String

    /** The robot's version, as the screen asks for it. */
    fun currentVersion() = appVersion
}
