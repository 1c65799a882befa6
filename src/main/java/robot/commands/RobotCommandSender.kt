/*
 * Turns ZoneConfig values and start/stop actions into BLE request packets and sends each one
 * through the inherited sendRobotRequest. Every sending method first returns silently when the BLE
 * connection reports it is not connected. It then builds a fresh message builder from the BLE
 * manager, pairs builder-supplied keys with Long values, and sends exactly one packet. Booleans
 * are encoded as 1L or 0L. Per-zone writes use id 0x0418, while sub-zone writes and the stop read
 * use 0x0420.
 */
package robot.commands

import app.data.DataManager
import app.geofence.ui.ZoneConfig
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender
import com.selrotro.selrotro.extensions.getBleManager

class RobotCommandSender(private val dataManager: DataManager) : BleRobotRequestSender() {
    override fun sendPoint(point: ZoneConfig) {
        // When disconnected the method returns without sending or reporting anything, so callers
        // get no signal that the write was dropped.
        if (!dataManager.remoteDataManager.bleConnection.isConnected) return

        val builder = dataManager.getBleManager().messageBuilderFactory.build()
        // A null zoneId is passed to the key getter as null. A null sizeId throws a
        // NullPointerException from the !! before any packet is built.
        val packet = builder.buildWriteRequest(
            0x0418,
            arrayListOf(
                Pair(builder.getSizeIdKey(point.zoneId?.toInt()), point.sizeId!!.toLong())
            )
        )

        sendRobotRequest(dataManager, packet)
    }

    override fun sendPointFlag(point: ZoneConfig) {
        if (!dataManager.remoteDataManager.bleConnection.isConnected) return

        val builder = dataManager.getBleManager().messageBuilderFactory.build()
        val packet = builder.buildWriteRequest(
            0x0418,
            arrayListOf(Pair(
                builder.getMowEdgeKey(point.zoneId?.toInt()),
                if (point.mowEdge!!) 1L else 0L)
            )
        )

        sendRobotRequest(dataManager, packet)
    }

    fun sendZoneSettings(zone: ZoneConfig) {
        if (!dataManager.remoteDataManager.bleConnection.isConnected) return

        val builder = dataManager.getBleManager().messageBuilderFactory.build()
        // Both fields go in one packet, so the robot receives them together. minSize and
        // useBoundary must both be non-null.
        val packet = builder.buildWriteRequest(
            0x0418,
            arrayListOf(
                Pair(builder.getMinSizeKey(zone.zoneId?.toInt()), zone.minSize!!.toLong()),
                Pair(builder.getUseBoundaryKey(zone.zoneId?.toInt()), if (zone.useBoundary!!) 1L else 0L)
            )
        )

        sendRobotRequest(dataManager, packet)
    }

    fun sendZoneOptions(zone: ZoneConfig) {
        if (!dataManager.remoteDataManager.bleConnection.isConnected) return

        val builder = dataManager.getBleManager().messageBuilderFactory.build()
        val packet = builder.buildWriteRequest(
            0x0418,
            arrayListOf(
                Pair(builder.getIndexKey(zone.zoneId?.toInt()), zone.index.toLong()),
                Pair(builder.getCutPerimeterKey(zone.zoneId?.toInt()), if (zone.cutPerimeter!!) 1L else 0L)
            )
        )

        sendRobotRequest(dataManager, packet)
    }

    fun sendZoneLevel(zone: ZoneConfig) {
        if (!dataManager.remoteDataManager.bleConnection.isConnected) return

        val builder = dataManager.getBleManager().messageBuilderFactory.build()
        val packet = builder.buildWriteRequest(
            0x0418,
            arrayListOf(Pair(builder.getCuttingHeightKey(zone.zoneId?.toInt()), zone.cuttingHeight!!.toLong())
            )
        )

        sendRobotRequest(dataManager, packet)
    }

