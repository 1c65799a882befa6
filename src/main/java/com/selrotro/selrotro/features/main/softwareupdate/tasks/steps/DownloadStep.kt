/*
 * Drives the download stage of a software update. downloadFile fetches the file at the stored
 * version path on an IO thread and passes the body to the view. When the view returns 0,
 * skipToBackup stores the burning stage, posts the step events and calls startBurning.
 * rebootApplyDefaults moves the flow to the reboot stage and reports the step finished. Each stage
 * change writes BurningFileStateHolder.state and the preferences stage together, so the two are
 * always updated as a pair.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks.steps

import app.data.DataManager
import com.selrotro.selrotro.extensions.logInfo
import com.selrotro.selrotro.extensions.logInfoFor
import com.selrotro.selrotro.features.main.softwareupdate.tasks.BurningFileStateHolder
import updateevents.BurningStartedEvent
import updateevents.StepUiEvent as ProgressEvent
import updateevents.StepChangedEvent as StepEvent
import app.events.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import v4.SoftwareUpdateInteractor
import v4.SoftwareUpdateStepView

open class DownloadStep(private val dataManager: DataManager, private val interactor: SoftwareUpdateInteractor, view: SoftwareUpdateStepView) :
    SoftwareUpdateStepPresenter(dataManager, interactor, view) {

    /**
     * Kept as a nullable property, so each view call below is skipped, not failed, if it is ever
     * null.
     */
    private val view: SoftwareUpdateStepView? = view

    override fun rebootApplyDefaults() {
        step = "rebootApplyDefaultsStep"
        BurningFileStateHolder.state = 2
        dataManager.localDataManager.preferences.setSoftwareUpdateStage("rebooting_step")
        EventBus.post(StepEvent("rebootApplyDefaultsStep"))
        EventBus.post(ProgressEvent(false, constant = false, step = -1))
        view?.setBackButtonEnabled(false)
        view?.onStepFinished(this)

        logInfoFor(this,"RX STEP - burningOnComplete")
    }

    override fun downloadFile() {
        logInfo("DOWNLOAD","DOWNLOAD")
        // Both !! throw at once if linkToFileResponse or its versionPath is null, before any
        // request starts. The map turns the response into an Int: a missing body gives -1,
        // otherwise the result of the view's handleDownloadResponse.
        disposable = interactor.requestFile(dataManager.remoteDataManager.selrotroService, dataManager.localDataManager.preferences.linkToFileResponse?.versionPath!!)
            .subscribeOn(Schedulers.io())
            .map {
                val body: ResponseBody? = it.body()
                if (body != null) {
                    return@map view?.handleDownloadResponse(this@DownloadStep, body, true)
                } else {
                    return@map -1
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A result of -1, or any stream error, shows the error. A result of 0 continues to
                // burning through skipToBackup. Any other value does nothing here.
                if (it == -1){
                    showError()
                }else{
                    if (it == 0){
                        skipToBackup()
                    }
                }
            },
                { showError() })
    }

    override fun skipToBackup(){
        BurningFileStateHolder.state = 1
        dataManager.localDataManager.preferences.setSoftwareUpdateStage("reached_burning_process")
        EventBus.post(StepEvent("burningStep"))
        EventBus.post(BurningStartedEvent())
        startBurning()
    }

    override fun startRestoreSettings() {
        dataManager.localDataManager.robotState.robotConfig.softwareVersionRelease = dataManager.localDataManager.preferences.linkToFileResponse?.softwareVersionId!!
        dataManager.localDataManager.robotState.robotConfig.softwareTestVersionIndex = dataManager.localDataManager.preferences.linkToFileResponse?.softwareTestVersionId!!
        finishWithFailure()
    }
}
