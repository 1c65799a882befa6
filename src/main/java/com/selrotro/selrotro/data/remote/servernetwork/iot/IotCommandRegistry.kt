/*
 * Maps numeric command ids to readable command names and provides small helpers that write
 * messages under the shared "IoT_log" tag. The logging helpers differ only in which sink they
 * forward to and which arrow prefix they add. The name lookup reads a fixed table that is built
 * once, when the object is first used.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot

import app.common.DebugLogger
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.extensions.logInfo

/**
 * Holds no mutable state; its only field is the read-only name table.
 */
object IotCommandRegistry {
    /**
     * Forwards through logInfo with the six-dash arrow, so "connected" is written as "------>
     * connected" under the tag.
     */
    fun logMessage(message: String) {
        logInfo("IoT_log", "------> $message")
    }

    /**
     * Produces exactly the same output as logMessage; connection events get no distinct tag or
     * prefix.
     */
    fun logConnectionEvent(message: String) = logMessage(message)

    /**
     * Same tag and six-dash prefix as logMessage, but the text goes to DebugLogger instead of
     * logInfo.
     */
    fun logMessageToSink(message: String) {
        DebugLogger.log("IoT_log", "------> $message")
    }

    /**
     * Uses a four-dash arrow, so entries from this helper can be told apart from the six-dash
     * entries written by the other helpers.
     */
    fun logNestedMessage(message: String) {
        logDebugTagged("IoT_log", "----> $message")
    }

    /**
     * Plain map lookup that returns null for any id not in the table. For example, 1010 gives
     * "robotState", 2044 gives "getRkWeeklyToggleStateDashboard", and 1011 gives null. The ids
     * have gaps and are not listed in sorted order, so a name cannot be inferred from neighbouring
     * ids; callers must handle null.
     */
    fun getCommandName(tidValue: Int): String? = commandNames[tidValue]

    // Key 5001 appears twice; the later entry ("getWifiStatusMisc") wins.
    private val commandNames: Map<Int, String> = mapOf(
        1000 to "config",
        1001 to "automaticOperation",
        1002 to "getWeeklyState",
        1003 to "setWeeklyState",
        1004 to "setWeekly",
        1005 to "getWeekly",
        1006 to "setRemoteControl",
        1010 to "robotState",
        1016 to "userMessages",
        1017 to "clearUserMessages",
        1018 to "tempMowerUnlock",
        1019 to "editEntryPointDistance",
        1020 to "getEntryPoints",
        1021 to "setHours1",
        1022 to "setHours2",
        1023 to "setDays",
        1024 to "setClock",
        1026 to "enableDebugOperationGet",
        1027 to "robotTelemetry",
        1102 to "getAudio",
        1030 to "setRainSensor",
        1031 to "setChildLock",
        1032 to "setAntiTheft",
        1033 to "setMowDirection",
        1034 to "setSignalType",
        1035 to "setAudio",
        1036 to "enableDebugOperationSet",
        1037 to "getAllSettings",
        1038 to "disableAntiTheft",
        1039 to "enableAntiTheft",
        1040 to "getAntiTheftStatusRC",
        1041 to "getAntiTheftStatusMain",
        1043 to "setFrequency",
        1044 to "setTheftEventMessageSetting",
        1045 to "setMowerMessageSetting",
        1046 to "getNotificationsSettings",
        1047 to "setSafetySetting",
        1048 to "editRcStaringPoint",
        1049 to "getRainSensorSensitivity",
        1050 to "setRainSensorSensitivity",
        1053 to "setMobileConnectivitySetting",
        1054 to "getTurbo",
        1055 to "setTurbo",
        1056 to "rcZones",
        1057 to "getMaxAllowedSubZoneArea",
        1060 to "gsmTest",
        1062 to "setEdgeMode",
        1063 to "setEnergySaver",
        1066 to "getBaseInfo",
        1067 to "getStartingPoints",
        1068 to "disableRcRsRkDebugData",
        1069 to "specialInfo_services",
        1070 to "getSerialNumber",
        1071 to "bitTest",
        1072 to "fakeButton",
        1073 to "robotHome",
        1074 to "SignalTypeMisc",
        1075 to "getPin",
        1076 to "InfoTypeMisc",
        1077 to "HistoryTypeMisc",
        1080 to "getMainboardSerialNumber",
        1081 to "setWifiConnectivitySetting",
        5001 to "setSWDefaults",
        2001 to "setMowingSchedule",
        2002 to "setZoneIntensity",
        2003 to "setWeeklyToggleState",
        2004 to "getRkWeeklyToggleStateConnection",
        2044 to "getRkWeeklyToggleStateDashboard",
        2005 to "getZoneList",
        2006 to "setAntiTheftSettings",
        2007 to "getZoneProperties",
        2008 to "setZoneProperties",
        2009 to "defineZone",
        2010 to "setLawnSettings",
        2011 to "getGsmLastSeenTime",
        2012 to "setRecommendedScheduleSettings",
        2013 to "getIntensiveMowing",
        2014 to "setIntensiveMowing",
        2015 to "getRobotConfigMiscellaneous",
        2016 to "getIntensiveMowingScreenEntry",
        2017 to "getSupportedFeatures",
        2018 to "getGeofenceStateAndBasePosition",
        2019 to "toggleGeofence",
        2020 to "restoreToggleGeofence",
        2021 to "setBasePositionToCurrent",
        2022 to "getGeofenceRadiusAndMaxVelocity",
        2023 to "setGeofenceRadiusAndMaxVelocity",
        2024 to "restoreGeofenceRadius",
        2025 to "getGsmStatistics",
        2026 to "getRobotPosition",
        2027 to "getServerRobotPosition",
        2028 to "sendLearnDistanceAction",
        2029 to "getLearnDistanceStage",
        2030 to "shuntEvent",
        3001 to "setLawnArea",
        3002 to "getLawnArea",
        3003 to "getRtRobotInfoConnection",
        3033 to "getRtRobotInfoDashboard",
        3004 to "getLastOperation",
        3005 to "getTenLastOperations",
        3006 to "getWeeklyScheduleValidation",
        3007 to "getRtWeeklySchedule",
        3008 to "setRtWeeklySchedule",
        3009 to "getRtWeeklyToggleStateConnection",
        3099 to "getRtWeeklyToggleStateDashboard",
        3098 to "getRtWeeklyToggleStateWeeklyScreen",
        3010 to "setRtWeeklyToggleState",
        3011 to "setRtRecommendedScheduleSettings",
        3012 to "setOnboardingState",
        3013 to "getWeeklyRtDashboard",
        4001 to "setOtsStatusMisc",
        4002 to "getOtsStatusMisc",
        5001 to "getWifiStatusMisc",
        5002 to "requestWifiScanForNetworks",
        5003 to "requestWifiConnect",
        5004 to "switchWifiModuleState",
        5010 to "setRKSCommunicationChannel",
        5011 to "readRKSCommunicationChannel",
        5019 to "resetRKS",
        6001 to "setAllSettings"
    )
}