    override fun sendStart() {
        if (!dataManager.remoteDataManager.bleConnection.isConnected) return

        val builder = dataManager.getBleManager().messageBuilderFactory.build()
        // Reads builder.mainParameterIds with a 2000 ms timeout and one retry, instead of writing
        // any values.
        val packet = builder.buildReadRequest(
            0x0421,
            builder.mainParameterIds,
            timeout = 2000L,
            retries = 1
        )

        sendRobotRequest(dataManager, packet)
    }

    override fun sendStop() {
        if (!dataManager.remoteDataManager.bleConnection.isConnected) return

        val builder = dataManager.getBleManager().messageBuilderFactory.build()
        // A bulk read of subZoneParameterIds under 0x0420, with 3000L passed positionally as the
        // third argument.
        val packet = builder.buildBulkReadRequest(
            0x0420,
            builder.subZoneParameterIds,
            3000L
        )

        sendRobotRequest(dataManager, packet)
    }

    override fun doNothing(a: Byte, b: Byte) {}

    override fun sendSubZoneSettings(index: Int, subZone: ZoneConfig) {
        if (!dataManager.remoteDataManager.bleConnection.isConnected) return

        val bleManager = dataManager.getBleManager()
        val builder = bleManager.messageBuilderFactory.build()
        // The raw index, narrowed to a byte, selects the ZoneId that decides below whether a
        // cutting height is sent.
        val valueZoneId = RobotConstants.ZoneId.fromByte(index.toByte())
        // Read once here and used for both the per-subzone enabled value and the program-active
        // field, so the two stay consistent within one packet.
        val channelProgramActivate = dataManager.localDataManager.getRobotSettings().weeklyProgram.isActive()
        val fields = ArrayList<Pair<Int?, Long>>()

        //Common fields
        fields.add(Pair(builder.getSubZoneSizeIdKey(index), subZone.sizeId!!.toLong()))
        fields.add(Pair(builder.getSubZoneMowEdgeKey(index), if (subZone.mowEdge!!) 1L else 0L))
        // These four keys come from subZone.zoneId, while the surrounding keys come from index, so
        // the two values can address different key sets.
        fields.add(Pair(builder.getIndexKey(subZone.zoneId?.toInt()), subZone.index.toLong()))
        fields.add(Pair(builder.getCutPerimeterKey(subZone.zoneId?.toInt()), if (subZone.cutPerimeter!!) 1L else 0L))
        fields.add(Pair(builder.getMinSizeKey(subZone.zoneId?.toInt()), subZone.minSize!!.toLong()))
        fields.add(Pair(builder.getUseBoundaryKey(subZone.zoneId?.toInt()), if (subZone.useBoundary!!) 1L else 0L))

        when(valueZoneId){
            // SEPARATE_A, SEPARATE_B and MAIN get no cutting-height field, so cuttingHeight may be
            // null for them. For any other zone id it must be set, or the !! throws.
            RobotConstants.ZoneId.SEPARATE_A, RobotConstants.ZoneId.SEPARATE_B, RobotConstants.ZoneId.MAIN -> {}
            else -> {
                // All subzones except A, B and Main
                fields.add(Pair(builder.getSubZoneCuttingHeightKey(index), subZone.cuttingHeight!!.toLong()))
            }
        }

        // A subzone counts as enabled only if both flags hold. For example, isEnabled = true with
        // the weekly program inactive gives 0L.
        val subzoneEnabled = if (subZone.isEnabled && channelProgramActivate) 1L else 0L
        fields.add(Pair(builder.getSubZoneEnabledKey(index), subzoneEnabled))
        fields.add(Pair(builder.programActiveKey, if (channelProgramActivate) 1L else 0L))

        // The packet carries 9 fields, or 8 when the cutting height is skipped for A, B or Main.
        val packet = builder.buildWriteRequest(
            0x0420,
            fields
        )

        sendRobotRequest(dataManager, packet)
    }
}
