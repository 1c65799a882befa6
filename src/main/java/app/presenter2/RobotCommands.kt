package app.presenter2

import app.data.DataManager
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender
import org.jetbrains.anko.doAsync

/**
 * Every override queues its work with doAsync and returns immediately, so callers never learn
 * whether the command went out.
 */
class RobotCommands(val dataManager: DataManager) : BleRobotRequestSender() {
    /**
     * @param speed Determines the speed of the mower's blades.
     */
    override fun setBladeSpeed(speed: Int) {
        // eventHandler() can return null; the safe call then drops the command with no error.
        doAsync {

            dataManager.remoteDataManager.robotNetwork().eventHandler()?.onProgressChanged(speed)

        }
    }

    /**
     * @param height Determines the mowers cutting height.
     */
    override fun setCuttingHeight(height: Int) {
        doAsync {

            dataManager.remoteDataManager.robotNetwork().eventHandler()?.onTimeout(height)

        }
    }

    /**
     * @param direction Determines the direction the mower mows its pattern.
     */
    override fun setMowingDirection(direction: Int) {
        doAsync {

            dataManager.remoteDataManager.robotNetwork().eventHandler()?.onIndexChanged(direction)

        }
    }

    /**
     * @param minutes Determines how long the mower runs on auto mow time
     */
    override fun setAutoMowTime(minutes: Int) {
        doAsync {

            // Every sendCommand call here passes null as the first and fifth arguments.
            dataManager.remoteDataManager.robotNetwork().eventHandler()
                    ?.sendCommand(null, 1036, 16,
                            minutes, null, false)

        }
    }

    /**
     * @param minutes Determines how long the mower should wait after rain is detected
     */
    override fun setRainDelay(minutes: Int) {
        doAsync {

            dataManager.remoteDataManager.robotNetwork().eventHandler()?.onCountChanged(minutes)

        }
    }

    /**
     * @param dayInt Determines if a day is enabled or disabled.
     * @param isEnabled The value that will be set. True means "enabled" and false means "disabled"
     */
    override fun setScheduleEnabled(dayInt: Int, isEnabled: Boolean) {
        doAsync {

            // Only sendCommand call whose last flag carries the caller's value; the other calls
            // pass false.
            dataManager.remoteDataManager.robotNetwork().eventHandler()
                    ?.sendCommand(null, 1034, 6,
                            dayInt, null, isEnabled)

        }
    }

    /**
     * @param mode The edge cutting mode
     */
    override fun setEdgeMode(mode: Int) {
        doAsync {

            dataManager.remoteDataManager.robotNetwork().eventHandler()?.onLevelChanged(mode)

        }
    }

    /**
     * Resets the given blade, then requests a status refresh.
     * @param target The target control blade
    */
    override fun resetBlades(target: Int) {
        doAsync {

            // Passes -1 for the first four arguments; only the last one carries target.
            dataManager.remoteDataManager.robotNetwork().eventHandler()
                    ?.onDetailsReceived(-1, -1, -1, -1, target)

        }
        // Runs on the caller's thread and queues a separate background task, not chained to the
        // reset task above.
        refreshStatus()
    }

    /**
     * Sends the pause command
     */
    override fun pauseMower() {
        doAsync {

            dataManager.remoteDataManager.robotNetwork().eventHandler()?.pause()

        }
    }

    /**
     * Sends the refresh status command
     */
    override fun refreshStatus() {
        doAsync {

            dataManager.remoteDataManager.robotNetwork().eventHandler()?.onReady()

        }
    }

    /**
     * This lets the robot know it has been reset.
     */
    override fun resetMower() {
        doAsync {

            dataManager.remoteDataManager.robotNetwork().eventHandler()
                    ?.reset()

        }
    }

    /**
     * @param dayInt Represents which day is set.
     */
    override fun setAutoMowDays(dayInt: Int) {
        doAsync {

            dataManager.remoteDataManager.robotNetwork().eventHandler()
                    ?.sendCommand(null, 1035, 5,
                            dayInt, null, false)

        }
    }

    /**
     * @param mode The boundary mode
     */
    override fun setBoundaryMode(mode: Int) {
        doAsync {

            dataManager.remoteDataManager.robotNetwork().eventHandler()
                    ?.sendCommand(null, 1031, 2,
                            mode, null, false)

        }
    }

    /**
     * @param mode The night mode to be set to
     */
    override fun setNightMode(mode: Int) {
        doAsync {

            dataManager.remoteDataManager.robotNetwork().eventHandler()?.onNightModeChanged(mode)

        }
    }

    /**
     * @param level blade sensitivity level
     */
    override fun setSensitivity(level: Int) {
        doAsync {

            dataManager.remoteDataManager.robotNetwork().eventHandler()
                    ?.sendCommand(null, 1062, 7,
                            level, null, false)

        }
    }

    /**
     * @param mode This value gets sent to the robot.
     */
    override fun setLightMode(mode: Int) {
        doAsync {

            dataManager.remoteDataManager.robotNetwork().eventHandler()
                    ?.sendCommand(null, 1063, 11,
                            mode, null, false)

        }
    }


}
