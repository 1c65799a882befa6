/*
 * Builds robot command packets and hands them to the BLE link reached through the data manager's
 * closingSessionManager. Each implemented command asks the factory from
 * quameVia.robotConfigType.requestFactory() for a Packet, then either passes it to
 * sendRobotRequest or does the emit and raw-data steps inline, in varying order and to varying
 * receivers. The only state is the DataManager given at construction, and the BLE manager is
 * looked up from it again on each access. The many open methods that throw NotImplementedError
 * make up the command set that subclasses override, and the nested ConnectionLogger builds and
 * replays one request without needing an instance.
 */
package app.network

import app.common.DebugLogger
import app.data.DataManager
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.robotmodel.Packet
import com.selrotro.selrotro.data.model.robotmodel.SetupProgress
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotNetworkManager
import com.selrotro.selrotro.extensions.logDebugFor

/**
 * Subclasses override the throwing methods to provide the commands their robots support. The
 * command methods here are open, so the implemented ones can be replaced too, while the send
 * helpers near the end are final.
 */
abstract class BaseRobotRequests(dataManager: DataManager) {
    /**
     * Starts as null and is then set by the init block below. Property initializers and init
     * blocks run in source order, so the null assignment happens first and is overwritten. The
     * field is private and assigned nowhere else, so the !! checks throughout do not throw once
     * construction finishes.
     */
    private var dataManager: DataManager? = null
    /**
     * Emits the simple request on the BLE manager's packetListener first, then gives its bytes to
     * currentCommunication. When no communication is open, the second step is skipped but the emit
     * still happens. The same first argument, 1024, is what setRobotClock passes to
     * createExternalDataRequest.
     */
    open fun requestConnectionEntry() {
        val mCommand = dataManager!!.remoteDataManager.closingSessionManager
        val mEntryRequest =
            mCommand.getBleManager(dataManager!!).robotConfigType.requestFactory()
                .createSimpleRequest(1024)
        mCommand.getBleManager(dataManager!!).packetListener.emit(mEntryRequest)
        mCommand.currentCommunication?.onRawDataReceived(mEntryRequest.packet)
    }

