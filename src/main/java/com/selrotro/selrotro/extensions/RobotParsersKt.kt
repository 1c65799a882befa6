/*
 * Moves robot settings, telemetry and history between the cloud payload models and the local robot
 * model reached through DataManager.localDataManager, and adds small formatting, unit, logging,
 * analytics, drawable and byte helpers. The apply* extensions read nullable payload fields, write
 * the non-null ones into robotModel, and usually post a RobotRequestGroupCompletedEvent with a
 * numeric group id on EventBus so listeners know that group of values changed. buildZonesSettings
 * and schedulerFromWeeklyProgram go the other way and build payloads from local state. Zone data
 * sits in two parallel lists, lawn.zones and rsRcStartingPoints.zones, both indexed by ZoneId
 * values. Entry points such as applyRobotInfo, applyRobotOperations and applyMowerSettings fan out
 * to the smaller apply functions, while processHistoryOperations de-duplicates, sorts and stores
 * operation history.
 */
package com.selrotro.selrotro.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.selrotro.selrotro.data.constant.RobotConstants.UnitConversionTable
import com.selrotro.selrotro.data.constant.RobotConstants.Intensity
import com.selrotro.selrotro.data.constant.RobotConstants.MowingState2
import com.selrotro.selrotro.data.constant.RobotConstants.ZoneId
import com.selrotro.selrotro.data.model.response.ProductOperation
import com.selrotro.selrotro.data.model.robotmodel.GetWifiState
import com.selrotro.selrotro.data.model.robotmodel.RobotState2
import com.selrotro.selrotro.data.model.robotmodel.ShuntModel
import com.selrotro.selrotro.data.model.robotmodel.WeeklyProgram
import com.selrotro.selrotro.data.model.robotmodel.ScheduleSlot
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotNetworkManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.BatteryInfo
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.Connectivity
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.DeviceSoftwareVersion
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.GsmInfo
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.HistoryErrors
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.Iot100KProductOperation
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.MowerSettings
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.NearWireFollow
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotFeature
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotInfo
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotMessage
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotOperation
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotOperationInfo
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotOperations
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotShunt
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotZonesSettings
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.Scheduler
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.StartedMowingMessage
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.StoppedMowingMessage
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.WifiInfo
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.WorkingHour
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.ZoneSetting
import app.common.DebugLogger
import app.common.ContainerErrorProvider
import app.common.TimeUtils
import app.common.ActiveDayMapper
import app.data.DataManager
import app.events.EventBus
import app.events.StateEvent
import app.events.RobotRequestGroupCompletedEvent
import app.geofence.ui.ZoneConfig
import retrofit2.Response
import io.reactivex.disposables.Disposable
import app.stats.WeeklyProgramTempParams
import app.stats.OperationsCache
import app.network.RobotCommandSender
import java.io.FileInputStream
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashSet
import java.util.concurrent.TimeUnit

/**
 * Top-level lateinit, so reading it before any assignment throws
 * UninitializedPropertyAccessException. It is a different property from
 * robotRequests.sendPinDisposable, which processHistoryOperations sets to null.
 */
lateinit var sendPinDisposable: Disposable

/**
 * Builds a RobotZonesSettings payload in two passes. The first pass reads the stored starting
 * points and may take one zone's values from the optional edited ZoneConfig instead. The second
 * pass adds intensity from the lawn zones.
 */
fun buildZonesSettings(
    dataManager: DataManager,
    zone: ZoneConfig? = null,
): RobotZonesSettings {
    val zonesSettings = RobotZonesSettings()

    // Starting points supply area, entry point, islands, boundary and near-wire values. Intensity
    // is not stored here and comes from lawn.zones in the second pass.
    val startingPoints = dataManager.localDataManager.robotModel.rsRcStartingPoints.zones

    startingPoints.forEach {
        logDebugMessage("MowerSettings zone: $it")

        // Only starting points with a positive areaId produce a ZoneSetting. Zones whose areaId is
        // null or 0 are left out, and their slot in the payload keeps its default.
        it.areaId?.let { it1 ->
            if (it1.toInt() > 0) {
                // Track values are the stored sizes minus 1, and null sizes default to 12 and 3,
                // which become 11 and 2. For example, minSize 5 is sent as minTrack 4. The apply
                // functions add the 1 back, so a round trip restores 5.
                val zoneSettings = ZoneSetting(
                    areaId = it1.toInt(),
                    entryPoint = it.entryPoint,
                    islands = it.islands,
                    nearWireFollow = NearWireFollow(it.nearWireFollowEnabled == true, (it.minSize ?: 12) - 1, (it.maxSize ?: 3) - 1),
                    smartTurnOnOff = it.useBoundary,
                    zone = it.zoneId?.toInt(),
                    exists = it.areaId?.toInt() != 0,
                    skipZone = !it.isEnabled,
                )

                // When an override is passed and its zoneId matches, its area, entry point,
                // near-wire values, islands and enabled flag replace the stored ones for that zone
                // only. useBoundary and the zone id are still taken from the stored starting
                // point.
                zone?.let { z ->
                    if (it.zoneId == zone.zoneId) {
                        zoneSettings.areaId = zone.areaId
                        zoneSettings.entryPoint = zone.entryPoint

                        zoneSettings.nearWireFollow =
                            NearWireFollow(
                                zone.nearWireFollowEnabled == true,
                                (zone.minSize ?: 12) - 1,
                                (zone.maxSize ?: 3) - 1
                            )
                        zoneSettings.islands = zone.islands
                        zoneSettings.skipZone = !zone.isEnabled
                    }
                }

                // Routes the setting to a payload slot by zoneId: 0 goes to main and 3 to 6 go to
                // sub zones 1 to 4. A setting built for any other id, such as 1 or 2, is not
                // attached to the payload.
                when (it.zoneId?.toInt()) {
                    0 -> {
                        zonesSettings.mainZoneSettings = zoneSettings
                    }
                    3 -> {
                        zonesSettings.subZone1Settings = zoneSettings
                    }
                    4 -> {
                        zonesSettings.subZone2Settings = zoneSettings
                    }
                    5 -> {
                        zonesSettings.subZone3Settings = zoneSettings
                    }
                    6 -> {
                        zonesSettings.subZone4Settings = zoneSettings
                    }
                }
            }
        }
    }

    // The second pass uses lawn zones whose minSize is positive and keys them by mode with the
    // same 0 and 3 to 6 routing. The safe call sets intensity only on slots the first pass filled.
    val zones = dataManager.localDataManager.robotModel.lawn.zones

    zones.forEach {
        if (it.minSize > 0) {
            when (it.mode?.toInt()) {
                0 -> {
                    // duration holds an Intensity id, and numericValue turns it into the number
                    // sent. applyZoneSettingToLawnZone does the reverse through
                    // Intensity.fromValue(...).idValue.
                    zonesSettings.mainZoneSettings?.intensity = Intensity.fromId(it.duration).numericValue
                }
                3 -> {
                    zonesSettings.subZone1Settings?.intensity = Intensity.fromId(it.duration).numericValue
                }
                4 -> {
                    zonesSettings.subZone2Settings?.intensity = Intensity.fromId(it.duration).numericValue
                }
                5 -> {
                    zonesSettings.subZone3Settings?.intensity = Intensity.fromId(it.duration).numericValue
                }
                6 -> {
                    zonesSettings.subZone4Settings?.intensity = Intensity.fromId(it.duration).numericValue
                }
            }
        }
    }

    return zonesSettings
}

