package com.selrotro.selrotro.data.constant

import app.model.AreaParams
import java.util.UUID

/**
 * Constants shared by the robot protocol, the BLE transport and the cloud clients.
 *
 * The cloud hosts are settings: the system properties selrotro.mobileApiUrl, selrotro.iotApiUrl,
 * selrotro.mqttUrl and selrotro.notificationUrl replace the defaults, so a local stand-in can take
 * their place.
 */
class RobotConstants private constructor() {

    /** Custom field of the help-desk ticket that carries the app's report. */
    fun ticketCustomFieldId(): Long = 360000000001L

    enum class LogCategory { REQUEST, RESPONSE, EVENT, STAGE }

    /** Zones of a lawn, with the id the robot protocol uses for each. */
    enum class ZoneId(val id: Byte) {
        MAIN(0), SUB_1(1), SUB_2(2), SUB_3(3), SUB_4(4), SEPARATE_A(5), SEPARATE_B(6),
        CURRENT_RC_RS_RK(0x0f), CURRENT_RX_RT(0x10), UNDEFINED(-1);

        fun toInt(): Int = id.toInt()

        companion object {
            fun fromByte(value: Byte): ZoneId = values().firstOrNull { it.id == value } ?: UNDEFINED
        }
    }

    /** Mowing intensity of a zone: its protocol id and the value the settings store. */
    enum class Intensity(val idValue: Int, val numericValue: Int) {
        LOW(0, 0), NORMAL(1, 1), HIGH(2, 2);

        companion object {
            fun fromId(id: Int): Intensity = values().firstOrNull { it.idValue == id } ?: LOW
            fun fromValue(value: Int): Intensity = values().firstOrNull { it.numericValue == value } ?: LOW
            fun fromSavedValue(value: Int): Intensity = fromValue(value)
        }
    }

    enum class MowingState2 { Started, Stopped, Finished }

    enum class ConnectionState { CONNECTED, CONNECTING, DISCONNECTED }

    /** Request groups whose completion the cloud parser reports. */
    object RequestGroup {
        const val AddRobot = 1001
        const val DashboardInit = 1002
        const val SendSchedule = 1003
        const val ReceiveSchedule = 1004
        const val ReceiveUS = 1005
        const val UpdateCreateSession = 1006
    }

    /** Millimetres to whole inches for the cutting heights the robots offer. */
    object UnitConversionTable {
        val table: Map<Int, Double> = mapOf(20 to 0.8, 30 to 1.2, 40 to 1.6, 50 to 2.0, 60 to 2.4)
    }

    /** Mowing cycles per week that a model offers in its weekly program. */
    object CycleOptions {
        fun forModel(modelId: Int): List<Int> = if (modelId >= 0) listOf(1, 2, 3, 4, 5, 6, 7) else listOf(1, 2, 3)
    }

    object ProductType {
        /** Label id of this app's products on the notification server. */
        const val productType = 1
        fun getId(): Int = productType
    }

    /** The push-token server: one URL for inserting a token and one for removing it. */
    object NotificationEndpoints {
        private fun base(): String = System.getProperty("selrotro.notificationUrl", "https://notifications.example/")

        fun forInsert(): String = base() + "api/notification/insert-token"
        fun forRemove(): String = base() + "api/notification/remove-token"

        object ProductType {
            val endpoint: String get() = forRemove()
            val value: String get() = forRemove()
            val type: String get() = forInsert()
            fun value(): String = forInsert()
            fun alternateValue(): String = forRemove()
        }
    }

    /** The robot's GATT service, its characteristics and the negotiated MTU. */
    object BleUuids {
        private val SERVICE: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        private val COMMAND: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        val CHARACTERISTIC_DATA_OUT: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        private val AUTH: UUID = UUID.fromString("6e400004-b5a3-f393-e0a9-e50e24dcca9e")
        private val NAME: UUID = UUID.fromString("6e400005-b5a3-f393-e0a9-e50e24dcca9e")
        private val CLIENT_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private const val REQUESTED_MTU = 247
        private var mtu = 20.0

        fun serviceUuid(): UUID = SERVICE
        fun commandUuid(): UUID = COMMAND
        fun characteristicUuid(): UUID = COMMAND
        fun dataOutUuid(): UUID = CHARACTERISTIC_DATA_OUT
        fun authUuid(): UUID = AUTH
        fun nameCharacteristicUuid(): UUID = NAME
        fun descriptorUuid(): UUID = CLIENT_CONFIG
        fun notificationDescriptorUuid(): UUID = CLIENT_CONFIG
        fun requestedMtu(): Int = REQUESTED_MTU
        fun currentMtu(): Double = mtu
        fun updateMtu(value: Double) {
            mtu = value
        }
    }

    companion object {
        val instance = RobotConstants()

        /** When this process started, in seconds since the epoch. */
        private val startTime = System.currentTimeMillis() / 1000

        /** Base URL of the mobile API. */
        fun get(): String = System.getProperty("selrotro.mobileApiUrl", "https://mobile-api.example/")

        fun iotApiUrl(): String = System.getProperty("selrotro.iotApiUrl", "https://iot-api.example/Prod/")

        fun mqttUrl(): String = System.getProperty("selrotro.mqttUrl", "ssl://iot-endpoint.example:8883")

        /** Base URL of the help desk that SelrotroService.createSupportTicket names. */
        fun helpdeskUrl(): String = System.getProperty("selrotro.helpdeskUrl", "https://helpdesk.example/")

        fun getTime(): Long = startTime

        /** Language id sent with a push token: the numeric country code, or 0. */
        fun getPrefix(countryCode: String): Int = countryCode.filter { it.isDigit() }.toIntOrNull() ?: 0

        private fun areas(values: List<Int>) = ArrayList(values.map { AreaParams(it, it.toString()) })

        fun areaListMetric() = areas(listOf(100, 200, 300, 400, 500, 600, 800, 1000))
        fun areaListImperial() = areas(listOf(1000, 2000, 3000, 4000, 5000, 6500, 8500, 10500))
        fun rkAreaListMetric() = areas(listOf(200, 400, 600, 800, 1000, 1500, 2000, 3000))
        fun rkAreaListImperial() = areas(listOf(2000, 4000, 6500, 8500, 10500, 16000, 21500, 32000))
        fun rksAreaListMetric() = areas(listOf(500, 1000, 1500, 2000, 3000, 4000, 5000, 6000))
        fun rksAreaListImperial() = areas(listOf(5000, 10500, 16000, 21500, 32000, 43000, 54000, 64500))
    }
}
