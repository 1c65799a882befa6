/*
 * Picks the step presenter once, at construction. Only burnStep 4 selects a subclass: updateType 5
 * gives FinalizeUpdateStep and updateType 4 gives DownloadStep.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks.steps

import app.data.DataManager
import v4.SoftwareUpdateInteractor
import v4.SoftwareUpdateStepView

class UpdateStepFactory(burnStep: Int, updateType: Byte, dataManager: DataManager, interactor: SoftwareUpdateInteractor, view: SoftwareUpdateStepView, ) {
    /**
     * Any other pair, such as burnStep 4 with updateType 3, falls back to the base presenter.
     */
    val step: SoftwareUpdateStepPresenter = if (burnStep == 4){
        if (updateType.toInt() == 5){
            FinalizeUpdateStep(dataManager, interactor, view)
        } else if (updateType.toInt() == 4){
            DownloadStep(dataManager, interactor, view)
        } else {
            SoftwareUpdateStepPresenter(dataManager, interactor, view)
        }
    } else {
        SoftwareUpdateStepPresenter(dataManager, interactor, view)
    }
}
