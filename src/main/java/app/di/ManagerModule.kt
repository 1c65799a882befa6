/*
 * Binds four BLE and Wi-Fi flow types to implementations, each a singleton built around the one
 * shared DataManager, so all four see the same network clients and session state.
 */
package app.di

import app.ble.injection.BleDataController
import app.ble.injection.FirmwareManager
import app.data.DataManager
import app.robot.ble.BleRobotCommander
import app.robot.ble.DeviceRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import robot.commands2.RobotBleCommander
import wifi.MainActivityNavigator
import wifi.WifiFlowPresenter

@Module
class ManagerModule {

    @Provides @Singleton
    fun provideFirmwareManager(dataManager: DataManager): FirmwareManager = BleDataController(dataManager)

    @Provides @Singleton
    fun provideScheduleManager(dataManager: DataManager): DeviceRepository = BleRobotCommander(dataManager)

    @Provides @Singleton
    fun provideNotificationManager(dataManager: DataManager): RobotBleCommander = RobotBleCommander(dataManager)

    /**
     * Keyed by MainActivityNavigator, so only injections of that type receive this
     * WifiFlowPresenter.
     */
    @Provides @Singleton
    fun provideUserManager(dataManager: DataManager): MainActivityNavigator = WifiFlowPresenter(dataManager)
}
