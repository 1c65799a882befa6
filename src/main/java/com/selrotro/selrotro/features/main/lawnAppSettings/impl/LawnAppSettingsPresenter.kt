package com.selrotro.selrotro.features.main.lawnAppSettings.impl

import app.data.DataManager
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import lawnappsettings.LawnAppSettingsView
import org.jetbrains.anko.doAsync

/**
 * The robot's settings as the robot model holds them: asked for from the robot client when the
 * screen opens (getMowerSettings), changed through its setMowerSetting, and shown again whenever
 * the robot reports a request group done (the settings it applied).
 */
class LawnAppSettingsPresenter(private val dataManager: DataManager) : lawnappsettingspresenter.LawnAppSettingsPresenter {

    private var view: LawnAppSettingsView? = null

    override fun attachView(view: LawnAppSettingsView) {
        this.view = view
        EventBus.listen(this, RobotRequestGroupCompletedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showSettings() }
        showSettings()
        doAsync { dataManager.remoteDataManager.robotNetwork().currentClient()?.getMowerSettings() }
    }

    override fun detachView() {
        EventBus.disposeSubscription(this, RobotRequestGroupCompletedEvent::class.java)
        view = null
    }

    /** The robot client reads an on/off setting's state from its zone id: 1 on, 0 off. */
    override fun setSetting(setting: Int, enabled: Boolean) {
        doAsync {
            dataManager.remoteDataManager.robotNetwork().currentClient()?.setMowerSetting(robotMessage = setting, zoneId = if (enabled) 1 else 0)
        }
    }

    private fun showSettings() {
        val robot = dataManager.localDataManager.robotModel
        view?.showSettings(robot.childLock.isLocked, robot.audioEnabled, robot.edgeMode.isEnabled())
    }

    companion object {
        /** The settings messages setMowerSetting takes. */
        const val CHILD_LOCK = 2
        const val SOUNDS = 5
        const val EDGE_MODE = 7
    }
}