/** Clears the intensity of every lawn zone before new ones are written. */
fun DataManager.resetIntensiveMowingSettings() {
    localDataManager.robotModel.lawn.zones.forEach { it.duration = 0 }
}

/**
 * Gives access to the shared temp params object, which applyScheduler and
 * applyZoneSettingToLawnZone write intensive-mowing values into.
 */
fun getStatsRepository(dataManager: DataManager): WeeklyProgramTempParams {
    return dataManager.localDataManager.tempParams
}

/**
 * Gives access to the operations cache that processHistoryOperations stamps with the last sync
 * time.
 */
fun getHistoryRepository(dataManager: DataManager): OperationsCache {
    return dataManager.localDataManager.operationsCache
}

/**
 * Zero-pads hours and minutes and appends ":00". For example, 75 gives hours 1 and mins 15, so
 * "01:15:00", and 605 gives "10:05:00". Both 0 and 1440 return "00:00:00", so a full day shows as
 * midnight.
 */
fun formatMinutesWithSeconds(minutes: Int): String {
    if (minutes == 0 || minutes == 1440) {
        return "00:00:00"
    }
    val hours = minutes / 60
    val mins = minutes % 60
    return if (hours < 10 && mins < 10) {
        "0$hours:0$mins:00"
    } else if (hours < 10) {
        "0$hours:$mins:00"
    } else if (mins < 10) {
        "$hours:0$mins:00"
    } else {
        "$hours:$mins:00"
    }
}

fun formatMinutes(minutes: Int): String {
    // No padding is added. For example, 65 gives "1:5" and 600 gives "10:0".
    return "${minutes / 60}:${minutes % 60}"
}

/**
 * Same padding as formatMinutesWithSeconds but without seconds. For example, 545 gives "09:05".
 * 1440 is mapped to "00:00", and 0 reaches the same text through the general path.
 */
fun formatMinutesShort(minutes: Int): String {
    if (minutes == 1440) {
        return "00:00"
    }
    val hours = minutes / 60
    val mins = minutes % 60
    return if (hours < 10 && mins < 10) {
        "0$hours:0$mins"
    } else if (hours < 10) {
        "0$hours:$mins"
    } else if (mins < 10) {
        "$hours:0$mins"
    } else {
        "$hours:$mins"
    }
}

/**
 * Copies the non-null fields of one ZoneSetting into a lawn ScheduleSlot. The field names differ
 * between the two models: islands goes into cuttingHeight, the near-wire tracks go into index and
 * zoneType, and the payload zone number goes into mode.
 */
fun ZoneSetting.applyZoneSettingToLawnZone(
    zone: ScheduleSlot,
    dataManager: DataManager
) {
    logDebugFor("parsing the zone settings for zone ${zone.zoneId} with the zone settings: $this")

    // The payload number is stored as an Intensity id in duration and also recorded in tempParams
    // under zone.mode. That mode is the value before the last step of this function may replace
    // it.
    intensity?.let {
        zone.duration = Intensity.fromValue(it.toInt()).idValue
        dataManager.localDataManager.tempParams.setIntensiveMowing(zone.mode, Intensity.fromValue(it.toInt()))
    }

    skipZone?.let {
        zone.mowEdge = !it
    }

    // areaId is written to both minSize and sizeId. buildZonesSettings and applyZonesSettings read
    // minSize.
    areaId?.let {
        zone.minSize = it.toInt()
    }
    areaId?.let {
        zone.sizeId = it.toInt()
    }

    // Runs after areaId, so a false exists zeroes both fields even when an areaId was sent. For
    // example, areaId 2 with exists false leaves minSize 0 and sizeId 0, and buildZonesSettings
    // then skips this zone's intensity.
    exists?.let {
        zone.sizeId = if (it.not()) 0 else zone.sizeId
        zone.minSize = if (it.not()) 0 else zone.minSize
    }

    entryPoint?.let {
        zone.entryPoint = it.toInt()
    }

    islands?.let {
        zone.cuttingHeight = it
    }

    smartTurnOnOff?.let {
        zone.useBoundary = it
    }
    // The near-wire enable flag is stored as cutPerimeter on the lawn slot.
    nearWireFollow?.let { it1 -> it1.enable?.let { zone.cutPerimeter = it } }
    // Adds back the 1 taken off when payloads are built. For example, minTrack 4 becomes index 5
    // and maxTrack 2 becomes zoneType 3.
    nearWireFollow?.let { it1 -> it1.minTrack?.let { zone.index = it.toInt() + 1 } }
    nearWireFollow?.let { it1 -> it1.maxTrack?.let { zone.zoneType = it.toInt() + 1 } }

    // Text times from the payload are converted to minute counts with TimeUtils.parseMinutes.
    mowingTimeRequired?.let {
        zone.startOffset = TimeUtils.parseMinutes(it)
    }

    mowTime?.let {
        zone.endMinute = TimeUtils.parseMinutes(it)
    }

    // this.zone is the payload's zone number, which is separate from the zone parameter. Narrowing
    // it to Byte wraps values above 127, so 200 becomes -56 before ZoneId.fromByte.
    this.zone?.let {
        zone.mode = ZoneId.fromByte(it.toInt().toByte())
    }
}

/**
 * Starting-point counterpart of applyZoneSettingToLawnZone. It writes the same payload into a
 * ZoneConfig using the field names that buildZonesSettings reads back.
 */
fun ZoneSetting.applyZoneSettingToStartingPoint(zone: ZoneConfig) {
    logDebugFor("parsing the zone settings for zone ${zone.zoneId} with the zone settings: $this")

    areaId?.let {
        zone.areaId = it.toInt()
    }

    // Applied after areaId, so exists false forces areaId to 0. buildZonesSettings then treats the
    // zone as absent.
    exists?.let {
        zone.areaId = if (it.not()) 0 else zone.areaId
    }

    // skipZone is the inverse of isEnabled, both here and when buildZonesSettings builds the
    // payload.
    skipZone?.let {
        zone.isEnabled = !it
    }

    entryPoint?.let {
        zone.entryPoint = it.toInt()
    }

    islands?.let {
        zone.islands = it
    }

    smartTurnOnOff?.let {
        zone.useBoundary = it
    }
    nearWireFollow?.let { it1 -> it1.enable?.let { zone.nearWireFollowEnabled = it } }
    // The +1 undoes the -1 applied in buildZonesSettings. For example, minTrack 11 restores
    // minSize 12.
    nearWireFollow?.let { it1 -> it1.minTrack?.let { zone.minSize = it.toInt() + 1 } }
    nearWireFollow?.let { it1 -> it1.maxTrack?.let { zone.maxSize = it.toInt() + 1 } }
    this.zone?.let {
        zone.zoneId = ZoneId.fromByte(it.toInt().toByte())
    }
}

