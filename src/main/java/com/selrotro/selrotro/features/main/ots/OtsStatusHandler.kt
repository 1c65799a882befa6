/*
 * Turns finished robot request groups into screen updates for the one-time setup flow, and can be
 * subscribed directly to an Rx stream as a Consumer. accept hands each event to onEvent, which
 * switches on the group id. Most ids only pass the event's success flag to a toggle on one of the
 * two views. Group 4002 reads the cached one-time-setup data and refreshes the save button and the
 * status text. The first such read restores the screen from a step code, and later reads react to
 * the setup state and sub-state. The handler keeps three flags across events: whether events are
 * enabled, whether the first status has been seen, and the last status text.
 */
package com.selrotro.selrotro.features.main.ots

import io.reactivex.functions.Consumer
import app.data.DataManager
import app.events.RobotRequestGroupCompletedEvent
import com.selrotro.selrotro.data.model.robotmodel.OneTimeSetup
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.features.main.ots.model.OtsDialogModel
import com.selrotro.selrotro.features.main.ots.model.OtsDialogType
import com.selrotro.selrotro.features.main.ots.utils.StepNames
import com.selrotro.selrotro.features.main.ots.utils.SubZonePicker

/**
 * otsConsumerScheduleActions receives the next, back, retry, progress and skip toggles and
 * finishSetup, and otsConsumerSubZonesActions receives the zone, mowing, wifi, schedule and save
 * toggles and the robot display calls.
 */
