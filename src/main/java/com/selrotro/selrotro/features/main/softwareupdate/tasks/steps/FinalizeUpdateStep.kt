/*
 * Runs the final update stage with the same reboot and burning transitions as DownloadStep but
 * does not override downloadFile. Its startRestoreSettings copies the version ids from
 * linkToFileResponse into robotConfig and then posts RestoreSettingsEvent instead of calling
 * finishWithFailure.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks.steps

import app.data.DataManager
import app.events.EventBus
import com.selrotro.selrotro.extensions.logInfoFor
import com.selrotro.selrotro.features.main.softwareupdate.tasks.BurningFileStateHolder
import updateevents.BurningStartedEvent
import updateevents.StepUiEvent as ProgressEvent
import updateevents.RestoreSettingsEvent as RestoreSettingsStartedEvent
import updateevents.StepChangedEvent as StepEvent
import v4.SoftwareUpdateInteractor
import v4.SoftwareUpdateStepView

open class FinalizeUpdateStep(private val dataManager: DataManager, private val interactor: SoftwareUpdateInteractor, private val view: SoftwareUpdateStepView) :
    SoftwareUpdateStepPresenter(dataManager, interactor, view) {

    /**
     * The step name, holder state 2 and the persisted rebooting_step are all set before the events
     * are posted. The back button is disabled before onStepFinished is called.
     */
    override fun rebootApplyDefaults() {
        step = "rebootApplyDefaultsStep"
        BurningFileStateHolder.state = 2
        dataManager.localDataManager.preferences.setSoftwareUpdateStage("rebooting_step")
        EventBus.post(StepEvent("rebootApplyDefaultsStep"))
        EventBus.post(ProgressEvent(false, constant = false, step = -1))
        view.setBackButtonEnabled(false)
        view.onStepFinished(this)

        logInfoFor(this,"RX STEP - burningOnComplete")
    }

    override fun skipToBackup(){
        BurningFileStateHolder.state = 1
        dataManager.localDataManager.preferences.setSoftwareUpdateStage("reached_burning_process")
        EventBus.post(StepEvent("burningStep"))
        EventBus.post(BurningStartedEvent())
        startBurning()
    }

    override fun startRestoreSettings() {
        // Both !! throw NullPointerException if linkToFileResponse or an id is null. The event is
        // posted only after both ids are stored.
        dataManager.localDataManager.robotState.robotConfig.softwareVersionRelease = dataManager.localDataManager.preferences.linkToFileResponse?.softwareVersionId!!
        dataManager.localDataManager.robotState.robotConfig.softwareTestVersionIndex = dataManager.localDataManager.preferences.linkToFileResponse?.softwareTestVersionId!!
        EventBus.post(RestoreSettingsStartedEvent())
    }
}