/**
 * Builds a Scheduler from local weekly program state. Active days come from the bitmask through
 * ActiveDayMapper, the first window is always included, and a second window is added when
 * isSecondEnabled is set. applyScheduler parses these fields back.
 */
fun WeeklyProgram.schedulerFromWeeklyProgram(): Scheduler {
    val days = ActiveDayMapper.fromBitmask(programActivityMap)

    val hours = mutableListOf(
        WorkingHour(
            from = TimeUtils.formatMinutes(startTime),
            until = TimeUtils.formatMinutes(endTime)
        )
    )

    if(isSecondEnabled) {
        hours.add(
            WorkingHour(
                from = TimeUtils.formatMinutes(secondStart),
                until = TimeUtils.formatMinutes(secondEnd)
            )
        )
    }

    return Scheduler(
        activeDays = days,
        workingHours = hours,
        onOff = isEnabled,
    )
}

/**
 * A null or negative workingTime becomes 0 and a null activityId becomes 0, so the
 * ProductOperation always gets numbers. For example, -30 is stored as 0.
 */
fun Iot100KProductOperation.toProductOperation(): ProductOperation {
    val time = workingTime.let { if (it == null || it < 0) 0 else it }

    return ProductOperation(
        activityId ?: 0,
        isSuccess,
        activityDate,
        lastWorkingDay,
        activityDateDisplay,
        leavingBaseTimeDisplay,
        time,
        zone,
        toErrorList(errors)
    )
}

/**
 * Keeps input order. A null or empty error list gives an empty list rather than null.
 */
private fun toErrorList(errors: List<HistoryErrors>?): List<com.selrotro.selrotro.data.model.response.Error> {
    val list = ArrayList<com.selrotro.selrotro.data.model.response.Error>()
    errors?.forEach {
        list.add(
            com.selrotro.selrotro.data.model.response.Error(
                it.errorCode,
                it.errorDescription,
                it.errorDescriptionAction
            )
        )
    }
    return list
}

/**
 * Applies a telemetry snapshot. The state is handled first so the start transition can be
 * detected, and then each present sub-object is passed to its own apply function.
 */
fun RobotInfo.applyRobotInfo(
    dataManager: DataManager
) {
    val stats = dataManager.localDataManager.robotModel.telemetry

    state?.let {
        val newState = it.toInt()
        val oldState = stats.chargingState

        // Compares the stored chargingState with the incoming one, so this check must run before
        // the stored value is replaced below. On a step into return-to-base it posts Started and
        // stamps timestamp only if it is 0. applyStoppedMowingMessage resets timestamp to 0, so
        // the next start gets a fresh stamp.
        if(RobotState2.ModeChecks.isNotReturnToBase(oldState) && RobotState2.ModeChecks.isReturnToBase(newState)) {
            if(stats.timestamp == 0L) {
                stats.timestamp = currentDate().time
            }

            EventBus.post(StateEvent(MowingState2.Started))
        }

        stats.chargingState = newState
        // Computed from the new state just stored, so rain detection follows the latest state.
        stats.isRainDetected = RobotState2.ModeChecks.isEdge(stats.chargingState)
    }

    batteryInfo?.let {
        it.applyBatteryInfo(dataManager)
    }

    connectivity?.let {
        it.applyConnectivity(dataManager)
    }

    wifiInfo?.let {
        it.applyWifiInfo(dataManager)
    }

    gsmInfo?.let {
        it.applyGsmInfo(dataManager)
    }

    // Passes postEvent true, so the user message is always applied here and posts either 1016 or
    // 1017.
    userMessage?.let {
        it.applyUserMessage(dataManager, true)
    }

    robotShunt?.let {
        it.applyRobotShunt(dataManager)
    }

    disablingDeviceIntalled?.let {
        stats.isDocked = it
    }
}

@Throws(ParseException::class)
fun RobotOperation.applyRobotOperation(
    dataManager: DataManager,
    isNext: Boolean = false,
    isCurrent: Boolean = false,
    isPrevious: Boolean = false
) {
    if (isPrevious) {
        startMowingDate?.let {
            dataManager.localDataManager.robotModel.weeklyProgram.lastOperationTime = it
        }
    }

    if (isNext) {
        startOperationDate?.let {
            // The time-of-day text is parsed to minutes and stored as nextDepartTime, and then
            // group 1010 is posted. applyRobotOperations posts 1010 again after handling all three
            // slots.
            val noDepartReason = TimeUtils.parseTimeOfDay(it)
            logDebugFor("MowerSettings: next depart time in $it minutes")
            dataManager.localDataManager.robotModel.weeklyProgram.nextDepartTime = noDepartReason
            EventBus.post(RobotRequestGroupCompletedEvent(groupId = 1010))
        }
        zone?.let {
            dataManager.localDataManager.robotModel.weeklyProgram.nextZone = it.toInt()
        }

        // A missing zone resets nextZone to 0, so a zone from an earlier next operation is not
        // kept.
        if (zone == null) {
            dataManager.localDataManager.robotModel.weeklyProgram.nextZone = 0
        }
    }

    if (isCurrent) {
        startMowingDate?.let {
            val mowingState = dataManager.localDataManager.robotModel.telemetry.statusText
            val currentTimeMillis = currentDate().time
            parseTimeToMinutes(mowingDuration ?: "00:00:00")
            // When the telemetry statusText is non-empty, the start date is passed through
            // formatTime with it before parsing. Otherwise the raw text is parsed.
            val shunt = if(mowingState.isNotEmpty()) it.formatTime(mowingState) else it

            val mowingStartTime = parseTimestamp(shunt)

            val elapsed = currentTimeMillis - mowingStartTime

            // Updates startTime and timestamp only when the start is more than 5 000 ms in the
            // past. Inside this block both inner branches give start plus 50 000 ms. For example,
            // a start at 10 000 ms with now at 130 000 ms gives elapsed 120 000 and timestamp 60
            // 000.
            if(elapsed > TimeUnit.SECONDS.toMillis(5)) {
                dataManager.localDataManager.robotModel.telemetry.startTime = shunt.parseTimestamp()
                dataManager.localDataManager.robotModel.telemetry.timestamp =
                    if (elapsed > TimeUnit.SECONDS.toMillis(60)) {
                        (mowingStartTime + TimeUnit.SECONDS.toMillis(50))
                    } else if (elapsed > TimeUnit.SECONDS.toMillis(5)) {
                        (mowingStartTime + TimeUnit.SECONDS.toMillis(50))
                    } else {
                        currentTimeMillis
                    }
            }
        }

        expectedDuration?.let {
            // The parsed minute count of expectedDuration is stored in progressPercent.
            dataManager.localDataManager.robotModel.telemetry.progressPercent = TimeUtils.parseMinutes(it)
        }

        // Stores the current zone and posts group 1076 so listeners pick up the zone change.
        zone?.let {
            dataManager.localDataManager.robotModel.telemetry.zoneId = it.toInt()
            EventBus.post(RobotRequestGroupCompletedEvent(groupId = 1076))
        }

        info?.let {
            it.applyRobotOperationInfo(dataManager)
        }
    }
}

