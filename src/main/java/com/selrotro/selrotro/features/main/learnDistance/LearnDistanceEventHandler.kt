package com.selrotro.selrotro.features.main.learnDistance

import app.data.DataManager
import app.events.RobotRequestGroupCompletedEvent
import com.selrotro.selrotro.data.model.robotmodel.LearnDistance
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.features.main.learnDistance.model.LearnDistanceDialogModel
import io.reactivex.functions.Consumer

/**
 * Handles completed robot request groups. Only group ids 1016 and 2029 are acted on; any other id
 * is ignored.
 */
class LearnDistanceEventHandler(
    private val learnDistanceViewModel: LearnDistanceViewModel,
    private val dataManager: DataManager,
    private val learnDistanceConsumerActions: LearnDistanceCallback
) : Consumer<RobotRequestGroupCompletedEvent> {


    /**
     * Set to false after the first 2029 event has gone through stage handling. Dashboard-started
     * flows use it to skip stage handling on later events.
     */
    private var firstEvent = true

    override fun accept(event: RobotRequestGroupCompletedEvent) {

        when (event.groupId) {
            1016 -> {
                learnDistanceViewModel.onUserMessageChanged()
            }

            2029 -> {
                logDebugFor(this, "accept -> --GET-- LearnDistance: ${dataManager.localDataManager.robotModel.learnDistance}")
                val distInt: Int = dataManager.localDataManager.robotModel.learnDistance.distanceFromStart
                learnDistanceViewModel.distanceLiveData.o(learnDistanceViewModel.getDistanceText(distInt))
                // Status is true only for a positive distance. Zero or a negative value gives
                // false.
                learnDistanceViewModel.statusLiveData.o(distInt > 0)

                // When started from the dashboard, only the first event reaches stage handling.
                // Every later event just ends the learn state and returns.
                if (!firstEvent && learnDistanceViewModel.isStartedFromDashboard) {
                    learnDistanceConsumerActions.onLearnStateChanged(isActive = false)
                    return
                }

                val currentState = dataManager.localDataManager.robotModel.learnDistance.stage
                // Stages are matched by stateIndex. An unmatched stage falls to else and changes
                // nothing.
                when {

                    LearnDistance.LearnDistanceStage.NotActive.stateIndex == currentState -> {
                        // NotActive is ignored unless the view model reports a save.
                        if (learnDistanceViewModel.isSaved) {
                            learnDistanceViewModel.isSubZoneSaved = false
                            learnDistanceViewModel.navigateWithDefaults(6)
                            learnDistanceConsumerActions.onLearnStateChanged(isActive = false)
                        }
                    }
                    LearnDistance.LearnDistanceStage.TypeEnter.stateIndex == currentState -> {
                    }
                    LearnDistance.LearnDistanceStage.PlaceMowerInBase.stateIndex == currentState -> {
                        // The station dialog appears only once ready was pressed. Before that,
                        // this stage does nothing.
                        if (learnDistanceViewModel.isReadyPressed) {
                            learnDistanceViewModel.isWaitingForRobot = false
                            learnDistanceViewModel.setDialogModel(LearnDistanceDialogModel.Station)
                            learnDistanceConsumerActions.onLearnStateChanged(isActive = false)
                        }
                    }
                    LearnDistance.LearnDistanceStage.ReadyToGoToSubZone.stateIndex == currentState -> {
                        learnDistanceViewModel.navigateWithDefaults(2)
                        learnDistanceConsumerActions.onLearnStateChanged(isActive = false)

                    }
                    LearnDistance.LearnDistanceStage.WarmingUpSubZone.stateIndex == currentState -> {
                    }
                    LearnDistance.LearnDistanceStage.GoingToSubZone.stateIndex == currentState -> {
                        learnDistanceViewModel.navigateWithDefaults(3)
                        learnDistanceConsumerActions.onLearnStateChanged(isActive = false)
                    }
                    LearnDistance.LearnDistanceStage.ConfirmPosition.stateIndex == currentState -> {
                        learnDistanceViewModel.navigateWithDefaults(5)
                        learnDistanceConsumerActions.onLearnStateChanged(isActive = false)
                    }
                    LearnDistance.LearnDistanceStage.AddAnotherZone.stateIndex == currentState -> {
                        logDebugFor(this, "LearnDistance not supposed to receive this state")
                        if (learnDistanceViewModel.isSaved) {
                            learnDistanceViewModel.isSubZoneSaved = false
                            learnDistanceViewModel.navigateWithDefaults(6)
                            learnDistanceConsumerActions.onLearnStateChanged(isActive = false)
                        }
                    }
                    LearnDistance.LearnDistanceStage.AddAnotherZoneSize.stateIndex == currentState -> {
                    }
                    LearnDistance.LearnDistanceStage.NotEnoughDistanceToEntryPoint.stateIndex == currentState -> {
                        learnDistanceViewModel.navigateWithDefaults(4)
                        learnDistanceConsumerActions.onLearnStateChanged(isActive = false)
                    }
                    LearnDistance.LearnDistanceStage.BlockingLearnDistanceScreenFromApp.stateIndex == currentState -> {
                    }
                    LearnDistance.LearnDistanceStage.StopPressed.stateIndex == currentState -> {
                        learnDistanceViewModel.navigateWithDefaults(5)
                        learnDistanceConsumerActions.onLearnStateChanged(isActive = false)
                    }
                    else -> {
                    }
                }
                // Cleared only after a full pass, so the early return above never fires on the
                // first event.
                firstEvent = false

                // This runs after stage handling. On a first dashboard event, a stage navigation
                // and this dialog can both happen, and onLearnStateChanged(false) may be called
                // twice.
                if (learnDistanceViewModel.isStartedFromDashboard) {
                    learnDistanceViewModel.setDialogModel(LearnDistanceDialogModel.DisconnectLearnDistance)
                    learnDistanceConsumerActions.onLearnStateChanged(isActive = false)
                }
            }
        }
    }
}