class OtsStatusHandler(
    private val otsViewModel: OtsViewModel,
    private val dataManager: DataManager,
    private val otsConsumerScheduleActions: OtsStepView,
    private val otsConsumerSubZonesActions: OtsDataView
) : Consumer<RobotRequestGroupCompletedEvent> {

    /**
     * Only group 4002 checks this flag. While it is false, the next 4002 event just sets it back
     * to true and returns, so one status read is dropped for each time events are disabled.
     */
    private var enableEvents = true
    /**
     * Stays true until the first successful 4002 read with events enabled. That read restores
     * navigation, and every later read follows the setup state instead.
     */
    private var initialStatus = true
    /**
     * Holds the text form of the most recent successful status data. It is rewritten on each such
     * read.
     */
    private var currentStatus = ""

    fun setEventsEnabled(enabled: Boolean) {
        enableEvents = enabled
    }

    override fun accept(event: RobotRequestGroupCompletedEvent) {
        onEvent(event)
    }

    fun onEvent(event: RobotRequestGroupCompletedEvent) {
            // Dispatches the completed request group by its id
            when (event.groupId) {
                // Re-enables events whether or not the group succeeded.
                4001 -> {
                    otsViewModel.setStatusMessage("accept -> --SET-- OtsStatusMisc: enableEvents = true")
                    enableEvents = true
                }

                4002 -> {
                    if (!enableEvents) {
                        otsViewModel.setStatusMessage("accept -> --GET-- OtsStatusMisc: enableEvents = true")
                        enableEvents = true
                        return
                    } else if (event.isSuccess) {
                        // The status comes from the locally cached robot state, not from the event
                        // itself. A failed 4002 with events enabled changes nothing.
                        val data = dataManager.localDataManager.robotState.oneTimeSetup

                        val uiInState = otsViewModel.isUiState(100, 311)
                        val isBatteryGood = data.batteryState == 1
                        val hasMessage = otsViewModel.otsMessage.value != null
                        val hasDialog = otsViewModel.otsModel.value
                        // Save is enabled only when all four checks pass. For example, a matching
                        // UI state, batteryState 1, no message and no dialog gives true, while
                        // batteryState 2 gives false.
                        otsViewModel.saveEnabled.setValue(uiInState && isBatteryGood && !hasMessage && hasDialog == null)
                        currentStatus = data.toString()
                        val status = "GET OtsStatusData: $currentStatus"
                        otsViewModel.setStatusMessage(status)
                        // A step code of -1 or 999 leaves the screen as it is on the first read.
                        val uiState = SubZonePicker.toStepCode(data)
                        // Initialize ui state
                        if (initialStatus) {
                            initialStatus = false
                            logDebugFor(this, "accept init: otsUiState = $uiState")
                            if (uiState != -1 && uiState != 999) {
                                when (uiState) {
                                    // Codes 102 to 104 all land on step 100 and show the message
                                    // tied to that same code.
                                    102,
                                    103,
                                    104 -> {
                                        otsViewModel.navigateTo(100, false)
                                        otsViewModel.setOtsMessageFromCode(uiState)
                                    }

                                    // Code 105 also lands on step 100, then opens the PlaceInBase
                                    // dialog. Any other code navigates straight to that step.
                                    105 -> {
                                        otsViewModel.navigateTo(100, false)
                                        otsViewModel.showSelectedItem(OtsDialogModel.PlaceInBase)
                                    }

                                    else -> otsViewModel.navigateTo(uiState, false)
                                }
                            }
                        } else {
                            logDebugFor(
                                this,
                                "*** GET OtsStatusMisc success, UI state -> ${StepNames.instance.describeStep(uiState)}, GET config state -> ${data.state}"
                            )
                            // States not listed here produce no screen change, though the save
                            // button and status text were already updated above.
                            when (data.state) {
                                OneTimeSetup.OneTimeSetupState.TestWire -> {
                                    // When the requirements check returns true, it has taken over
                                    // the screen, so the sub-state is not examined.
                                    if (SubZonePicker.showOtsRequirements(
                                            dataManager,
                                            data.state,
                                            otsViewModel,
                                            false
                                        )
                                    ) return
                                    when (data.subState) {

                                        0 -> {
                                            // Sub-state 0 acts only while the PlaceInBase dialog
                                            // is shown. It clears the dialog, moves to step 1 and
                                            // marks setup completed on the robot, so a repeated 0
                                            // with no dialog open does nothing.
                                            if (otsViewModel.otsModel.value == OtsDialogModel.PlaceInBase) {
                                                otsViewModel.showSelectedItem(null)
                                                otsViewModel.navigateTo(1)
                                                dataManager.localDataManager.robot.oneTimeSetupCompleted = (
                                                    true
                                                )
                                            }
                                        }

                                        1 -> {
                                            otsViewModel.navigateTo(101, true)
                                        }

                                        // Sub-states 2 to 4 each show their own message, and
                                        // sub-states outside 0 to 5 are ignored.
                                        2 -> {
                                            otsViewModel.setOtsMessage(OtsDialogType.AdjustWire)
                                        }

                                        3 -> {
                                            otsViewModel.setOtsMessage(OtsDialogType.DockingFailed)
                                        }

                                        4 -> {
                                            otsViewModel.setOtsMessage(OtsDialogType.WireTestStopped)
                                        }

                                        5 -> {
                                            otsViewModel.showSelectedItem(OtsDialogModel.PlaceInBase)
                                        }
                                    }
                                }

                                OneTimeSetup.OneTimeSetupState.Learn -> {
                                    // Learn runs the same requirements check with one extra false
                                    // argument before showing the robot.
                                    if (SubZonePicker.showOtsRequirements(
                                            dataManager,
                                            data.state,
                                            otsViewModel,
                                            false,
                                            false
                                        )
                                    ) return
                                    otsConsumerSubZonesActions.showRobot(data)
                                }

                                // The Manual, Separated and Scheduler states act without any
                                // requirements check.
                                OneTimeSetup.OneTimeSetupState.Manual -> {
                                    otsConsumerSubZonesActions.showRobotModel(data)
                                }

                                OneTimeSetup.OneTimeSetupState.Separated -> {
                                    otsConsumerSubZonesActions.onSaveClicked()
                                }

                                OneTimeSetup.OneTimeSetupState.Scheduler -> otsConsumerScheduleActions.finishSetup()
                                else -> {}
                            }

                        }
                    }
                }

                // Each remaining id forwards the success flag, so a failed request turns its
                // control off or hides it. These ids are handled regardless of enableEvents.
                1003 -> otsConsumerScheduleActions.setNextEnabled(event.isSuccess)
                1005 -> otsConsumerScheduleActions.setBackEnabled(event.isSuccess)
                1016 -> otsViewModel.updateUserMessage()
                2001 -> otsConsumerScheduleActions.setRetryEnabled(event.isSuccess)
                2012 -> otsConsumerScheduleActions.setProgressVisible(event.isSuccess)
                2005 -> otsConsumerSubZonesActions.setZoneEnabled(event.isSuccess)
                1056 -> otsConsumerSubZonesActions.setMowingEnabled(event.isSuccess)
                1057 -> otsConsumerSubZonesActions.setWifiEnabled(event.isSuccess)
                2008 -> otsConsumerSubZonesActions.setScheduleEnabled(event.isSuccess)
                3006 -> otsConsumerScheduleActions.setSkipEnabled(event.isSuccess)
                2009 -> otsConsumerSubZonesActions.setSaveEnabled(event.isSuccess)
            }
    }

    companion object

}