/**
 * Applies each present settings section to robotModel. With isSending true it posts one group
 * event per section. Notification settings post 1046 whatever isSending is. The separated-zone and
 * zones sections both post 2008.
 */
fun MowerSettings.applyMowerSettings(dataManager: DataManager, isSending: Boolean = false) {
    logDebugFor("MowerSettings: parsing mower settings")

    antiTheft?.let { antiTheft ->
        logDebugFor("MowerSettings: parsing anti theft settings with data: $antiTheft")

        antiTheft.enable?.let {
            dataManager.localDataManager.robotModel.antiTheft.isEnabled = it
        }
        antiTheft.code?.let { antiTheftCode ->
            if (antiTheftCode.isNotBlank()) {
                // The isNotBlank check keeps empty text away from toInt, but non-numeric text
                // still throws NumberFormatException. Codes -1 and 65535 are stored as they are,
                // and any other code goes through RobotCommandSender.decodeValue.
                antiTheftCode.toInt().let { code ->
                    dataManager.localDataManager.robotModel.antiTheft.code =
                        if (code == -1 || code == 65535)
                            code
                        else
                            RobotCommandSender.decodeValue(code)
                }
            }
        }

        if(isSending) {
            EventBus.post(RobotRequestGroupCompletedEvent(groupId = 1032))
        }

        if(isSending) {
            EventBus.post(RobotRequestGroupCompletedEvent(groupId = 2006))
        }
    }

    childLock?.let { childLock ->
        logDebugFor("MowerSettings: parsing child lock settings with data: $childLock")
        childLock.enable?.let {
            dataManager.localDataManager.robotModel.childLock.isLocked = it
        }

        if(isSending) {
            EventBus.post(RobotRequestGroupCompletedEvent(groupId = 1031))
        }
    }

    signalType?.let { signalType ->
        val tempSignalType = signalType.toInt()
        logDebugFor("MowerSettings: parsing signal type settings with data: $tempSignalType")
        // Values 0, 1 and 2 map to "A", "B" and "C", and any other value falls back to "A".
        dataManager.localDataManager.robotModel.signalType.value =
            when (tempSignalType) {
                0 -> "A"
                1 -> "B"
                2 -> "C"
                else -> "A"
            }

        if(isSending) {
            EventBus.post(RobotRequestGroupCompletedEvent(groupId = 1034))
        }
    }

    edgeMode?.let {
        logDebugFor("MowerSettings: parsing edge mode settings with data: $it")
        dataManager.localDataManager.robotModel.edgeMode.setEnabled(it)
        if(isSending) {
            EventBus.post(RobotRequestGroupCompletedEvent(groupId = 1062))
        }
    }

    audioOn?.let {
        logDebugFor("MowerSettings: parsing audio on settings with data: $it")

        dataManager.localDataManager.robotModel.audioEnabled = it

        if(isSending) {
            EventBus.post(RobotRequestGroupCompletedEvent(groupId = 1102))
        }
    }

    notificationSettings?.let {
        logDebugFor("MowerSettings: parsing notification settings with data: $it")

        it.theftNotification?.let { it1 ->
            dataManager.localDataManager.robotModel.notifications.theft = it1
        }
        it.operationalAlert?.let { it1 ->
            dataManager.localDataManager.robotModel.notifications.operational = it1
        }

        EventBus.post(RobotRequestGroupCompletedEvent(groupId = 1046))
    }

    separatedZoneOnOff?.let {
        logDebugFor("MowerSettings: parsing separated zone on off settings with data: $it")

        // The two zone lists use different indexes for the same zone. Here lawn SEPARATE_A pairs
        // with starting-point SUB_3. Setting minSize and areaId to 1 or 0 turns the zone on or off
        // for buildZonesSettings, which needs positive values.
        dataManager.localDataManager.robotModel.lawn.zones[ZoneId.SEPARATE_A.toInt()].mowEdge = it
        dataManager.localDataManager.robotModel.lawn.zones[ZoneId.SEPARATE_A.toInt()].minSize = if (it) 1 else 0
        dataManager.localDataManager.robotModel.rsRcStartingPoints.zones[ZoneId.SUB_3.toInt()].isEnabled = it
        dataManager.localDataManager.robotModel.rsRcStartingPoints.zones[ZoneId.SUB_3.toInt()].areaId = if (it) 1 else 0

        if(isSending) {
            EventBus.post(RobotRequestGroupCompletedEvent(groupId = 2008))
        }
    }

    // Delegates to applyZonesSettings, which posts its own group 2005 in addition to the 2008
    // posted here.
    zonesSettings?.let {
        logDebugFor("MowerSettings: parsing zones settings with data: $it")

        it.applyZonesSettings(dataManager)

        if(isSending) {
            EventBus.post(RobotRequestGroupCompletedEvent(groupId = 2008))
        }
    }

    systemEconomicMode?.let {
        logDebugFor("MowerSettings: parsing system economic mode settings with data: $it")

        it.enable?.let { it1 ->
            dataManager.localDataManager.robotModel.energySaver.enabled = it1
        }
    }

    // Display settings are only logged and are not stored in robotModel.
    displaySettings?.let {
        logDebugFor("MowerSettings: parsing display settings with data: $it")
        logDebugFor("the robot's display settings are: $it")
    }

    logDebugFor("MowerSettings: finished parsing mower settings")
}

/**
 * Feature ids 1 to 12 each set their own revision field, and any other id is ignored.
 */
fun RobotFeature.applyRobotFeature(dataManager: DataManager) {
    logDebugFor("---->parsing the feature: $this")

    when (featureID) {
        1 -> dataManager.localDataManager.robotModel.supportedFeatures.feature1Revision = revision
        2 -> dataManager.localDataManager.robotModel.supportedFeatures.feature2Revision = revision
        3 -> dataManager.localDataManager.robotModel.supportedFeatures.feature3Revision = revision
        4 -> dataManager.localDataManager.robotModel.supportedFeatures.feature4Revision = revision
        5 -> dataManager.localDataManager.robotModel.supportedFeatures.feature5Revision = revision
        6 -> dataManager.localDataManager.robotModel.supportedFeatures.feature6Revision = revision
        7 -> dataManager.localDataManager.robotModel.supportedFeatures.feature7Revision = revision
        8 -> dataManager.localDataManager.robotModel.supportedFeatures.feature8Revision = revision
        9 -> dataManager.localDataManager.robotModel.supportedFeatures.feature9Revision = revision
        10 -> dataManager.localDataManager.robotModel.supportedFeatures.feature10Revision = revision
        11 -> dataManager.localDataManager.robotModel.supportedFeatures.feature11Revision = revision
        12 -> dataManager.localDataManager.robotModel.supportedFeatures.feature12Revision = revision
    }
}

