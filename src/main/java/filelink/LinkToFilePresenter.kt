/*
 * Builds a link-to-file request from the locally stored robot config, session token and robot
 * identity, and sends it through the interactor. It then routes the view to a result screen or a
 * no-updates screen. Attaching a view starts the upload at once through setView. detachView
 * disposes the pending subscription, drops the event bus subscription and clears the view, so a
 * late result reaches no screen. The stored response is cleared before each request and is set
 * inside map before the main-thread subscriber runs.
 */
package filelink

import app.ble.base2.RobotBleHandler
import com.selrotro.selrotro.data.local.ConnectionState
import com.selrotro.selrotro.data.model.request.LinkToFileRequest
import app.data.DataManager
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import filelinkcontract.FileLinkInteractor
import filelinkcontract.FileLinkPresenter
import filelinkcontract.FileLinkView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.model.VersionComponent
import result.ResultScreen
import io.reactivex.disposables.Disposable
import app.updates.NoUpdatesFragment

class LinkToFilePresenter @Inject constructor(private val dataManager: DataManager,
                                              private val interactor: FileLinkInteractor)
    : FileLinkPresenter {

    /**
     * Nullable so that callbacks arriving after detachView are dropped by the safe calls.
     */
    private var view: FileLinkView? = null
    private var disposable: Disposable? = null
    private var linkRepository = RobotBleHandler(dataManager)

    override fun detachView() {
        disposable?.dispose()
        EventBus.disposeSubscription(this, RobotRequestGroupCompletedEvent::class.java)
        view = null
    }

    override fun uploadFileLink() {
        val testVersion = dataManager.localDataManager.robotData().robotConfig.softwareTestVersionIndex
        // Cleared first so that an earlier response is never read while this request is pending;
        // it stays null if this request fails.
        dataManager.localDataManager.updateData().setLinkToFileResponse(null)
        var vers: ArrayList<VersionComponent>? = null
        // Three component versions are sent only for robot config type 4; for any other type the
        // versions field is null.
        if (dataManager.localDataManager.robotData().robotConfig.type == 4.toByte()) {
            val controllerVersion = dataManager.localDataManager.robotData().robotConfig.controllerVersion
            val uiVersion = dataManager.localDataManager.robotData().robotConfig.uiVersion
            val monitorVersion = dataManager.localDataManager.robotData().robotConfig.monitorVersion
            vers = arrayListOf(VersionComponent(controllerVersion, "Controller"), VersionComponent(uiVersion, "Ui"), VersionComponent(monitorVersion, "Monitor"))
        }
        // Needs a session token and a robot id; both are asserted non-null here, so either one
        // missing throws before any subscription is made.
        disposable = interactor.linkToFile(dataManager.remoteDataManager.api(),
                dataManager.localDataManager.session().token!!,
                LinkToFileRequest(dataManager.localDataManager.robotIdentity().getId()!!,
                        dataManager.localDataManager.robotData().robotConfig.mainboardVersion.toString(),
                        dataManager.localDataManager.robotData().robotConfig.softwareVersionRelease,
                        testVersion,
                        vers,
                        dataManager.localDataManager.updateData().requestTag)).subscribeOn(Schedulers.io()).map({
            // Runs on the io thread, so the response is stored before the boolean reaches the main
            // thread and either screen opens.
            dataManager.localDataManager.updateData().setLinkToFileResponse(it)
            // Code 8 means there is no update to offer
            it.codeId != 8
        }).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (it) {
                view?.openScreen(ResultScreen::class.java)
            } else {
                view?.openScreen(NoUpdatesFragment::class.java)
            }
        }, {
            // Any error from the request or from the mapping shows the generic error, and no
            // screen is opened.
            view?.showError()
        }
        )
    }

    override fun disableInternetConnection() {
        dataManager.localDataManager.connectivity().applyTurn(ConnectionState.ConnectionTarget.Internet, ConnectionState.Turn.Off)
    }

    /**
     * The cast throws if the given object is not a FileLinkView.
     */
    override fun attachView(view: Any) {
        setView(view as FileLinkView)
    }

    /**
     * Each call starts a new upload and replaces the stored disposable.
     */
    fun setView(v: FileLinkView) {
        this.view = v
        uploadFileLink()
    }

}