    /**
     * Writes every entry returned by the factory's getEntries() in a single parameter-list
     * request, with 6000 and 3 as the trailing arguments, and sends it through sendRobotRequest.
     */
    open fun requestRobotEnabledState() {
        val packet = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1068,
            quameVia.robotConfigType.requestFactory().getEntries(), 6000, 3)
        sendRobotRequest(packet)
    }

    /**
     * The base version only throws NotImplementedError. A subclass must override it before
     * anything calls it, or the call fails at runtime, and the same holds for every other throwing
     * method in this class.
     */
    open fun getRkOnlyOperation() {
        throw NotImplementedError("An operation is not implemented: Only for RK")
    }

    // The zone id is not part of the request; the enabled zones are always read from 1056.
    open fun getEnabledZones(zoneId: Int = 1005) {
        val enabledZoneRequest = quameVia.robotConfigType.requestFactory().createReadEepromRequest(1056, quameVia.robotConfigType.requestFactory().enabledZonesAddresses)
        sendRobotRequest(enabledZoneRequest)
    }


    fun getDataManager(): DataManager {
        return dataManager!!
    }

    init {
        this.dataManager = dataManager
    }

    /**
     * Unlike sendRobotRequest, this emits the packet first and then feeds its bytes to the BLE
     * manager's own onRawDataReceived rather than to currentCommunication. That step therefore
     * does not wait for an open communication. The raw-set request carries robotStateQuery with
     * 3000 and 2 as its last arguments.
     */
    open fun requestRobotState() {
        val mCommand = dataManager!!.remoteDataManager.closingSessionManager
        val mstatus =
            quameVia.robotConfigType.requestFactory().createRawSetRequest(1070, quameVia.robotConfigType.requestFactory()
                .robotStateQuery, 3000, 2)
        mCommand.getBleManager(dataManager!!).packetListener.emit(mstatus)
        mCommand.getBleManager(dataManager!!).onRawDataReceived(mstatus.packet)
    }


    /******************* Network Commands BEGIN */
    open fun setMowingHeightSetting(height: Int) {
        // Writes a one-entry parameter list whose address comes from mowingHeightAddress(height)
        // and whose value is height widened to Long. For example, setMowingHeightSetting(5) writes
        // the pair (mowingHeightAddress(5), 5L). The address lookup receives the value itself, so
        // the target address may depend on it.
        val robotRequest = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1031, arrayListOf<Pair<Any, Long>>(
            Pair<Any, Long>(quameVia.robotConfigType.requestFactory().mowingHeightAddress(height), height.toLong())))
        sendRobotRequest(robotRequest)
    }

    /**
     * Same single-pair write as setMowingHeightSetting, with the address from
     * zoneOffsetAddress(offset). No range check happens here, so a negative offset is written as a
     * negative Long.
     */
    open fun setZoneOffsetSetting(offset: Int) {
        val robotRequest = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1033, arrayListOf<Pair<Any, Long>>(
            Pair<Any, Long>(quameVia.robotConfigType.requestFactory().zoneOffsetAddress(offset), offset.toLong())))
        sendRobotRequest(robotRequest)
    }

    /**
     * Uses the same first argument, 1030, as setZoneIntensityRequest. Only the address lookup
     * differs between the two: zoneDurationAddress here, zoneIntensityAddress there.
     */
    open fun setZoneDurationSetting(duration: Int) {
        val robotRequest = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1030, arrayListOf<Pair<Any, Long>>(
            Pair<Any, Long>(quameVia.robotConfigType.requestFactory().zoneDurationAddress(duration), duration.toLong())))
        sendRobotRequest(robotRequest)
    }

    /**
     * The setting travels as a one-byte payload, and energy.toByte() keeps only the low eight
     * bits. So 1 sends 1, 257 also sends 1, and 255 sends -1. The packet bytes are logged before
     * sending.
     */
    open fun setEnergySaverEnable(energy: Int) {
        val robotRequest = quameVia!!.robotConfigType.requestFactory().createMiscellaneousRequest(1063,
            quameVia!!.robotConfigType.requestFactory().energySaverCommand, byteArrayOf(energy.toByte()), 2000, 1);
        DebugLogger.debug( "setEnergySaverEnable  " +robotRequest.packet.contentToString())
        sendRobotRequest(robotRequest)
    }

    /**
     * Reads the base zone-settings addresses and adds the extra ones only when the factory
     * supplies any. With three base addresses and no extras, the read covers three; with two
     * extras it covers five, with the extras after the base ones. Delivery emits first and then
     * passes the bytes to the BLE manager's onRawDataReceived. requestSubZones uses the same first
     * argument, 1066.
     */
    open fun requestZonesSettings() {
        val mCommand = dataManager!!.remoteDataManager.closingSessionManager
        val prepared =
            quameVia.robotConfigType.requestFactory().zoneSettingsAddresses
        val preparedZones =
            quameVia.robotConfigType.requestFactory().extraZoneSettingsAddresses
        val readFromAccessoryRequest =
            if (preparedZones.size == 0) quameVia.robotConfigType.requestFactory()
                .createReadEepromRequest(1066, prepared) else quameVia.robotConfigType.requestFactory()
                .createReadEepromRequest(1066, prepared + preparedZones)
        mCommand.getBleManager(dataManager!!).packetListener.emit(readFromAccessoryRequest)
        mCommand.getBleManager(dataManager!!).onRawDataReceived(readFromAccessoryRequest.packet)
    }

    /**
     * Sends the factory's scheduleQuery as a miscellaneous request with a 3000 timeout and two
     * retries, through the usual sendRobotRequest path.
     */
    open fun requestRobotSchedule() {
        val packet = quameVia.robotConfigType.requestFactory().createMiscellaneousRequest(1076,
            quameVia.robotConfigType.requestFactory()
                .scheduleQuery, timeout = 3000, retries = 2)
        sendRobotRequest(packet)
    }

    open fun setRobotConfigType(type: Byte, mowerType: Byte, rkShunt: Byte) {
        // Builds the request from the arguments as given, with setHighBit on and three retries.
        var robotRequest = quameVia.robotConfigType.requestFactory().createAutomaticOperationRequest(1001, type, mowerType, rkShunt, retries = 3, setHighBit = true)
        // When the current robot's stored config type is 4 and its rkShunt value is above -1, the
        // request is rebuilt with type 0 and rkShunt 0, and only mowerType is kept. For example,
        // with stored type 4 and rkShunt 2, setRobotConfigType(1, 2, 5) sends (0, 2, 0). With
        // rkShunt -1 it sends (1, 2, 5) unchanged.
        if (dataManager!!.localDataManager.currentRobot().robotConfig.type == 4.toByte() && dataManager!!.localDataManager.currentRobot().rkShunt.value() > -1) {
            robotRequest = quameVia.robotConfigType.requestFactory().createAutomaticOperationRequest(1001, 0.toByte(), mowerType, 0.toByte(), retries = 3, setHighBit = true)
        }
        sendRobotRequest(robotRequest)
    }

    open fun getOperationStub() {
        throw NotImplementedError("An operation is not implemented: To be overridden")
    }

    open fun getRkOnlyValue() {
        throw NotImplementedError("An operation is not implemented: Only for RK")
    }

    open fun getRtRkOperation() {
        throw NotImplementedError("An operation is not implemented: RT/RK")
    }

    open fun setRtRkShort(value: Short) {
        throw NotImplementedError("An operation is not implemented: RT/RK")
    }

    open fun setRobotSpeedSetting(speed: Int) {
        val robotRequest = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1035, arrayListOf<Pair<Any, Long>>(
            Pair<Any, Long>(quameVia.robotConfigType.requestFactory().robotSpeedAddress(speed), speed.toLong())))
        sendRobotRequest(robotRequest)
    }

    // The commands a robot family's sender implements; like the ones above, each throws until it does.
    open fun getAntiTheftStatus() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getBleVersion() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getGeofenceBasePosition() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getGeofenceConfiguration() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getGsmStatistics() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getLearnDistanceState() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getRcRsBaseInfoEeprom() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getRcRsZonesEeprom() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getRxBaseInfoEeprom() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getSerialNumberEeprom() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getSupportedFeatures() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getWeeklyToggleState(caller: String, requestId: Int) {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getWifiStatus() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getZoneInformation() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getZoneList() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun readWifiEeprom() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    /** Sets the robot's clock to the phone's date and time (the setClock group). */
    open fun setRobotClock() {
        sendRobotRequest(quameVia.robotConfigType.requestFactory().createExternalDataRequest(1024))
    }

    open fun sendGsmEnabledState() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun requestNetworkInfo() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun sendWifiCredentials(credentials: ByteArray) {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun sendWifiRequestPair() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun setHeaderValues(first: Int, second: Int, third: Int) {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun setBladeSpeedSetting(speed: Int) {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun requestCommandStatus(command: Int) {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun requestRobotInfo() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun requestExtendedStatus() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun setNotificationSettings(main: Int, email: Int, push: Int, sms: Int, voice: Int) {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun requestSettingsStatus() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun requestRobotSetting() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun sendRobotSetting(setting: SetupProgress) {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun sendWeeklyProgram() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun requestScheduleSettings() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun requestExtraState() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun setWifiEnabled(wifiEnabled: Boolean) {
        throw NotImplementedError("An operation is not implemented: RK only")
    }

    open fun setRtRkByteParams(param1: Byte, param2: Byte, param: Int) {
        throw NotImplementedError("An operation is not implemented: RK only")
    }

    open fun getRtRkStatus() {
        throw NotImplementedError("An operation is not implemented: RK only")
    }

    open fun setRtRkFlagShortByte(param1: Boolean, param2: Short, param3: Byte) {
        throw NotImplementedError("An operation is not implemented: RK only")
    }

    open fun setRtRkShortByte(value: Short, param: Byte) {
        throw NotImplementedError("An operation is not implemented: RT/RK")
    }

    open fun setRtRkByteValues(first: Byte, second: Byte, value: Int) {
        throw NotImplementedError("An operation is not implemented: RT/RK")
    }

    open fun setRtRkShortFlag(enabled: Boolean, value: Short, param: Byte) {
        throw NotImplementedError("An operation is not implemented: RT/RK")
    }

    open fun requestMowingArea() {
        // Reads all mowingAreaAddresses in one request, with 6000 as its third argument, and sends
        // it through sendRobotRequest.
        val meter2InRobot = quameVia.robotConfigType.requestFactory().mowingAreaAddresses
        val mowingAreaRequest = quameVia.robotConfigType.requestFactory().createReadEepromRequest(1037, meter2InRobot, 6000)
        sendRobotRequest(mowingAreaRequest)
    }

    open fun getRtRobotInfo(type: Int = 3003) {
        throw NotImplementedError("An operation is not implemented: Only for RT")
    }

    open fun getRtRkByteOperation() {
        throw NotImplementedError("An operation is not implemented: RT/RK")
    }

    open fun getRkAugustAndUpValue() {
        throw NotImplementedError("An operation is not implemented: Only for RK August 2021 and up")
    }

    open fun getRkAugust2021Feature() {
        throw NotImplementedError("An operation is not implemented: Only for RK August 2021 and up")
    }

    open fun requestGsmStatus() {
        // Sends the factory's gsmStatusQuery once with one retry and a 2000 timeout.
        val packet = quameVia.robotConfigType.requestFactory().createMiscellaneousRequest(1018, quameVia.robotConfigType.requestFactory().gsmStatusQuery, timeout = 2000, retries = 1)
        sendRobotRequest(packet)
    }
    open fun requestTelemetryArray() {
        // Logs the exact bytes of the telemetry request, then sends it through sendRobotRequest.
        val injectionRobotRequest = quameVia.robotConfigType.requestFactory().createTelemetryRequest(1027)
        DebugLogger.debug("TelemetryArray:  " + injectionRobotRequest.packet.contentToString())
        sendRobotRequest(injectionRobotRequest)
    }
    /**
     * Looks the BLE manager up again on every access instead of caching it, so each use gets
     * whatever getBleManager returns at that moment for this DataManager. A method that reads
     * quameVia twice, as most here do for robotConfigType, performs two lookups.
     */
    val quameVia: BleRobotNetworkManager
        get() = dataManager!!.remoteDataManager.closingSessionManager.getBleManager(dataManager!!)

    open fun getWeeklySchedule(ScheduleID: Int = 1005) {
        throw NotImplementedError("An operation is not implemented: To be overridden")
    }

    open fun getIntensiveMowingSettings(ScheduleID: Int = 2013) {
        throw NotImplementedError("An operation is not implemented: Only for RK")
    }

    open fun getUnsetOperation() {
        throw NotImplementedError("An operation is not implemented: To be overridden")
    }

    open fun getPendingOperation() {
        throw NotImplementedError("An operation is not implemented: To be overridden")
    }

    open fun requestSubZones() {
        // Reads the two sub-zone codes, SUB_1 then SUB_2, in one request. It shares 1066 and the
        // emit-then-BLE-manager delivery with requestZonesSettings. By contrast, getEntryPoint
        // reads the same two codes with 1020 and hands the bytes to currentCommunication.
        val mCommand = dataManager!!.remoteDataManager.closingSessionManager
        val prepared = quameVia!!.robotConfigType.requestFactory()
        val request = prepared.createReadEepromRequest(1066, intArrayOf(prepared.getCodeForType(
            RobotConstants.ZoneId.SUB_1), prepared.getCodeForType(RobotConstants.ZoneId.SUB_2)))
        mCommand.getBleManager(dataManager!!).packetListener.emit(request)
        mCommand.getBleManager(dataManager!!).onRawDataReceived(request.packet)
    }

    open fun getRtRkValue() {
        throw NotImplementedError("An operation is not implemented: RT/RK")
    }

    open fun setMowingSchedule(scheduleID: Int, startHrs: Int?, startMin: Int?, endHrs: Int?, endMin: Int?, monday: Boolean?, tuesday: Boolean?, enabled: Boolean) {
        throw NotImplementedError("An operation is not implemented: Only for RK")
    }

    open fun setRtOnlyByte(index: Byte) {
        throw NotImplementedError("An operation is not implemented: Only for RT")
    }

    open fun setRkTripleValue(intensity: Int, offset: Int, duration: Int) {
        throw NotImplementedError("An operation is not implemented: Only for RK")
    }

    open fun setRkBetaValue(index: Int) {
        throw NotImplementedError("An operation is not implemented: RKS beta only")
    }

    // Only the first argument within 0..1 is sent.
    open fun setNotificationSetting(
        cuttingHeight: Int = -1, energySaver: Int = -1,
        bladeLevelSetting: Int = -1, rainSensor: Int = -1, engagementCode: Int = -1,
    ) {
        // Arguments are checked in the order listed, and each default of -1 fails the 0..1 test.
        // So setNotificationSetting(cuttingHeight = 5, energySaver = 1) skips the out-of-range
        // height and writes only the energy saver value 1. A call with no arguments sends nothing.
        when {
            cuttingHeight >= 0 && cuttingHeight < 2 -> setCuttingHeightNotification(cuttingHeight)
            energySaver >= 0 && energySaver < 2 -> setEnergySaverNotification(energySaver)
            bladeLevelSetting >= 0 && bladeLevelSetting < 2 -> setBladeLevelNotification(bladeLevelSetting)
            rainSensor >= 0 && rainSensor < 2 -> setRainSensorNotification(rainSensor)
            engagementCode >= 0 && engagementCode < 2 -> setEngagementCodeNotification(engagementCode)
        }
    }

    open fun setRkShortFlags(shortSetting: Boolean, index: Short, flag: Boolean) {
        throw NotImplementedError("An operation is not implemented: Implemented only on RK")
    }

    open fun setRkOnlyValue(value: Int) {
        throw NotImplementedError("An operation is not implemented: Only for RK")
    }


    open fun setRtRkFlag(index: Boolean) {
        throw NotImplementedError("An operation is not implemented: RT/RK")
    }

    open fun setRkOnlyFlag(value: Boolean) {
        throw NotImplementedError("An operation is not implemented: Only for RK")
    }

    open fun setBladeLevelSetting(level: Int) {
        // Unlike the single-pair writes, the whole parameter list comes from
        // bladeLevelParams(level), so the factory decides which pairs one level writes.
        val robotRequest = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1062, quameVia.robotConfigType.requestFactory().bladeLevelParams(level))
        sendRobotRequest(robotRequest)
    }

    open fun setZonesIdForRk(zonesId: List<Number>) {
        throw NotImplementedError("An operation is not implemented: Only for RK")
    }

    open fun requestPowerStatus() {
        // Sends powerStatusQuery once with one retry and a 2000 timeout, through sendRobotRequest.
        val packet = quameVia.robotConfigType.requestFactory().createMiscellaneousRequest(2015,
            quameVia.robotConfigType.requestFactory().powerStatusQuery, timeout = 2000, retries = 1)
        sendRobotRequest(packet)
    }

    open fun setRainDelayEnabled(value: Boolean) {
        // The boolean goes straight to rainDelayParams, which produces the pairs to write; nothing
        // is converted here.
        val robotRequest = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1055, quameVia.robotConfigType.requestFactory().rainDelayParams(value))
        sendRobotRequest(robotRequest)
    }

    open fun setFeatureEnabled(enabled: Boolean) {
        // As with the rain delay, the boolean is turned into parameter pairs only by
        // featureEnabledParams.
        val robotRequest = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1003, quameVia.robotConfigType.requestFactory().featureEnabledParams(enabled))
        sendRobotRequest(robotRequest)
    }

    open fun setRkAugustByteSetting(first: Int, rainStartDelay: Byte, rainStopDelay: Int) {
        throw NotImplementedError("An operation is not implemented: Only for RK August 2021 and up")
    }

    open fun getTenLastOperations(type: Int = -1) {
        throw NotImplementedError("An operation is not implemented: RT/RK")
    }

    open fun getRtRkState() {
        throw NotImplementedError("An operation is not implemented: RT/RK")
    }

    open fun requestSensorStatus() {
        // Sends the same statusQuery as getRtRobotStatus, but with 1041, a 2000 timeout and one
        // retry. getRtRobotStatus uses 1010, 3000 and no retries.
        val robotRequest = quameVia.robotConfigType.requestFactory().createMiscellaneousRequest(1041, quameVia.robotConfigType.requestFactory().statusQuery, timeout = 2000, retries = 1)
        sendRobotRequest(robotRequest)
    }

    open fun getRtRkAvailability() {
        throw NotImplementedError("An operation is not implemented: RT/RK")
    }

    open fun testGsmHttpConnection(retries: Int = 3) {
        // Builds two packets with the same first argument, 1060: a bit request carrying
        // setGsmTesting(), and a result request with 60000 and 0 as its other arguments.
        // sendRequestWithAck then passes only the bit request's bytes to onRawDataReceived and
        // emits both, the bit request first. The log line appends the Packet object itself, not
        // its bytes.
        val packet1 = quameVia.robotConfigType.requestFactory().createBitRequest(1060, quameVia.robotConfigType.requestFactory().setGsmTesting())
        val packet2 = quameVia.robotConfigType.requestFactory().createResultRequest(1060, 60000, 0)
        DebugLogger.debug("GSM test created " + packet1)
        sendRequestWithAck(dataManager!!, packet1, packet2)
    }
    open fun getRtRobotStatus() {
        val mstatus =
            quameVia.robotConfigType.requestFactory().createMiscellaneousRequest(1010, quameVia.robotConfigType.requestFactory().statusQuery, timeout = 3000, retries = 0)
        sendRobotRequest(mstatus)
    }

    open fun requestStatusUpdate() {
        // A plain query request with 3000 and 0 as its other arguments; unlike the miscellaneous
        // requests, no factory query bytes are passed.
        sendRobotRequest(quameVia.robotConfigType.requestFactory().createQueryRequest(1016, 3000, 0))
    }

    open fun requestNotificationSettings() {
        val robotRequest = quameVia.robotConfigType.requestFactory().createReadEepromRequest(1046, quameVia.robotConfigType.requestFactory().notificationSettingsAddresses)
        sendRobotRequest(robotRequest)
    }

    open fun setZoneEnabledFlag(isEnabled: Boolean) {
        // The boolean becomes 1 or 0, and that one number serves both as the key for
        // zoneEnabledAddress and as the written value. So true writes (zoneEnabledAddress(1), 1L)
        // and false writes (zoneEnabledAddress(0), 0L).
        val robotRequest = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1032,
            arrayListOf<Pair<Any, Long>>(
                Pair(quameVia.robotConfigType.requestFactory().zoneEnabledAddress(if (isEnabled) 1 else 0),
                    (if (isEnabled) 1 else 0).toLong())))
        sendRobotRequest(robotRequest)
    }

    open fun setEepromParameter(value: Int) {
        // Same one-pair write with first argument 1036. For example, setEepromParameter(7) writes
        // (eepromParameterAddress(7), 7L).
        val robotRequest = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1036, arrayListOf<Pair<Any, Long>>(
            Pair<Any, Long>(quameVia.robotConfigType.requestFactory().eepromParameterAddress(value), value.toLong())))
        sendRobotRequest(robotRequest)
    }

    open fun getRkOnlyStatus() {
        throw NotImplementedError("An operation is not implemented: RK only")
    }
    open fun requestSubZoneIds() {
        // Reads a single address, wrapped in a one-element IntArray, the same argument form
        // requestSubZones passes to createReadEepromRequest.
        val injection_robot_request = quameVia.robotConfigType.requestFactory().createReadEepromRequest(1075, intArrayOf(quameVia.robotConfigType.requestFactory().subZoneIdsAddress))
        sendRobotRequest(injection_robot_request)
    }
    open fun getRkOnlyCommandValue() {
        throw NotImplementedError("An operation is not implemented: RK only")
    }
    open fun sendCharacteristicsChangedDefaultRequest() {
        // Builds a device request from 5001 alone and logs its bytes through logDebugFor before
        // the usual send.
        val robotRequest = quameVia.robotConfigType.requestFactory().createDeviceRequest(5001)
        logDebugFor(
            "getCharacteristicsChangedShowUUIDSWDefaultRequest:  " + robotRequest.packet.contentToString())
        sendRobotRequest(robotRequest)

    }
    open fun getEntryPoint() {
        // Reads the SUB_1 and SUB_2 codes with first argument 1020. Delivery emits the packet and
        // then gives its bytes to currentCommunication, skipping that step when no communication
        // is open, as requestConnectionEntry does.
        DebugLogger.logDebug("TAG", ": getEntryPoint")
        val mCommand = dataManager!!.remoteDataManager.closingSessionManager
        val request =
            quameVia!!.robotConfigType.requestFactory().createReadEepromRequest(1020, intArrayOf(
                quameVia!!.robotConfigType.requestFactory().getCodeForType(
                    RobotConstants.ZoneId.SUB_1),
                quameVia!!.robotConfigType.requestFactory().getCodeForType(
                    RobotConstants.ZoneId.SUB_2)))
        mCommand.getBleManager(dataManager!!).packetListener.emit(request)
        mCommand.currentCommunication?.onRawDataReceived(request.packet)
    }

    open fun setRobotByteSetting(robotSettings: Byte?) {
        // A null argument falls back to the factory's defaultRobotSetting. So
        // setRobotByteSetting(null) sends the same packet as passing that default explicitly.
        val robotRequest = quameVia.robotConfigType.requestFactory().createFakeRobotButtonPressRequest(1072, robotSettings?.toByte() ?: quameVia.robotConfigType.requestFactory().defaultRobotSetting)
        sendRobotRequest(robotRequest)
    }

    open fun getRkbetaOnlyValue() {
        throw NotImplementedError("An operation is not implemented: RKS beta only")
    }

    open fun requestWeeklyZones() {
        val mCommand = dataManager!!.remoteDataManager.closingSessionManager
        // Builds the same read as getEnabledZones, with 1056 and enabledZonesAddresses. Here it is
        // delivered by emitting first and then calling the BLE manager's onRawDataReceived,
        // whereas getEnabledZones goes through sendRobotRequest.
        val enabledZoneRequest =
            quameVia.robotConfigType.requestFactory().createReadEepromRequest(1056, quameVia.robotConfigType.requestFactory().enabledZonesAddresses)
        mCommand.getBleManager(dataManager!!).packetListener.emit(enabledZoneRequest)
        mCommand.getBleManager(dataManager!!).onRawDataReceived(enabledZoneRequest.packet)
    }

    open fun setRobotRequesterClassName(robotRequesterClassName: String, index: Int) {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun getRkOnlyCommand() {
        throw NotImplementedError("An operation is not implemented: RK only")
    }
    open fun sendCredentials(credentials: ByteArray) {
        throw NotImplementedError("An operation is not implemented: RK only")
    }
    open fun setSetupProgress(setting: SetupProgress) {
        throw NotImplementedError("An operation is not implemented: RK only")
    }
    open fun setZoneIntensityRequest(level: Int) {
        // The level serves both as the address key and as the written value, so level 2 writes
        // (zoneIntensityAddress(2), 2L).
        val robotRequest = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1030,
            arrayListOf<Pair<Any, Long>>(Pair(quameVia.robotConfigType.requestFactory().zoneIntensityAddress(level), level.toLong())))
        sendRobotRequest(robotRequest)
    }
    open fun setZoneLedRequest(enabled: Boolean, zoneId: Int) {
        // Always writes zoneId to the address from zoneLedAddress(zoneId), whatever enabled is;
        // enabled only decides whether a second request follows. For zoneId 3 with enabled true,
        // the write (zoneLedAddress(3), 3L) is sent, then zoneLedCommand with payload byte 3. With
        // enabled false, only the write goes out.
        val robotRequest = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1034,
            arrayListOf<Pair<Any, Long>>(Pair(quameVia.robotConfigType.requestFactory().zoneLedAddress(zoneId), zoneId.toLong())))
        sendRobotRequest(robotRequest)

        if (enabled) {
            // zoneId.toByte() keeps the low eight bits, so ids above 127 arrive as negative bytes;
            // for example, 200 becomes -56.
            val setLedRequest = quameVia.robotConfigType.requestFactory().createMiscellaneousRequest(1074,quameVia.robotConfigType.requestFactory().zoneLedCommand, byteArrayOf(zoneId.toByte()))
            sendRobotRequest(setLedRequest)
        }
    }

    open fun setZoneIntensityPairs(intensityValue: Int, zoneIntensityPairs: Array<Pair<RobotConstants.ZoneId, Any?>>) {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    /**
     * Uses the DataManager passed in rather than the field. Only the acknowledgement packet's
     * bytes go to onRawDataReceived, and on the BLE manager itself, not currentCommunication. Both
     * packets are then emitted, acknowledgement before result.
     */
    fun sendRequestWithAck(dataManager: DataManager, robotRequestForAck: Packet, robotRequestForResult: Packet) {
        val cmd = dataManager.remoteDataManager.closingSessionManager
        cmd.getBleManager(dataManager).onRawDataReceived(robotRequestForAck.packet)
        cmd.getBleManager(dataManager).packetListener.emit(robotRequestForAck)
        cmd.getBleManager(dataManager).packetListener.emit(robotRequestForResult)
    }

    /**
     * The common delivery path for most commands. The packet's bytes go to currentCommunication
     * first, and only when one exists; then the Packet itself is emitted on the BLE manager's
     * packetListener. Passing setActualPacket = false keeps only the first step, so with no open
     * communication nothing is sent at all.
     */
    fun sendRobotRequest(robotRequest: Packet, setActualPacket: Boolean = true) {
        if (dataManager!!.remoteDataManager.closingSessionManager.currentCommunication != null) {
            dataManager!!.remoteDataManager.closingSessionManager.currentCommunication?.onRawDataReceived(robotRequest.packet)
        }
        if (setActualPacket) {
            dataManager!!.remoteDataManager.closingSessionManager.getBleManager(dataManager!!).packetListener.emit(robotRequest)
        }
    }

    fun sendRequest(robotRequest: Packet) = sendRobotRequest(robotRequest)

    /** Queues a request to wait for its answer without sending it. */
    fun enqueueRequest(robotRequest: Packet) = quameVia.packetListener.enqueue(robotRequest)

    /**
     * The emit-only counterpart to sendRobotRequest. The packet reaches packetListener, but its
     * bytes are never passed to any onRawDataReceived.
     */
    fun sendRobotRequestOnly(robotRequest: Packet) {
        dataManager!!.remoteDataManager.closingSessionManager.getBleManager(dataManager!!).packetListener.emit(robotRequest)
    }

    open fun setPrimaryTimeout() {
        // The primary and secondary timeouts share first argument 1017 and differ in command
        // bytes, timeout and retries: 2000 with one retry here, 3000 with two in
        // setSecondaryTimeout.
        val injectionRobotRequest = quameVia.robotConfigType.requestFactory().createMiscellaneousRequest(1017, quameVia.robotConfigType.requestFactory().primaryTimeoutCommand, timeout = 2000, retries = 1)
        sendRobotRequest(injectionRobotRequest)
    }

    open fun setSecondaryTimeout() {
        val injectionRobotRequest = quameVia.robotConfigType.requestFactory().createMiscellaneousRequest(1017, quameVia.robotConfigType.requestFactory().secondaryTimeoutCommand, timeout = 3000, retries = 2)
        sendRobotRequest(injectionRobotRequest)
    }

    /**
     * Reached only through setNotificationSetting, like the four other private notification
     * writers below. Each hands its value to a factory params method and sends the resulting
     * parameter list through sendRobotRequest.
     */
    private fun setBladeLevelNotification(bladeLevelSetting: Int) {
        val robotRequest: Packet = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1047,
            quameVia.robotConfigType.requestFactory().bladeLevelNotificationParams(bladeLevelSetting))
        sendRobotRequest(robotRequest)
    }

    private fun setEngagementCodeNotification(engagementCode: Int) {
        val robotRequest: Packet = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1081,
            quameVia.robotConfigType.requestFactory().engagementCodeNotificationParams(engagementCode))
        sendRobotRequest(robotRequest)
    }

    private fun setRainSensorNotification(rainSensor: Int) {
        val robotRequest: Packet = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1053,
            quameVia.robotConfigType.requestFactory().rainSensorNotificationParams(rainSensor))
        sendRobotRequest(robotRequest)
    }

    private fun setEnergySaverNotification(energySaver: Int) {
        val robotRequest: Packet = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1045,
            quameVia.robotConfigType.requestFactory().energySaverNotificationParams(energySaver))
        sendRobotRequest(robotRequest)
    }

    private fun setCuttingHeightNotification(cuttingHeight: Int) {
        val robotRequest: Packet = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1044,
            quameVia.robotConfigType.requestFactory().cuttingHeightNotificationParams(cuttingHeight))
        sendRobotRequest(robotRequest)
    }

    open fun setEdgeCutRequest(mowOnEdge: Int) {
        // mowOnEdge goes to edgeCutParams without a range check here; the factory decides which
        // pairs are written.
        val robotRequest: Packet = quameVia.robotConfigType.requestFactory().createWriteEepromParamListRequest(1073,
            quameVia.robotConfigType.requestFactory().edgeCutParams(mowOnEdge))
        sendRobotRequest(robotRequest)
    }

    /**
     * Needs no BaseRobotRequests instance, since everything comes from the DataManager argument.
     * It emits one device request built from 1000, 1000 and 4. It then passes a buffer holding
     * that packet repeated ten times to currentCommunication, skipping that step when no
     * communication is open.
     */
    object ConnectionLogger {
        fun logConnectionConfig(dataManager: DataManager) {
            val cmd = dataManager.remoteDataManager.closingSessionManager
            val mEntryRequest =
                cmd.getBleManager(dataManager).robotConfigType.requestFactory()
                    .createDeviceRequest(1000, 1000, 4)
            cmd.getBleManager(dataManager).packetListener.emit(mEntryRequest)
            val requestLength = mEntryRequest.packet.size
            val n = 10
            // The packet is repeated n times back to back.
            val rawPacket = ByteArray(requestLength * n)
            // The outer loop walks byte positions and the inner loop walks copies, placing byte i
            // of copy k at k * requestLength + i. With a 5-byte packet, the buffer is 50 bytes and
            // byte 2 of copy 3 lands at index 17. An empty packet gives an empty buffer, and the
            // loops do nothing.
            for (packetInnerIndex in 0 until requestLength) {
                for (responseIndex in 0 until n) {
                    rawPacket[responseIndex * requestLength + packetInnerIndex] = mEntryRequest.packet[packetInnerIndex]
                }
            }
            // The log receives the whole ten-copy buffer, not the single packet that was emitted.
            DebugLogger.logInfo("BaseRobotRequests", "CONNECTION LOG - CONFIG [" + rawPacket.contentToString() + "]~~~~~~~~~~~~~~~~~~~~~~~")
            cmd.currentCommunication?.onRawDataReceived(rawPacket)
        }
    }
}