/**
 * Writes each present sub-zone setting into a lawn slot and a starting-point slot. The pairs are:
 * main with main, SUB_1 with SEPARATE_A, SUB_2 with SEPARATE_B, SUB_3 with SUB_1, and SUB_4 with
 * SUB_2. It then derives maxSize and posts group 2005.
 */
fun RobotZonesSettings.applyZonesSettings(dataManager: DataManager) {
    logDebugFor("parsing zones settings")

    val robotModel = dataManager.localDataManager.robotModel

    mainZoneSettings?.let {
        it.applyZoneSettingToLawnZone(
            robotModel.lawn.zones[ZoneId.MAIN.toInt()],
            dataManager
        )
        it.applyZoneSettingToStartingPoint(
            robotModel.rsRcStartingPoints.zones[ZoneId.MAIN.toInt()]
        )
    }

    subZone1Settings?.let {
        it.applyZoneSettingToLawnZone(
            robotModel.lawn.zones[ZoneId.SUB_1.toInt()],
            dataManager
        )
        it.applyZoneSettingToStartingPoint(
            robotModel.rsRcStartingPoints.zones[ZoneId.SEPARATE_A.toInt()]
        )
    }

    subZone2Settings?.let {
        it.applyZoneSettingToLawnZone(
            robotModel.lawn.zones[ZoneId.SUB_2.toInt()],
            dataManager
        )
        it.applyZoneSettingToStartingPoint(
            robotModel.rsRcStartingPoints.zones[ZoneId.SEPARATE_B.toInt()]
        )
    }

    subZone3Settings?.let {
        it.applyZoneSettingToLawnZone(
            robotModel.lawn.zones[ZoneId.SUB_3.toInt()],
            dataManager
        )
        it.applyZoneSettingToStartingPoint(
            robotModel.rsRcStartingPoints.zones[ZoneId.SUB_1.toInt()]
        )
    }

    subZone4Settings?.let {
        it.applyZoneSettingToLawnZone(
            robotModel.lawn.zones[ZoneId.SUB_4.toInt()],
            dataManager
        )
        it.applyZoneSettingToStartingPoint(
            robotModel.rsRcStartingPoints.zones[ZoneId.SUB_2.toInt()]
        )
    }

    // Runs after the per-zone settings have set minSize, and adds maxFreeAreaId to every lawn
    // zone. For example, minSize 2 with maxFreeAreaId 3 gives maxSize 5.
    maxFreeAreaId?.let {
        robotModel.lawn.zones.forEach { zone ->
            zone.maxSize = zone.minSize + it.toInt()
        }
    }

    EventBus.post(RobotRequestGroupCompletedEvent(groupId = 2005))
}

/**
 * Group 5001 is posted only if connectionStatus, rssi or networkName was present. A payload that
 * carries only assembled or enable updates the state without posting.
 */
fun WifiInfo.applyWifiInfo(dataManager: DataManager) {
    var wifiUpdated = false
    dataManager.localDataManager.robotModel.wifiState.let { wifiState ->
        assembled?.let {
            wifiState.wifiOn = it
        }
        enable?.let {
            dataManager.localDataManager.robotModel.notifications.wifi = enable
            dataManager.localDataManager.robotModel.wifiModuleOn = it
            dataManager.localDataManager.robotModel.wifiState.isAwsIotConnected = true
        }

        connectionStatus?.let {
            // connectionStatus is matched to the enum by ordinal. A value outside the enum's range
            // makes find return null, and !! then throws NullPointerException.
            wifiState.state = GetWifiState.WifiConnectionState.values().find { v -> v.ordinal == it.toInt() }!!

            // Connected also sets the wifi notification flag and isAwsIotConnected to true. Other
            // states leave both as they were.
            if (dataManager.localDataManager.robotModel.wifiState.state == GetWifiState.WifiConnectionState.Connected) {
                dataManager.localDataManager.robotModel.notifications.wifi = true
                dataManager.localDataManager.robotModel.wifiState.isAwsIotConnected = true
            }
            wifiUpdated = true
        }
        rssi?.let {
            wifiState.rssi = it.toInt()
            wifiUpdated = true
        }
        networkName?.let {
            wifiState.networkName = it
            wifiUpdated = true
        }

        dataManager.localDataManager.robotModel.wifiState.rssi
    }
    if (wifiUpdated) {
        EventBus.post(RobotRequestGroupCompletedEvent(true, 5001))
    }
}

/**
 * A false enable leaves notifications.enabled2 unchanged, and only true sets it.
 */
fun GsmInfo.applyGsmInfo(dataManager: DataManager) {
    assembled?.let {
        dataManager.localDataManager.robotModel.gsmProperties.assembled = it
    }
    enable?.let {
        if (it) {
            dataManager.localDataManager.robotModel.notifications.enabled2 = true
        }
    }
}

fun BatteryInfo.applyBatteryInfo(dataManager: DataManager) {
    // Going through Double lets fractional input through, and toInt drops the fraction. For
    // example, 87.9 becomes 87.
    percent?.let {
        dataManager.localDataManager.robotModel.telemetry.batteryPercent = (
            it.toDouble().toInt()
        )
    }
    state?.let {
        dataManager.localDataManager.robotModel.telemetry.batteryState = it.toInt()
    }
}

fun Connectivity.applyConnectivity(
    dataManager: DataManager
) {
    connectionType
}

/**
 * Both version fields are converted with toInt before being stored in robotConfig.
 */
fun DeviceSoftwareVersion.applyDeviceSoftwareVersion(dataManager: DataManager) {
    BleVersion?.let {
        dataManager.localDataManager.robotModel.robotConfig.rbleVersion = it.toInt()
    }
    ControllerMain?.let {
        dataManager.localDataManager.robotModel.robotConfig.softwareVersionRelease = it.toInt()
    }
}

/**
 * Stores the manual-start flag, the operation state as actionCode, and the no-depart reason id.
 * The closing log reads statusCode, not the actionCode written here.
 */
fun RobotOperationInfo.applyRobotOperationInfo(dataManager: DataManager) {
    startManual?.let {
        dataManager.localDataManager.robotModel.telemetry.startedManually = it
    }

    startFromBase

    state?.let {
        dataManager.localDataManager.robotModel.telemetry.actionCode = (
            it.toInt()
        )
    }

    stopCharging
    stopReason
    noDepartReason?.let {
        it.id?.let { it1 ->
            dataManager.localDataManager.robotModel.weeklyProgram.noDepartReason =
                it1.toInt()
        }
    }

    edgeEndReason
    nearWireFollowingEndReason
    shuntReason

    logDebugFor("The robot operation state is in state: ${dataManager.localDataManager.robotModel.telemetry.statusCode}")
}

