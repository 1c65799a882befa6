/*
 * Decodes each MQTT payload as JSON into a ClientServerMessage, branches on its numeric type, and
 * in response logs, updates connection, mowing, schedule, robot-info, operations or settings state
 * through the DataManager, and posts EventBus events that complete pending request groups or show
 * a message. Nested payloads are decoded a second time with the same Gson, from data.data for
 * mowing start and stop and from data.shadow for the rest, and are passed to apply* extensions
 * together with the DataManager. The source field decides whether an app-originated success
 * message is posted and, for one schedule type, which request group completes. Any exception
 * raised while decoding or handling is logged and swallowed, so the caller never sees a failure.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.mqtt

import org.eclipse.paho.client.mqttv3.MqttMessage
import com.google.gson.Gson
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.local.ConnectionState
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.MowerSettings
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotInfo
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotOperations
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.Scheduler
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.StartedMowingMessage
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.StoppedMowingMessage
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.mqtt.ClientServerMessage
import com.selrotro.selrotro.extensions.applyMowerSettings
import com.selrotro.selrotro.extensions.applyRobotInfo
import com.selrotro.selrotro.extensions.applyRobotOperations
import com.selrotro.selrotro.extensions.applyScheduler
import com.selrotro.selrotro.extensions.applyStartedMowingMessage
import com.selrotro.selrotro.extensions.applyStoppedMowingMessage
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.extensions.logError
import app.data.DataManager
import app.events.EventBus
import app.events.QuameViaEvent
import app.events.RobotIotCommandCompletedEvent
import app.events.RobotRequestGroupCompletedEvent
import app.events.StateEvent

import javax.inject.Inject

/**
 * Parser class responsible for processing incoming MQTT messages.
 *
 * It deserializes messages and determines the appropriate action
 * based on the event type, updating local state and posting corresponding events
 */
