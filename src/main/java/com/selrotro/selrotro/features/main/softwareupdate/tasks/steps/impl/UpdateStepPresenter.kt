package com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.impl

import app.data.DataManager
import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.SoftwareUpdateStepPresenter
import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.UpdateStepFactory
import v4.SoftwareUpdateInteractor
import v4.SoftwareUpdateStepView

/**
 * The software update's steps for the robot shown: UpdateStepFactory's step for its family (burn
 * step 4), which starts with the download.
 */
class UpdateStepPresenter(val dataManager: DataManager, private val interactor: SoftwareUpdateInteractor) {

    var step: SoftwareUpdateStepPresenter? = null
        private set

    fun attachView(view: SoftwareUpdateStepView) {
        step = UpdateStepFactory(4, dataManager.localDataManager.robotModel.robotConfig.type, dataManager, interactor, view).step
        step?.startDownload()
    }

    fun detachView() {
        step?.disposable?.dispose()
    }
}