/**
 * Marks mowing as stopped by setting chargingState to 1, clearing timestamp to 0 and posting
 * Stopped. This lets applyRobotInfo stamp a new start time. A stop reason with a positive
 * subjectId is copied into userMessage and posts 1016.
 */
fun StoppedMowingMessage.applyStoppedMowingMessage(
    dataManager: DataManager
) {
    dataManager.localDataManager.robotModel.telemetry.chargingState = 1
    dataManager.localDataManager.robotModel.telemetry.timestamp = 0L
    EventBus.post(StateEvent(MowingState2.Stopped))
    end

    endState

    stopReason?.let {
        if (it.subjectId != null && it.subjectId > 0) {
            dataManager.localDataManager.robotModel.userMessage.subjectId = it.subjectId.toInt()
            it.id?.let { id ->
                dataManager.localDataManager.robotModel.userMessage.id = id.toInt()
            }

            EventBus.post(RobotRequestGroupCompletedEvent(true, 1016))
        }
    }

    goToBaseReason?.let {
        it.id
        it.message
        it.description
        it.isFailure
    }

    edgeEndReason?.let {
        it.id
        it.message
        it.description
        it.isFailure
    }

    nearWireFollowingEndReason?.let {
        it.id
        it.message
        it.description
        it.isFailure
    }

    shuntReason?.let {
        it.id
        it.subjectId
        it.message
        it.description
        it.isFailure
    }
}

fun StartedMowingMessage.applyStartedMowingMessage(
    dataManager: DataManager
) {
    zone

    start

    operationState

    startManual

    startFromBase

    edge
}

/**
 * Does nothing when postEvent is false. A positive subjectId stores the ids and posts 1016, but if
 * id is null the previous userMessage.id is kept. A zero, negative or missing subjectId clears
 * both ids to -1 and posts 1017.
 */
fun RobotMessage.applyUserMessage(
    dataManager: DataManager,
    postEvent: Boolean
) {
    if (postEvent) {
        dataManager.localDataManager.robotModel.userMessage.let { userMessage ->
            subjectId?.let { subjectId ->
                if (subjectId > 0) {
                    id?.let { id ->
                        userMessage.id = id.toInt()
                    }
                    userMessage.subjectId = subjectId.toInt()
                    EventBus.post(
                        RobotRequestGroupCompletedEvent(
                            true,
                            1016
                        )
                    )
                } else {
                    userMessage.id = -1
                    userMessage.subjectId = -1
                    EventBus.post(RobotRequestGroupCompletedEvent(true, 1017))
                }
            } ?: run {
                userMessage.id = -1
                userMessage.subjectId = -1
                EventBus.post(RobotRequestGroupCompletedEvent(true, 1017))
            }
        }
    }
}

/**
 * Acts only when all three ids are present. Otherwise rkShunt keeps its old values and no event is
 * posted. A safetyEventTypeId of 255 is stored as -1.
 */
fun RobotShunt.applyRobotShunt(dataManager: DataManager) {
    logDebugFor("-----> parsing robot shunt - I got the data: $this")

    if (safetyEventTypeId != null && safetyEventGroupId != null && shuntStopReasonId != null) {
        dataManager.localDataManager.robotModel.rkShunt.copyFrom(
            ShuntModel(
                if (safetyEventTypeId.toInt() == 255) -1 else safetyEventTypeId.toInt(),
                safetyEventGroupId.toInt(),
                shuntStopReasonId.toInt()
            )
        )

        EventBus.post(RobotRequestGroupCompletedEvent(true, 2030))
    }
}

/**
 * Applies the next, current and previous slots in that order. It then posts 1077 and 1010 even
 * when every slot is null.
 */
@Throws(ParseException::class)
fun RobotOperations.applyRobotOperations(dataManager: DataManager) {
    nextOperation?.let { it.applyRobotOperation(dataManager, isNext = true) }
    currentOperation?.let { it.applyRobotOperation(dataManager, isCurrent = true) }
    previousOperation?.let { it.applyRobotOperation(dataManager, isPrevious = true) }

    if(nextOperation == null) {
        // With no next operation, nextDepartTime is set to 65535 so an earlier departure time is
        // not kept.
        dataManager.localDataManager.robotModel.weeklyProgram.nextDepartTime = 65535
    }

    EventBus.post(RobotRequestGroupCompletedEvent(groupId = 1077))
    EventBus.post(RobotRequestGroupCompletedEvent(groupId = 1010))
}

/**
 * Every step is inside one try block. An exception is logged and the fields after the failing step
 * are skipped, while values already written stay.
 */
fun Scheduler.applyScheduler(dataManager: DataManager) {
    val weeklyProgram = dataManager.localDataManager.robotModel.weeklyProgram
    val stats = dataManager.localDataManager.robotModel.telemetry

    try {
        onOff?.let {
            weeklyProgram.enabled = it
            EventBus.post(RobotRequestGroupCompletedEvent(groupId = 1003))
        }

        validationStatus?.let {
            weeklyProgram.scheduleValidationCode = it.toInt()
            EventBus.post(RobotRequestGroupCompletedEvent(groupId = 3006))
        }

        activeDays?.forEachIndexed { index, activeDay ->
            weeklyProgram.dailyPrograms[index]?.enabled = activeDay.enabled
        }

        activeDays?.let {
            // The day list is also stored as a bitmask, and the log pads it to 7 binary digits.
            // For example, 5 prints as "0000101".
            val binaryProgramMap = ActiveDayMapper.toBitmask(it)
            weeklyProgram.programActivityMap = binaryProgramMap

            logDebugTagged("Extensions","binaryProgramMap: ${binaryProgramMap.toPaddedBinaryString(7)}, map = $binaryProgramMap, map.inv() = ${binaryProgramMap.inv()}")
        }

        // A null enable counts as false. When both day counts are present, speed is requiredDays
        // minus elapsedDays, so 7 and 3 give 4, and the same number goes to setExtraMowingTime.
        intensiveMowing?.let { intensiveMowing ->
            stats.intensiveMowing = intensiveMowing.enable ?: false
            getStatsRepository(dataManager).setScheduleEnabled(intensiveMowing.enable ?: false)

            intensiveMowing.requiredDays?.let { requiredDays ->
                intensiveMowing.elapsedDays?.let { elapsedDays ->
                    stats.speed = requiredDays.toInt() - elapsedDays.toInt()
                    getStatsRepository(dataManager).setExtraMowingTime(stats.speed)
                }
            }
        }

        // The lawn index comes from zoneSetting.zone, or from the list position when that is null.
        // The intensity is stored as the raw number, without the Intensity conversion used in
        // applyZoneSettingToLawnZone.
        zoneSettings?.forEachIndexed { index, zoneSetting ->
            zoneSetting.intensity?.let {
                dataManager.localDataManager.robotModel.lawn.zones[zoneSetting.zone ?: index]
                    .duration = it.toInt()
            }
        }

        // The first window sets isStartEnabled and the start and end minutes, and the second
        // window does the same for the second slot. An empty list turns both flags off and leaves
        // the stored times as they were.
        workingHours?.let { workingHours ->
            weeklyProgram.isStartEnabled = workingHours.getOrNull(0) != null

            workingHours.getOrNull(0)?.let {
                weeklyProgram.startTime = TimeUtils.parseMinutes(it.from)
                weeklyProgram.endTime = TimeUtils.parseMinutes(it.until)
            }

            weeklyProgram.secondEnabled = workingHours.getOrNull(1) != null

            workingHours.getOrNull(1)?.let {
                weeklyProgram.secondStart = TimeUtils.parseMinutes(it.from)
                weeklyProgram.secondEnd = TimeUtils.parseMinutes(it.until)
            }
        }

        nextDepart?.let {
            weeklyProgram.nextDepartTime = TimeUtils.parseMinutes(it)
        }

        previousDepart?.let {
            weeklyProgram.lastOperationTime = it
        }

    } catch (e: Exception) {
        logError("Extensions","fillWeeklyProgram", e)
    }
}

