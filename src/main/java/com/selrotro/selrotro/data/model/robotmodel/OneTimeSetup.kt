/*
 * Tracks a robot's one-time setup progress as a step enum plus raw counters. updateVersion stores
 * the firmware release as the phase, and the phase decides which step counts as the end. With the
 * defaults of state Done and phase -1, isActive starts out false.
 */
package com.selrotro.selrotro.data.model.robotmodel

class OneTimeSetup {
    enum class OneTimeSetupState(val rawValue: Int) {
        Init(0), InProgress(1), TestWire(2), ZoneTypes(3),
        Learn(4), Manual(5), Separated(6), Scheduler(7),
        Height(8), Done(9);
    }

    var batteryState = 0
    var batteryDepartState = 0
    var state = OneTimeSetupState.Done
    var subState = 0
    var odometryInCm = 0
    var connectionState = 0
    var phase = -1

    /**
     * The step that ends the setup depends on the phase. For example, with state Scheduler (7),
     * phase 2 gives 7 < 8, so the setup is active, while phase 1 gives 7 < 7, so it is not.
     */
    val isActive: Boolean
        get() = when (phase) {
            1 -> state.rawValue < OneTimeSetupState.Scheduler.rawValue
            2, 3 -> state.rawValue < OneTimeSetupState.Height.rawValue
            else -> state.rawValue < OneTimeSetupState.Done.rawValue
        }

    override fun toString(): String {
        return "GetOtsConfig(batteryState=$batteryState, batteryDepartState=$batteryDepartState, state=$state, subState=$subState, odometryInCm=$odometryInCm, connectionState=$connectionState, isActive=$isActive)"
    }

    /** The setup phase follows the firmware release the robot reports. */
    fun updateVersion(softwareVersionRelease: Int) {
        phase = softwareVersionRelease
    }

    companion object {}
}
