package com.selrotro.selrotro.features.main.manageZones.impl

import A3.ManageZonesService
import app.data.DataManager
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import app.geofence.ui.ZoneConfig
import com.selrotro.selrotro.data.constant.RobotConstants
import managezones.ManageZonesView
import org.jetbrains.anko.doAsync

/**
 * The robot's zones, as its settings report them: the main zone and every other zone with a size.
 * A change goes to the robot as its zone settings (set-settings' zonesSettings over the cloud), and
 * the robot's report shows the zones again.
 */
class ManageZonesPresenterImpl(private val interactor: ManageZonesService, private val dataManager: DataManager) {

    private var view: ManageZonesView? = null

    private val client get() = dataManager.remoteDataManager.robotNetwork().currentClient()

    fun attachView(view: ManageZonesView) {
        this.view = view
        EventBus.subscribe(this, RobotRequestGroupCompletedEvent::class.java) { if (it.groupId in REPORTS) showZones() }
        showZones()
        doAsync { client?.getMowerSettings() }
    }

    fun detachView() {
        EventBus.disposeSubscription(this, RobotRequestGroupCompletedEvent::class.java)
        view = null
    }

    fun setZoneEnabled(zone: ZoneConfig, enabled: Boolean) = send(zone) { isEnabled = enabled }

    fun setIslands(zone: ZoneConfig, islands: Boolean) = send(zone) { this.islands = islands }

    fun setNearWire(zone: ZoneConfig, nearWire: Boolean) = send(zone) { nearWireFollowEnabled = nearWire }

    /** The zone's size: its area's id, 1 for the first of the robot's areas. */
    fun setZoneSize(zone: ZoneConfig, areaId: Int) = send(zone) { this.areaId = areaId }

    /** The sizes the robot offers, in the units the app shows. */
    fun areas() = dataManager.localDataManager.robotModel.robotConfig.getRobotAreaList(dataManager.localDataManager.preferences().getMeasuringSystem())

    /** The separated zone on or off at the robot (its settings' separatedZoneOnOff). */
    fun setSeparatedZone(on: Boolean) {
        doAsync { client?.setMowerSetting(robotMessage = SEPARATED_ZONE, zoneId = if (on) 1 else 0) }
    }

    /** The zone as the robot has it, with one change; the robot's report then changes the stored zone. */
    private fun send(zone: ZoneConfig, change: ZoneConfig.() -> Unit) {
        val edited = ZoneConfig().copyFrom(zone).apply {
            areaId = zone.areaId
            entryPoint = zone.entryPoint
            islands = zone.islands
            nearWireFollowEnabled = zone.nearWireFollowEnabled
            minSize = zone.minSize
            maxSize = zone.maxSize
            change()
        }
        doAsync { client?.setMowerSetting(robotMessage = ZONE_SETTINGS, zoneToSet = edited) }
    }

    private fun showZones() {
        view?.showSeparatedZone(dataManager.localDataManager.robotModel.lawn.zones[RobotConstants.ZoneId.SEPARATE_A.toInt()].mowEdge == true)
        view?.showZones(dataManager.localDataManager.robotModel.rsRcStartingPoints.zones
            .filter { it.zoneType == ZoneConfig.ZoneKind.MAIN || (it.areaId ?: 0) > 0 })
    }

    private companion object {
        const val ZONE_SETTINGS = 10
        const val SEPARATED_ZONE = 9
        /** The robot's settings (2005), its answer to a change (2008) and its report (5001). */
        val REPORTS = setOf(2005, 2008, 5001)
    }
}