fun currentDate(): Date = Calendar.getInstance().time

/**
 * Truncates toward zero. For example, 1 999 ms gives "1".
 */
fun secondsFromMillis(millis: Long): String = TimeUnit.MILLISECONDS.toSeconds(millis).toString()

/**
 * Gives end minus start, truncated toward zero. It is negative when end is earlier. For example, 2
 * 500 ms apart gives "2".
 */
fun secondsBetween(endTime: Date, startTime: Date): String =
    TimeUnit.SECONDS.convert(endTime.time - startTime.time, TimeUnit.MILLISECONDS).toString()

/**
 * De-duplicates, sorts newest first, stores the list, marks the sync done and posts 1077. An empty
 * list changes nothing and posts no event.
 */
fun processHistoryOperations(
    dataManager: DataManager,
    productOperations: List<ProductOperation>
) {
    logDebugMessage("parsing history operations")

    val operationList = productOperations.toMutableList()

    if (operationList.size > 0) {
        logDebugMessage("parsing history operations - there are ${operationList.size} operations")

        // Duplicates are removed before sorting, keeping the first copy of each id in input order.
        val uniqueOperations = removeDuplicateOperations(operationList)
        operationList.clear()
        operationList.addAll(uniqueOperations)
        logDebugMessage("parsing history operations -after removing duplicates there are ${operationList.size} operations")

        if (operationList.size > 1) {
            // newest operation first
            operationList.sortWith { operation, other ->
                val timeB = parseTimestamp(other.ProductOperationDate)
                val timeA = parseTimestamp(operation.ProductOperationDate)

                // Comparing B to A reverses the natural order. For example, times 100 and 200 end
                // up as 200, 100.
                timeB.compareTo(timeA)
            }
        }

        // After the sort, index 0 is the newest operation. A single operation skips the sort and
        // is used as it is.
        dataManager.localDataManager.robotModel.weeklyProgram.lastOperationTime =
            operationList[0].ProductOperationDate.toString()
        dataManager.localDataManager.robotModel.lastOperations = operationList
        dataManager.localDataManager.robotRequests.sendSetStatus(operationList)
        // Copying currentVersion into lastSyncedVersion marks the history as up to date.
        dataManager.localDataManager.syncInfo.lastSyncedVersion =
            dataManager.localDataManager.syncInfo.currentVersion
        dataManager.localDataManager.robotRequests.sendPinDisposable = null
        // The same millisecond value goes to both operationsCache and robotRequests, so their last
        // sync times match.
        val instance = Calendar.getInstance()
        instance.timeInMillis = System.currentTimeMillis()
        dataManager.localDataManager.operationsCache.setLastSyncTime(instance.timeInMillis)
        dataManager.localDataManager.robotRequests.setLastSyncTime(instance.timeInMillis)

        EventBus.post(RobotRequestGroupCompletedEvent(groupId = 1077))
    }
}

/**
 * HashSet.add returns false for an id already seen, so only the first operation with each id is
 * kept. For example, ids 1, 2, 1, 3 give 1, 2, 3. A null id is also a key, so only the first
 * null-id operation stays.
 */
fun removeDuplicateOperations(operations: List<ProductOperation>): List<ProductOperation> {
    val seen = HashSet<Any?>()
    val uniqueOperations = ArrayList<ProductOperation>()

    operations.forEach { operation ->
        if (seen.add(operation.ProductOperationId)) {
            uniqueOperations.add(operation)
        }
    }

    return uniqueOperations.toMutableList()
}

/**
 * Divides by 0.3048 metres per foot. For example, 1 m gives about 3.2808 ft, and feetToMeters
 * turns 10 ft into 3.048 m.
 */
fun metersToFeet(meters: Double): Double = meters / 0.3048
fun feetToMeters(feet: Double): Double = feet * 0.3048

/**
 * Returns false when there is no active network or it has no capabilities. It returns true if the
 * active network uses cellular, Wi-Fi or Ethernet transport.
 */
