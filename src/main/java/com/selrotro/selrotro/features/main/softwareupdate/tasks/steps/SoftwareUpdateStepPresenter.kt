/*
 * Drives the software update through its steps: download, backup settings, burning, reboot and
 * restore settings. Each step method updates the view, posts step and UI events on the EventBus
 * and writes the stage string to preferences, and some of them also set
 * BurningFileStateHolder.state. downloadFile fetches the file on the io scheduler and lets the
 * view handle the body. Back on the main thread, it then either shows an error or moves on to
 * backup. finishWithSuccess and finishWithFailure both clear the stored update state before
 * finishing the view with result 1 or 0.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks.steps

import android.util.SparseArray
import android.view.View
import com.selrotro.selrotro.R
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.extensions.logInfo
import com.selrotro.selrotro.features.main.softwareupdate.tasks.BurningFileStateHolder
import app.data.DataManager
import io.reactivex.disposables.Disposable
import app.events.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import updateevents.CancelUpdateEvent
import updateevents.FinishSuccessEvent
import updateevents.RebootEvent
import updateevents.ResetSettingsEvent
import updateevents.RestoreSettingsEvent
import updateevents.RunActionEvent
import updateevents.StepChangedEvent
import updateevents.StepUiEvent
import v4.SoftwareUpdateInteractor as CommandSet
import v4.SoftwareUpdateStepView as AnimationHandler

open class SoftwareUpdateStepPresenter(private val dataManager: DataManager, private val interactor: CommandSet, private val view: AnimationHandler) {

    /**
     * Arms the progress message: true lets the next multiple of 10 show a message. Showing the
     * message clears it, and a reading whose whole part ends in 1 arms it again.
     */
    private var progressMilestoneReached:Boolean = true
    /**
     * Subscription of the latest download, assigned in downloadFile.
     */
    var disposable:Disposable? = null
    /**
     * Name of the current step; startDownload and startBackupSettings pass it to StepChangedEvent.
     */
    var step:String=""
    /**
     * While true, onProgress drops every update, including the one to the view's progress bar.
     */
    var paused = false

    /**
     * Shared by finishWithSuccess and finishWithFailure, so either exit does the same cleanup. It
     * sets the stage back to not_started and clears the mid-burning flags, the backup storage and
     * the burn state; for a power user it also clears the saved serial.
     */
    private fun resetDeviceSettings(){
        //reset the device ui
        EventBus.post(ResetSettingsEvent())
        //need to reset the serial number entered
        if(dataManager.localDataManager.user.isPowerUser==true) {
            dataManager.localDataManager.preferences.setLastUpdatedSerialRobot("")
        }
        dataManager.localDataManager.preferences.setSoftwareUpdateStage("not_started")
        dataManager.localDataManager.preferences.setIsInMidBurning(false)
        dataManager.localDataManager.preferences.setIsInMidPostBurning(false)

        //need to clear the step map and the state
        dataManager.localDataManager.preferences.setBackupStorage(SparseArray())
        dataManager.localDataManager.preferences.setBurnState(-1)
    }

    /**
     * Needs a stored linkToFileResponse with both version ids set. Otherwise the !! operators
     * throw a NullPointerException before any view or event update happens.
     */
    open fun restoreSettings(){
        dataManager.localDataManager.preferences.setSoftwareUpdateStage("restore_settings_step")
        //copy the version ids of the stored file response into the robot config
        dataManager.localDataManager.robot.robotConfig.softwareVersionRelease = dataManager.localDataManager.preferences.linkToFileResponse!!.softwareVersionId!!
        dataManager.localDataManager.robot.robotConfig.softwareTestVersionIndex = dataManager.localDataManager.preferences.linkToFileResponse!!.softwareTestVersionId!!


        val stepMap = dataManager.localDataManager.settingsMap()
        logDebugFor(this,"~~~~~~~~~~[FILE_STEP_MAP_SIZE_RESTORE]~~~~~~~~~~"+stepMap?.size())

        logDebugFor(this,"~~~~~~~~~~~~~~~~[RESTORE_DEFAULT}~~~~~~~~~~~~~~"+dataManager.localDataManager.settingsMap()?.size())
        // The reboot steps set the same holder value; startBackupSettings uses 3.
        BurningFileStateHolder.state = 2
        EventBus.post(StepUiEvent(true, true, R.string.restoring_settings))
        EventBus.post(StepChangedEvent("restoreSettingsStep"))
        view.setTitle(R.string.restoring_settings)
        view.setHeader(R.string.step, R.color.dark_green, R.drawable.settings)
        view.setProgress(0.0F)
        // This hook is empty here, so what follows a restore is defined only by a subclass
        // override.
        onRestoreComplete()
    }

    /**
     * Example: 20.4 shows the "20" message and disarms, 20.9 shows nothing, 21.0 re-arms and 30.2
     * shows "30". If readings jump from 20 straight to 30 without one ending in 1, the 30 message
     * is skipped.
     */
    fun onProgress(progress: Float) {
        if (paused) return
        view.setProgress(progress)
        // toInt drops the fraction, so 19.99 counts as 19.
        val percentFinished = progress.toInt()
        val calc = percentFinished % 10
        val isEvenMultipleOf10 = calc == 0
        if (isEvenMultipleOf10 && progressMilestoneReached) {
            progressMilestoneReached = false
            view.showStepMessage(R.string.backup_settings_progress, percentFinished.toString())
        }
        else if (calc == 1 && !progressMilestoneReached)
            progressMilestoneReached = true
    }

    /**
     * Stores the serial number for power users and updates the step controls
     */
    open fun finishBackupSettings(){
        //store the serial number (only if this is a powerUser)
        if(dataManager.localDataManager.user.isPowerUser==true) {
            // resetDeviceSettings clears this back to an empty string when the update finishes.
            dataManager.localDataManager.preferences.setLastUpdatedSerialRobot(dataManager.localDataManager.device.serialNumber)
        }
        view.setProgressVisible(false)
        view.setButtonVisibility(View.GONE)
        view.setCancelEnabled(true)
    }

    /**
     * Only records the stage and step and posts RestoreSettingsEvent; the view is updated in
     * restoreSettings.
     */
    open fun startRestoreSettings() {
        dataManager.localDataManager.preferences.setSoftwareUpdateStage("restore_settings_step")
        step = "restoreSettingsStep"
        EventBus.post(RestoreSettingsEvent())
    }

    open fun onRestoreComplete() {

    }

    /**
     * Records the stage as rebooting_step and disables cancel, so the view offers no cancel from
     * this point on.
     */
    open fun rebootApplyDefaults(){
        step = "rebootApplyDefaultsStep"
        EventBus.post(StepChangedEvent("rebootApplyDefaultsStep"))
        BurningFileStateHolder.state = 2
        dataManager.localDataManager.preferences.setSoftwareUpdateStage("rebooting_step")
        EventBus.post(StepUiEvent(false, false, -1))
        view.setCancelEnabled(false)
    }

    open fun rebootDevice() {
        view.setStatusText(2131951929)
        BurningFileStateHolder.state = 2
        dataManager.localDataManager.preferences.setSoftwareUpdateStage("rebooting_step")
        val stepMap = dataManager.localDataManager.settingsMap()
        logDebugFor(this,"~~~~~~~~~~[FILE_STEP_MAP_SIZE_REBOOT]~~~~~~~~~~"+stepMap?.size())

        EventBus.post(StepUiEvent(true, true, R.string.rebooting_robot))
        view.setTitle(R.string.rebooting_robot)
        view.setHeader(R.string.step, R.color.dark_green, R.drawable.reboot_robot_graphic)
        view.setProgress(0.0F)
        // RebootEvent is posted last, after the view shows the reboot title and zero progress.
        EventBus.post(RebootEvent())
    }

    open fun sendBackupProgressEvent() {
        EventBus.post(StepUiEvent(true, true, R.string.backup_settings))
    }

    open fun showError() {
        view.showErrorDialog()
    }


    open fun downloadFile() {
        logInfo("DOWNLOAD","DOWNLOAD")
        // versionPath is read before subscribing, so a missing response or path throws from
        // downloadFile itself instead of reaching showError.
        val versionPath = dataManager.localDataManager.preferences.linkToFileResponse?.versionPath!!
        disposable = dataManager.remoteDataManager.apiService
                .let {
                    interactor.requestFile(it, versionPath)
                }
                .subscribeOn(Schedulers.io())
                .map { response ->
                    val responseBody = response.body()
                    // A null body maps to -1 and so ends in showError.
                    val isSuccess = responseBody?.let {
                        view.handleDownloadResponse(this, responseBody, dataManager.localDataManager.robot.robotConfig.doesSupportSoftwareUpgrade())
                    } ?: -1
                    isSuccess
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({isSuccess ->
                    when {
                        isSuccess == -1 -> showError()
                        isSuccess == 0 ->{
                            // Robot type 4 moves to backup at once. Other types wrap skipToBackup
                            // in a RunActionEvent, and its listener decides when that runs.
                            if(dataManager.localDataManager.robot.robotConfig.type==4.toByte()) {
                                skipToBackup()
                            }
                            else{
                                EventBus.post(RunActionEvent {
                                    skipToBackup()
                                })
                            }
                        }
                    }

                }, {
                    // Network errors, and exceptions thrown inside map (including from
                    // handleDownloadResponse), arrive here and show the error dialog.
                    showError()
                })


    }

    /**
     * Open so a subclass can change what follows the download; here it goes straight to backup.
     */
    open fun skipToBackup() {
        startBackupSettings()
    }

    open fun startDownload() {
        view.setStatusText(2131951933)
        step = "downloadStep"
        dataManager.localDataManager.preferences.setSoftwareUpdateStage("downloading_file")
        // step is assigned first because the event carries its current value.
        EventBus.post(StepChangedEvent(step))
        view.setProgress(0.0F)
        view.setProgressVisible(true)
        view.setButtonVisibility(View.VISIBLE)
        view.setHeader(2131953610, R.color.dark_green, 2131231233)
        view.setTitle(R.string.just_an_instant)
        EventBus.post(StepUiEvent(true, true, R.string.just_an_instant))
        downloadFile()
    }

    open fun cancelUpdate() {
        EventBus.post(CancelUpdateEvent())
    }

    open fun finishWithSuccess() {
        //reset the device ui
        resetDeviceSettings()
        EventBus.post(FinishSuccessEvent())
        // 1 marks success; finishWithFailure passes 0 and posts no FinishSuccessEvent.
        view.finishWithResult(1)
    }

    open fun finishWithFailure() {
        //reset the device ui
        resetDeviceSettings()
        view.finishWithResult(0)
    }

    open fun startBurning() {

        view.setStatusText(2131951932)
        step = "burningStep"
        EventBus.post(StepUiEvent(true, true, R.string.burning_robot))
        view.setTitle(R.string.burning_robot)
        view.setProgress(0.0F)
        view.setHeader(2131953597, R.color.dark_green, R.drawable.initialize)
        // finishBackupSettings then hides the progress bar and buttons that were just reset. No
        // stage or holder state is written in this method.
        finishBackupSettings()
    }

    open fun startBackupSettings() {
        view.setStatusText(2131953603)
        step = "backupSettingsStep"
        // Backup sets 3 here, while restore and reboot set 2.
        BurningFileStateHolder.state = 3
        dataManager.localDataManager.preferences.setSoftwareUpdateStage("backing_up_settings")
        EventBus.post(StepChangedEvent(step))
        view.setProgress(0.0F)
        view.setTitle(R.string.backup_settings)
        view.setHeader(2131953597, R.color.dark_green, 2131231290)
        view.setProgressVisible(true)
        // Posts the StepUiEvent last, after the view has switched to the backup step.
        sendBackupProgressEvent()
    }

}
