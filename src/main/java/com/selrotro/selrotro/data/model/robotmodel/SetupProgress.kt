/*
 * Holds a setup position as mutable stage, step, sub-step, action and zone fields. toBytes packs
 * them into a five-byte array in the order stage, step, zone, sub-step, action.
 */
package com.selrotro.selrotro.data.model.robotmodel

import com.selrotro.selrotro.data.constant.RobotConstants

class SetupProgress
{
    enum class SetupStage(val stageIndex: Int)
    {
        TestWirePosition(0),
        ZoneTypes(1),
        LawnAutomaticLearn(2),
        LawnManualDefines(3),
        UpdateScheduler(4),
        Scheduler(5),
        MowingHeight(6),
        AbortSetup(7),
        SeparatedZone(8),
        NONE(255)
    }

    // Check-wire and learn-distance steps share codes, so CheckWireReady and LearnDistanceSelect
    // both serialize as 1.
    enum class SetupStep(val stage: Int)
    {
        CheckWireIdle(0),
        CheckWireReady(1),
        CheckWireBumperConfirm(2),
        CheckWireDockingRetry(3),
        CheckWireSkipTest(4),
        CheckWireStopPressed(5),
        CheckWireContinueAfterStop(6),
        CheckWireFinished(7),
        LearnDistanceSelect(1),
        LearnDistanceCancel(2),
        LearnDistanceReady(3),
        LearnDistanceAnother(4),
        LearnDistanceFinish(5),
        LearnDistanceClosed(6),
        LearnDistanceContinue(7),
        LearnDistanceSaveSubZone(8),
        LearnDistanceStopFromApp(9),
        NONE(255)
    }

    enum class SetupAction(val action: Byte)
    {
        Continue(0),
        Reset(1),
        NONE(-1)
    }

    var stage: SetupStage = SetupStage.TestWirePosition
    var step: SetupStep = SetupStep.CheckWireIdle
    var subStep = 0
    var action: SetupAction = SetupAction.Continue
    var zone: RobotConstants.ZoneId = RobotConstants.ZoneId.MAIN


    /**
     * Serializes the current setup state into a byte array.
     */
    fun toBytes(): ByteArray
    {
        val packet = mutableListOf<Byte>()
        // NONE values of 255 become byte -1 through toByte, and subStep keeps only its low 8 bits,
        // so 300 is sent as 44; the default fields give 0, 0, the MAIN zone id, 0, 0.
        packet.add(stage.stageIndex.toByte())
        packet.add(step.stage.toByte())
        packet.add(zone.id)
        packet.add(subStep.toByte())
        packet.add(action.action)
        return packet.toByteArray()
    }
}
