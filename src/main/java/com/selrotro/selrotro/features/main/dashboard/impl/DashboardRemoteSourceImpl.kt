package com.selrotro.selrotro.features.main.dashboard.impl

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.constant.RobotConstants
import app.data.DataManager
import javax.inject.Inject
import app.overlay.MowerRepository

class DashboardRemoteSourceImpl @Inject constructor() : MowerRepository {

    override fun createRequest(
        selrotroApi: SelrotroService,
        serialNumber: String,
        deviceToken: String,
        deviceIconRes: Int,
        settingsRes: Int,
        aboutRes: Int,
        buttonRes: Int
    ): io.reactivex.Observable<*> {
        // The insert URL always comes from RobotConstants, never from the caller.
        return selrotroApi.insertNotificationToken(RobotConstants.NotificationEndpoints.ProductType.type, serialNumber, deviceToken, deviceIconRes, settingsRes, aboutRes, buttonRes)
    }

    override fun setPowerEnabled(dataManager: DataManager, enabled: Boolean) {
        // With no command client available, the weekly state is not sent and nothing reports it.
        dataManager.remoteDataManager.robotNetwork.commandClient?.setSchedulerWeeklyState(enabled = enabled)
    }
}
