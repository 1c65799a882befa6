package com.selrotro.selrotro.features.main.addZone.impl

import app.addzone.AddZoneInteractorContract
import app.addzone.AddZonePresenter
import app.data.DataManager
import app.geofence.ui.ZoneConfig

/** The first sub-zone the robot's settings report without a size: the one a new zone becomes. */
class AddZonePresenterImpl(private val interactor: AddZoneInteractorContract, private val dataManager: DataManager) : AddZonePresenter {

    override fun freeSubZone(): Int? = dataManager.localDataManager.robotModel.rsRcStartingPoints.zones
        .firstOrNull { it.zoneType == ZoneConfig.ZoneKind.SUBZONE && (it.areaId ?: 0) == 0 }?.zoneId?.toInt()
}
