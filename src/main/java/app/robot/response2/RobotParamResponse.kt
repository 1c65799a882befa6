/*
 * Applies a robot parameter reply to the robot model held in dataManager's session. processMessage
 * pairs each entry parsed from the packet by PacketParser with the payload integer at the same
 * index, and passes each pair to applyParamValue. applyParamValue first copies the pair into the
 * session settings while BurningFileStateHolder.state is 3, then writes the value into the model
 * field chosen by the parameter ID. Flag-like parameters treat any positive value as on, zone
 * priorities are rounded to hundreds, and per-day program parameters come in runs of seven
 * consecutive IDs mapped to daily programs 1 to 7.
 */
package app.robot.response2

import app.common.DebugLogger
import app.protocol.PacketParser
import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.robotmodel.DailyProgram
import com.selrotro.selrotro.data.model.robotmodel.RobotState2
import com.selrotro.selrotro.data.model.robotmodel.ScheduleSlot
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.BaseMessageResponse
import com.selrotro.selrotro.extensions.setTimeFromMinutes
import com.selrotro.selrotro.features.main.softwareupdate.tasks.BurningFileStateHolder
import kotlin.math.roundToInt

class RobotParamResponse(validMessage: PacketFrame) : BaseMessageResponse(validMessage) {

    /**
     * Handles the incoming [PacketFrame] as ROBOT PARAMETER RESPONSE.
     *
     * This function processes a received packet and updates the robot's parameters accordingly.
     *
     * @return True if processing is successful, false otherwise.
     */
    override fun processMessage(): Boolean {
        // A missing packet returns false before any model field is touched, and onResponseHandled
        // is not called in that case.
        val packet = this.receivedPacket() ?: return false
        DebugLogger.Logging.debug("Now handling response from robot")

        // The parsed values serve as parameter IDs and intArrayOfPayload supplies the values; the
        // two are matched only by position, so entry i of one must describe entry i of the other.
        val values = PacketParser(packet).parseValues()
        val dataArray = intArrayOfPayload
        // Only the parameter 183 branch writes through this telemetry object; every other branch
        // reaches the model through response.dataManager.
        val state = dataManager.robotSession().robotModel().telemetry
        DebugLogger.Logging.debug("Now handling response from robot" + values.size)

        // The loop runs over the payload length. If the parsed list is shorter, each missing index
        // throws and is caught below, so the loop keeps going instead of abandoning the reply. An
        // index error raised while applying a single pair is handled the same way, and the
        // remaining pairs are still applied. Other exception types are not caught here.
        for (i in dataArray.indices) {
            try {
                applyParamValue(this, state, values[i], dataArray[i])

            } catch (e: IndexOutOfBoundsException) {
                DebugLogger.Logging.error("ERROR!!! index out of IndexOutOfBoundsException!!!")
            }
        }

        // This runs only after every pair has been tried, and the method returns true even when
        // some pairs hit an index error.
        onResponseHandled()
        return true
    }