class MqttMessageParser @Inject constructor(
    private val gson: Gson
) {

    /**
     * Entry point for one received message; topic is used only in the debug log. A null payload
     * makes the call a no-op, and a null dataManager skips every state update while the events for
     * that type are still posted.
     */
    fun parseMessage(
        topic: String?,
        payload: MqttMessage?,
        dataManager: DataManager?
    ) {
        payload?.let {
            // The payload's string form is the JSON text decoded below.
            it.toString()?.let { message ->
                try {
                    // Malformed JSON makes Gson throw here, which lands in the catch at the end,
                    // so nothing is posted for that message.
                    val clientServerMessage = gson.fromJson(message, ClientServerMessage::class.java)
                    val eventType = clientServerMessage.type
                    val eventSource = clientServerMessage.source

                    logDebugTagged(
                        TAG,
                        "messageArrived() called with: topic = $topic, type = $eventType, message = $message"
                    )

                    // There is no else branch: a type code that matches no constant, for example
                    // 904, is only written to the debug log above and otherwise ignored.
                    when (eventType) {
                        // A rejected client schedule completes the SendSchedule request group as
                        // failed and leaves local state untouched.
                        SET_SCHEDULER_BY_CLIENT_REJECTED -> {
                            logDebugTagged(
                                TAG,
                                "parseMessage: SET_SCHEDULER_BY_CLIENT_REJECTED"
                            )

                            EventBus.post(
                                RobotRequestGroupCompletedEvent(
                                    isSuccess = false,
                                    groupId = RobotConstants.RequestGroup.SendSchedule
                                )
                            )
                        }
                        // Returns from parseMessage at once; since nothing follows the when, this
                        // ends up the same as handling no type at all.
                        START_RECEIVING_MESSAGES -> { return }

                        // The robot is marked off before QuameViaEvent is posted, so any
                        // subscriber that reads connectionState on that event sees the new value.
                        DEVICE_DISCONNECTED -> {
                            dataManager?.localDataManager?.connectionState?.apply {
                                applyTurn(ConnectionState.ConnectionTarget.Robot, ConnectionState.Turn.Off)
                            }

                            EventBus.post(event = QuameViaEvent())
                        }

                        // A client disconnect is reported as a success, and the robot target is
                        // turned on, unlike the device-disconnect and last-will branches, which
                        // turn it off.
                        CLIENT_DISCONNECTED -> {
                            EventBus.post(
                                event = RobotIotCommandCompletedEvent(
                                    isSuccess = true,
                                    strRes = R.string.loc__message__mqtt_client_disconnected
                                )
                            )

                            dataManager?.localDataManager?.connectionState?.apply {
                                applyTurn(ConnectionState.ConnectionTarget.Robot, ConnectionState.Turn.On)
                            }

                            EventBus.post(event = QuameViaEvent())
                        }

                        // A last-will message is reported as a failure and turns the robot target
                        // off, then posts QuameViaEvent after the state change.
                        LAST_WILL -> {
                            EventBus.post(
                                event = RobotIotCommandCompletedEvent(
                                    isSuccess = false,
                                    strRes = R.string.loc__message__mqtt_client_disconnected_w_la
                                )
                            )

                            dataManager?.localDataManager?.connectionState?.apply {
                                applyTurn(ConnectionState.ConnectionTarget.Robot, ConnectionState.Turn.Off)
                            }

                            EventBus.post(event = QuameViaEvent())
                        }

                        // This type and the one below are only logged; no state or event changes.
                        FORBIDDEN_DEVICE_IN_SESSION -> {
                            logDebugFor(
                                `object` = this,
                                text = "parseMessage: FORBIDDEN_DEVICE_IN_SESSION"
                            )
                        }
                        DEVICE_IN_SESSION_TRY_TO_ACCESS -> {
                            logDebugFor(
                                `object` = this,
                                text = "parseMessage: DEVICE_IN_SESSION_TRY_TO_ACCESS"
                            )
                        }

                        /** Mower interaction events */
                        START_MOW -> {                                                                                     // start mowing
                            logDebugFor(this, "parseMessage: START_MOW")

                            // The nested mowing message is read from data.data, not data.shadow.
                            // If data or data.data is absent, Gson returns null for the null
                            // input, the apply step is skipped, and the completion event is still
                            // posted.
                            val startedMowingMessage = gson.fromJson(clientServerMessage.data?.data, StartedMowingMessage::class.java)

                            // Both the DataManager and the decoded message must be present before
                            // the started-mowing state is applied.
                            if (dataManager != null && startedMowingMessage != null) {
                                startedMowingMessage.applyStartedMowingMessage(dataManager)
                            }

                            logDebugFor(this, "parseMessage: START_MOW: startedMowingMessage: " + startedMowingMessage)
                            // The UpdateCreateSession group is completed as successful whether or
                            // not a message was decoded and applied.
                            EventBus.post(RobotRequestGroupCompletedEvent(isSuccess = true, groupId = RobotConstants.RequestGroup.UpdateCreateSession))
                        }
                        STOP_MOW -> {                                                                                     // stop mowing
                            logDebugFor(this, "parseMessage: STOP_MOW")

                            // As with START_MOW, the nested message comes from data.data.
                            val stopMowingMessage = gson.fromJson(clientServerMessage.data?.data, StoppedMowingMessage::class.java)

                            if (dataManager != null && stopMowingMessage != null) {
                                stopMowingMessage.applyStoppedMowingMessage(dataManager)
                            }

                            logDebugFor(this, "parseMessage: STOP_MOW: stopMowingMessage: " + stopMowingMessage)
                            EventBus.post(RobotRequestGroupCompletedEvent(isSuccess = true, groupId = RobotConstants.RequestGroup.UpdateCreateSession))
                        }
                        FINISH_MOW -> {
                            logDebugFor(this, "parseMessage: FINISH_MOW")

                            // Finishing a mow changes no stored state through the DataManager
                            // here; only a StateEvent with the Finished state is posted.
                            EventBus.post(StateEvent(state = RobotConstants.MowingState2.Finished))
                        }

                        /** Schedule events */
                        SET_SCHEDULER_BY_CLIENT -> {
                            // The success message is shown only for changes that came from the
                            // app, i.e. source equal to SOURCE_APP; changes from any other source
                            // update state silently.
                            if (eventSource == SOURCE_APP) {
                                EventBus.post(
                                    event = RobotIotCommandCompletedEvent(
                                        isSuccess = true,
                                        strRes = R.string.loc__message__set_device_success
                                    )
                                )
                            }

                            // Schedule payloads are read from data.shadow; a missing shadow yields
                            // null and skips the update.
                            val schedule = gson.fromJson(clientServerMessage.data?.shadow, Scheduler::class.java)

                            if (dataManager != null && schedule != null) {
                                schedule.applyScheduler(dataManager)
                            }

                            // The completed group depends on the origin: source 2 completes
                            // SendSchedule, while any other value, such as 1, completes
                            // ReceiveSchedule.
                            val group = if (eventSource == SOURCE_APP) {
                                RobotConstants.RequestGroup.SendSchedule
                            }
                            else {
                                RobotConstants.RequestGroup.ReceiveSchedule
                            }

                            EventBus.post(
                                event = RobotRequestGroupCompletedEvent(
                                    isSuccess = true,
                                    groupId = group
                                )
                            )

                            // A second completion for ReceiveUS is always posted after the
                            // schedule group, regardless of source.
                            EventBus.post(
                                event = RobotRequestGroupCompletedEvent(
                                    isSuccess = true,
                                    groupId = RobotConstants.RequestGroup.ReceiveUS
                                )
                            )
                        }

                        // Handled like SET_SCHEDULER_BY_CLIENT, except that SendSchedule is
                        // completed whatever the source, followed by ReceiveUS.
                        SCHEDULER_CHANGED -> {
                            if (eventSource == SOURCE_APP) {
                                EventBus.post(
                                    event = RobotIotCommandCompletedEvent(
                                        isSuccess = true,
                                        strRes = R.string.loc__message__set_device_success
                                    )
                                )
                            }

                            val schedule = gson.fromJson(clientServerMessage.data?.shadow, Scheduler::class.java)

                            if (dataManager != null && schedule != null) {
                                schedule.applyScheduler(dataManager)
                            }

                            EventBus.post(
                                event = RobotRequestGroupCompletedEvent(
                                    isSuccess = true,
                                    groupId = RobotConstants.RequestGroup.SendSchedule
                                )
                            )

                            EventBus.post(
                                event = RobotRequestGroupCompletedEvent(
                                    isSuccess = true,
                                    groupId = RobotConstants.RequestGroup.ReceiveUS
                                )
                            )
                        }

                        // Same schedule handling, but the follow-up group is DashboardInit instead
                        // of ReceiveUS; SET_SCHEDULER below does exactly the same.
                        SET_SCHEDULER_BY_SERVER -> {
                            if (eventSource == SOURCE_APP) {
                                EventBus.post(
                                    event = RobotIotCommandCompletedEvent(
                                        isSuccess = true,
                                        strRes = R.string.loc__message__set_device_success
                                    )
                                )
                            }

                            val schedule = gson.fromJson(clientServerMessage.data?.shadow, Scheduler::class.java)

                            if (dataManager != null && schedule != null) {
                                schedule.applyScheduler(dataManager)
                            }

                            EventBus.post(
                                event = RobotRequestGroupCompletedEvent(
                                    isSuccess = true,
                                    groupId = RobotConstants.RequestGroup.SendSchedule
                                )
                            )

                            EventBus.post(
                                event = RobotRequestGroupCompletedEvent(
                                    isSuccess = true,
                                    groupId = RobotConstants.RequestGroup.DashboardInit
                                )
                            )
                        }
                        SET_SCHEDULER -> {
                            if (eventSource == SOURCE_APP) {
                                EventBus.post(
                                    event = RobotIotCommandCompletedEvent(
                                        isSuccess = true,
                                        strRes = R.string.loc__message__set_device_success
                                    )
                                )
                            }

                            val schedule = gson.fromJson(clientServerMessage.data?.shadow, Scheduler::class.java)

                            if (dataManager != null && schedule != null) {
                                schedule.applyScheduler(dataManager)
                            }

                            EventBus.post(
                                event = RobotRequestGroupCompletedEvent(
                                    isSuccess = true,
                                    groupId = RobotConstants.RequestGroup.SendSchedule
                                )
                            )

                            EventBus.post(
                                event = RobotRequestGroupCompletedEvent(
                                    isSuccess = true,
                                    groupId = RobotConstants.RequestGroup.DashboardInit
                                )
                            )
                        }

                        /**
                         * Robot info events
                         */
                        SET_ROBOT_INFO -> {
                            logDebugFor(this, "parseMessage: SET_ROBOT_INFO")

                            // Robot info is read from data.shadow and applied only when both it
                            // and the DataManager are present.
                            val robotInfo = gson.fromJson(clientServerMessage.data?.shadow, RobotInfo::class.java)

                            if (dataManager != null && robotInfo != null) {
                                robotInfo.applyRobotInfo(dataManager)
                            }

                            // UpdateCreateSession is completed even when no robot info could be
                            // decoded.
                            EventBus.post(RobotRequestGroupCompletedEvent(isSuccess = true, groupId = RobotConstants.RequestGroup.UpdateCreateSession))
                        }

                        SET_ROBOT_OPERATIONS -> {
                            logDebugFor(this, "parseMessage: SET_ROBOT_OPERATIONS")

                            // Operations follow the same shadow-decode, apply and complete
                            // sequence as robot info.
                            val robotOperations = gson.fromJson(clientServerMessage.data?.shadow, RobotOperations::class.java)

                            if (dataManager != null && robotOperations != null) {
                                robotOperations.applyRobotOperations(dataManager)
                            }

                            EventBus.post(RobotRequestGroupCompletedEvent(isSuccess = true, groupId = RobotConstants.RequestGroup.UpdateCreateSession))
                        }

                        /**
                         * Mower settings events
                         */
                        SET_ROBOT_SETTINGS -> {
                            logDebugFor(this, "parseMessage: SET_ROBOT_SETTINGS")

                            // The app-origin success message is posted before the device's
                            // acceptance flag is checked, so it appears even when the device did
                            // not accept the changes.
                            if (eventSource == SOURCE_APP) {
                                EventBus.post(
                                    event = RobotIotCommandCompletedEvent(
                                        isSuccess = true,
                                        strRes = R.string.loc__message__set_device_success
                                    )
                                )
                            }

                            val mowerSettings = gson.fromJson(clientServerMessage.data?.shadow, MowerSettings::class.java)

                            // Only an explicit true counts as accepted; false or an absent data or
                            // flag takes the else branch.
                            if (clientServerMessage.data?.deviceAcceptedChanges == true) {
                                if (dataManager != null && mowerSettings != null) {
                                    mowerSettings.applyMowerSettings(dataManager, true)
                                }

                                // Accepted settings that carry zonesSettings complete
                                // SendSchedule; accepted settings without them complete AddRobot.
                                if (mowerSettings?.zonesSettings != null) {
                                    EventBus.post(RobotRequestGroupCompletedEvent(isSuccess = true, groupId = RobotConstants.RequestGroup.SendSchedule))
                                } else {
                                    EventBus.post(RobotRequestGroupCompletedEvent(isSuccess = true, groupId = RobotConstants.RequestGroup.AddRobot))
                                }
                            } else {
                                // When the changes were not accepted, the settings are still
                                // applied with the same true argument, but no request-group event
                                // is posted, so a waiting group is not completed from here.
                                dataManager?.let {
                                    mowerSettings?.applyMowerSettings(it, true)
                                }
                            }
                        }
                    }
                } catch (error: Exception) {
                    // Events already posted before an exception stay posted, and state changes
                    // already applied are not rolled back.
                    logError(TAG, "parseMessage: ", error)
                }

            }
        }
    }

    /**
     * The type codes are compared with ClientServerMessage.type in the when above.
     */
    companion object {
        private const val TAG = "MqttMessageParser"

        // Message source value of commands sent by the app
        private const val SOURCE_APP = 2

        /**
         * Codes without a constant here, such as 910 or 912, fall into the missing else branch and
         * are only logged.
         */
        private const val START_RECEIVING_MESSAGES = 900
        private const val DEVICE_DISCONNECTED = 901
        private const val CLIENT_DISCONNECTED = 902
        private const val LAST_WILL = 903
        private const val START_MOW = 906
        private const val STOP_MOW = 907
        private const val FINISH_MOW = 908
        private const val SET_SCHEDULER_BY_CLIENT = 909
        private const val SCHEDULER_CHANGED = 911
        private const val SET_SCHEDULER_BY_CLIENT_REJECTED = 913
        private const val SET_SCHEDULER_BY_SERVER = 915
        private const val SET_SCHEDULER = 916
        private const val SET_ROBOT_INFO = 922
        private const val SET_ROBOT_OPERATIONS = 923
        private const val SET_ROBOT_SETTINGS = 924
        private const val FORBIDDEN_DEVICE_IN_SESSION = 926
        private const val DEVICE_IN_SESSION_TRY_TO_ACCESS = 927
    }
}
