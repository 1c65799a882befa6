/*
 * Presents the update's end screen and reports the robot's version to the cloud. attachView
 * chooses the description from the status the view reports. onUpdateCompleted builds a version
 * request from the stored robot config and sends it on an IO thread.
 */
package updatecompleteimpl

import app.data.DataManager
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.model.request.UpdateRobotSWVersionRequest
import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.impl.SoftwareUpdateInteractorImpl
import android.util.Log
import io.reactivex.schedulers.Schedulers
import softwareupdatecontract.SoftwareUpdatePresenter
import softwareupdatecontract.SoftwareUpdateView

/**
 * The update's end: done (status 1) or not; a completed update reports the robot's new version to
 * the cloud (set-robot-software-frameware-version).
 */
class SoftwareUpdateCompletePresenterImpl(private val dataManager: DataManager) : SoftwareUpdatePresenter {

    override fun attachView(view: SoftwareUpdateView) {
        // A status of 1 shows update_complete, and any other value, such as 0, shows
        // update_failed. The title is the same in both cases.
        view.setTitleAndDescription(R.string.lawn_settings_software_update,
            if (view.getUpdateStatus() == 1) R.string.update_complete else R.string.update_failed)
    }

    /**
     * The subscription is not kept. Success does nothing, and an error is only logged.
     */
    override fun onUpdateCompleted() {
        val robot = dataManager.localDataManager.robotModel.robotConfig
        // A missing token or serial number is sent as an empty string. Both version fields are
        // sent as their toString text.
        SoftwareUpdateInteractorImpl().requestUpdateRobotVersion(dataManager.remoteDataManager.selrotroApi(),
            dataManager.localDataManager.session().token ?: "",
            UpdateRobotSWVersionRequest(robot.serialNumber ?: "", robot.softwareVersionRelease.toString(), robot.softwareTestVersionIndex.toString()))
            .subscribeOn(Schedulers.io())
            .subscribe({}, { e -> Log.e("SoftwareUpdateComplete", "Robot version report to the cloud failed", e) })
    }
}
