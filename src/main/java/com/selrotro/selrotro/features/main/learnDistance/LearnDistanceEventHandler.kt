/*
 * Consumes completed robot request groups. Group 1016 only asks the view model to refresh the user
 * message. Group 2029 reads the learn-distance data already stored in the local robot model,
 * publishes the distance text and status, and then maps the stage to a navigate call or a dialog,
 * notifying the callback with onLearnStateChanged(false). The firstEvent flag is the only state
 * kept, and it changes how dashboard-started sessions are handled from the second 2029 event on.
 */
package com.selrotro.selrotro.features.main.learnDistance

import app.data.DataManager
import app.events.RobotRequestGroupCompletedEvent
import com.selrotro.selrotro.data.model.robotmodel.LearnDistance
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.features.main.learnDistance.model.LearnDistanceDialogModel
import io.reactivex.functions.Consumer

class LearnDistanceEventHandler(
    private val learnDistanceViewModel: LearnDistanceViewModel,
    private val dataManager: DataManager,
    private val learnDistanceConsumerActions: LearnDistanceCallback
) : Consumer<RobotRequestGroupCompletedEvent> {


    /**
     * True until the first 2029 event has passed through the stage switch.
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
                // LiveData.setValue must run on the main thread, so this consumer has to be called
                // there. A distanceFromStart of 0 gives status false and 12 gives true; negative
                // values also give false.
                learnDistanceViewModel.distanceLiveData.setValue(learnDistanceViewModel.getDistanceText(distInt))
                learnDistanceViewModel.statusLiveData.setValue(distInt > 0)

                // For a dashboard-started session, each 2029 event after the first only notifies
                // the callback and returns, skipping the stage switch and the disconnect dialog
                // below.
                if (!firstEvent && learnDistanceViewModel.getStartedFromDashboard()) {
                    learnDistanceConsumerActions.onLearnStateChanged(false)
                    return
                }

                val currentState = dataManager.localDataManager.robotModel.learnDistance.stage
                when {

                    // NotActive and AddAnotherZone are handled the same way: the flag is cleared,
                    // navigation goes to 6 and the callback is notified, but only if the view
                    // model reports a save.
                    LearnDistance.LearnDistanceStage.NotActive.stateIndex == currentState -> {
                        if (learnDistanceViewModel.getSaved()) {
                            learnDistanceViewModel.setSubZoneSaved(false)
                            learnDistanceViewModel.navigate(6)
                            learnDistanceConsumerActions.onLearnStateChanged(false)
                        }
                    }
                    // Empty branches, and stage values not listed, leave navigation alone but
                    // still clear firstEvent and still reach the dashboard check.
                    LearnDistance.LearnDistanceStage.TypeEnter.stateIndex == currentState -> {
                    }
                    LearnDistance.LearnDistanceStage.PlaceMowerInBase.stateIndex == currentState -> {
                        // Before ready is pressed, this stage changes nothing.
                        if (learnDistanceViewModel.getReadyPressed()) {
                            learnDistanceViewModel.setWaitingForRobot(false)
                            learnDistanceViewModel.setDialogModel(LearnDistanceDialogModel.Station)
                            learnDistanceConsumerActions.onLearnStateChanged(false)
                        }
                    }
                    LearnDistance.LearnDistanceStage.ReadyToGoToSubZone.stateIndex == currentState -> {
                        learnDistanceViewModel.navigate(2)
                        learnDistanceConsumerActions.onLearnStateChanged(false)

                    }
                    LearnDistance.LearnDistanceStage.WarmingUpSubZone.stateIndex == currentState -> {
                    }
                    LearnDistance.LearnDistanceStage.GoingToSubZone.stateIndex == currentState -> {
                        learnDistanceViewModel.navigate(3)
                        learnDistanceConsumerActions.onLearnStateChanged(false)
                    }
                    LearnDistance.LearnDistanceStage.ConfirmPosition.stateIndex == currentState -> {
                        learnDistanceViewModel.navigate(5)
                        learnDistanceConsumerActions.onLearnStateChanged(false)
                    }
                    LearnDistance.LearnDistanceStage.AddAnotherZone.stateIndex == currentState -> {
                        logDebugFor(this, "LearnDistance not supposed to receive this state")
                        if (learnDistanceViewModel.getSaved()) {
                            learnDistanceViewModel.setSubZoneSaved(false)
                            learnDistanceViewModel.navigate(6)
                            learnDistanceConsumerActions.onLearnStateChanged(false)
                        }
                    }
                    LearnDistance.LearnDistanceStage.AddAnotherZoneSize.stateIndex == currentState -> {
                    }
                    LearnDistance.LearnDistanceStage.NotEnoughDistanceToEntryPoint.stateIndex == currentState -> {
                        learnDistanceViewModel.navigate(4)
                        learnDistanceConsumerActions.onLearnStateChanged(false)
                    }
                    LearnDistance.LearnDistanceStage.BlockingLearnDistanceScreenFromApp.stateIndex == currentState -> {
                    }
                    LearnDistance.LearnDistanceStage.StopPressed.stateIndex == currentState -> {
                        learnDistanceViewModel.navigate(5)
                        learnDistanceConsumerActions.onLearnStateChanged(false)
                    }
                    else -> {
                    }
                }
                // Cleared only after the switch, so the first event gets full stage handling even
                // on a dashboard start.
                firstEvent = false

                // Reached with a dashboard start only on the first event, because later events
                // return early. The disconnect dialog is set after any navigation the switch
                // chose.
                if (learnDistanceViewModel.getStartedFromDashboard()) {
                    learnDistanceViewModel.setDialogModel(LearnDistanceDialogModel.DisconnectLearnDistance)
                    learnDistanceConsumerActions.onLearnStateChanged(false)
                }
            }
        }
    }
}