fun Context.isNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val actNw = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return when {
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

/**
 * Needs a 2xx response, a non-null body, and a containerErrorCode that is null or 0. For example,
 * HTTP 200 with container code 5 returns false.
 */
fun Response<out ContainerErrorProvider>.isSuccessfulWithBody(): Boolean {
    val containerCode = body()?.containerErrorCode

    val success = containerCode == null || body()?.containerErrorCode == 0

    return isSuccessful && body() != null && success
}

/**
 * title is both the event name and the "content-type" value. page and message go under "content"
 * and "description".
 */
fun sendPageAnalyticsEvent(
    fireBaseAnalytics: FirebaseAnalytics,
    title: String,
    page: String,
    message: String,
) {
    with(Bundle()) {
        putString("content", page)
        putString("content-type", title)
        putString("description", message)

        fireBaseAnalytics.logEvent(
            title,
            this
        )
    }
}

/** A page's event, under the name the screens call it. */
@JvmName("sendPageAnalyticsEventTo")
fun FirebaseAnalytics.sendPageAnalyticsEvent(title: String, screenName: String, fromScreen: String) =
    sendAnalyticsEvent(title, screenName, fromScreen)

/**
 * Receiver form of sendPageAnalyticsEvent that builds the same three-key bundle.
 */
fun FirebaseAnalytics.sendAnalyticsEvent(
    title: String,
    page: String,
    message: String,
) {
    with(Bundle()) {
        putString("content", page)
        putString("content-type", title)
        putString("description", message)

        this@sendAnalyticsEvent.logEvent(
            title,
            this
        )
    }
}

/**
 * Always returns exactly 15 bytes. Shorter serials are padded with zero bytes and longer ones are
 * cut off. For example, "AB12" gives its four ASCII bytes followed by 11 zeros. Characters that
 * US-ASCII cannot encode become '?'.
 */
fun toAsciiSerialBytes(mainBoardSerialString: String): ByteArray {
    val ascii = mainBoardSerialString.toByteArray(Charsets.US_ASCII)
    val out = ByteArray(15)
    for (i in 0 until 15) {
        out[i] = if (i < ascii.size) ascii[i] else 0x00.toByte()
    }
    return out
}

/**
 * Uses the system display metrics rather than a Context, and truncates. For example, 100 px at
 * density 2.75 gives 36 dp.
 */
fun pxToDp(px: Int): Int {
    val metrics = Resources.getSystem().displayMetrics
    val dp = px / metrics.density
    return dp.toInt()
}

/**
 * No rounding is applied. For example, 10 dp at density 2.75 gives 27.5 px.
 */
fun dpToPx(dp: Float): Float {
    val metrics = Resources.getSystem().displayMetrics
    return dp * metrics.density
}

/**
 * Same result as pxToDp, with the truncating conversion written inline.
 */
fun pxToDpInt(px: Int): Int {
    val metrics = Resources.getSystem().displayMetrics
    return (px / metrics.density).toInt()
}

/**
 * Strictly later, so equal times return false. This gives the same result as comparing the two
 * millisecond values.
 */
fun isAfter(timeInMillisA: Long, timeInMillisB: Long): Boolean {
    val calA = GregorianCalendar()
    val calB = GregorianCalendar()
    calA.timeInMillis = timeInMillisA
    calB.timeInMillis = timeInMillisB
    return calA.after(calB)
}

fun Int.toMetricDistance(isMetric: Boolean): Double {
    return if (isMetric) {
        // Metric input is looked up in UnitConversionTable first. If it is not there, the fallback
        // uses Math.rint, which rounds halves to even. For example, 100 gives rint(3.937) = 4.0.
        // Non-metric input is returned unchanged as a Double.
        UnitConversionTable.table[this] ?: Math.rint(this * 0.03937)
    } else {
        this.toDouble()
    }
}

// true -> VISIBLE, otherwise GONE or INVISIBLE
fun Boolean.toVisibility(gone: Boolean = false): Int {
    if (this) return View.VISIBLE
    // INVISIBLE keeps the view's layout space and GONE removes it. The default is INVISIBLE.
    return if (gone) View.GONE
    else View.INVISIBLE
}

fun Context.getColorCompat(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

/**
 * Exactly (0, 0) is rejected first. NaN coordinates fail the range comparisons and also return
 * false.
 */
fun Location.isValidLocation(): Boolean {
    if (latitude == 0.0 && longitude == 0.0) {
        return false
    }

    return latitude >= -90.0 && latitude <= 90.0 && longitude >= -180.0 && longitude <= 180.0
}

fun Location.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

/**
 * The tag is the receiver's simple class name. Inside applyMowerSettings, for example, logs are
 * tagged "MowerSettings". Anonymous classes have an empty simple name.
 */
fun Any.logDebugFor(s: String) {
    DebugLogger.d(javaClass.simpleName, s)
}

@JvmName("logDebugForAlias") fun logDebugFor(`object`: Any, text: String) = `object`.logDebugFor(text)

fun logDebugTagged(tag: String, s: String) {
    DebugLogger.d(tag, s)
}

fun logDebugMessage(s: String) {
    DebugLogger.d(s)
}

fun Any.logInfoFor(s: String) {
    DebugLogger.i(javaClass.simpleName, s)
}

@JvmName("logInfoForAlias") fun logInfoFor(receiver: Any, s: String) = receiver.logInfoFor(s)

/**
 * true logs at info level through DebugLogger. false logs at error level through android.util.Log
 * directly.
 */
fun Any.logInfoOrError(s: String, useDebugLogger: Boolean) {
    if (useDebugLogger) {
        DebugLogger.i(javaClass.simpleName, s)
    } else {
        Log.e(javaClass.simpleName, s)
    }
}

fun logInfo(tag: String, s: String) {
    DebugLogger.i(tag, s)
}

fun Any.logErrorFor(s: String, e: Throwable) {
    DebugLogger.e(javaClass.simpleName, s, e)
}

fun logErrorFor(tag: String, s: String) = DebugLogger.e(tag, s)

/**
 * Top-level wrappers around String extension functions, so callers without a receiver can parse.
 */
fun parseTimestamp(value: String?) = value.parseTimestamp()

fun parseTimeToMinutes(value: String) = value.parseTimeToMinutes()

fun logError(tag: String, s: String, e: Throwable) {
    DebugLogger.e(tag, s, e)
}

fun Any.logWarningFor(s: String) {
    DebugLogger.w(javaClass.simpleName, s)
}

fun logVerboseTagged(tag: String, s: String) {
    DebugLogger.v(tag, s)
}

/**
 * Pads but does not truncate. For example, 5 with length 8 gives "00000101", while 300 gives the
 * 9-character "100101100".
 */
fun Int.toPaddedBinaryString(length: Int = 8, paddingChar: Char = '0'): String {
    return this.toString(2).padStart(length, paddingChar)
}

/**
 * Id 0 goes straight to ContextCompat.getDrawable. Other ids look up their entry name in
 * getCachedImageFile. A cached file is decoded from a stream that use() closes, and without one
 * the packaged resource is loaded.
 */
fun Context.loadDrawableResource(@DrawableRes drawableResId: Int): Drawable? {
    var drawable: Drawable?
    if (drawableResId == 0) {
        drawable = ContextCompat.getDrawable(this, drawableResId)
    } else {
        val name = this.resources.getResourceEntryName(drawableResId)
        val file =
            getCachedImageFile(
                name,
                this
            )
        if (file != null) {
            val drawableResId = drawableResId.toString()
            val displayMetrics = this.resources.displayMetrics
            val value = TypedValue()
            // Resource density is given in dpi, which is the density scale times 160. For example,
            // scale 3.0 gives 480.
            value.density = (displayMetrics.density * 160.0f).toInt()
            drawable =
                FileInputStream(file).use {
                    Drawable.createFromResourceStream(this.resources, value, it, drawableResId)
                }
        } else {
            drawable = ContextCompat.getDrawable(this, drawableResId)
        }
    }
    return drawable
}

// Little-endian, every byte read as unsigned unless signed is set, then the last byte carries the sign
fun ByteArray.bytesToInt(
    pos: Int = 0,
    signed: Boolean = false
): Int {
    var value = 0
    // Reads up to four bytes from pos, least significant first. For example, [0x34, 0x12] gives 0x1234 = 4660.
    val count = minOf(4, size - pos)
    for (i in 0 until count) {
        val currentByte: Int =
            if (signed && i == count - 1) this[pos + i].toInt() else java.lang.Byte.toUnsignedInt(this[pos + i])

        // With four unsigned bytes, a top byte of 0x80 or more still gives a negative Int. For
        // example, [0, 0, 0, 0x80] gives Int.MIN_VALUE.
        value = value or (currentByte shl (i * 8))
    }

    return value
}

/**
 * Delegates to the remote robot network manager and passes dataManager back in.
 */
fun getBleManager(dataManager: DataManager): BleRobotNetworkManager {
    return dataManager.remoteDataManager.robotNetworkManager.getBleManager(dataManager)
}
