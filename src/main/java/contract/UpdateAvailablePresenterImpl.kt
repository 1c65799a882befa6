package contract

import app.data.DataManager

/**
 * The robot's version and the one on offer (the stored link-to-file response); going on with the
 * update needs the link to the robot: with it up the update's features open, else the view is told
 * which link is down, as ConnectionPresenter reads the connection state.
 */
class UpdateAvailablePresenterImpl(private val dataManager: DataManager) : UpdateAvailablePresenter {

    private var view: UpdateAvailableView? = null

    override fun attachView(view: UpdateAvailableView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun retryConnection() {
        val state = dataManager.localDataManager.connectionState
        when {
            state.isNoInternet && state.isOutOfRange -> view?.showNoInternetAndOutOfRange()
            state.isNoInternet -> view?.showNoInternet()
            !dataManager.remoteDataManager.robotNetworkManager.isConnected -> view?.showRobotOutOfRange()
            else -> view?.navigateToMainScreen()
        }
    }

    override val currentVersion: String
        get() = dataManager.localDataManager.robotModel.robotConfig.let { "${it.softwareVersionRelease}.${it.softwareTestVersionIndex}" }

    override val newVersion: String
        get() = dataManager.localDataManager.preferences.linkToFileResponse.let { "${it?.softwareVersionId}.${it?.softwareTestVersionId}" }
}