    companion object {
        /**
         * Writes one parameter into the model. An ID with no branch in the when has no effect
         * apart from the stage-3 recording and the log line.
         */
        private fun applyParamValue(
            response: RobotParamResponse,
            telemetry: RobotState2,
            paramId: Int,
            value: Int
        ) {
            // Stage 3 of the software update also records every received setting
            if (BurningFileStateHolder.state == 3) {
                // This runs before the when, so during stage 3 every pair reaches updateSetting,
                // including unmapped IDs and pairs whose branch later throws.
                response.updateSetting(paramId, value)
                DebugLogger.Logging.debug("mapSIze:  " + response.dataManager.robotSession().settingsMap().size())
            }

            // This log line runs for every pair, whatever the stage.
            DebugLogger.Logging.debug("LogResult:  $paramId   value: $value   stage:   ${BurningFileStateHolder.state}")

            val rValue = value
            // Each flag branch below uses rValue > 0, so 0 and any negative value both mean off.
            when (paramId) {
                // This is the only branch that writes to the telemetry parameter instead of going
                // through response.dataManager.
                183 -> telemetry.firmwareUpdate = rValue > 0

                131 -> {
                    response.dataManager.robotSession().robotModel()
                        .operationalData = rValue > 0
                    DebugLogger.Logging.logDebug("SendDataGroupIdStateB  ", "" + rValue + "__" + response.dataManager.robotSession().robotModel().operationalData)
                }

                287 -> {
                    // 0 selects A and 1 selects B; every other value, negatives included, selects
                    // C.
                    when (rValue) {
                        0 -> response.dataManager.robotSession().robotModel().signalType.setType("A")
                        1 -> response.dataManager.robotSession().robotModel().signalType.setType("B")
                        else -> response.dataManager.robotSession().robotModel().signalType.setType("C")
                    }
                    DebugLogger.Logging.debug("Now handling response from robot4:  " + response.dataManager.robotSession().robotModel().signalType.type())
                }

                13 -> {
                    // A positive value is divided by 100, rounded with roundToInt and multiplied
                    // back: 149 gives 100, 150 gives 200, and 49 gives 0. Negative values are kept
                    // unchanged.
                    val prio = if (rValue > 0) (rValue / 100.0).roundToInt() * 100 else rValue
                    (response.dataManager.robotSession().robotModel().lawn.zones().get(RobotConstants.ZoneId.SUB_1.toInt()) as ScheduleSlot).setPriority(
                        if (prio != 0) prio else 100
                    )
                }

                14 -> {
                    // This uses the same rounding and the same 0-to-100 default as ID 13, applied
                    // to the SUB_2 zone.
                    val prio = if (rValue > 0) (rValue / 100.0).roundToInt() * 100 else rValue
                    (response.dataManager.robotSession().robotModel()
                        .lawn.zones().get(RobotConstants.ZoneId.SUB_2.toInt()) as ScheduleSlot).setPriority(
                        if (prio != 0) prio else 100
                    )
                }

                15 -> {
                    // This uses the same rounding and default as ID 13, applied to the SUB_3 zone.
                    val prio = if (rValue > 0) (rValue / 100.0).roundToInt() * 100 else rValue
                    (response.dataManager.robotSession().robotModel()
                        .lawn.zones().get(RobotConstants.ZoneId.SUB_3.toInt()) as ScheduleSlot).setPriority(
                        if (prio != 0) prio else 100
                    )
                }

                16 -> {
                    // This uses the same rounding and default as ID 13, applied to the SUB_4 zone.
                    val prio = if (rValue > 0) (rValue / 100.0).roundToInt() * 100 else rValue
                    (response.dataManager.robotSession().robotModel()
                        .lawn.zones().get(RobotConstants.ZoneId.SUB_4.toInt()) as ScheduleSlot).setPriority(
                        if (prio != 0) prio else 100
                    )
                }

                377 -> response.dataManager.robotSession()
                    .robotModel().energySaver.setEnabled(rValue > 0)

                // IDs 305, 308, 363 and 307 each switch their own notification flag and do not
                // affect each other.
                305 -> response.dataManager.robotSession().robotModel()
                    .notifications.setParam305Enabled(rValue > 0)

                308 -> response.dataManager.robotSession().robotModel()
                    .notifications.setParam308Enabled(rValue > 0)

                363 -> response.dataManager.robotSession().robotModel()
                    .notifications.setParam363Enabled(rValue > 0)

                307 -> response.dataManager.robotSession().robotModel()
                    .notifications.setParam307Enabled(rValue > 0)

                188 -> response.dataManager.robotSession().robotModel()
                    .childLock.setEnabled(rValue > 0)

                323 -> {
                    response.dataManager.robotSession().robotModel()
                        .mowDirection.setEnabled(rValue > 0)
                    DebugLogger.Logging.debug("Now handling response from robot2" + response.dataManager.robotSession().robotModel().childLock.state())
                }

                185 -> {
                    response.dataManager.robotSession().robotModel()
                        .antiTheft.setEnabled(rValue > 0)
                    DebugLogger.Logging.debug("Now handling response from robot3" + response.dataManager.robotSession().robotModel().antiTheft.state())
                }

                181 -> response.dataManager.robotSession().robotModel()
                    .audioEnabled = rValue > 0

                43 -> response.dataManager.robotSession().robotModel()
                    .terminateEdgeMode.setEnabled(rValue > 0)

                // Programs
                140 -> response.dataManager.robotSession().robotModel()
                    .weeklyProgram.enabled = rValue > 0

                // IDs 295 to 301 map in order to daily programs 1 to 7, so the program index is
                // the ID minus 294; for example, 297 switches program 3. Index 0 is never written.
                // A null entry passes the cast to DailyProgram?, and the ?. then skips the write,
                // while a non-null entry of another type would throw.
                295 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(1) as DailyProgram?)?.isEnabled = rValue > 0
                }

                296 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(2) as DailyProgram?)?.isEnabled = rValue > 0
                }

                297 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(3) as DailyProgram?)?.isEnabled = rValue > 0
                }

                298 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(4) as DailyProgram?)?.isEnabled = rValue > 0
                }

                299 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(5) as DailyProgram?)?.isEnabled = rValue > 0
                }

                300 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(6) as DailyProgram?)?.isEnabled = rValue > 0
                }

                301 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(7) as DailyProgram?)?.isEnabled = rValue > 0
                }

                // IDs 141 to 147 set the calendar of programs 1 to 7 from a minute count through
                // setTimeFromMinutes; for example, 143 sets program 3. Nothing happens if the
                // program or its calendar is null.
                141 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(1) as DailyProgram?)?.calendar?.let {
                        it.setTimeFromMinutes(rValue)
                    }
                }

                142 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(2) as DailyProgram?)?.calendar?.let {
                        it.setTimeFromMinutes(rValue)
                    }
                }

                143 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(3) as DailyProgram?)?.calendar?.let {
                        it.setTimeFromMinutes(rValue)
                    }
                }

                144 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(4) as DailyProgram?)?.calendar?.let {
                        it.setTimeFromMinutes(rValue)
                    }
                }

                145 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(5) as DailyProgram?)?.calendar?.let {
                        it.setTimeFromMinutes(rValue)
                    }
                }

                146 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(6) as DailyProgram?)?.calendar?.let {
                        it.setTimeFromMinutes(rValue)
                    }
                }

                147 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(7) as DailyProgram?)?.calendar?.let {
                        it.setTimeFromMinutes(rValue)
                    }
                }

                // IDs 148 to 154 store the raw value as startTime of programs 1 to 7, with no
                // conversion or range check; for example, 150 writes program 3.
                148 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(1) as DailyProgram?)?.startTime = rValue
                }

                149 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(2) as DailyProgram?)?.startTime = rValue
                }

                150 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(3) as DailyProgram?)?.startTime = rValue
                }

                151 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(4) as DailyProgram?)?.startTime = rValue
                }

                152 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(5) as DailyProgram?)?.startTime = rValue
                }

                153 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(6) as DailyProgram?)?.startTime = rValue
                }

                154 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(7) as DailyProgram?)?.startTime = rValue
                }

                // IDs 155 to 161 store the raw value as dayOverride of programs 1 to 7; for
                // example, 161 writes program 7. The null handling is the same as for the enable
                // flags.
                155 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(1) as DailyProgram?)?.dayOverride = rValue
                }

                156 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(2) as DailyProgram?)?.dayOverride = rValue
                }

                157 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(3) as DailyProgram?)?.dayOverride = rValue
                }

                158 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(4) as DailyProgram?)?.dayOverride = rValue
                }

                159 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(5) as DailyProgram?)?.dayOverride = rValue
                }

                160 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(6) as DailyProgram?)?.dayOverride = rValue
                }

                161 -> {
                    (response.dataManager.robotSession().robotModel().weeklyProgram.dailyPrograms()
                        .get(7) as DailyProgram?)?.dayOverride = rValue
                }
            }
        }
    }
}
